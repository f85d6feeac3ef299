/*
 * Tests the quiz board's countdown: how the clock freeze power-up extends play when time runs out,
 * how pause and resume hold and restart the clock, and that the finished game is submitted on the
 * main thread. The board is opened through QuizGameBoardScreenActivityTest and the private timer
 * is reached by reflection. Ticks are run by hand on their own thread, so whatever a tick posts
 * stays queued until the test advances the main looper.
 */
package com.talvenor.quest.timer;

import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.game;
import static com.talvenor.quest.AppProcess.idle;
import static com.talvenor.quest.AppProcess.waitFor;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.startBoard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.talvenor.quest.powerups.PowerUpView;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.trymph.ChallengeTimeTracker;
import com.talvenor.quest.trymph.GameDataQuest;
import com.talvenor.quest.trymph.GameStatesQuest;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.view.QuizGameBoardScreenActivity;
import com.talvenor.quest.view.QuizGameBoardScreenActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GameTimerTest {

	/** Runs one clock tick on its own thread, as the Timer does. */
	private static void tickAtZero(GameTimer timer) throws InterruptedException {
		// Forces the next tick to see no time left.
		timer.remainingMillis = 0;
		Thread tick = new Thread(new CountdownTask(timer));
		tick.start();
		// Joining makes the tick's own work finish before the test goes on, while anything it
		// posted to the main looper is still waiting.
		tick.join();
	}

	private static GameTimer timer(QuizGameBoardScreenActivity activity) throws ReflectiveOperationException {
		Field field = QuizGameBoardScreenActivity.class.getDeclaredField("timerController");
		field.setAccessible(true);
		return (GameTimer) field.get(activity);
	}

	private static boolean freezeBackgroundShows(Activity activity) {
		// The background overlay holds a drawable only while the freeze effect shows.
		return ((ImageView) activity.findViewById(IdRes.background_overlay)).getDrawable() != null;
	}

	@After
	public void tearDown() {
		// Closes the boards opened by the test so that none carries over into the next one.
		QuizGameBoardScreenActivityTest.closeBoards();
	}

	@Test
	public void atZeroTheUnusedClockFreezeIsUsedOnceThenTheGameIsSubmittedOnTheMainThread() throws Exception {
		Intent intent = startBoard(QuestionType.Q_AND_A, 2, "CLOCK_FREEZE");
		QuizGameBoardScreenActivity activity = QuizGameBoardScreenActivityTest.open(intent);
		GameTimer timer = timer(activity);
		// The test runs the ticks itself.
		timer.pause();

		tickAtZero(timer);
		idle(0);
		// The freeze was spent on the first zero: the clock restarts with 18000 ms of extra time
		// and the freeze count drops to 0 while the board stays open.
		assertEquals(18000, timer.remainingMillis);
		assertTrue(freezeBackgroundShows(activity));
		assertEquals(0, ((PowerUpView) activity.findViewById(IdRes.freeze_button)).getCurrentCount());
		assertFalse(activity.isFinishing());

		tickAtZero(timer);
		// The second zero finds no freeze left, and the submission is only posted, so the activity
		// is not finishing until the looper runs.
		assertFalse(activity.isFinishing());
		idle(0);
		assertFalse(freezeBackgroundShows(activity));
		assertTrue(activity.isFinishing());
		assertEquals(GameStatesQuest.GAME_COMPLETE, game(intent).getController().getCurrentState());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void afterAPauseTheFreezeIsStillUsedAtZeroAndAPauseDuringTheExtraTimeHoldsTheClock() throws Exception {
		Intent intent = startBoard(QuestionType.Q_AND_A, 2, "CLOCK_FREEZE");
		QuizGameBoardScreenActivity activity = QuizGameBoardScreenActivityTest.open(intent);
		GameTimer timer = timer(activity);
		timer.pause();
		// One second left, so the resumed clock reaches zero at its first tick.
		timer.remainingMillis = 1000;
		// Pause and resume: the resumed clock reaches zero at its first tick.
		activity.findViewById(IdRes.pause).performClick();
		ShadowDialog.getLatestDialog().findViewById(IdRes.resume).performClick();
		PowerUpView freeze = (PowerUpView) activity.findViewById(IdRes.freeze_button);
		// The resumed clock runs on a timer thread, so the test polls until the freeze is used
		// rather than advancing the looper once.
		assertTrue(waitFor(() -> freeze.getCurrentCount() == 0));
		assertEquals("Time is up! Your clock freeze gives you extra time.", ShadowToast.getTextOfLatestToast());
		assertTrue(freezeBackgroundShows(activity));
		assertFalse(activity.isFinishing());

		activity.findViewById(IdRes.pause).performClick();
		Dialog pause = ShadowDialog.getLatestDialog();
		long paused = timer.remainingMillis;
		// Running, the clock would count two seconds down.
		Thread.sleep(2100);
		assertEquals(paused, timer.remainingMillis);
		pause.findViewById(IdRes.resume).performClick();
		assertTrue(waitFor(() -> timer.remainingMillis < paused));

		// The extra time runs out: the game is submitted, with no second freeze.
		timer.pause();
		timer.remainingMillis = 1000;
		// A tick run by hand from 1000 ms must end the extra time; with the freeze count already
		// 0, the game is submitted instead of frozen again.
		Thread tick = new Thread(new TickTask(timer));
		tick.start();
		tick.join();
		idle(0);
		assertFalse(freezeBackgroundShows(activity));
		assertTrue(activity.isFinishing());
		assertEquals(GameStatesQuest.GAME_COMPLETE, game(intent).getController().getCurrentState());
	}

	@Test
	public void thePauseButtonAfterTimeHasRunOutLeavesTheGameToBeSubmitted() throws Exception {
		Intent intent = startBoard(QuestionType.Q_AND_A, 2);
		QuizGameBoardScreenActivity activity = QuizGameBoardScreenActivityTest.open(intent);
		// The clock is left running here, so the time-out arrives without a pause first.
		tickAtZero(timer(activity));

		activity.findViewById(IdRes.pause).performClick();
		// Pressing pause after the time-out must not stop the submission the tick posted, and
		// running the looper delivers it.
		idle(0);
		assertTrue(activity.isFinishing());
		assertEquals(GameStatesQuest.GAME_COMPLETE, game(intent).getController().getCurrentState());
	}

	@Test
	public void pauseAndResumeKeepTheClockAndThePlayTimeBeforeASecondPauseIsCounted() throws Exception {
		Intent intent = startBoard(QuestionType.Q_AND_A, 2);
		QuizGameBoardScreenActivity activity = QuizGameBoardScreenActivityTest.open(intent);
		GameTimer timer = timer(activity);
		ChallengeTimeTracker tracker = ((GameDataQuest) game(intent).getGameData()).getTimeTracker();
		// Waits for the first real tick, so the clock is known to be counting down before the
		// pause.
		assertTrue(waitFor(() -> timer.remainingMillis < timer.durationMillis));

		activity.findViewById(IdRes.pause).performClick();
		long paused = timer.remainingMillis;
		// The elapsed time is read while paused and its value is discarded; only the value after
		// the second pause is checked.
		tracker.getElapsedTime();
		ShadowDialog.getLatestDialog().findViewById(IdRes.resume).performClick();
		idle(0);
		// The resumed clock counts its next second down a second later.
		Thread.sleep(300);
		assertEquals(paused, timer.remainingMillis);

		activity.findViewById(IdRes.pause).performClick();
		// The 300 ms of play after the resume must be counted into the elapsed time by the second
		// pause.
		assertTrue(tracker.getElapsedTime() >= 300);
	}
}
