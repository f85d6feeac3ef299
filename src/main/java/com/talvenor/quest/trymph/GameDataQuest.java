/*
 * Holds the state of one three-round quiz match between the local user and an opponent, kept as a
 * list of GameRound objects addressed by round ids 1 to 3. The inherited turnId drives everything:
 * it is 0 before play, 1 to 3 while rounds run, and 4 once onLastRound has settled the outcome.
 * The state machine calls beginRound before the user plays a round, then finalizeCurrentRound,
 * while process merges the opponent's incoming GameStateMsg into the rounds. Totals, coin counts
 * and the outgoing message are recomputed from the rounds on each call.
 */
package com.talvenor.quest.trymph;

import com.talmetec.Analytics;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.quest.score.ScoreUnit;
import com.app.core.util.Preconditions;
import com.d.game.ChatGameState;
import com.d.game.Game;
import com.d.game.GameDatabase;
import com.d.game.GameState;

import java.util.ArrayList;
import java.util.List;

public final class GameDataQuest extends ChatGameState {
  private final Quest quest;
  private final QuestNode node;
  /**
   * Filled once in the constructor and never resized, so getRound's 1 to 3 check matches its
   * indexes.
   */
  private final List<GameRound> rounds;

  /**
   * Both trackers stay null until beginRound, and finalizeCurrentRound dereferences
   * resultsTracker, so beginRound must run first in each round.
   */
  private ChallengeResultsTracker resultsTracker;
  private ChallengeTimeTracker timeTracker;
  /**
   * Stays null until onLastRound or onResignGame sets it; hasFinalResults and getGameStateMsg test
   * for it.
   */
  private FinalResults finalResults;

  public GameDataQuest(Quest quest, QuestNode node, boolean userStarts, String userId,
      String opponentId) {
    super(userStarts ? 1 : 0);
    this.quest = quest;
    this.node = node;
    rounds = new ArrayList<GameRound>(3);
    // Creators alternate: whoever starts creates rounds 1 and 3 and the other side creates round
    // 2, e.g. userStarts false gives opponent, user, opponent.
    String round1CreatorId = userStarts ? userId : opponentId;
    String round2CreatorId = userStarts ? opponentId : userId;
    rounds.add(new GameRound(1, round1CreatorId)); // round 1
    rounds.add(new GameRound(2, round2CreatorId)); // round 2
    rounds.add(new GameRound(3, round1CreatorId)); // round 3

    resultsTracker = null;
    timeTracker = null;
  }

  /**
   * The unit always comes from round 1's challenge; when turnId is 0 or round 1 has no challenge
   * yet, the result is an empty string.
   */
  private String formatScore(int score, boolean compact) {
    ScoreUnit unit = null;
    if (turnId >= 1) {
      GameRound round = getRound(1);
      if (round.hasChallenge()) {
        unit = round.getScoreUnit();
      }
    }
    return unit == null ? "" : unit.formatScore(score, compact);
  }

  public void beginRound() {
    this.resultsTracker = new ChallengeResultsTracker();
    this.timeTracker = new ChallengeTimeTracker(resultsTracker);
  }

  // finalize current round and update the player's high score
  public GameRound finalizeCurrentRound(GameDatabase lobby) {
    resultsTracker.markCompleted();
    ChallengeResults results = resultsTracker.get();

    GameRound round = getCurrentRound();
    round.setPlayerResults(results);

    // The stored top score gets the player's sum over every round with results, not only this
    // round.
    int totalScores = getPlayerTotal();
    lobby.updateTopScore(totalScores);
    return round;
  }

  public int getCoinsEarnedByOpponent() {
    int coins = 0;
    for (GameRound round : rounds) {
      coins += round.getCoinsEarnedByOpponent();
    }
    return coins;
  }

  public int getCoinsEarnedByPlayer() {
    int coins = 0;
    for (GameRound round : rounds) {
      coins += round.getCoinsEarnedByPlayer();
    }
    return coins;
  }

  /**
   * Maps turnId to a valid round id: 0 (not started) reads as round 1 and 4 (finished) as round 3,
   * so getRound's precondition holds at every turn.
   */
  public GameRound getCurrentRound() {
    int roundId = turnId == 0 ? 1 : turnId;
    if (roundId == 4) {
      roundId = 3;
    }
    return getRound(roundId);
  }

  public FinalResults getFinalResults() {
    return finalResults;
  }

  /**
   * A resignation sends only type, turn and chat with null challenge and results; otherwise the
   * message carries the current round's challenge and player results plus the previous round's
   * player results, e.g. at turnId 2 it holds round 2's challenge and results and round 1's
   * results.
   */
  public GameStateMsg getGameStateMsg() {
    MsgType msgType = (finalResults != null && finalResults.getOutcome() == FinalResults.Outcome.RESIGNED) ?
        MsgType.RESIGN :
        MsgType.ROUND;
    QuizChallenge currentChallenge = null;
    ChallengeResults previousResults = null;
    ChallengeResults results = null;

    if (msgType == MsgType.ROUND) {
      if (turnId > 1) {
        previousResults = getRound(turnId - 1).getPlayerResults();
      }
      // At turnId 4 no challenge or results are sent, which matches the check in process that a
      // turn-4 message carries neither.
      if (turnId > 0 && turnId <= 3) {
        GameRound round = getRound(turnId);
        currentChallenge = round.getChallenge();
        results = round.getPlayerResults();
      }

    }
    return new GameStateMsg(msgType, turnId, currentChallenge, results, previousResults, chatMsgs,
        System.currentTimeMillis());
  }

