package com.talvenor.quest.controller;

import android.app.Activity;

import com.talvenor.game.board.Puzzle;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.challenge.builder.ScrambledWord;
import com.talvenor.quest.challenge.builder.VocabChallengeBuilder;
import com.talvenor.quest.trymph.ChallengeEntry;
import com.talvenor.quest.utils.QuestAnalytics;
import com.d.game.Game;

import java.util.ArrayList;
import java.util.List;

/**
 * One scrambled-word card per challenge entry, built from its answer and hints, in entry order.
 */
public class FlashcardController extends GameController {
  private List<Puzzle> cards = new ArrayList<Puzzle>();
  
  private int index;
  
  public FlashcardController(Activity activity, Game session, int topScore) {
    super(activity, session, topScore);
    for (ChallengeEntry entry : challenge.getEntries()) {
      // An entry without hints gets its first letter as the one clue the board lists.
      String[] hints = entry.getHints() != null ? entry.getHints()
          : new String[] {"Starts with " + Character.toUpperCase(entry.getAnswer().charAt(0))};
      cards.add(new ScrambledWord(entry.getAnswer(),
          hints, 1, VocabChallengeBuilder.difficulty.getLevel()));
    }
  }
  
  private String currentWord() {
    return cards.get(index).description();
  }
  
  /**
   * Reports the card's description as the word, then advances; returns true once every card has
   * been recorded.
   */
  public boolean recordStatus(CellState state) {
    String word = currentWord();
    QuestAnalytics.trackWordSeen(word, "GAME_SCREEN");
    QuestAnalytics.trackWordPlayed(word, state);
    learningEngine.recordStatus(word, state);
    stateMachine.onLocalGameNextEntry(word, state,
        gameData.getTimeTracker().getElapsedTime());
    index++;
    return isDeckFinished();
  }
  
  public boolean isDeckFinished() {
    // Once index equals cards.size() there is no current card to read.
    return index == cards.size();
  }
  
  public Puzzle currentCard() {
    return cards.get(index);
  }
}
