package com.talvenor.game.board;

import com.talvenor.game.letter.Letter;
import com.talvenor.game.message.MessageId;
import com.talvenor.util.misc.LocalizedStrings;
import com.app.core.util.Preconditions;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the evolving state of the current puzzle board.
 */
public final class BoardState {
	// Puzzle data
	private Puzzle puzzle;                // current puzzle definition
	private String answer;               // target answer word
	private String scrambled;            // letter pool

	// Slot rows (top = unsolved source, bottom = answer slots)
	private final TileRow topRow;
	private final TileRow bottomRow;

	// Internal flags
	private int hintsUsed;
	private Recorder recorder;
	/**
	 * Volatile so the flag set by markFinished is visible to other threads.
	 */
	private volatile boolean finished;

	public BoardState(Recorder recorder) {
		this.recorder = recorder;
		topRow = new TileRow(Zone.TOP);
		bottomRow = new TileRow(Zone.BOTTOM);

		// Rows form mirror pair
		topRow.setPartner(bottomRow);
		bottomRow.setPartner(topRow);
	}

	/**
	 * Scans from offset to the end, skipping empty slots; returns -1 when no tile holds the
	 * letter.
	 */
	private int findLetterSlot(Slot[] slots, char letter, int offset) {
		for (int i = offset; i < slots.length; i++) {
			Letter tile = slots[i].getTile();
			if (tile == null) continue;
			if (tile.containsLetter(letter)) return i;
		}
		return -1;
	}

	private List<FollowUpMove> buildDropMoves() {
		List<FollowUpMove> moves = new ArrayList<FollowUpMove>();
		// Needs at least as many empty bottom slots as filled top slots, or emptySlots runs out.
		int[] emptySlots = bottomRow.emptyIndices();
		int emptyIdx = 0;
		for (int i = 0; i < topRow.size(); i++) {
			if (!topRow.isFilled(i)) continue;
			// Top tiles are paired with bottom holes in left-to-right order.
			Move move = Move.createTopToBottom(i, emptySlots[emptyIdx++]);
			moves.add(new FollowUpMove(move));
		}
		return moves;
	}

	private List<FollowUpMove> buildRecallMoves() {
		List<FollowUpMove> moves = new ArrayList<FollowUpMove>();
		// Recall produces moves only when the top row is completely empty, mapping each index to
		// the same index.
		if (topRow.countFilled() == 0) {
			for (int i = 0; i < topRow.size(); i++) {
				Move move = Move.createBottomToTop(i, i);
				moves.add(new FollowUpMove(move));
			}
		}
		return moves;
	}

	private List<FollowUpMove> buildAutoSolveMoves() {
		List<FollowUpMove> moves = new ArrayList<FollowUpMove>();

		int limit = getWordLength();
		// Simulates on copies so later searches see earlier placements without changing the live
		// rows.
		Slot[] top = topRow.copyTiles();
		Slot[] btm = bottomRow.copyTiles();
		for (int pos = 0; pos < limit; pos++) {
			char ch = answer.charAt(pos);
			Letter letter = btm[pos].getTile();
			// A position already holding the expected letter is left alone.
			if (letter != null && letter.containsLetter(ch)) continue;

			Move move = null;
			// Prefers a bottom tile to the right of pos, since pos itself was just checked, and
			// falls back to the top row.
			int from = findLetterSlot(btm, ch, pos);
			if (from >= 0) {
				TileRow.placeTile(false, btm, top, btm[from].getTile(), from, pos);
				move = Move.createBottomToBottom(from, pos);
			}
			else {
				from = findLetterSlot(top, ch, 0);
				if (from >= 0) {
					TileRow.placeTile(true, btm, top, top[from].getTile(), from, pos);
					move = Move.createTopToBottom(from, pos);
				}
			}
			// A letter found in neither row yields no move for that position.
			if (move != null) moves.add(new FollowUpMove(move));
		}
		return moves;
	}

	/** Returns the first slot move containing the given char, or null if not found. */
	public Move moveForLetter(char letter) {
		int slotIndex = topRow.indexOfLetter(letter);
		if (slotIndex == -1) return null;
		// Needs a free bottom slot; the Move constructor rejects a negative target.
		return Move.createTopToBottom(slotIndex, bottomRow.firstEmpty());
	}

