package com.talvenor.quest.trymph;

import com.talvenor.quest.score.ScoreUnit;
import com.app.core.util.Preconditions;

/**
 * BoardType contains information about a specific trymph.
 */
public final class BoardType {

  public static final int MATCHING_GAME_BOARD_QUESTION_COUNT = 3;
  private final ClockType clockType;
  private final BoardStyle boardStyle;
  private final QuestionType questionType;

  // Milliseconds in duration.
  private final int duration;

  /**
   * Create a BoardType entry.
   */
  public BoardType(ClockType clockType, BoardStyle boardStyle, QuestionType questionType, int duration) {
    // All three parts are required. Duration is only checked for TIMED boards, so a RACE board
    // accepts any value.
    Preconditions.check((clockType != null) && (boardStyle != null) && (questionType != null));

    if (clockType == ClockType.TIMED) {
      // 4000 ms is the shortest timed board allowed.
      Preconditions.check((duration >= 4000)); // Timed games should last at least 4 seconds.
    }

    this.clockType = clockType;
    this.boardStyle = boardStyle;
    this.questionType = questionType;
    this.duration = duration;
  }

  public BoardStyle getBoardStyle() {
    return boardStyle;
  }

  public ClockType getClockType() {
    return clockType;
  }

  /**
   * Get the duration, in milliseconds.
   */
  public int getDurationMillis() {
    return duration;
  }

  /**
   * Get the duration, in seconds. Drops fractional part.
   */
  public int getDurationSecs() {
    // Integer division truncates: 4500 ms gives 4.
    return duration / 1000;
  }

  public QuestionType getQuestionType() {
    return questionType;
  }

  /**
   * The visual style of the board.
   */
  public enum BoardStyle {
    MULTIPLE_CHOICE,
  }

  /**
   * Clock style of a board: a race is scored by time taken, a timed game by the number of correct answers.
   */
  public enum ClockType {
    /**
     * A race is won by the lower time. A timed game is won by the higher count.
     */
    RACE(ScoreUnit.TIME), TIMED(ScoreUnit.COUNT);

    ClockType(ScoreUnit scoreUnit) {
      this.unit = scoreUnit;
    }

    private final ScoreUnit unit;

    public ScoreUnit getScoreUnit() {
      return unit;
    }
  }
}
