/*
 * Defines one quest of three levels and the starting player data for each level. The three level
 * constants are built first and then put into defaultQuest, which the constructor passes to Quests
 * as both arguments. createDefaultLevelData accepts only that quest and gives each level empty
 * reward and result lists and zero counters.
 */
package com.talvenor.powercitizen;

import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.Quests;
import com.talvenor.quest.score.Scorer;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.user.QuestLevelUserData;
import com.app.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

final class PowerCitizenQuests extends Quests {
  public static final QuestLevel level1 = new QuestLevel(
      "Level 1",
      1,
      R.drawable.episode01_selector,
      Scorer.RACE);
  public static final QuestLevel level2 = new QuestLevel(
      "Level 2",
      2,
      R.drawable.episode02_selector,
      Scorer.RACE);
  public static final QuestLevel level3 = new QuestLevel(
      "Level 3",
      3,
      R.drawable.episode03_selector,
      Scorer.RACE);

  /**
   * This field must stay below the three level constants, because static fields initialize in text
   * order; moved above them, createDefaultQuest would add three null levels.
   */
  public static final Quest defaultQuest = createDefaultQuest();

  public PowerCitizenQuests() {
    super(defaultQuest, defaultQuest);
  }

  private static Quest createDefaultQuest() {
    List<QuestLevel> levels = new ArrayList<QuestLevel>();
    levels.add(level1);
    levels.add(level2);
    levels.add(level3);
    return new Quest("DEFAULT_QUEST", levels);
  }

  @Override
  public QuestLevelUserData createDefaultLevelData(Quest quest, QuestLevel level) {
    // The check compares by reference, so any Quest other than this exact instance fails, even one
    // built with the same name and levels.
    Preconditions.checkArgument(quest == defaultQuest);
    ArrayList<GameResult> results = new ArrayList<GameResult>();
    ArrayList<String> rewards = new ArrayList<String>();
    // The level is also compared by reference, so only the level1 instance gets true as the third
    // argument, and level2, level3 or any other level gets false; new lists are built on each
    // call, so no two levels share them.
    if (level == level1) {
      return new QuestLevelUserData(level, rewards, true, false, 0, 0, results);
    } else {
      return new QuestLevelUserData(level, rewards, false, false, 0, 0, results);
    }
  }
}
