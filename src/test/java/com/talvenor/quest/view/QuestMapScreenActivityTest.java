/*
 * Tests the quest map screen. openQuestMap, which other screen tests use too, takes the launcher
 * controller from AppProcess.start or launch and builds the map from the intent the launcher
 * started. It also checks that the map's first request is the TTS data check. The tests cover
 * opening and refusing levels in the gallery, and sound, vibration and volume settings read back
 * by a new process. They also cover back closing the menu before the exit dialog, a relaunch in
 * the same process still recording quizzes and paying coins, and the feedback flow's store and
 * mail intents.
 */
package com.talvenor.quest.view;

import static com.talvenor.quest.AppProcess.coins;
import static com.talvenor.quest.AppProcess.idle;
import static com.talvenor.quest.view.QuestLevelScreenActivityTest.openLevelOne;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.answerView;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.challenge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.powercitizen.PowerCitizenActivity;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.R;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.trymph.QuizChallenge;
import com.talvenor.quest.user.UserFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestMapScreenActivityTest {

	/** Opens the map with the intent the launcher started; the screen first asks for the TTS data check. */
	public static ActivityController<QuestMapScreenActivity> openQuestMap(ActivityController<PowerCitizenActivity> launcher) {
		Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
		ActivityController<QuestMapScreenActivity> controller = Robolectric.buildActivity(QuestMapScreenActivity.class, intent).setup();
		// Runs posted work so the TTS check has been started before it is read.
		idle(0);
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA,
				shadowOf(controller.get()).getNextStartedActivity().getAction());
		return controller;
	}

	/** The settings button slides the menu open (a 500 ms animation). */
	private static void openMenu(QuestMapScreenActivity map) {
		map.findViewById(R.id.settings_button).performClick();
		// Waits longer than the 500 ms slide.
		idle(1000);
		assertTrue(map.mapLayout.isMenuShown());
	}

	private static void tapRow(ListView list, int position) {
		// ListView children are numbered from the first visible row, so that offset is subtracted;
		// the position also serves as the id.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
	}

	@Test
	public void levelGalleryOpensUnlockedLevelAndRefusesLockedOne() {
		QuestMapScreenActivity map = openQuestMap(AppProcess.start()).get();
		Gallery gallery = (Gallery) map.findViewById(R.id.quest_level_gallery);
		assertEquals(3, gallery.getCount());
		View first = gallery.getChildAt(0);
		assertEquals("Level 1", ((TextView) first.findViewById(R.id.level_text)).getText().toString());

		gallery.performItemClick(first, 0, 0);
		Intent level = shadowOf(map).getNextStartedActivity();
		assertEquals(QuestLevelScreenActivity.class.getName(), level.getComponent().getClassName());
		// The level screen is told a level was picked and which one: the first gallery item is
		// level 1.
		assertTrue(level.getBooleanExtra("is.level.selected", false));
		assertEquals(1, level.getIntExtra("level.key", 0));

		gallery.performItemClick(gallery.getChildAt(1), 1, 1);
		// A locked level starts nothing and only shows the locked toast.
		idle(0);
		assertNull(shadowOf(map).getNextStartedActivity());
		assertEquals(map.getString(R.string.locked), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundVolumeAndVibrationAreReadBackOnTheNextStart() {
		ActivityController<QuestMapScreenActivity> first = openQuestMap(AppProcess.start());
		QuestMapScreenActivity map = first.get();
		openMenu(map);
		CheckBox sounds = (CheckBox) map.findViewById(R.id.sounds_checkbox);
		CheckBox vibrate = (CheckBox) map.findViewById(R.id.vibrate_checkbox);
		SeekBar volume = (SeekBar) map.findViewById(R.id.seekBar1);
		assertTrue(sounds.isChecked());
		assertTrue(vibrate.isChecked());

		// drag the volume bar to its right end
		int before = volume.getProgress();
		long now = SystemClock.uptimeMillis();
		float y = volume.getHeight() / 2f;
		// The drag goes down at x 1, moves to the bar's full width and goes up there, all at half
		// height, which moves the progress toward the right end.
		volume.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
		volume.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, volume.getWidth(), y, 0));
		volume.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, volume.getWidth(), y, 0));
		int dragged = volume.getProgress();
		assertNotEquals(before, dragged);
		sounds.performClick();
		vibrate.performClick();
		// With sounds unchecked the volume bar is disabled.
		assertFalse(volume.isEnabled());
		// The first screen is torn down fully before the second process starts.
		first.pause().stop().destroy();

		// the next process reads its settings again
		QuestMapScreenActivity again = openQuestMap(AppProcess.start()).get();
		assertFalse(((CheckBox) again.findViewById(R.id.sounds_checkbox)).isChecked());
		assertFalse(((CheckBox) again.findViewById(R.id.vibrate_checkbox)).isChecked());
		SeekBar volumeAgain = (SeekBar) again.findViewById(R.id.seekBar1);
		// The dragged volume and its disabled state both come back in the new process.
		assertEquals(dragged, volumeAgain.getProgress());
		assertFalse(volumeAgain.isEnabled());
	}

	@Test
	public void backClosesTheMenuThenAsksBeforeExiting() {
		QuestMapScreenActivity map = openQuestMap(AppProcess.start()).get();
		openMenu(map);
		// The first back only closes the menu; no dialog is shown.
		map.onBackPressed();
		idle(1000);
		assertFalse(map.mapLayout.isMenuShown());
		assertNull(ShadowDialog.getLatestDialog());

		map.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		// No dismisses the dialog and the map stays open.
		exit.findViewById(R.id.no_button).performClick();
		assertFalse(exit.isShowing());
		assertFalse(map.isFinishing());

		map.onBackPressed();
		exit = ShadowDialog.getLatestDialog();
		exit.findViewById(R.id.yes_button).performClick();
		assertFalse(exit.isShowing());
		assertTrue(map.isFinishing());
		// Yes finishes the map with RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
	}

	@Test
	public void aLaunchAfterTheExitDialogInTheSameProcessRecordsTheNextQuiz() {
		ActivityController<PowerCitizenActivity> launcher = AppProcess.start();
		ActivityController<QuestMapScreenActivity> mapScreen = openQuestMap(launcher);
		mapScreen.get().onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
		// Handing the map's result to the launcher finishes the launcher as well.
		shadowOf(launcher.get()).receiveResult(mapScreen.get().getIntent(), Activity.RESULT_OK, null);
		assertTrue(launcher.get().isFinishing());
		mapScreen.pause().stop().destroy();
		launcher.pause().stop().destroy();

		// The app icon again, while Android keeps the process.
		ActivityController<QuestLevelScreenActivity> levelScreen = openLevelOne(openQuestMap(AppProcess.launch()));
		UserFacade user = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		QuestLevel levelOne = user.getCurrentQuest().getLevels().get(0);
		// Counts are taken before the quiz, so the checks depend only on this quiz and not on what
		// the kept process already held.
		int results = user.getResults(levelOne).size();
		int coins = coins();
		IntentForResult board = QuizFinishedScreenActivityTest.startQuiz(levelScreen);
		QuizChallenge challenge = challenge(board.intent);
		QuizGameBoardScreenActivity quiz = QuizGameBoardScreenActivityTest.open(board.intent);
		for (int q = 0; q < challenge.getNumQuestions(); q++) {
			// Clicks the view showing each right answer; 250 ms lets the next question appear.
			answerView(quiz, challenge.getEntry(q).getAnswer()).performClick();
			idle(250);
		}
		assertTrue(quiz.isFinishing());
		QuizGameBoardScreenActivityTest.closeBoards();
		// Results and coins are checked after closeBoards, and both must grow after the exit
		// dialog and relaunch.
		assertEquals(results + 1, user.getResults(levelOne).size());
		assertTrue(coins() > coins);
	}

	@Test
	public void feedbackYesLeadsToTheStorePageAndNoToTheMailChooser() {
		QuestMapScreenActivity map = openQuestMap(AppProcess.start()).get();
		openMenu(map);
		ListView options = (ListView) map.findViewById(R.id.content_list_view);

		// Row 1 of the menu list opens the feedback question.
		tapRow(options, 1);
		Dialog question = ShadowDialog.getLatestDialog();
		assertEquals(map.getString(R.string.feedback_dialog_title),
				((TextView) question.findViewById(R.id.message)).getText().toString());
		question.findViewById(R.id.yes_button).performClick();
		Dialog thanks = ShadowDialog.getLatestDialog();
		// The store button starts an ACTION_VIEW intent and closes the thanks dialog.
		thanks.findViewById(R.id.to_playstore_button).performClick();
		Intent store = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.talvenor.powercitizen", store.getDataString());
		assertFalse(thanks.isShowing());

		tapRow(options, 1);
		// On the second pass, no leads to the mail dialog instead.
		ShadowDialog.getLatestDialog().findViewById(R.id.no_button).performClick();
		Dialog mail = ShadowDialog.getLatestDialog();
		assertEquals(map.getString(R.string.email_feedback),
				((TextView) mail.findViewById(R.id.message)).getText().toString());
		mail.findViewById(R.id.yes_button).performClick();
		Intent chooser = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the plain-text ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertFalse(mail.isShowing());
	}
}
