package com.talvenor.game.board;

/**
 * Strategy for animating letter moves on the board view.
 */
public interface AnimationHost {
	/**
	 * Prepares an animation for the specified move.
	 *
	 * @param move the move to animate
	 * @return a completion callback, or {@code null}
	 */
	Runnable prepareAnimation(Move move);

	/**
	 * Animates a tile from one zone/index to another.
	 *
	 * @param fromEdge source zone
	 * @param fromSlot source slot index
	 * @param toEdge   target zone
	 * @param toSlot   target slot index
	 * @param callback completion handler
	 */
	void animateMove(Zone fromEdge, int fromSlot, Zone toEdge, int toSlot, Runnable callback);

	/**
	 * Highlights or unhighlights a tile.
	 * @param edge    the zone
	 * @param slot    the tile index
	 * @param enabled {@code true} to highlight
	 */
	void animateHold(Zone edge, int slot, boolean enabled);

	/** Executes the given runnable when all active animations have completed. */
	void runWhenIdle(Runnable action);

	/** Cancels all currently running animations. */
	void cancelAnimations();
}
