/*
 * Describes one named state of a game's state machine: whether it ends the game, which TurnStatus
 * it belongs to, and which states may follow. setAll registers the full set, which must include
 * COMPLETE_STATE. findByName looks states up in that set when saved records are read, and equality
 * and hashing go by name only.
 */
package com.d.game;

import com.app.core.util.Preconditions;
import com.app.core.util.StringUtils;

public class GameState {
	/**
	 * Null until setAll runs; findByName loops over it, so setAll must come first.
	 */
	private static GameState[] allStates;

	public static final GameState COMPLETE_STATE = new GameState("GAME_COMPLETE", true, TurnStatus.COMPLETED);

	private final String name;
	private final boolean terminal;
	private final TurnStatus status;
	private final GameState[] nextStates;

	public GameState(String name, boolean terminal, TurnStatus status, final GameState... nextStates) {
		// name must contain text and status must be non-null; nextStates is kept as given.
		Preconditions.checkArgument(StringUtils.hasText(name));
		Preconditions.checkNotNull(status);
		this.name = name;
		this.terminal = terminal;
		this.status = status;
		this.nextStates = nextStates;
	}

	public static GameState findByName(final String name) {
		for (final GameState state : GameState.allStates) {
			if (state.getName().equals(name)) {
				return state;
			}
		}
		// An unknown name, or null, yields null.
		return null;
	}

	public static void setAll(GameState... states) {
		// Membership is checked by identity, so an equal-named copy of COMPLETE_STATE would not
		// pass.
		Preconditions.checkArgument(contains(states, COMPLETE_STATE));
		allStates = states;
	}

	private static boolean contains(final GameState[] states, final GameState state) {
		boolean contains = false;
		for (final GameState gameState : states) {
			if (gameState == state) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	public String getName() {
		return name;
	}

	public boolean canTransitionTo(final GameState destinationState) {
		final boolean result;
		// Any state may move straight to COMPLETE_STATE; other targets must appear in nextStates,
		// compared by identity. For example, with nextStates {A}, A is allowed and B is not.
		if (destinationState == COMPLETE_STATE) {
			result = true;
		} else if (nextStates != null) {
			boolean alternateStateExists = false;
			for (final GameState nextState : nextStates) {
				if (nextState == destinationState) {
					alternateStateExists = true;
					break;
				}
			}
			result = alternateStateExists;
		} else {
			// nextStates is null only if null was passed explicitly; then no target but
			// COMPLETE_STATE is allowed.
			result = false;
		}
		return result;
	}

	public boolean isTerminal() {
		return terminal;
	}

	public TurnStatus getStatus() {
		return status;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result;
		if (this == obj) {
			result = true;
		} else if (obj == null) {
			result = false;
		} else {
			GameState that = (GameState) obj;
			// Two states with the same name are equal even if their flags or next states differ.
			result = name.equals(that.name);
		}
		return result;
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
