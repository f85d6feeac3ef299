/*
 * Whose move it is, or that the game is over; GameRegistry keeps one list per value.
 */
package com.d.game;

public enum TurnStatus {
	PLAYER_TURN,
	OPPONENT_TURN,
	COMPLETED
}
