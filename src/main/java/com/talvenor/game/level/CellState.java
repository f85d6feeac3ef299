package com.talvenor.game.level;

/**
 * Defines the answer state of an item.
 */
public enum CellState {
	NOTSHOWN, UNANSWERED, CORRECT, INCORRECT;

	public boolean isAnswered() {
		// NOTSHOWN and UNANSWERED both count as not answered.
		return (this == CORRECT || this == INCORRECT);
	}
}
