package com.talvenor.quest.trymph;

import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.game.level.CellState;
import com.app.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks game play results
 */
public final class ChallengeResultsTracker {

  private final List<ChallengeEntryResults> results;
  private boolean completed;
  private long startTime;

  /** Create a new empty results tracker. */
  public ChallengeResultsTracker() {
    this(null, false);
  }

  private ChallengeResultsTracker(List<ChallengeEntryResults> results, boolean completed) {
    // The public constructor always passes null, so a new tracker starts with an empty list and is
    // not completed.
    this.results = (results == null) ? new ArrayList<ChallengeEntryResults>() : results;
    this.completed = completed;
  }

  /**
   * Add the results for one question.
   *
   * @param answer Correct answer
   * @param grade Correct, Incorrect, not shown
   * @param time Time taken to answer
   * @return the tracker, for chaining
   */
  public ChallengeResultsTracker addResults(String answer, CellState grade, int time) {
    // The checks in ChallengeEntryResults apply here: a null answer or grade, or a negative time,
    // fails.
    results.add(new ChallengeEntryResults(answer, grade, time));
    return this;
  }

  /**
   * Get the results. Fails the precondition check if the results have not been marked completed.
   *
   * @return the results
   */
  public ChallengeResults get() {
    // markCompleted must come first.
    Preconditions.check(completed);
    // Each call wraps the same list, so results added after get() also appear in earlier returned
    // results.
    return new ChallengeResults(results);
  }

  /**
   * Get the number of questions that been answered.
   *
   * @return number of questions that been answered
   */
  public int getAnsweredCount() {
    int ndata = 0;
    for (ChallengeEntryResults e : results) {
      if (e.getGrade().isAnswered()) {
        ndata++;
      }
    }
    return ndata;
  }

  /**
   * Get the number of questions that been answered correctly.
   *
   * @return number of questions that been answered correctly
   */
  public int getCorrectAnsweredCount() {
    int ndata = 0;
    for (ChallengeEntryResults e : results) {
      if (e.getGrade() == CellState.CORRECT) {
        ndata++;
      }
    }
    return ndata;
  }

  /**
   * Get the number of questions with the given grade.
   *
   * @param grade grades to count
   * @return number of questions with the given grade
   */
  public int getCount(CellState grade) {
    int ndata = 0;
    for (ChallengeEntryResults e : results) {
      if (e.getGrade() == grade) {
        ndata++;
      }
    }
    return ndata;
  }

  /**
   * Get the grade that these results would currently receive.
   *
   * @param quiz challenge whose scoring criteria is used to calculate the grade
   * @return grade that these results would receive
   */
  public QuizGrade getCurrentGrade(QuizChallenge quiz) {
    // The interim grade, percentage and score work on the raw list and do not require completion.
    return quiz.getScoringCriteria().calculateInterimGrade(quiz, results);
  }

  /**
   * Get the correctness percentage of the question results.
   *
   * @return what percentage of the questions have been answered correctly
   */
  public int getCurrentPercentage(QuizChallenge quiz) {
    return quiz.getScoringCriteria().calculateInterimPercentage(quiz, results);
  }

  public int getCurrentScore(QuizChallenge quiz) {
    return quiz.getScoringCriteria().calculateInterimScore(quiz, results);
  }

  public long getStartTime() {
    return startTime;
  }

  /**
   * Returns whether the quiz associated with this result has been completed.
   *
   * @return true if the test has been completed.
   */
  public boolean isCompleted() {
    return completed;
  }

  /**
   * Mark the result as completed. Fails the precondition check if the result is already marked as completed.
   *
   * @return this
   */
  public ChallengeResultsTracker markCompleted() {
    // A tracker can be completed only once and cannot be reset.
    Preconditions.check(!completed);
    completed = true;
    return this;
  }

  /**
   * Only stored here. ChallengeTimeTracker.setStartTime sets it alongside its own start.
   */
  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }
}
