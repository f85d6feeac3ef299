/*
 * Tests the results screen, always reached as the app reaches it. The level screen starts the
 * board for result with request 1, the finished board's result code and intent are handed back to
 * the level screen, and the level screen must then start the results screen with request 2.
 * startQuiz and openResults carry these intents. The quiz board test supplies board opening,
 * answer views and closeBoards, which runs after every test. The tests check that a perfect quiz
 * is graded, listed, shared and kept across a restart with its learning scores and unlocked level,
 * that row text keeps its size on an xhdpi screen, and that a quit quiz records nothing.
 */
package com.talvenor.quest.view;

import static com.talvenor.quest.AppProcess.idle;
import static com.talvenor.quest.view.QuestMapScreenActivityTest.openQuestMap;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.answerView;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.challenge;
import static com.talvenor.quest.view.QuestLevelScreenActivityTest.openLevelOne;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.powercitizen.PowerCitizenActivity;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.learning.LearnedWord;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.resources.DimenIds;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.trymph.QuizChallenge;
import com.talvenor.quest.user.UserFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizFinishedScreenActivityTest {

	@After
	public void tearDown() {
		// Runs after every test, including one that fails midway.
		QuizGameBoardScreenActivityTest.closeBoards();
	}

	/**
	 * Looked up each time, so after AppProcess.start it returns the new process's facade instead
	 * of a stale one.
	 */
	private static UserFacade user() {
		return ServiceRegistry.get(ServiceKeys.userFacadeKey);
	}

	private static View levelInGallery(QuestMapScreenActivity map, int position) {
		return ((Gallery) map.findViewById(IdRes.quest_level_gallery)).getChildAt(position);
	}

	/** Picks the question-and-answer board, presses play and starts the game from the power-up dialog. */
	static IntentForResult startQuiz(ActivityController<QuestLevelScreenActivity> levelScreen) {
		QuestLevelScreenActivity level = levelScreen.get();
		level.findViewById(IdRes.fish_board_button).performClick();
		level.findViewById(IdRes.play_button).performClick();
		// The game starts with no power-up picked.
		ShadowDialog.getLatestDialog().findViewById(IdRes.start_game).performClick();
		IntentForResult board = shadowOf(level).getNextStartedActivityForResult();
		// Request code 1 is the code openResults later replays into the level screen.
		assertEquals(1, board.requestCode);
		// The level screen is paused and stopped while the board covers it.
		levelScreen.pause().stop();
		return board;
	}

	/** Hands the finished board's result to the level screen, which must open the results screen as request 2. */
	private static QuizFinishedScreenActivity openResults(QuestLevelScreenActivity level, IntentForResult board,
			Activity finishedBoard) {
		assertTrue(finishedBoard.isFinishing());
		// Replays the board's own result code and intent, as Android would deliver them; the board
		// must already be finishing.
		shadowOf(level).receiveResult(board.intent, shadowOf(finishedBoard).getResultCode(),
				shadowOf(finishedBoard).getResultIntent());
		IntentForResult results = shadowOf(level).getNextStartedActivityForResult();
		assertEquals(QuizFinishedScreenActivity.class.getName(), results.intent.getComponent().getClassName());
		assertEquals(2, results.requestCode);
		return Robolectric.buildActivity(QuizFinishedScreenActivity.class, results.intent).setup().get();
	}

	@Test
	public void aPerfectLevelOneQuizIsRecordedShownAndKeptAfterARestart() {
		ActivityController<PowerCitizenActivity> launcher = AppProcess.start();
		LearningEngine engine = ServiceRegistry.get(ServiceKeys.learningEngineKey);
		QuestLevel levelOne = user().getCurrentQuest().getLevels().get(0);
		QuestLevel levelTwo = user().getCurrentQuest().getLevels().get(1);
		List<String> words = user().getLevelData(levelOne).getWords();
		// Earlier play left every Level 1 word at score 6 (50 % learned); this quiz asks all of them.
		for (String word : words) {
			for (int i = 0; i < 4; i++) {
				// Four CORRECTs per word here plus one from the quiz give five results; each word
				// then scores 8, and 8 of 12 is the 66 % shown later.
				engine.recordStatus(word, CellState.CORRECT);
			}
		}
		// Setting the count to every word makes the quiz ask all level words.
		user().updateUserSelectedWordCount(words.size());
		ActivityController<QuestMapScreenActivity> mapScreen = openQuestMap(launcher);
		ActivityController<QuestLevelScreenActivity> levelScreen = openLevelOne(mapScreen);
		QuestLevelScreenActivity level = levelScreen.get();
		assertEquals("50%", text(level, IdRes.level_percentage_text));
		// No grade is shown before any result exists.
		assertEquals("", text(level, IdRes.grade_text));

		IntentForResult board = startQuiz(levelScreen);
		QuizChallenge challenge = challenge(board.intent);
		assertEquals(words.size(), challenge.getNumQuestions());
		QuizGameBoardScreenActivity quiz = QuizGameBoardScreenActivityTest.open(board.intent);
		for (int q = 0; q < challenge.getNumQuestions(); q++) {
			// Every answer is right, so the grade is A+.
			answerView(quiz, challenge.getEntry(q).getAnswer()).performClick();
			idle(250);
		}
		QuizFinishedScreenActivity results = openResults(level, board, quiz);

		assertEquals("A+", text(results, IdRes.actual_result));
		ListView rows = (ListView) results.findViewById(IdRes.list_view);
		assertEquals(words.size(), rows.getAdapter().getCount());
		for (int r = 0; r < words.size(); r++) {
			View row = rows.getAdapter().getView(r, null, rows);
			// Rows follow the challenge order, and each right answer shows a check mark.
			assertEquals(challenge.getEntry(r).getQuestion(), ((TextView) row.findViewById(IdRes.word_entry)).getText());
			ImageView mark = (ImageView) row.findViewById(IdRes.user_answer);
			assertEquals(DrawableIds.check, shadowOf(mark.getDrawable()).getCreatedFromResId());
		}
		rows.getAdapter().getView(3, null, rows).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		// Tapping row 3 opens the word popup already on page 3.
		assertEquals(3, ((ViewPager) popup.findViewById(IdRes.pager)).getCurrentItem());
		popup.dismiss();

		results.findViewById(IdRes.share_button).performClick();
		// The share chooser wraps a plain-text intent whose text begins with the grade.
		Intent share = shadowOf(results).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Got an A+ in Power Citizen!"));

		results.findViewById(IdRes.exit_button).performClick();
		assertTrue(results.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(results).getResultCode());
		// The results screen's exit result goes back to the level screen; restart and resume then
		// refresh its grade and percentage.
		shadowOf(level).receiveResult(results.getIntent(), Activity.RESULT_OK, null);
		levelScreen.restart().resume();
		assertEquals("A+", text(level, IdRes.grade_text));
		assertEquals("66%", text(level, IdRes.level_percentage_text));
		level.findViewById(IdRes.exit_node).performClick();
		assertTrue(level.isFinishing());
		mapScreen.restart().resume();
		idle(0);
		View first = levelInGallery(mapScreen.get(), 0);
		assertEquals("A+", ((TextView) first.findViewById(IdRes.level_grade_text)).getText().toString());
		assertEquals(66, ((ProgressBar) first.findViewById(IdRes.level_progress)).getProgress());
		// The second gallery item's level text is visible once Level 2 is unlocked.
		assertEquals(View.VISIBLE, levelInGallery(mapScreen.get(), 1).findViewById(IdRes.level_text).getVisibility());

		// A new process must read the learning rows and results back from storage; the engine is
		// looked up again.
		AppProcess.start();
		engine = ServiceRegistry.get(ServiceKeys.learningEngineKey);
		for (String word : words) {
			LearnedWord row = engine.get(word);
			assertEquals(8, row.getScore());
			assertEquals("CCCCC", row.getResults());
		}
		List<GameResult> history = user().getResults(levelOne);
		assertEquals(1, history.size());
		assertEquals(QuizGrade.A_PLUS, history.get(0).getResultGrade());
		assertEquals(words.size(), history.get(0).getWords().size());
		// The top score equals the number of words, since every one was answered right.
		assertEquals(words.size(), user().getLevelData(levelOne).getTopScore());
		assertTrue(user().getLevelData(levelTwo).isUnlocked());
		assertFalse(user().getLevelData(user().getCurrentQuest().getLevels().get(2)).isUnlocked());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void resultRowsKeepTheirTextSizeOnADenseScreen() {
		Intent intent = QuizGameBoardScreenActivityTest.startBoard(QuestionType.Q_AND_A, 2);
		QuizChallenge challenge = challenge(intent);
		QuizGameBoardScreenActivity quiz = QuizGameBoardScreenActivityTest.open(intent);
		for (int q = 0; q < 2; q++) {
			answerView(quiz, challenge.getEntry(q).getAnswer()).performClick();
			idle(250);
		}
		assertTrue(quiz.isFinishing());
		// The results screen is built directly from an intent that holds only the game id.
		QuizFinishedScreenActivity results = Robolectric.buildActivity(QuizFinishedScreenActivity.class,
				new Intent().putExtra("game.id.key", intent.getStringExtra("game.id.key"))).setup().get();

		ListView rows = (ListView) results.findViewById(IdRes.list_view);
		TextView word = (TextView) rows.getAdapter().getView(0, null, rows).findViewById(IdRes.word_entry);
		// Both sizes are in pixels on xhdpi, so they match only when the row uses the dimension
		// resource unchanged.
		assertEquals(results.getResources().getDimension(DimenIds.single_player_result_question_row_text),
				word.getTextSize(), 0.01f);
	}

	@Test
	public void aQuitQuizShowsYouQuitAndRecordsNothing() {
		ActivityController<QuestLevelScreenActivity> levelScreen = openLevelOne(openQuestMap(AppProcess.start()));
		IntentForResult board = startQuiz(levelScreen);
		QuizGameBoardScreenActivity quiz = QuizGameBoardScreenActivityTest.open(board.intent);
		quiz.findViewById(IdRes.pause).performClick();
		// The pause dialog's quit ends the board, which then finishes like a completed one.
		ShadowDialog.getLatestDialog().findViewById(IdRes.quit).performClick();
		QuizFinishedScreenActivity results = openResults(levelScreen.get(), board, quiz);

		assertEquals("You quit", text(results, IdRes.actual_result));
		assertEquals(View.GONE, results.findViewById(IdRes.share_button).getVisibility());
		LinearLayout frame = (LinearLayout) results.findViewById(IdRes.results_layout);
		// The results frame holds only the no-score text, and the level keeps no result.
		assertEquals(1, frame.getChildCount());
		assertEquals("No score recorded", text(results, IdRes.text_view));
		assertTrue(user().getResults(user().getCurrentQuest().getLevels().get(0)).isEmpty());
	}
}
