package com.talvenor.quest.score;

import com.talvenor.quest.resources.StringResources;
import com.talvenor.util.misc.LocalizedStrings;

import java.text.DecimalFormat;

public enum ScoreUnit {
  TIME, COUNT;

  private static final String ONE = "1";

  /** Formats the given duration in millis into a user-readable string. */
  public static String formatDuration(int durationMillis, boolean shortForm) {
    // Divides by 1000.0 so fractions of a second survive: 1500 ms gives 1.5 and "1.5", and 1000 ms
    // gives "1".
    double seconds = durationMillis / 1000.0;
    return new DecimalFormat("##.#").format(seconds)
        + (shortForm
            ? LocalizedStrings.get(StringResources.time_format_second_short)
            : LocalizedStrings.get(StringResources.time_format_second)
                + (new DecimalFormat("##.#").format(seconds).equals(ONE)
                ? ""
                : LocalizedStrings.get(StringResources.time_format_second_plural)));
  }

  /** A user-readable string for the score. */
  public String formatScore(int score, boolean shortForm) {
    return this == TIME
        ? formatDuration(score, shortForm)
        : String.valueOf((score < 0) ? LocalizedStrings.get(StringResources.no_score) : score);
  }

  /** Returns whether the first score is better than or equal to the second one. */
  public boolean isFirstBetterOrEqualThanSecond(int score1, int score2) {
    if (score1 == score2) {
      return true;
    }
    return isFirstBetterThanSecond(score1, score2);
  }

  /** Returns whether the first score is better than the second one; a time of 0 counts as the worst time. */
  public boolean isFirstBetterThanSecond(int score1, int score2) {
    // For TIME, lower wins, and 0 is treated as Integer.MAX_VALUE so an unset time never beats a
    // real one. For COUNT, higher wins.
    return this == TIME
        ? (score1 == 0 ? Integer.MAX_VALUE : score1)
            < (score2 == 0 ? Integer.MAX_VALUE : score2)
        : score1 > score2;
  }
}
