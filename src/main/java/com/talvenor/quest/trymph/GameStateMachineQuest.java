/*
 * Drives the local user's side of the match through the GameStatesQuest states and keeps
 * GameDataQuest in step. The user's path runs from CREATE_CHALLENGE or DISPLAY_ROUND_RESULTS into
 * a SOLVE state via onStartLocalPlayByUser, records answers via onLocalGameNextEntry, and ends in
 * onLocalGameTurnCompleted, which waits for the opponent, moves on to create the next challenge,
 * or declares the winner. Incoming payloads are parsed from JSON and applied only in
 * WAIT_FOR_OPP_RESULTS, except resignations, which apply in any state.
 */
package com.talvenor.quest.trymph;

import playn.core.PlayN;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.game.level.Difficulty;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.challenge.builder.VocabChallengeBuilder;
import com.talvenor.quest.challenge.score.RaceGradeScoringCriteria;
import com.talvenor.quest.events.GamePlayEvents;
import com.talvenor.quest.events.GamePlayResult;
import com.talvenor.quest.events.LevelEvents;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.quest.resources.StringResources;
import com.talvenor.util.misc.LocalizedStrings;
import com.app.core.platform.Notifier;
import com.app.core.util.Preconditions;
import com.d.game.Game;
import com.d.game.GameDatabase;
import com.d.game.GameMode;
import com.d.game.GameState;
import com.d.game.GameStateHandler;
import com.sdk.channel.ChannelMessage;
import com.melvirex.client.PushClient;

public final class GameStateMachineQuest extends GameStateHandler {
  private static final int QUESTION_DIFFICULTY_LEVEL = 120;
  private static final int DEFAULT_NUM_QUESTIONS = 20;

  private final GameDataQuest gameData;

  public GameStateMachineQuest(GameDatabase lobby, Game game, GameDataQuest data,
      GameState state, PushClient pushService) {
    super(lobby, game, pushService, state);
    this.gameData = data;
  }

  /**
   * A null question type picks a random one and zero questions means 20. Board size is the
   * difficulty's time limit per question for spelling, else its points per question, times the
   * count and halved for true-or-false, e.g. 20 questions at 10 points give 200, or 100 for
   * true-or-false.
   */
  private VocabChallengeBuilder createChallengeBuilder(QuestNode node, QuestionType qType, int numQues) {
    if (qType == null) {
      qType = QuestionType.getRandom();
    }
    if (numQues == 0) {
      numQues = DEFAULT_NUM_QUESTIONS;
    }
    Difficulty diff = ServiceRegistry.get(ServiceKeys.userFacadeKey).getUserSelectedDifficulty();
    int boardSize = (qType == QuestionType.SPELLING ? diff.getTimeLimit() : diff.getPoints()) * numQues;
    if (qType == QuestionType.TRUE_OR_FALSE) {
      boardSize /= 2;
    }
    return new VocabChallengeBuilder(new QuizChallengeConfig(
        node,
        new BoardType(BoardType.ClockType.RACE, BoardType.BoardStyle.MULTIPLE_CHOICE, qType, boardSize),
        numQues,
        QUESTION_DIFFICULTY_LEVEL,
        RaceGradeScoringCriteria.DEFAULT
    ));
  }

  @Override
  public GameDataQuest getGameData() {
    return gameData;
  }

  @Override
  public String getGameStateMsg() {
    GameStateMsg msg = gameData.getGameStateMsg();
    return GsonFactory.gson().toJson(msg);
  }

  /**
   * Uses the same mapping as getCurrentRound: turn 0 shows as round 1 and turn 4 as round 3.
   */
  public String getRoundDisplayId() {
    int roundDisplayId = this.gameData.getTurnId();
    if (roundDisplayId == 0) {
      roundDisplayId = 1;
    }
    if (roundDisplayId == 4) {
      roundDisplayId = 3;
    }
    return String.valueOf(roundDisplayId);
  }

