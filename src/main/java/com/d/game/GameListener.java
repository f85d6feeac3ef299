/*
 * Receives a Game's callbacks; Game calls init and GameStateHandler calls onStateChange.
 */
package com.d.game;

public interface GameListener {
	void init(final Game game);

	void onTurnIdUpdate(final int turnId);

	void onStateChange(final GameState oldState, final GameState newState);

	void onCoinsEarned(final int amount);
}
