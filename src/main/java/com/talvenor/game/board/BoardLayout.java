package com.talvenor.game.board;

/**
 * Holds pre-computed dimensions for a board.
 */
public final class BoardLayout {
	/** Width available to the board in device units. */
	private final float boardWidth;
	/** Width of a single tile cell in device units. */
	public final float slotWidth;
	/** Height of a single tile cell in device units. */
	public final float slotHeight;
	/** Horizontal gap between tiles in a row. */
	public final float spacing;
	/** Vertical gap between rows. */
	public final float margin;
	/** Number of tile columns that fit in the available width. */
	public final int columns;

	public BoardLayout(float boardWidth, float slotWidth, float slotHeight, int maxColumns) {
		this.boardWidth = boardWidth;
		this.slotWidth = slotWidth;
		this.slotHeight = slotHeight;
		// Gaps scale with tile width: a 40-unit tile gives spacing 10 and margin about 13.3.
		this.spacing = (slotWidth / 4);
		this.margin = (slotWidth / 3);
		// Each tile needs its width plus one gap, with one extra gap reserved: width 300, tile 40
		// gives (300 - 10) / 50 = 5.8, so 5 columns, capped at maxColumns.
		this.columns = Math.min(maxColumns, (int)((boardWidth - spacing) / (spacing + slotWidth)));
	}

	/**
	 * Returns the top y-coordinate for a tile at the given slot index.
	 *
	 * @param top   y-coordinate of the box's top edge
	 * @param index slot position within the row (0 is leftmost)
	 * @return the top y-coordinate
	 */
	public float getRowY(float top, int index) {
		// Only two rows exist; every index at or beyond columns lands in row 1.
		int rowIndex = (index < columns ? 0 : 1);
		return (top + rowIndex * (slotHeight + margin));
	}


	/**
	 * Returns the left x-coordinate for a tile at the given slot index.
	 *
	 * @param index slot position within the row (0 is leftmost)
	 * @return the left x-coordinate
	 */
	public float getColumnX(int index) {
		// columns must be positive; zero makes this integer remainder throw ArithmeticException.
		int colIndex = index % columns;
		// The row is centered: 5 tiles of 40 with gaps of 10 span 240, leaving a left edge at 30
		// on a 300 board.
		float rowWidth = columns * slotWidth + (columns - 1) * spacing;
		float leftEdge = (boardWidth - rowWidth) / 2.0f;
		return leftEdge + colIndex * (slotWidth + spacing);
	}

	/**
	 * Returns the bottom y-coordinate for the given tile.
	 *
	 * @param index slot index
	 * @return the bottom y-coord value
	 */
	public float getCellBottom(int index) {
		float bottom = slotHeight;
		if (index > columns)
			bottom += slotHeight + margin;
		return bottom + margin;
	}
}