  /**
   * Entering GAME_COMPLETE first lets the override show its resignation notice before the outcome
   * toast.
   */
  public void onDeclareWinnerDisplayComplete() {
    setCurrentState(GameStatesQuest.GAME_COMPLETE);

    String playerId = lobby.getCurrentUser().getId();
    String opponentName = game.getNameForSentence();
    FinalResults results = gameData.getFinalResults();
    String message = results.getOutcomeMessage(playerId, opponentName) +
        LocalizedStrings.get(StringResources.declare_winner_text);
    // Only the winner of a win/loss outcome earns 3 coins; a loser, a tie or a resignation earns
    // 1.
    int coins = (results.getOutcome() == FinalResults.Outcome.WIN_LOSS && results.isWinner(playerId)) ? 3 : 1;
    stateChangeListener.onCoinsEarned(coins);
    Notifier.getInstance().showShortToast(message);
    ServiceRegistry.get(ServiceRegistry.topics).publish(LevelEvents.MULTIPLAYER_GAME_COMPLETE, game);
  }

  public void onLocalGameNextEntry(String id, CellState grade, int boardEntryId) {
    // Records each answered entry into the tracker that beginRound created for this round.
    gameData.getResultsTracker().addResults(id, grade, boardEntryId);
  }

  public void onLocalGameTurnCompleted() {
    GameState userState = getCurrentState();
    Preconditions.check(
        userState == GameStatesQuest.SOLVE_FIRST_CHALLENGE
            || userState == GameStatesQuest.SOLVE_SECOND_CHALLENGE, userState.toString());
    // Elapsed time is measured from the tracker's start time before the round is finalized.
    long elapsedTime = System.currentTimeMillis() - gameData.getResultsTracker().getStartTime();
    GameRound round = gameData.finalizeCurrentRound(lobby);

    ServiceRegistry.get(ServiceRegistry.topics).publish(GamePlayEvents.GAME_PLAY_COMPLETE,
        new GamePlayResult(lobby,
                           gameData.getQuest(),
                           gameData.getQuestNode(),
                           round.getChallenge(),
                           round.getPlayerResults(),
                           elapsedTime));

    // Single-player play ends after the one round just solved.
    if (gameData.getGameMode() == GameMode.SINGLE_PLAYER) {
      setCurrentState(GameStatesQuest.GAME_COMPLETE);
    } else {
      game.updateLastUpdateTime(System.currentTimeMillis());
      // send message to opponent and wait for their results.
      if (userState == GameStatesQuest.SOLVE_FIRST_CHALLENGE) {
        game.sendStateMessage();
        String notificationMsg =
            LocalizedStrings.get(StringResources.challenge_opponent_text) +
                game.getNameForSentence() + "!";
        Notifier.getInstance().showShortToast(notificationMsg);
        setCurrentState(GameStatesQuest.WAIT_FOR_OPP_RESULTS);
      }
      // If last round, send the results to the opponent and declare the winner; otherwise create the next challenge.
      else if (userState == GameStatesQuest.SOLVE_SECOND_CHALLENGE) {
        if (gameData.isLastRound()) {
          gameData.onLastRound(lobby.getCurrentUser().getId(), game.getOpponent().getId());
          game.sendStateMessage();
          setCurrentState(GameStatesQuest.DECLARE_WINNER);
        }
        else {
          // Advancing the turn makes getCurrentRound return the next round, which this user then
          // creates in CREATE_CHALLENGE.
          gameData.nextTurnId(null);
          setCurrentState(GameStatesQuest.CREATE_CHALLENGE);
        }
      }
    }
  }

  /**
   * From CREATE_CHALLENGE a new challenge is built and set on the current round, with rounds after
   * 1 passing round 1's config to the builder; from DISPLAY_ROUND_RESULTS the user goes on to play
   * the opponent's challenge. Any state that does not end in a SOLVE state fails the check, and a
   * fresh tracker pair is started last.
   */
  public void onStartLocalPlayByUser(QuestionType qType, int numQues) {
    GameState userState = getCurrentState();
    if (userState == GameStatesQuest.CREATE_CHALLENGE) {
        int roundId = gameData.getCurrentRound().getRoundId();
        QuestNode node = gameData.getQuestNode();
        QuizChallengeConfig config = null;
        if (roundId <= 1) {
            config = null;
        }
        else {
            config = gameData.getRound(1).getChallenge().getChallengeConfig();
        }
        VocabChallengeBuilder builder = createChallengeBuilder(node, qType, numQues);
        QuizChallenge challenge = builder.build(config);
        gameData.setNewChallengeByUser(challenge, lobby.getCurrentUser().getId());
        setCurrentState(GameStatesQuest.SOLVE_FIRST_CHALLENGE);
    }
    else if (userState == GameStatesQuest.DISPLAY_ROUND_RESULTS) {
        setCurrentState(GameStatesQuest.SOLVE_SECOND_CHALLENGE);
    }
    userState = getCurrentState();
    Preconditions.check(
        userState == GameStatesQuest.SOLVE_FIRST_CHALLENGE || userState == GameStatesQuest.SOLVE_SECOND_CHALLENGE,
            userState.toString());
    gameData.beginRound();
  }

