/*
 * Drives the quiz board through Robolectric. startBoard boots the app, creates a single-player
 * game on the quest's first level in the lobby, and packs the game's id, the chosen power-ups and
 * the top score into an intent. open builds the board activity from that intent. The tests then
 * read the game back from the lobby by that id through game, data and challenge, so they compare
 * against the same challenge object the board plays. Every opened controller is held in a static
 * list and torn down after each test, and the static helpers are also reused by the spelling,
 * stats and tag tests.
 */
package com.talvenor.quest.view;

import static com.talvenor.quest.AppProcess.idle;
import static com.talvenor.quest.AppProcess.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.d.game.Game;
import com.d.game.GameDatabase;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.powerups.PowerUpView;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.quest.resources.ColorIds;
import com.talvenor.quest.resources.DimenIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.trymph.ChallengeEntry;
import com.talvenor.quest.trymph.GameDataQuest;
import com.talvenor.quest.trymph.GameStateMachineQuest;
import com.talvenor.quest.trymph.GameStatesQuest;
import com.talvenor.quest.trymph.LobbyGameFactoryQuest;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.trymph.QuizChallenge;
import com.talvenor.quest.user.UserFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizGameBoardScreenActivityTest {

	/**
	 * Starts the app, creates a Level 1 game as GameBoardController.startGame does and returns the
	 * intent its launchGame sends to the board.
	 */
	public static Intent startBoard(QuestionType type, int count, String... powerUps) {
		AppProcess.start();
		UserFacade user = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		// Index 0 of the current quest's level list is the level played; type and count set the
		// kind and number of questions in its challenge.
		Game game = newGame(user.getCurrentQuest().getLevels().get(0), type, count);

		Intent i = new Intent(RuntimeEnvironment.getApplication(), QuizGameBoardScreenActivity.class);
		// The game id goes in both as a plain extra and inside the bundle under the same key, and
		// both hold the same value, so either lookup by the activity finds the same game.
		i.putExtra("game.id.key", game.getGameId());
		Bundle bundle = new Bundle();
		// putStringArrayList needs an ArrayList, so the vararg names are copied into one; calling
		// with no power-up names gives an empty list.
		bundle.putStringArrayList("power.up.chosen.key", new ArrayList<>(Arrays.asList(powerUps)));
		// This is the selected level's top score, and assertSubmitted later expects the top-score
		// key back in the result intent.
		bundle.putInt("top.score.key", user.getLevelData(user.getSelectedLevel()).getTopScore());
		bundle.putString("game.id.key", game.getGameId());
		i.putExtras(bundle);
		return i;
	}

	/** A single-player game on the node with its challenge built, as GameBoardController.startGame creates it. */
	public static Game newGame(QuestNode node, QuestionType type, int count) {
		GameDatabase lobby = ServiceRegistry.get(ServiceRegistry.gameLobby);
		UserFacade user = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		// The lobby is passed into the factory, and game(Intent) later looks the new game up by
		// its id in that same lobby.
		Game game = ((LobbyGameFactoryQuest) lobby.getGameFactory()).createSinglePlayerGame(lobby, user.getCurrentQuest(), node);
		GameStateMachineQuest stateMachine = (GameStateMachineQuest) game.getController();
		// onGameStart runs before onStartLocalPlayByUser, and the second call uses type and count
		// to build the round's challenge that challenge(Intent) reads.
		stateMachine.onGameStart();
		stateMachine.onStartLocalPlayByUser(type, count);
		return game;
	}

	public static Game game(Intent intent) {
		GameDatabase lobby = ServiceRegistry.get(ServiceRegistry.gameLobby);
		// Each call goes back to the lobby by the id extra instead of keeping the Game object, so
		// the tests always see the game's current state.
		return lobby.getLobby().findGame(intent.getStringExtra("game.id.key"));
	}

	static GameDataQuest data(Intent intent) {
		return (GameDataQuest) game(intent).getGameData();
	}

	static QuizChallenge challenge(Intent intent) {
		// The challenge of the current round is read before open, so a test knows the questions
		// and answers the board will show.
		return data(intent).getCurrentRound().getChallenge();
	}

	/**
	 * The list is static so the static open helper, which other test classes call, can register
	 * boards; closeBoards empties it after each test of this class.
	 */
	private static final List<ActivityController<QuizGameBoardScreenActivity>> boards = new ArrayList<>();

	public static QuizGameBoardScreenActivity open(Intent intent) {
		boards.add(Robolectric.buildActivity(QuizGameBoardScreenActivity.class, intent).setup());
		// Returns the activity of the controller just added, which setup has already taken through
		// create, start and resume.
		return boards.get(boards.size() - 1).get();
	}

	@After
	public void tearDown() {
		closeBoards();
	}

	/** Destroying a board releases its timers, which would otherwise run on into later tests. */
	public static void closeBoards() {
		for (ActivityController<QuizGameBoardScreenActivity> board : boards) {
			// Each board is taken through pause, stop and destroy, in the lifecycle's order.
			board.pause().stop().destroy();
		}
		// The list is cleared so that the next test does not tear down controllers that are
		// already destroyed.
		boards.clear();
	}

	static TextView answerView(QuizGameBoardScreenActivity activity, String text) {
		// Matches the shown text exactly, so an answer blanked by cross-out, whose text is empty,
		// matches only an empty string.
		for (TextView view : activity.answerViews) {
			if (view.getText().toString().equals(text)) {
				return view;
			}
		}
		// Throwing here, rather than returning null, makes the failure name the answer that no
		// view shows.
		throw new AssertionError("no answer " + text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void assertSubmitted(Intent intent, Activity activity) {
		// A submitted game means all of these hold: the activity is finishing, the state machine
		// is in GAME_COMPLETE, the result code is RESULT_OK, and the result intent carries the
		// same game id and a top score.
		assertTrue(activity.isFinishing());
		assertEquals(GameStatesQuest.GAME_COMPLETE, game(intent).getController().getCurrentState());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(intent.getStringExtra("game.id.key"),
				shadowOf(activity).getResultIntent().getStringExtra("game.id.key"));
		assertTrue(shadowOf(activity).getResultIntent().hasExtra("top.score.key"));
	}

	@Test
	public void playsALevelOneQuizToTheEnd() {
		Intent intent = startBoard(QuestionType.Q_AND_A, 5);
		QuizChallenge challenge = challenge(intent);
		QuizGameBoardScreenActivity activity = open(intent);
		// The count passed to startBoard sets the number of questions in the challenge.
		assertEquals(5, challenge.getNumQuestions());
		// The board lasts 6 s per question at the default difficulty, MEDIUM.
		assertEquals("0:30", ((TextView) activity.findViewById(IdRes.time_view)).getText().toString());
		assertEquals(activity.getResources().getColor(ColorIds.q_a_clock_text),
				((TextView) activity.findViewById(IdRes.grade_a)).getCurrentTextColor());

		// Each pass checks that the shown question is entry q, clicks its right answer, then idles
		// 250 ms so the board can move on before the next question is read.
		for (int q = 0; q < 5; q++) {
			assertEquals(challenge.getEntry(q).getQuestion(), text(activity, IdRes.question_tv));
			answerView(activity, challenge.getEntry(q).getAnswer()).performClick();
			idle(250);
		}

		ProgressBar grades = (ProgressBar) activity.findViewById(IdRes.progress_bar);
		// Five right answers out of five fill the grade bar to its maximum.
		assertEquals(grades.getMax(), grades.getProgress());
		assertSubmitted(intent, activity);
	}

	@Test
	public void playsATrueOrFalseQuizToTheEnd() {
		Intent intent = startBoard(QuestionType.TRUE_OR_FALSE, 3);
		QuizChallenge challenge = challenge(intent);
		QuizGameBoardScreenActivity activity = open(intent);

		for (int q = 0; q < 3; q++) {
			// The board shows a single candidate answer; it is true exactly when it equals the
			// entry's answer, and that decides which button to press.
			String statement = ((TextView) activity.findViewById(IdRes.answer)).getText().toString();
			boolean isTrue = statement.equals(challenge.getEntry(q).getAnswer());
			View bird = activity.findViewById(isTrue ? IdRes.true_button : IdRes.false_button);
			// The answer is given by dispatching an ACTION_UP touch at 0,0 to the chosen button
			// instead of calling performClick.
			bird.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			idle(250);
		}

		ProgressBar grades = (ProgressBar) activity.findViewById(IdRes.progress_bar);
		assertEquals(grades.getMax(), grades.getProgress());
		assertSubmitted(intent, activity);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void theTrueOrFalseQuestionKeepsItsSizeOnADenseScreen() {
		QuizGameBoardScreenActivity activity = open(startBoard(QuestionType.TRUE_OR_FALSE, 3));
		TextView word = (TextView) activity.findViewById(IdRes.word);
		// Under the xhdpi qualifier, the word's text size must equal the dimension resource in
		// pixels, within 0.01.
		assertEquals(activity.getResources().getDimension(DimenIds.true_or_false_question_text_size), word.getTextSize(), 0.01f);
	}

	@Test
	public void aWrongAnswerIsShownAndAddsTheWordToMistakes() throws Exception {
		Intent intent = startBoard(QuestionType.Q_AND_A, 2);
		ChallengeEntry entry = challenge(intent).getEntry(0);
		QuizGameBoardScreenActivity activity = open(intent);

		// The first bad answer of entry 0 is the one clicked.
		TextView wrong = answerView(activity, entry.getBadAnswers().get(0));
		wrong.performClick();

		assertEquals(activity.getResources().getColor(ColorIds.incorrect_answer), wrong.getCurrentTextColor());
		UserFacade user = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		// The question word, not the answer, is what must appear in the Mistakes list.
		assertTrue(user.findByName("Mistakes").getWords().contains(entry.getQuestion()));
		// After a second the right answer is shown, then the next question follows.
		int highlight = activity.getResources().getColor(ColorIds.q_a_highlighted_text);
		TextView right = answerView(activity, entry.getAnswer());
		// waitFor must report that the right answer's text turned to the highlight color.
		assertTrue(waitFor(() -> right.getCurrentTextColor() == highlight));
		idle(500);
		assertEquals(challenge(intent).getEntry(1).getQuestion(), text(activity, IdRes.question_tv));
		// A wrong answer leaves the grade bar at 0.
		assertEquals(0, ((ProgressBar) activity.findViewById(IdRes.progress_bar)).getProgress());
	}

	@Test
	public void skipPassesTheQuestion() {
		Intent intent = startBoard(QuestionType.Q_AND_A, 2, "SKIP");
		QuizGameBoardScreenActivity activity = open(intent);
		PowerUpView skip = (PowerUpView) activity.findViewById(IdRes.skip_button);

		// One skip moves the board straight to question index 1, and the skip count reads 1
		// afterwards.
		skip.performClick();

		assertEquals(1, skip.getCurrentCount());
		assertEquals(challenge(intent).getEntry(1).getQuestion(), text(activity, IdRes.question_tv));
	}

	@Test
	public void crossOutBlanksTwoWrongAnswers() {
		Intent intent = startBoard(QuestionType.Q_AND_A, 2, "CROSS_OUT");
		QuizGameBoardScreenActivity activity = open(intent);
		PowerUpView crossOut = (PowerUpView) activity.findViewById(IdRes.cross_out_button);

		crossOut.performClick();

		assertEquals(3, crossOut.getCurrentCount());
		// Every blanked answer must also be unclickable, exactly two must be blanked, and the
		// right answer must stay clickable.
		int blank = 0;
		for (TextView view : activity.answerViews) {
			if (view.getText().length() == 0) {
				blank++;
				assertFalse(view.isClickable());
			}
		}
		assertEquals(2, blank);
		assertTrue(answerView(activity, challenge(intent).getEntry(0).getAnswer()).isClickable());
	}

	@Test
	public void hintShowsTheQuestionsHints() {
		Intent intent = startBoard(QuestionType.Q_AND_A, 2, "HINT");
		// The civics words carry no hints; give the first question one.
		ChallengeEntry entry = challenge(intent).getEntry(0);
		// The entry is replaced in the challenge's own list before open, so the board builds its
		// first question with the hint.
		challenge(intent).getEntries().set(0, new ChallengeEntry(entry.getQuestion(), entry.getAnswer(),
				entry.getBadAnswers(), new String[] { "Starts with T" }, true));
		QuizGameBoardScreenActivity activity = open(intent);
		PowerUpView hint = (PowerUpView) activity.findViewById(IdRes.hint_button);
		assertTrue(hint.isEnabled());

		hint.performClick();

		TextView hintText = (TextView) activity.findViewById(IdRes.hint_tv);
		assertEquals(View.VISIBLE, hintText.getVisibility());
		// The shown text is the hint prefixed with "Hint: ".
		assertEquals("Hint: Starts with T", hintText.getText().toString());
		assertEquals(2, hint.getCurrentCount());
	}

	@Test
	public void clockFreezeStopsTheClockFor19Seconds() throws Exception {
		Intent intent = startBoard(QuestionType.Q_AND_A, 2, "CLOCK_FREEZE");
		QuizGameBoardScreenActivity activity = open(intent);
		PowerUpView freeze = (PowerUpView) activity.findViewById(IdRes.freeze_button);

		freeze.performClick();
		// The test runs the freeze's seconds itself, after the first one the countdown ran at once.
		activity.stopCountdownTimer();
		Thread.sleep(100);

		// The freeze count reads 0 after its one use.
		assertEquals(0, freeze.getCurrentCount());
		ClockFreezeTask second = new ClockFreezeTask(activity);
		// Each run of the task stands for one second. While the counter, stepping by 1000 ms from
		// elapsedTime, stays below 18000, the board must still be frozen before every run. For
		// example, with elapsedTime at 1000 the loop runs 17 times, and the one further run after
		// the loop ends the freeze.
		for (long counted = activity.elapsedTime; counted < 18000; counted += 1000) {
			assertTrue(activity.powerUpManager.isFrozen());
			second.run();
		}
		assertTrue(activity.powerUpManager.isFrozen());
		second.run();
		assertFalse(activity.powerUpManager.isFrozen());
	}

	@Test
	public void pauseStopsTheClockAndResumeRestartsIt() throws Exception {
		Intent intent = startBoard(QuestionType.Q_AND_A, 5);
		QuizGameBoardScreenActivity activity = open(intent);
		TextView clock = (TextView) activity.findViewById(IdRes.time_view);

		activity.findViewById(IdRes.pause).performClick();
		// The pause button opens a dialog, and the Resume and Quit buttons are looked up inside
		// that dialog.
		Dialog pause = ShadowDialog.getLatestDialog();
		assertTrue(pause.isShowing());
		// idle(0) runs the app's pending work so that the clock text is settled before it is
		// recorded.
		idle(0);
		String paused = clock.getText().toString();
		// Running, the clock would show a new second within two.
		Thread.sleep(2100);
		idle(0);
		assertEquals(paused, clock.getText().toString());

		pause.findViewById(IdRes.resume).performClick();
		assertFalse(pause.isShowing());
		// After resume, the clock text must move away from the paused value.
		assertTrue(waitFor(() -> !clock.getText().toString().equals(paused)));

		activity.findViewById(IdRes.pause).performClick();
		// Quitting from a second pause dialog must submit the game just as answering every
		// question does.
		ShadowDialog.getLatestDialog().findViewById(IdRes.quit).performClick();
		assertSubmitted(intent, activity);
	}
}
