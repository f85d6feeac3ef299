/*
 * Tests the level screen for Level 1, always opened the way a player reaches it: app start, quest
 * map, a tap on the first gallery item, then the level activity built from the intent the map
 * started. The tests cover choosing a word count and starting a board, the power-up dialog's
 * prices, refusals and refunds, where the two sliding panels sit, and the quiz history dialog. The
 * coin balance is the game lobby's stats count. recordScore tops it up, and each power-up tap is
 * checked by the change in that count.
 */
package com.talvenor.quest.view;

import static com.talvenor.quest.view.QuestMapScreenActivityTest.openQuestMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.powercitizen.R;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.trymph.GameDataQuest;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.trymph.QuizChallenge;
import com.talvenor.quest.user.UserFacade;
import com.d.game.GameDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestLevelScreenActivityTest {
	private GameDatabase lobby;
	private UserFacade userFacade;
	private QuestLevel level;
	private QuestLevelScreenActivity activity;

	/** The level screen for Level 1, opened from the quest map's level gallery. */
	static ActivityController<QuestLevelScreenActivity> openLevelOne(ActivityController<QuestMapScreenActivity> map) {
		Gallery gallery = (Gallery) map.get().findViewById(R.id.quest_level_gallery);
		// Gallery position 0 is the first level; the click makes the map start the level screen.
		gallery.performItemClick(gallery.getChildAt(0), 0, 0);
		Intent intent = shadowOf(map.get()).getNextStartedActivity();
		// The map is paused and stopped but kept, as it is while another screen covers it.
		map.pause().stop();
		return Robolectric.buildActivity(QuestLevelScreenActivity.class, intent).setup();
	}

	@Before
	public void openLevelOne() {
		activity = openLevelOne(openQuestMap(AppProcess.start())).get();
		lobby = ServiceRegistry.get(ServiceRegistry.gameLobby);
		userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		// findLevelByIndex(1) is the level whose name the first test expects in the screen's
		// title.
		level = userFacade.getCurrentQuest().findLevelByIndex(1);
	}

	private Dialog openPowerUps(int boardButton) {
		// A board must be chosen before play; play opens the power-up dialog, which is then read
		// as the latest dialog.
		activity.findViewById(boardButton).performClick();
		activity.findViewById(R.id.play_button).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private long tap(Dialog dialog, int powerUp) {
		dialog.findViewById(powerUp).performClick();
		// Returns the balance right after the click, so successive taps show the running total.
		return lobby.getStatsCount();
	}

	@Test
	public void levelOneStartsTheChosenBoardWithTheChosenCount() {
		assertEquals(level.getName(), ((TextView) activity.findViewById(R.id.title)).getText().toString());
		activity.findViewById(R.id.selected_word_layout).performClick();
		ListView counts = (ListView) activity.findViewById(R.id.word_count_list_view);
		int last = counts.getCount() - 1;
		// The last row of the word-count list sets the count to 10.
		counts.performItemClick(counts.getChildAt(last), last, last);
		assertEquals(10, userFacade.getUserSelectedWordCount());
		assertEquals("10", ((TextView) activity.findViewById(R.id.selected_word_count)).getText().toString());

		// Adds 10 coins so the 10-coin first power-up is affordable whatever the starting balance.
		lobby.recordScore(10);
		long coins = lobby.getStatsCount();
		Dialog dialog = openPowerUps(R.id.true_false_board_button);
		tap(dialog, R.id.first_power_up_image);
		dialog.findViewById(R.id.start_game).performClick();
		// Runs the work posted by start_game so the board start can be read.
		ShadowLooper.idleMainLooper();

		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(QuizGameBoardScreenActivity.class.getName(), started.getComponent().getClassName());
		// The started board receives the chosen power-ups by name; the first tier is CLOCK_FREEZE.
		assertEquals(Collections.singletonList("CLOCK_FREEZE"), started.getStringArrayListExtra("power.up.chosen.key"));
		assertEquals(userFacade.getLevelData(level).getTopScore(), started.getIntExtra("top.score.key", -1));
		// The power-up's price stays spent once the game starts.
		assertEquals(coins - 10, lobby.getStatsCount());
		GameDataQuest game = (GameDataQuest) lobby.getLobby().findGame(started.getStringExtra("game.id.key")).getGameData();
		QuizChallenge challenge = game.getCurrentRound().getChallenge();
		assertEquals(QuestionType.TRUE_OR_FALSE, challenge.getBoardType().getQuestionType());
		assertEquals(10, challenge.getNumQuestions());
	}

	@Test
	public void powerUpsCostTenFifteenTwentyAndCloseRefundsThem() {
		// Enough for all three tiers together: 10 + 15 + 20 = 45.
		lobby.recordScore(100);
		long coins = lobby.getStatsCount();
		Dialog dialog = openPowerUps(R.id.fish_board_button);
		assertTrue(((TextView) dialog.findViewById(R.id.coin_balance)).getText().toString().endsWith(String.valueOf(coins)));
		assertEquals(coins - 10, tap(dialog, R.id.first_power_up_image));
		assertEquals(coins - 25, tap(dialog, R.id.second_power_up_image));
		assertEquals(coins - 45, tap(dialog, R.id.third_power_up_image));
		// A fourth pick charges nothing and shows the maximum-reached toast.
		assertEquals(coins - 45, tap(dialog, R.id.fourth_power_up_image));
		assertEquals(activity.getString(R.string.max_power_up_selected), ShadowToast.getTextOfLatestToast());
		// A second tap gives back the price of the last tier taken.
		assertEquals(coins - 25, tap(dialog, R.id.second_power_up_image));
		dialog.findViewById(R.id.close_button).performClick();
		ShadowLooper.idleMainLooper();
		// Closing the dialog refunds the remaining 25, so the balance is back where it started.
		assertEquals(coins, lobby.getStatsCount());
	}

	@Test
	public void tooFewCoinsRefusesAndBackRefunds() {
		// Moves the balance to exactly 24, adding a negative amount if it was higher.
		lobby.recordScore(24 - (int) lobby.getStatsCount());
		Dialog dialog = openPowerUps(R.id.fish_board_button);
		// The first tier takes 10 and leaves 14; the second costs 15, so it is refused and the
		// balance stays at 14.
		assertEquals(14, tap(dialog, R.id.first_power_up_image));
		assertEquals(14, tap(dialog, R.id.second_power_up_image));
		assertEquals(activity.getString(R.string.need_more_coins), ShadowToast.getTextOfLatestToast());
		dialog.onBackPressed();
		ShadowLooper.idleMainLooper();
		// Back dismisses the dialog and refunds the 10 already spent.
		assertEquals(24, lobby.getStatsCount());
	}

	@Test
	public void panelsStayInTheLayoutWhenItIsOffsetInItsParent() {
		FrameLayout parent = new FrameLayout(activity);
		parent.setPadding(30, 50, 0, 0);
		// The layout is inflated without attaching and then added, so the parent's padding of 30
		// left and 50 top offsets it.
		QuestLevelScreenLayout layout = (QuestLevelScreenLayout) activity.getLayoutInflater().inflate(R.layout.quest_level, parent, false);
		parent.addView(layout);
		activity.setContentView(parent);
		ShadowLooper.idleMainLooper();
		View top = layout.getChildAt(0), bottom = layout.getChildAt(1);
		// Child positions are relative to the layout, so the offset of 50 shows only in the
		// layout's own top, not in the panels' tops.
		assertEquals(50, layout.getTop());
		assertEquals(0, top.getTop());
		assertEquals(0, bottom.getLeft());
		assertEquals(layout.getWidth(), bottom.getRight());
		assertEquals(top.getBottom(), bottom.getTop());
		// The bottom panel starts where the top one ends, and only its action bar fits inside the
		// layout's height.
		assertEquals(layout.getHeight(), bottom.getTop() + layout.findViewById(R.id.word_list_action_bar).getHeight());
		layout.togglePanel();
		// togglePanel animates the panel; idling one second lets it settle with the bottom panel
		// at the top.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(0, bottom.getTop());
	}

	@Test
	public void quizHistoryShowsTheLastFiveResults() {
		activity.findViewById(R.id.quiz_layout).performClick();
		// With no stored result, the quiz button shows a toast instead of the history.
		assertEquals("No games played yet", ShadowToast.getTextOfLatestToast());

		List<String> words = userFacade.getLevelData(level).getWords();
		Map<String, String> answered = new HashMap<>();
		answered.put(words.get(0), "CORRECT");
		// Five B results, each answering the first level word as CORRECT; a sixth, empty U result
		// follows.
		for (int i = 0; i < 5; i++)
			userFacade.recordResult(level, new GameResult(1000, answered, QuizGrade.B, QuestionType.Q_AND_A));
		// The newest result answered nothing.
		userFacade.recordResult(level, new GameResult(1000, new HashMap<String, String>(), QuizGrade.U, QuestionType.Q_AND_A));
		activity.findViewById(R.id.quiz_layout).performClick();
		Dialog history = ShadowDialog.getLatestDialog();
		ShadowLooper.idleMainLooper();
		ViewPager pager = (ViewPager) history.findViewById(R.id.quiz_history_pager);
		// Six results are stored but the pager holds five pages, the last five.
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals("Overall Grade For The Last 5 Quizzes", ((TextView) history.findViewById(R.id.overall_grade_title)).getText().toString());
		View none = pager.getChildAt(1), played = pager.getChildAt(0);
		// A result with no answered words shows the none text instead of a word list.
		assertEquals(activity.getString(R.string.none), ((TextView) none.findViewById(R.id.text_view)).getText().toString());

		((ListView) played.findViewById(R.id.list_view)).getChildAt(0).performClick();
		Dialog wordPopup = ShadowDialog.getLatestDialog();
		ShadowLooper.idleMainLooper();
		View page = ((ViewPager) wordPopup.findViewById(R.id.pager)).getChildAt(0);
		assertEquals(words.get(0), ((TextView) page.findViewById(R.id.word)).getText().toString());
	}
}