  public void process(GameStateMsg stateMsg, String msgSenderId) {
    if (stateMsg != null) {
      try {
        // Chat is handled for every message before its type is checked, so a message ignored below
        // still delivers its chat.
        gameData.handleReceivedChatMsgs(stateMsg.getChatMsgs());
        if (stateMsg.getMsgType() == MsgType.RESIGN) {
          gameData.onResignGame(msgSenderId);
          setCurrentState(GameStatesQuest.DECLARE_WINNER);
        }
        else {
          GameState currentState = getCurrentState();
          // Outside WAIT_FOR_OPP_RESULTS a non-resign message changes nothing beyond its chat.
          if (currentState == GameStatesQuest.WAIT_FOR_OPP_RESULTS) {
            boolean newMsg = gameData.process(stateMsg, game);
            if (newMsg) {
              game.updateLastUpdateTime(stateMsg.getCreationTime());
              // Once the last round has both sides' results the winner is settled here; otherwise
              // the user is shown the round results.
              if (gameData.isGameComplete()) {
                gameData.onLastRound(lobby.getCurrentUser().getId(),
                    game.getOpponent().getId());
                setCurrentState(GameStatesQuest.DECLARE_WINNER);
              }
              else {
                setCurrentState(GameStatesQuest.DISPLAY_ROUND_RESULTS);
              }
            }
          }
        }
      }
      catch (Exception e) {
        PlayN.log().error("Exception while processing message", e);
      }
    }
  }

  @Override
  public void process(ChannelMessage channelMessage) {
    String msg = channelMessage.getPayload();
    try {
        GameStateMsg stateMsg = GsonFactory.gson().fromJson(msg, GameStateMsg.class);
        process(stateMsg, channelMessage.getSenderId());
    }
    catch (Exception e) {
      PlayN.log().error("Exception while processing message", e);
    }
  }

  @Override
  public void reevaluateState() {
  }

  /**
   * A local resignation records the user as resigner, notifies the opponent only in online modes,
   * and ends the game at once without passing through DECLARE_WINNER.
   */
  public void resignGame() {
    gameData.onResignGame(lobby.getCurrentUser().getId());
    if (gameData.getGameMode().isOnlineMode()) {
      game.sendStateMessage();
    }
    setCurrentState(GameStatesQuest.GAME_COMPLETE);
  }

  @Override
  public boolean setCurrentState(GameState newUserState) {
    boolean newState = super.setCurrentState(newUserState);
    // The notice runs only when the superclass reports an actual change, so re-entering
    // GAME_COMPLETE does not repeat the toast.
    if (newState) {
      // On entering GAME_COMPLETE online, a notice shows the turn at which the opponent, whose
      // profile is game.getOpponent(), resigned.
      if (newUserState == GameStatesQuest.GAME_COMPLETE) {
        GameMode mode = gameData.getGameMode();
        if (mode.isOnlineMode()) {
          FinalResults results = gameData.getFinalResults();
          if (results != null) {
            String opponentId = game.getOpponent().getId();
            if (results.isResignationBy(opponentId)) {
              String message = game.getDisplayName() +
                  LocalizedStrings.get(StringResources.game_resigned_text_one) +
                  gameData.getTurnId() +
                  LocalizedStrings.get(StringResources.game_resigned_text_two);
              Notifier.getInstance().showShortToast(message);
            }
          }
        }
      }
    }
    return newState;
  }
}
