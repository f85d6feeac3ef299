/*
 * Turns each entry of the round's challenge into a scrambled-word card, and steps through the
 * cards in order with one shared index. The constructor builds the whole deck up front, so a card
 * and the challenge entry at the same position always match. recordStatus reports the current
 * entry's question to analytics, the learning engine and the state machine, and then moves the
 * index on. Callers should check isDeckFinished before calling currentCard, because the index
 * equals the deck size once the last card is recorded.
 */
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

public class FlashcardController extends GameController {
  /**
   * Filled once in the constructor, with one card per challenge entry in the same order, so the
   * card at index belongs to the entry that currentWord reads.
   */
  private List<Puzzle> cards = new ArrayList<Puzzle>();
  
  private int index;
  
  public FlashcardController(Activity activity, Game session, int topScore) {
    super(activity, session, topScore);
    for (ChallengeEntry entry : challenge.getEntries()) {
      // An entry without hints lists its question, when it is not the answer, and its first letter.
      String first = "Starts with " + Character.toUpperCase(entry.getAnswer().charAt(0));
      String[] hints = entry.getHints() != null ? entry.getHints()
          : entry.getQuestion().equals(entry.getAnswer()) ? new String[] {first} : new String[] {entry.getQuestion(), first};
      cards.add(new ScrambledWord(entry.getAnswer(),
          hints, 1, VocabChallengeBuilder.difficulty.getLevel()));
    }
  }
  
  private String currentWord() {
    return challenge.getEntry(index).getQuestion();
  }
  
  /**
   * Reports the card's question as the word, then advances; returns true once every card has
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
    // This is true right after the last card is recorded, because index has then reached the deck
    // size.
    return isDeckFinished();
  }
  
  public boolean isDeckFinished() {
    // The deck size equals the challenge's entry count, since the constructor made one card per
    // entry.
    return index == cards.size();
  }
  
  public Puzzle currentCard() {
    return cards.get(index);
  }
}
