/*
 * Drives a spelling board through its Selection with pointer coordinates; a view stub finishes
 * every animation at once, so each move takes effect before the next call. The puzzle scrambles
 * CAT as TCA, rows print tiles in lower case with spaces for empty slots, and game.complete and
 * the recorder show the outcome.
 */
package com.talvenor.game.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class SpellingBoardTest {
	private final ListRecorder recorder = new ListRecorder();
	private final Game game = new Game(null, null, recorder);
	private final BoardState board = game.getBoard();
	private final Selection touch = game.getSelection();

	@Before
	public void startPuzzle() {
		// The view plays every animation at once.
		game.setView(new AnimationHost() {
			public Runnable prepareAnimation(Move move) { return null; }
			public void animateMove(Zone fromEdge, int fromSlot, Zone toEdge, int toSlot, Runnable callback) { callback.run(); }
			public void animateHold(Zone edge, int slot, boolean enabled) { }
			public void runWhenIdle(Runnable action) { action.run(); }
			public void cancelAnimations() { }
		});
		board.start(new Puzzle() {
			public int hintCount() { return 2; }
			public String hintAt(int index) { return index == 0 ? "a pet" : "says meow"; }
			public String scrambled() { return "TCA"; }
			public String answer() { return "CAT"; }
		});
		// Five 40-unit columns from x = 30, 50 apart: the top row spans y 0..40, the bottom row y 100..140.
		BoardLayout layout = new BoardLayout(300, 40, 40, 6);
		board.getTopRow().setLayout(layout, 0);
		board.getBottomRow().setLayout(layout, 100);
	}

	private void tap(Zone zone, int slot) {
		// Slot s is pressed at x = 50 + 50s, the middle of its column from 30 + 50s to 70 + 50s; y
		// 20 and 120 are the middles of the rows, so bottom slot 2 is (150, 120).
		touch.press(50 + 50 * slot, zone == Zone.TOP ? 20 : 120);
		touch.release(50 + 50 * slot, zone == Zone.TOP ? 20 : 120);
	}

	private void drag(Zone fromZone, int from, Zone toZone, int to) {
		touch.press(50 + 50 * from, fromZone == Zone.TOP ? 20 : 120);
		touch.drag(50 + 50 * to, toZone == Zone.TOP ? 20 : 120);
		touch.release(50 + 50 * to, toZone == Zone.TOP ? 20 : 120);
	}

	private void assertRows(String top, String bottom) {
		assertEquals(top, board.getTopRow().currentText());
		assertEquals(bottom, board.getBottomRow().currentText());
	}

	@Test
	public void tapsMoveTilesBetweenRowsUntilTheWordIsComplete() {
		assertRows("tca", "   ");
		// A tapped top tile goes to the first free bottom slot, and tapping a bottom tile sends it
		// back to the gap in the top row.
		tap(Zone.TOP, 1);
		assertRows("t a", "c  ");
		tap(Zone.BOTTOM, 0);
		assertRows("tca", "   ");
		tap(Zone.TOP, 2);
		tap(Zone.TOP, 0);
		assertRows(" c ", "at ");
		assertFalse(board.isFinished());
		// Dropping c on bottom slot 0, which holds a, gives cat with an empty top row, so the
		// dropped tile is inserted and the others shift right instead of swapping.
		drag(Zone.TOP, 1, Zone.BOTTOM, 0);
		assertRows("   ", "cat");
		assertTrue(board.isFinished());
		assertTrue(game.complete);
		tap(Zone.BOTTOM, 1);
		assertRows("   ", "cat");
	}

	@Test
	public void aDragFromBetweenTheRowsOrAfterADroppedPressLiftsNoTile() {
		// A tile dragged off the rows stays where it was.
		touch.press(50, 20);
		// y 70 lies between the rows (top ends at 40, bottom starts at 100), so the drop has no
		// target.
		touch.drag(50, 70);
		touch.release(50, 70);
		assertRows("tca", "   ");
		touch.press(150, 70);
		touch.drag(150, 120);
		touch.release(150, 120);
		assertRows("tca", "   ");
		// A press while a move plays is dropped, and so is its drag once the move is over.
		touch.press(50, 20);
		touch.drag(50, 70);
		touch.release(50, 70);
		game.busy = true;
		touch.press(150, 120);
		game.busy = false;
		touch.drag(150, 125);
		touch.release(150, 125);
		assertRows("tca", "   ");
	}

	@Test
	public void dropRecallAndReorderOnTheBottomRow() {
		game.dropOrRecallAll();
		assertRows("   ", "tca");
		game.dropOrRecallAll();
		assertRows("tca", "   ");
		game.dropOrRecallAll();
		assertFalse(board.isFinished());
		// Moving t from bottom slot 0 to slot 2 shifts c and a left; the drop-all moves logged no
		// T2B move, only the recall.
		drag(Zone.BOTTOM, 0, Zone.BOTTOM, 2);
		assertRows("   ", "cat");
		assertTrue(game.complete);
		assertTrue(recorder.containsKind(MoveType.RECALL_B2T));
		assertFalse(recorder.containsKind(MoveType.T2B));
	}

	@Test
	public void givingUpSolvesAroundPlacedTilesAndIsRecorded() {
		// The tap puts a in bottom slot 0 before revealWord is called.
		tap(Zone.TOP, 2);
		game.revealWord();
		assertRows("   ", "cat");
		assertTrue(game.complete);
		assertTrue(recorder.containsKind(MoveType.GIVE_UP));
	}
}
