/*
 * One round of the match: a challenge set by the round's creator, plus the results of each side,
 * either of which may arrive first. Scores and coins are computed from the stored results against
 * the challenge and are zero while a side has no results, and a round is complete only when both
 * sides are in.
 */
package com.talvenor.quest.trymph;

import com.talvenor.game.level.CellState;
import com.talvenor.quest.score.ScoreUnit;
import com.talvenor.util.misc.StringUtil;
import com.app.core.util.Preconditions;

public class GameRound {
  private final int roundId;
  private QuizChallenge challenge;
  private final String creatorId;
  private ChallengeResults playerResults;
  private ChallengeResults opponentResults;

  private GameRound(int roundId, QuizChallenge challenge, String creatorId,
      ChallengeResults playerResults, ChallengeResults opponentResults) {
    this.roundId = roundId;
    this.challenge = challenge;
    this.creatorId = creatorId;
    this.playerResults = playerResults;
    this.opponentResults = opponentResults;
  }

  public GameRound(int roundId, String creatorId) {
    this(roundId, null, creatorId, null, null);
  }

  /**
   * One coin per entry graded CORRECT and zero for null results, e.g. 20 entries with 14 correct
   * give 14 coins.
   */
  private int getCoinsEarned(ChallengeResults results) {
    int coins = 0;
    if (results != null) {
      for (int i = 0; i < results.size(); ++i) {
        if (results.getEntry(i).getGrade() == CellState.CORRECT) {
          ++coins;
        }
      }
    }
    return coins;
  }

  public QuizChallenge getChallenge() {
    return challenge;
  }

  public int getCoinsEarnedByOpponent() {
    return getCoinsEarned(opponentResults);
  }

  public int getCoinsEarnedByPlayer() {
    return getCoinsEarned(playerResults);
  }

  public ChallengeResults getOpponentResults() {
    return opponentResults;
  }

  public int getOpponentTotal() {
    return hasOpponentResults() ? opponentResults.getTotalScore(challenge) : 0;
  }

  public String getOpponentTotalFormatted(boolean compact) {
    ScoreUnit unit = getScoreUnit();
    return unit == null ? "" : unit.formatScore(getOpponentTotal(), compact);
  }

  public ChallengeResults getPlayerResults() {
    return playerResults;
  }

  public int getPlayerTotal() {
    return hasPlayerResults() ? playerResults.getTotalScore(challenge) : 0;
  }

  public String getPlayerTotalFormatted(boolean compact) {
    ScoreUnit unit = getScoreUnit();
    return unit == null ? "" : unit.formatScore(getPlayerTotal(), compact);
  }

  public int getRoundId() {
    return roundId;
  }

  /**
   * The unit follows the challenge's board clock type, so it is null until a challenge is set, and
   * the formatted getters then return an empty string.
   */
  public ScoreUnit getScoreUnit() {
    return challenge == null ?
        null :
        challenge.getBoardType().getClockType().getScoreUnit();
  }

  public boolean hasChallenge() {
    return challenge != null;
  }

  public boolean hasOpponentResults() {
    return opponentResults != null;
  }

  public boolean hasPlayerResults() {
    return playerResults != null;
  }

  public boolean isComplete() {
    return hasPlayerResults() && hasOpponentResults();
  }

  public boolean isRoundCreator(String userId) {
      return StringUtil.equalsNullSafe(userId, creatorId);
  }

  /**
   * Only the id fixed as creator in the constructor may set the challenge; a later call by the
   * creator replaces an earlier challenge.
   */
  public void setChallenge(QuizChallenge challenge, String userId) {
    Preconditions.check(creatorId.equals(userId));
    this.challenge = challenge;
  }

  public void setOpponentResults(ChallengeResults results) {
    opponentResults = results;
  }

  public void setPlayerResults(ChallengeResults results) {
    playerResults = results;
  }
}
