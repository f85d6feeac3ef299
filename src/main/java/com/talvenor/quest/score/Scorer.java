package com.talvenor.quest.score;

/**
 * Compares two scores.
 */
public final class Scorer {

  public static final Scorer RACE = new Scorer();

  private Scorer() {}

  /**
   * Compare two scores.
   *
   * @param newScore score to compare
   * @param oldScore score to compare against
   * @return true if the new score is higher than the old score.
   */
  public boolean isBetterScore(int newScore, int oldScore) {
    // Strictly greater, so an equal score is not better.
    return newScore > oldScore;
  }
}
