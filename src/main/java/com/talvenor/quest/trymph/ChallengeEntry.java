/*
 * Holds one quiz item: a question, its correct answer, the wrong answers to choose from and
 * optional hints.
 */
package com.talvenor.quest.trymph;

import java.util.List;

/**
 * ChallengeEntry is a quiz entry with a question, its answer and the wrong answers to choose from. Each entry can
 * also carry hints.
 */
public final class ChallengeEntry {

  public static final int COINS_LOST_ON_HINT = 5;
  private final String answer;
  private final List<String> badAnswers;
  /**
   * Stored exactly as passed in and not derived from the hints array, so it can disagree with
   * hints.length.
   */
  private final boolean hasHints;
  private final String[] hints;
  private final String question;

  public ChallengeEntry(String question, String answer, List<String> badAnswers, String[] hints, boolean hasHints) {
    this.question = question;
    this.answer = answer;
    this.badAnswers = badAnswers;
    this.hasHints = hasHints;
    this.hints = hints;
  }

  /**
   * A single hint gives one unnumbered "Hint: " line; otherwise each hint gets its own line
   * numbered from 1, and an empty array yields an empty string.
   */
  public String getAllHints() {
    StringBuilder sb = new StringBuilder();
    if (hints.length == 1) {
      sb.append("Hint: ").append(hints[0]).append("\n");
    } else {
      for (int i = 0; i < hints.length; i++) {
        sb.append("Hint ").append(i + 1).append(". ").append(hints[i]).append("\n");
      }
    }
    return sb.toString();
  }

  public String getAnswer() {
    return answer;
  }

  public List<String> getBadAnswers() {
    return badAnswers;
  }

  public String getFullAnswer() {
    return question + " = " + answer;
  }

  public String[] getHints() {
    return hints;
  }

  public String getQuestion() {
    return question;
  }

  /**
   * Q_AND_A, TRUE_OR_FALSE and MATCHING_Q_A return the question; every other type, including null,
   * returns the answer.
   */
  public String getWord(QuestionType questionType) {
    return (questionType == QuestionType.Q_AND_A || questionType == QuestionType.TRUE_OR_FALSE
        || questionType == QuestionType.MATCHING_Q_A) ? question : answer;
  }

  /**
   * False for both a null list and an empty one.
   */
  protected boolean hasBadAnswers() {
    return (badAnswers != null && badAnswers.size() > 0);
  }

  public boolean hasHints() {
    return hasHints;
  }
}