  /**
   * Adds only rounds where both sides have results, whereas getPlayerTotal adds every round the
   * player has results for.
   */
  public int getOpponentTotal() {
    int scores = 0;
    for (GameRound round : rounds) {
      if (round.isComplete()) {
        scores += round.getOpponentTotal();
      }
    }
    return scores;
  }

  public String getOpponentTotalFormatted(boolean compact) {
    return formatScore(getOpponentTotal(), compact);
  }

  public int getPlayerTotal() {
    int scores = 0;
    for (GameRound round : rounds) {
      scores += round.getPlayerTotal();
    }
    return scores;
  }

  public String getPlayerTotalFormatted(boolean compact) {
    return formatScore(getPlayerTotal(), compact);
  }

  public Quest getQuest() {
    return quest;
  }

  public QuestNode getQuestNode() {
    return node;
  }

  public ChallengeResultsTracker getResultsTracker() {
    return resultsTracker;
  }

  /**
   * Round ids are 1-based; any id outside 1 to 3 fails the precondition.
   */
  public GameRound getRound(int roundId) {
    Preconditions.check(roundId > 0 && roundId <= 3);
    return rounds.get(roundId - 1);
  }

  public ChallengeTimeTracker getTimeTracker() {
    return timeTracker;
  }

  // Return true iff a winner has been declared
  public boolean hasFinalResults() {
    return finalResults != null;
  }

  // return true iff the last round has been reached and its results from both players are in.
  public boolean isGameComplete() {
    GameRound round = getCurrentRound();
    return isLastRound() && round.hasPlayerResults() && round.hasOpponentResults();
  }

  public boolean isLastRound() {
    return turnId >= 3;
  }

  /**
   * Counts only rounds both players have finished, so a round the player finished first has no
   * effect until the opponent's results arrive.
   */
  public boolean isPlayerLosing() {
    int playerScores = 0;
    int opponentScores = 0;
    for (GameRound round : rounds) {
      if (round.isComplete()) {
        playerScores += round.getPlayerTotal();
        opponentScores += round.getOpponentTotal();
      }
    }
    return playerScores < opponentScores;
  }

  /**
   * Equal raw totals make a tie; otherwise round 1's score unit decides which total is better
   * instead of a plain comparison. Setting turnId to 4 marks the game as over, and getCurrentRound
   * maps it back to round 3.
   */
  public void onLastRound(String playerId, String opponentId) {
    int playerTotal = getPlayerTotal();
    int opponentTotal = getOpponentTotal();
    ScoreUnit unit = rounds.get(0).getChallenge().getBoardType().getClockType().getScoreUnit();
    if (playerTotal == opponentTotal) {
      finalResults = FinalResults.createTieResults();
    } else {
      boolean playerLoses = !unit.isFirstBetterThanSecond(playerTotal, opponentTotal);
      finalResults = FinalResults.createWinLossResults(playerLoses ? playerId : opponentId);
    }
    turnId = 4;
    Analytics analytics = Analytics.getInstance();
    analytics.trackEvent(StatisticsEventsQuest.OUTCOME_WIN_LOSS_TIE);
  }

  public void onResignGame(String playerId) {
    finalResults = FinalResults.createResignResults(playerId);
    Analytics analytics = Analytics.getInstance();
    analytics.trackEvent(StatisticsEventsQuest.OUTCOME_RESIGN);
  }

  /**
   * Return true if received a new message
   */
  public boolean process(GameStateMsg stateMsg, Game game) {
    boolean newMsg = false;
    int msgTurnId = stateMsg.getTurnId();
    Preconditions.check(msgTurnId >= 1 && msgTurnId <= 4);

    // Messages without chat must be well formed: every turn after 1 carries the previous round's
    // results, turn 4 carries no challenge or results, and turns 1 to 3 carry both.
    if (!stateMsg.hasChatMsgs()) {
      Preconditions.check(msgTurnId == 1 || stateMsg.hasPreviousResults());
      Preconditions.check(msgTurnId < 4 || (!stateMsg.hasChallenge() && !stateMsg.hasResults()));
      Preconditions.check(msgTurnId == 4 || (stateMsg.hasChallenge() && stateMsg.hasResults()));
    }

    // received a new message
    if (msgTurnId > turnId) {
      Preconditions.check(msgTurnId == turnId + 1);
      if (stateMsg.hasChallenge()) {
        // The turn advances first so that getCurrentRound yields the new round. The opponent's
        // profile id is passed as creator to satisfy setChallenge's creator check.
        nextTurnId(null);
        GameRound round = getCurrentRound();
        round.setChallenge(stateMsg.getChallenge(), game.getOpponent().getId());
        round.setOpponentResults(stateMsg.getResults());
        newMsg = true;
      }
      // Fills the opponent's side of the round before msgTurnId, e.g. a turn-3 message completes
      // round 2 and a turn-4 message completes round 3.
      if (stateMsg.hasPreviousResults()) {
        getRound(msgTurnId - 1).setOpponentResults(stateMsg.getPreviousResults());
        newMsg = true;
      }
    }
    return newMsg;
  }

  @Override
  public void prepareToSwitchState(GameState newState) {
    // nothing to do.
  }

  // Called when a player has created a new challenge for the current round.
  public void setNewChallengeByUser(QuizChallenge challenge, String creatorId) {
    // The user may set a challenge unless this is the last round and the player already has
    // results in it.
    Preconditions.check(!getCurrentRound().hasPlayerResults() || !isLastRound());
    getCurrentRound().setChallenge(challenge, creatorId);
  }
}
