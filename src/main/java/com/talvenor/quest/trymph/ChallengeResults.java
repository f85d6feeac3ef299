package com.talvenor.quest.trymph;

import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.game.level.CellState;

import java.util.List;

/**
 * The result object of a finished trymph challenge.
 */
public final class ChallengeResults {

  private final List<ChallengeEntryResults> entries;

  public ChallengeResults(List<ChallengeEntryResults> results) {
    // The list is kept by reference, so later additions to it show up here.
    this.entries = results;
  }

  /**
   * Get how many quiz results have one of the given grades.
   *
   * @param grades grades to look for
   * @return number of quiz results with one of the given grades
   */
  public static int getCount(List<ChallengeEntryResults> entries, CellState... grades) {
    // An entry is counted once even if its grade appears several times in grades. Passing no
    // grades gives 0.
    int count = 0;
    for (ChallengeEntryResults entry : entries) {
      CellState entryGrade = entry.getGrade();
      for (CellState grade : grades) {
        if (grade == entryGrade) {
          count++;
          break;
        }
      }
    }
    return count;
  }

  public static int getTotalTime(List<ChallengeEntryResults> entries) {
    // The sum is an int, so it overflows past Integer.MAX_VALUE ms, about 24.8 days.
    int totalTime = 0;
    for (ChallengeEntryResults entry : entries) {
      totalTime += entry.getTimeMillis();
    }
    return totalTime;
  }

  /**
   * Get the number of questions in the results that were shown.
   */
  private int getShownCount() {
    int count = 0;
    for (ChallengeEntryResults result : entries) {
      if (result.getGrade() != CellState.NOTSHOWN) {
        count++;
      }
    }
    return count;
  }

  /**
   * Get average time per shown question in millis.
   */
  public int getAvgTimePerQuestion() {
    // The total includes the time of NOTSHOWN entries, but only shown entries are divided by.
    // Three shown entries totalling 4500 ms give 1500. With none shown, the total is returned
    // undivided.
    return getTotalTime() / (getShownCount() == 0 ? 1 : getShownCount());
  }

  /**
   * Get the number of answers with the given grade.
   *
   * @param grade grade to look for
   * @return number of quiz results with the given grade
   */
  public int getCount(CellState grade) {
    return getCount(entries, grade);
  }

  public List<ChallengeEntryResults> getEntries() {
    return entries;
  }

  /**
   * Get the results for the specified question.
   *
   * @param entryIdx index of the question to get the results of
   * @return the question results
   */
  public ChallengeEntryResults getEntry(int entryIdx) {
    return entries.get(entryIdx);
  }

  /**
   * Get the grade of these results using the given quiz's scoring criteria.
   *
   * @param quiz quiz whose criteria is used to calculate the grade
   * @return grade of these results
   */
  public QuizGrade getGrade(QuizChallenge quiz) {
    return quiz.getScoringCriteria().calculateGrade(quiz, this);
  }

  public int getTotalScore(QuizChallenge quiz) {
    return quiz.getScoringCriteria().calculateScore(quiz, this);
  }

  public int getTotalTime() {
    return getTotalTime(entries);
  }

  /**
   * Returns whether the player ran out of time on this run.
   *
   * @param quiz quiz used to calculate whether its run out of time
   * @return whether the player ran out of time
   */
  public boolean isTimedOut(QuizChallenge quiz) {
    // Only RACE boards time out, and a race counts as timed out whenever there are fewer correct
    // answers than questions. TIMED boards always return false.
    return (quiz.getBoardType().getClockType() == BoardType.ClockType.RACE)
        && (quiz.getNumQuestions() > getCount(CellState.CORRECT));
  }

  /**
   * Get the number of questions in the results.
   *
   * @return number of questions in the results
   */
  public int size() {
    return entries.size();
  }
}
