package com.talvenor.quest.timer;

import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.game;
import static com.talvenor.quest.AppProcess.idle;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.startBoard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talvenor.quest.powerups.PowerUpView;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.trymph.GameStatesQuest;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.view.QuizGameBoardScreenActivity;
import com.talvenor.quest.view.QuizGameBoardScreenActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GameTimerTest {

	/** Runs one clock tick on its own thread, as the Timer does. */
	private static void tickAtZero(GameTimer timer) throws InterruptedException {
		timer.remainingMillis = 0;
		Thread tick = new Thread(new CountdownTask(timer));
		tick.start();
		tick.join();
	}

	@After
	public void tearDown() {
		QuizGameBoardScreenActivityTest.closeBoards();
	}

	@Test
	public void atZeroTheUnusedClockFreezeIsUsedOnceThenTheGameIsSubmittedOnTheMainThread() throws Exception {
		Intent intent = startBoard(QuestionType.Q_AND_A, 2, "CLOCK_FREEZE");
		QuizGameBoardScreenActivity activity = QuizGameBoardScreenActivityTest.open(intent);
		Field field = QuizGameBoardScreenActivity.class.getDeclaredField("timerController");
		field.setAccessible(true);
		GameTimer timer = (GameTimer) field.get(activity);
		// The test runs the ticks itself.
		timer.pause();

		tickAtZero(timer);
		idle(0);
		assertEquals(18000, timer.remainingMillis);
		assertTrue(timer.powerUps.isFrozen());
		assertEquals(0, ((PowerUpView) activity.findViewById(IdRes.freeze_button)).getCurrentCount());
		assertFalse(activity.isFinishing());

		tickAtZero(timer);
		assertFalse(activity.isFinishing());
		idle(0);
		assertFalse(timer.powerUps.isFrozen());
		assertTrue(activity.isFinishing());
		assertEquals(GameStatesQuest.GAME_COMPLETE, game(intent).getController().getCurrentState());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}
}
