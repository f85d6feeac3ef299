/*
 * Declares the states of the match flow as shared GameState constants that callers compare by
 * identity. Every state is the player's turn except WAIT_FOR_OPP_RESULTS, the opponent's turn,
 * which also passes DECLARE_WINNER as an extra argument, and GAME_COMPLETE reuses the library's
 * completion state.
 */
package com.talvenor.quest.trymph;

import com.d.game.GameState;
import com.d.game.TurnStatus;

public final class GameStatesQuest {
  public static final GameState GAME_COMPLETE = GameState.COMPLETE_STATE;

  public static final GameState START = new GameState(
      "START",
      false,
      TurnStatus.PLAYER_TURN);
  public static final GameState DECLARE_WINNER = new GameState(
      "DECLARE_WINNER",
      false,
      TurnStatus.PLAYER_TURN);
  public static final GameState CREATE_CHALLENGE = new GameState(
      "CREATE_CHALLENGE",
      false,
      TurnStatus.PLAYER_TURN);
  public static final GameState SOLVE_FIRST_CHALLENGE = new GameState(
      "SOLVE_FIRST_CHALLENGE",
      false,
      TurnStatus.PLAYER_TURN);
  public static final GameState SOLVE_SECOND_CHALLENGE = new GameState(
      "SOLVE_SECOND_CHALLENGE",
      false,
      TurnStatus.PLAYER_TURN);
  public static final GameState DISPLAY_ROUND_RESULTS = new GameState(
      "DISPLAY_ROUND_RESULTS",
      false,
      TurnStatus.PLAYER_TURN);
  public static final GameState WAIT_FOR_OPP_RESULTS = new GameState(
      "WAIT_FOR_OPP_RESULTS",
      false,
      TurnStatus.OPPONENT_TURN,
      DECLARE_WINNER);

  /**
   * Returns a new array on each call, so a caller can modify it without affecting other callers.
   */
  public static final GameState[] all() {
    return new GameState[] { GAME_COMPLETE, START, DECLARE_WINNER, CREATE_CHALLENGE,
        SOLVE_FIRST_CHALLENGE, SOLVE_SECOND_CHALLENGE, DISPLAY_ROUND_RESULTS, WAIT_FOR_OPP_RESULTS };
  }

  /**
   * START, DECLARE_WINNER, WAIT_FOR_OPP_RESULTS and GAME_COMPLETE are not ready-to-play states.
   */
  public static boolean isReadyToPlay(GameState state) {
    return state == DISPLAY_ROUND_RESULTS ||
        state == CREATE_CHALLENGE ||
        state == SOLVE_FIRST_CHALLENGE ||
        state == SOLVE_SECOND_CHALLENGE;
  }
}
