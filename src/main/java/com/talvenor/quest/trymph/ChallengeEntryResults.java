package com.talvenor.quest.trymph;

import com.talvenor.game.level.CellState;
import com.app.core.util.Preconditions;

/**
 * The results of a play through on a given quiz entry question.
 */
public final class ChallengeEntryResults {

  private final CellState grade;
  private final int timeMillis;
  private final String word;

  public ChallengeEntryResults(String word, CellState grade, int timeMillis) {
    // Word and grade must be non-null and time non-negative. A time of zero is accepted.
    Preconditions.check(( word != null) && (grade != null) && (timeMillis >= 0));

    this.word = word;
    this.grade = grade;
    this.timeMillis = timeMillis;
  }

  public CellState getGrade() {
    return grade;
  }

  /** Return the time taken to select this answer. */
  public int getTimeMillis() {
    return timeMillis;
  }

  public String getWord() {
    return word;
  }
}
