package com.talvenor.game.board;

import com.talvenor.game.letter.Letter;
import com.app.core.util.Preconditions;

/**
 * Represents one cell in the grid.
 */
public final class Slot {
	private final int index;
	private Letter tile;
	private boolean filled;
	private float left;
	private float top;
	private float right;
	private float bottom;
	private SlotListener onChange;
	private SlotListener onClear;
	private boolean laidOut;
	private BoardLayout layout;

	/**
	 * Creates an empty slot.
	 *
	 * @param index  position within the row
	 */
	public Slot(int index) {
		this.index = index;
		// No listeners are set yet, so this clear fires no callbacks.
		clear();
	}

	/** Returns {@code true} if this slot is in the first column of its row. */
	private boolean isFirstColumn() {
		// Needs layout to have run first; contains guards this through laidOut.
		return (index % layout.columns == 0);
	}

	/** Returns {@code true} if this slot is in the last column of its row. */
	private boolean isLastColumn() {
		// With 6 columns, indices 5 and 11 are last columns.
		return (index % layout.columns == (layout.columns - 1));
	}

	/**
	 * Returns the position of this slot within its row.
	 *
	 * @return the slot index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Registers a listener to be notified when this slot's contents or position change.
	 *
	 * @param callback the change listener, may be {@code null}
	 */
	public void setOnChange(SlotListener callback) {
		onChange = callback;
	}

	/**
	 * Recomputes the slot's screen position from the given layout configuration.
	 *
	 * @param config     board layout parameters
	 * @param rowBaseY   base y coordinate of the row this slot belongs to
	 */
	public void layout(BoardLayout config, float rowBaseY) {
		layout = config;
		left = config.getColumnX(index);
		// Indices at or past the column count land on a second row one slotHeight plus margin
		// lower.
		top = config.getRowY(rowBaseY, index);
		right = left + config.slotWidth;
		bottom = top + config.slotHeight;
		laidOut = true;
		// Fired after all four bounds are set, so listeners read a consistent position.
		if (onChange != null) onChange.onSlotChanged();
	}

	/**
	 * Places a {@link Letter} in this slot.
	 *
	 * @param item the tile to place
	 */
	public void setTile(Letter item) {
		Preconditions.checkNotNull(item);
		// filled and tile change together; filled is true exactly when tile is non-null.
		tile = item;
		filled = true;
		if (onChange != null) onChange.onSlotChanged();
		if (onClear != null) onClear.onSlotChanged();
	}

	/**
	 * Hit-tests the given board coordinate against this slot's bounds.
	 * Edge columns extend their touch area outwards.
	 *
	 * @param px  x coordinate of the point to test
	 * @param py  y coordinate of the point to test
	 * @return {@code true} if the point lies within this slot
	 */
	public boolean contains(float px, float py) {
		// A slot that was never laid out never matches a touch.
		if (!laidOut) return false;

		// The first column's touch area reaches x = 0 and the last gets 20 extra units on the
		// right; top and bottom are not widened.
		float leftEdge = (isFirstColumn() ? 0 : left);
		float rightEdge = (isLastColumn() ? (right + 20) : right);
		return (px >= leftEdge && py >= top) && (px <= rightEdge && py <= bottom);
	}

	/** Returns {@code true} if this slot currently holds a tile. */
	public boolean isFilled() {
		return filled;
	}

	/**
	 * Returns the tile currently in this slot, or {@code null} if empty.
	 *
	 * @return the tile or {@code null}
	 */
	public Letter getTile() {
		return tile;
	}

	/** Removes any tile from this slot. */
	public void clear() {
		tile = null;
		filled = false;
		if (onChange != null) onChange.onSlotChanged();
		if (onClear != null) onClear.onSlotChanged();
	}

	/** Returns the screen x coordinate of this slot's position. */
	public float getX() {
		return left;
	}

	/** Returns the screen y coordinate of this slot's position. */
	public float getY() {
		return top;
	}

	@Override
	public String toString() {
		// An empty slot prints as one space, keeping one character per slot.
		return (isFilled() ? tile.toString() : " ");
	}
}
