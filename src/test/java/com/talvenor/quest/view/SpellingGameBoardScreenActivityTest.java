/*
 * Plays the spelling board end to end. open reuses the quiz test's startBoard, points the intent
 * at the spelling activity, builds it, and then calls surfaceCreated on each of the board's
 * surface callbacks; close reverses this with surfaceDestroyed before the lifecycle teardown.
 * Letters are entered either by tapping top-row tiles with touch events or by passing key codes to
 * onKeyUp. The tests check the board state and the game's results tracker, both read back through
 * the quiz test's static helpers.
 */
package com.talvenor.quest.view;

import static com.talvenor.quest.AppProcess.idle;
import static com.talvenor.quest.AppProcess.waitFor;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.assertSubmitted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.talvenor.game.board.BoardState;
import com.talvenor.game.board.Slot;
import com.talvenor.game.board.TileRow;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.board.BoardView;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.trymph.ChallengeEntry;
import com.talvenor.quest.trymph.ChallengeResults;
import com.talvenor.quest.trymph.GameDataQuest;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.trymph.QuizChallenge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SpellingGameBoardScreenActivityTest {
	private ActivityController<SpellingGameBoardScreenActivity> controller;
	private SpellingGameBoardScreenActivity activity;
	private BoardView board;
	private Intent intent;

	/** Starts a Level 1 spelling game as GameBoardController does; the system then creates the board's surface. */
	private void open(int words) {
		intent = QuizGameBoardScreenActivityTest.startBoard(QuestionType.SPELLING, words);
		// Only the target class changes; the extras set by startBoard are kept.
		intent.setClass(RuntimeEnvironment.getApplication(), SpellingGameBoardScreenActivity.class);
		controller = Robolectric.buildActivity(SpellingGameBoardScreenActivity.class, intent).setup();
		activity = controller.get();
		// The board view is the first child of spell_view_layout.
		board = (BoardView) ((ViewGroup) activity.findViewById(IdRes.spell_view_layout)).getChildAt(0);
		for (SurfaceHolder.Callback callback : shadowOf(board).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(board.getHolder());
		}
	}

	@After
	public void close() {
		// The surfaces are destroyed before the activity teardown, which is the reverse of the
		// order in open.
		for (SurfaceHolder.Callback callback : shadowOf(board).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(board.getHolder());
		}
		controller.pause().stop().destroy();
	}

	private BoardState state() {
		return activity.boardController.getBoard();
	}

	private QuizChallenge challenge() {
		return QuizGameBoardScreenActivityTest.challenge(intent);
	}

	private GameDataQuest data() {
		return QuizGameBoardScreenActivityTest.data(intent);
	}

	private void tap(Slot slot) {
		// Each tap lands 5 px inside the slot's top-left corner, so it falls on that tile.
		float x = slot.getX() + 5, y = slot.getY() + 5;
		// A DOWN followed by an UP at the same point makes one tap.
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Taps, one by one, the top tile holding each next letter of the answer. */
	private void spell(String answer) {
		TileRow top = state().getTopRow();
		for (char letter : answer.toCharArray()) {
			// Each letter is looked up on the top row as it stands after the earlier taps.
			tap(top.tileAt(top.indexOfLetter(letter)));
		}
	}

	private boolean type(char letter) {
		// Maps a letter to its key code by its offset from KEYCODE_A, so 'c' gives KEYCODE_A + 2;
		// only lowercase a to z map onto letter keys.
		int code = KeyEvent.KEYCODE_A + letter - 'a';
		// The return value is whether the activity handled the key.
		return activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void aWordEnteredTileByTileCompletesTheCardAndTheGameEndsAfterTheDeck() throws Exception {
		open(2);
		QuizChallenge challenge = challenge();
		assertEquals(2, challenge.size());
		// The bottom row's starting y is recorded here so that each later card can be checked to
		// leave the row where it began.
		float bottomRowY = state().getBottomRow().tileAt(0).getY();

		for (int card = 0; card < 2; card++) {
			ChallengeEntry entry = challenge.getEntry(card);
			// A fresh card fills exactly as many top tiles as its answer has letters.
			assertEquals(entry.getAnswer().length(), state().getTopRow().countFilled());
			assertTrue(state().buildHintText().contains(entry.getQuestion()));
			spell(entry.getAnswer());
			assertEquals(entry.getAnswer().toLowerCase(), state().getBottomRow().currentText());
			final int done = card + 1;
			// The board flashes the word on a worker thread, then shows the next card.
			assertTrue(waitFor(() -> data().getResultsTracker().getAnsweredCount() == done
					&& (done == 2 || state().getTopRow().countFilled() == challenge.getEntry(done).getAnswer().length())));
			idle(100);
			// After the flash, the bottom row's first tile must be back at its starting y.
			assertEquals(bottomRowY, state().getBottomRow().tileAt(0).getY(), 0);
		}

		// Finishing follows the last card asynchronously, so it is awaited before the submit is
		// checked.
		assertTrue(waitFor(activity::isFinishing));
		assertSubmitted(intent, activity);
		ChallengeResults results = data().getCurrentRound().getPlayerResults();
		assertEquals(2, results.getCount(CellState.CORRECT));
		assertEquals(challenge.getEntry(1).getQuestion(), results.getEntry(1).getWord());
		// Each card shown is tracked with the game mode.
		assertEquals(2, ShadowLog.getLogsForTag("TrackingAgent").stream()
				.filter(log -> log.msg.equals("event QUESTION_SEEN {gameMode=SINGLE_PLAYER}")).count());
	}

	@Test
	public void autoDropsAndRecallsHintAddsAClueGiveUpSolvesAndTypedLettersMoveOnlyFromTheTopRow() throws Exception {
		open(2);
		ChallengeEntry entry = challenge().getEntry(0);
		String answer = entry.getAnswer().toLowerCase();
		int length = answer.length();
		char absent = 'a';
		// Steps up from 'a' to the first letter that the answer lacks.
		while (answer.indexOf(absent) >= 0) {
			absent++;
		}

		// A letter that is not on the top row is left to the activity.
		assertFalse(type(absent));
		// The unhandled key moved no tile.
		assertEquals(length, state().getTopRow().countFilled());
		// The last letter typed first, so that the drop below cannot complete a Level 1 word.
		char last = answer.charAt(length - 1);
		assertTrue(type(last));
		assertEquals(last, state().getBottomRow().currentText().charAt(0));

		// The first auto press drops every top letter to the bottom row; after 200 ms, a second
		// press recalls them all.
		click(IdRes.auto_button);
		assertEquals(0, state().getTopRow().countFilled());
		assertEquals(length, state().getBottomRow().countFilled());
		idle(200);
		click(IdRes.auto_button);
		assertEquals(length, state().getTopRow().countFilled());
		assertEquals(0, state().getBottomRow().countFilled());

		assertFalse(state().buildHintText().contains("Starts with"));
		click(IdRes.hint_button);
		assertTrue(state().buildHintText().contains("2. Starts with " + Character.toUpperCase(answer.charAt(0))));
		idle(200);
		// Once used, the hint button is disabled.
		assertFalse(activity.findViewById(IdRes.hint_button).isEnabled());

		click(IdRes.giveup_button);
		// Giving up writes the whole answer into the bottom row and counts the card as INCORRECT,
		// but with a card still left the game goes on.
		assertEquals(answer, state().getBottomRow().currentText());
		assertTrue(waitFor(() -> data().getResultsTracker().getCount(CellState.INCORRECT) == 1));
		assertFalse(activity.isFinishing());

		// Back is no board key: it leaves the board.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