	public Move tapMove(Zone edge, int index) {
		Move move = null;
		if (edge == Zone.BOTTOM) {
			int empty = topRow.firstEmpty();
			if (empty != -1)
				move = Move.createBottomToTop(index, empty);
		}
		else {
			int empty = bottomRow.firstEmpty();
			if (empty != -1)
				move = Move.createTopToBottom(index, empty);
		}
		return move;
	}

	/** Returns the top row. */
	public TileRow getTopRow() {
		return topRow;
	}

	/** Returns the row for the given zone. */
	public TileRow getRow(Zone edge) {
		return (edge == Zone.TOP ? topRow : bottomRow);
	}

	/** Returns a move of the last bottom tile to the first empty top slot, or null. */
	public Move moveLastLetterBack() {
		// Last filled position on the bottom
		int index = bottomRow.lastFilled();
		if (index == -1) return null; // No tile on the bottom row.

		// Seek first empty slot on the top
		int slot = topRow.firstEmpty();
		// The top row must have room whenever the bottom row holds a tile.
		Preconditions.check(slot >= 0);
		return Move.createBottomToTop(index, slot);
	}

	/** Applies the move and returns the resulting moves, if any. */
	public List<FollowUpMove> applyMove(Move move) {
		List<FollowUpMove> moves = null;
		boolean valid = move.isRecordable();
		switch (move.getType()) {
			case T2B: // Transfer top to bottom
				topRow.transferTile(move.getFromIndex(), move.getToIndex());
				break;

			case B2T: // Transfer bottom to top
				bottomRow.transferTile(move.getFromIndex(), move.getToIndex());
				break;

			case T2T: // Relocate on top
				topRow.relocate(move.getFromIndex(), move.getToIndex());
				break;

			case B2B: // Relocate on bottom
				bottomRow.relocate(move.getFromIndex(), move.getToIndex());
				break;

			case HINT:
				// Hints stop at the puzzle's hint count; a request beyond that is not recorded.
				if (hintsUsed < puzzle.hintCount()) ++hintsUsed;
				else valid = false;
				break;

			case DROP_T2B:
				moves = buildDropMoves();
				// An empty list means nothing moved, so the move is not recorded.
				if (moves.isEmpty()) valid = false;
				break;

			case RECALL_B2T:
				moves = buildRecallMoves();
				if (moves.isEmpty()) valid = false;
				break;

			case GIVE_UP:
				// Give-up is recorded even when it produces no moves.
				moves = buildAutoSolveMoves();
				break;

			default:
				throw new AssertionError();
		}

		if (valid)
			recorder.record(move);

		// The completion handler runs after recording, even for moves not recorded.
		if (move.hasOnComplete())
			move.getOnComplete().run();

		// Null for single-slot and hint moves; a list only for the bulk types.
		return moves;
	}

	/** Loads a new puzzle into both rows and resets all board state. */
	public void start(Puzzle puzzle) {
		// Load puzzle data
		this.puzzle = puzzle;
		answer = puzzle.answer();
		scrambled = puzzle.scrambled();
		// Starts at 1, so the first hint is listed before any HINT move.
		hintsUsed = 1;

		// Populate the board rows with pieces
		topRow.reset(answer, scrambled);
		bottomRow.reset(answer, scrambled);
		finished = false;
		// The recorder is cleared after both rows are reset.
		recorder.clear();
	}

	/** Returns the bottom row. */
	public TileRow getBottomRow() {
		return bottomRow;
	}

	/** Builds the text listing the revealed hints. */
	public String buildHintText() {
		StringBuilder sb = new StringBuilder();
		sb.append(LocalizedStrings.get(MessageId.hints));
		for (int i = 0; i < hintsUsed; i++)
			sb.append(i + 1).append(". ").append(puzzle.hintAt(i)).append("\n");
		return sb.toString();
	}

	/** Returns whether the bottom row holds the answer. */
	public boolean isAnswerPlaced() {
		return bottomRow.isAnswer();
	}

	/** Returns the length of the target word. */
	public int getWordLength() {
		return scrambled.length();
	}

	/** Returns true if another hint can be revealed. */
	public boolean hasHintsLeft() {
		return hintsUsed < puzzle.hintCount();
	}

	/** Returns true if the board is finished. */
	public boolean isFinished() {
		return finished;
	}

	/** Marks the board as finished. */
	public void markFinished() {
		finished = true;
	}
}
