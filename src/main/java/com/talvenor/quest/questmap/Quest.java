/*
 * Named set of quest levels, searched linearly by name or by index; each lookup returns the first
 * match or null. The next level is the one whose index is one higher, so a level is last when no
 * such index exists.
 */
package com.talvenor.quest.questmap;

import java.util.List;

public final class Quest {

    private final List<QuestLevel> questlevels;
    private final String name;

    public Quest(String name, List<QuestLevel> levels) {
        this.name = name;
        this.questlevels = levels;
    }

    public QuestLevel findByName(String name) {
        for (QuestLevel level : questlevels) {
            if (level.getName().equals(name)) {
                return level;
            }
        }
        return null;
    }

    public QuestLevel findLevelByIndex(int levelIndex) {
        for (QuestLevel level : questlevels) {
            if (level.getIndex() == levelIndex) {
                return level;
            }
        }
        return null;
    }

    public List<QuestLevel> getLevels() {
        return questlevels;
    }

    public String getName() {
        return name;
    }

    public QuestLevel getNextLevel(QuestLevel level) {
        // With indices 1, 2 and 4, level 2 has no next level and counts as last.
        return findLevelByIndex(level.getIndex() + 1);
    }

    public boolean isLastLevel(QuestLevel level) {
        return getNextLevel(level) == null;
    }

    @Override
    public String toString() {
        return name;
    }

}
