/*
 * Builds a Move whose type follows from the source and target zones, and attaches a Runnable for
 * when the move finishes.
 */
package com.talvenor.game.board;

import com.app.core.util.Preconditions;

/**
 * Move between two slots that carries a completion handler.
 */
public final class DropMove extends Move {
	/**
	 * Private, so moves are made only through create.
	 */
	private DropMove(MoveType type, int fromIndex, int toIndex, Runnable onComplete) {
		super(type, fromIndex, toIndex);
		// Set here because the base constructor takes no handler.
		this.onComplete = onComplete;
	}

	/** Creates a move between the given slots, or {@code null} if source and target are the same. */
	public static DropMove create(Zone fromEdge, Zone toEdge, int fromSlot, int toSlot, Runnable onComplete) {
		// Example: TOP slot 2 to BOTTOM slot 5 gives T2B with indices 2 and 5; TOP slot 3 to TOP
		// slot 3 gives null.
		DropMove result;
		// Same row and slot returns null, which T2T/B2B construction would reject anyway.
		if (fromEdge == toEdge && fromSlot == toSlot)
			result = null;
		else if (fromEdge == Zone.TOP && toEdge == Zone.BOTTOM)
			result = new DropMove(MoveType.T2B, fromSlot, toSlot, onComplete);
		else if (fromEdge == Zone.BOTTOM && toEdge == Zone.TOP)
			result = new DropMove(MoveType.B2T, fromSlot, toSlot, onComplete);
		else if (fromEdge == Zone.TOP && toEdge == Zone.TOP)
			result = new DropMove(MoveType.T2T, fromSlot, toSlot, onComplete);
		else {
			// Any pair not matched above, such as a null source zone with a non-null target, fails
			// this check with IllegalArgumentException.
			Preconditions.check(fromEdge == Zone.BOTTOM && toEdge == Zone.BOTTOM);
			result = new DropMove(MoveType.B2B, fromSlot, toSlot, onComplete);
		}
		return result;
	}

	@Override
	public boolean isSlotMove() {
		// False even for slot types; the serializer uses MoveType.isSlotMove, so indices are still
		// written.
		return false;
	}
}
