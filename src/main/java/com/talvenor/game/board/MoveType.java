package com.talvenor.game.board;

/**
 * Defines the type of the move.
 */
public enum MoveType {
	T2B(false),      // Transfer Top to Bottom
	B2T(false),      // Transfer Bottom to Top
	T2T(false),      // Transfer Top to Top
	B2B(false),      // Transfer Bottom to Bottom
	HINT(false),     // Hint
	DROP_T2B(true),  // Transfer all Top to Bottom
	RECALL_B2T(true),// Transfer all Bottom to Top
	GIVE_UP(true);   // Automatic word solution

	/** {@code true} for moves that act on several tiles at once. */
	private final boolean bulk;

	MoveType(boolean bulk) {
		this.bulk = bulk;
	}

	/** Returns {@code true} if this is a paired slot move. */
	public boolean isSlotMove() {
		// Bulk and hint types are excluded; their indices travel as -1.
		return (this == T2B || this == B2T ||
				this == T2T || this == B2B);
	}
}
