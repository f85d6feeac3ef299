/*
 * Tests the matching board, where each round shows three question balloons to be paired with
 * definition buttons. open reuses the Level 1 game intent built by the quiz board test's
 * startBoard and points it at this activity. The helpers read the activity's balloons, definitions
 * and pairs fields directly: answer finds the right answer for a balloon, definition finds a free
 * button showing it, and pair clicks balloon and then definition as a player would. Correct and
 * incorrect counts come from the game's results tracker, and drawable states are compared through
 * the resource each background was created from.
 */
package com.talvenor.quest.view;

import static com.talvenor.quest.AppProcess.idle;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.assertSubmitted;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.trymph.ChallengeResultsTracker;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.trymph.QuizChallenge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MatchingGameBoardScreenActivityTest {
	private ActivityController<MatchingGameBoardScreenActivity> controller;
	private MatchingGameBoardScreenActivity activity;
	private Intent intent;

	/** Starts a Level 1 matching game of the given rounds as GameBoardController does. */
	private void open(int rounds) {
		intent = QuizGameBoardScreenActivityTest.startBoard(QuestionType.MATCHING_Q_A, rounds);
		// setClass makes Robolectric build the matching activity from the intent startBoard
		// prepared, keeping its game extras.
		intent.setClass(RuntimeEnvironment.getApplication(), MatchingGameBoardScreenActivity.class);
		controller = Robolectric.buildActivity(MatchingGameBoardScreenActivity.class, intent).setup();
		activity = controller.get();
	}

	@After
	public void close() {
		// Runs after every test so the activity goes through its full pause, stop and destroy.
		controller.pause().stop().destroy();
	}

	private QuizChallenge challenge() {
		return QuizGameBoardScreenActivityTest.challenge(intent);
	}

	private ChallengeResultsTracker results() {
		return data(intent).getResultsTracker();
	}

	/** The answer of the question on a balloon. */
	private String answer(int balloon) {
		// Matches the balloon's text against the challenge questions; the first equal entry wins,
		// and text not found fails the test with an AssertionError.
		String question = activity.balloons[balloon].getText().toString();
		for (int i = 0; i < challenge().size(); i++) {
			if (challenge().getEntry(i).getQuestion().equals(question)) {
				return challenge().getEntry(i).getAnswer();
			}
		}
		throw new AssertionError("no question " + question);
	}

	/** A definition not paired yet: one showing the text if there is one (answers may repeat), else any. */
	private TextView definition(String text) {
		TextView free = null;
		for (TextView definition : activity.definitions) {
			// A definition counts as taken once it is a value in pairs, whichever balloon it is
			// paired with.
			if (!activity.pairs.containsValue(definition)) {
				if (definition.getText().toString().equals(text)) {
					return definition;
				}
				// Remembers the last free button whose text differs; it is returned when no free
				// button shows the text, or null when every button is taken.
				free = definition;
			}
		}
		return free;
	}

	private void pair(int balloon, TextView definition) {
		// The balloon is clicked first to select it; clicking the definition then makes the pair.
		activity.balloons[balloon].performClick();
		definition.performClick();
	}

	private static int background(View view) {
		// Reduces a background to its source resource id, so it can be compared with DrawableIds
		// constants.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void roundsPairedRightEndTheRoundAndTheGame() {
		open(2);
		// Two rounds of three balloons give six challenge entries.
		assertEquals(6, challenge().size());
		for (int round = 0; round < 2; round++) {
			for (int balloon = 0; balloon < 3; balloon++) {
				// Round r shows entries 3r to 3r+2 in order, so balloon 0 of round 1 shows entry
				// 3.
				assertEquals(challenge().getEntry(3 * round + balloon).getQuestion(),
						activity.balloons[balloon].getText().toString());
			}
			for (int balloon = 0; balloon < 3; balloon++) {
				String question = activity.balloons[balloon].getText().toString();
				assertTrue(ServiceRegistry.get(ServiceKeys.wordsDbKey).findWord(question).getAnswers().contains(answer(balloon)));
				pair(balloon, definition(answer(balloon)));
			}
			// The correct count runs across rounds: 3 after the first round, 6 after the second.
			assertEquals(3 * round + 3, results().getCount(CellState.CORRECT));
			// Gives the board time to deal the next round before its balloons are read.
			idle(250);
		}

		assertSubmitted(intent, activity);
	}

	@Test
	public void wrongPairsAreMarkedThenTheNextRoundIsDealt() {
		open(2);
		TextView wrong = null;
		for (TextView definition : activity.definitions) {
			// Any button whose text differs from the right answer makes a wrong pair; since
			// answers may repeat, text is the only sure test.
			if (!definition.getText().toString().equals(answer(0))) {
				wrong = definition;
				break;
			}
		}
		pair(0, wrong);
		pair(1, definition(answer(1)));
		pair(2, definition(answer(2)));

		int wrongPairs = results().getCount(CellState.INCORRECT);
		// The wrong pair can take the button meant for balloon 1 or 2, so definition may fall back
		// to any free one and more pairs may turn out wrong; only the total of three is fixed.
		assertTrue(wrongPairs >= 1);
		assertEquals(3, wrongPairs + results().getCount(CellState.CORRECT));
		assertEquals(DrawableIds.matching_ballon_incorrect, background(activity.balloons[0]));
		assertEquals(DrawableIds.matching_definition_button_incorrect, background(wrong));

		// After a second the marks are cleared and round two is dealt: balloon 0 shows entry 3,
		// backgrounds are reset and the game keeps running.
		idle(1000);
		assertEquals(challenge().getEntry(3).getQuestion(), activity.balloons[0].getText().toString());
		assertEquals(DrawableIds.matching_ballon_red_selected, background(activity.balloons[0]));
		assertEquals(DrawableIds.matching_definition_button, background(wrong));
		assertFalse(activity.isFinishing());
	}
}
