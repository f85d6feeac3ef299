/*
 * Shows the end-of-quiz results for the game whose id arrives in the "game.id.key" extra. onCreate
 * finds that game through the game lobby and reads the current round's challenge, the player's
 * results and the final outcome. It passes them to populateResults. populateResults sends
 * analytics events and fills the screen in one of two modes. A resigned game gets a "you quit"
 * text and a single no-score row. Otherwise it shows the grade, an optional share button, and
 * either the results list or a "none" row. Leaving by the exit button or by back sets RESULT_OK.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.resources.StringResources;
import com.talvenor.quest.score.Scorer;
import com.talvenor.quest.trymph.ChallengeResults;
import com.talvenor.quest.trymph.FinalResults;
import com.talvenor.quest.trymph.GameDataQuest;
import com.talvenor.quest.trymph.GameRound;
import com.talvenor.quest.trymph.QuizChallenge;
import com.talvenor.quest.trymph.StatisticsEventsQuest;
import com.talmetec.Analytics;
import com.client.store.CatalogApp;
import com.d.game.GameDatabase;

import java.util.HashMap;
import java.util.Map;

public final class QuizFinishedScreenActivity extends Activity {

	/**
	 * The result is set before finish, so the calling activity receives RESULT_OK.
	 */
	final void closeWithResult() {
		setResult(Activity.RESULT_OK);
		finish();
	}

	private void populateResults(LayoutInflater inflater,
								 QuizChallenge challenge,
								 ChallengeResults challengeResults,
								 Scorer scorer,
								 boolean quitMode,
								 GameDataQuest gameData,
								 GameDatabase gameLobby) {
		Analytics stats = ServiceRegistry.get(ServiceRegistry.statistics);
		CatalogApp currentApp = ServiceRegistry.get(ServiceRegistry.currentApp);
		// Get the TextView for the result report
		TextView resultText = (TextView) findViewById(IdRes.actual_result);
		final ImageView shareButton = (ImageView) findViewById(IdRes.share_button);
		
		// The count event is sent only when entries exist. It carries the CORRECT and INCORRECT
		// counts from ChallengeResults.getCount, converted to strings.
		if (challengeResults != null && challengeResults.getEntries() != null) {
			Map<String, String> params = new HashMap<String, String>();
			
			final String correctCount = String.valueOf(ChallengeResults.getCount(challengeResults.getEntries(), CellState.CORRECT));
			params.put("numCorrect", correctCount);
			
			final String incorrectCount = String.valueOf(ChallengeResults.getCount(challengeResults.getEntries(), CellState.INCORRECT));
			params.put("numIncorrect", incorrectCount);
			
			stats.trackEventWithParams(
					StatisticsEventsQuest.RESULT_QUESTION_COUNT, 
					params);
		}
		
		// A separate map holding just the quest node name, used by the resign or completed event
		// below.
		Map<String, String> params = new HashMap<String, String>();
		params.put("nodeName", gameData.getQuestNode().getName());
		
		if (quitMode) {
			shareButton.setVisibility(View.GONE);
			// The user quit
			stats.trackEventWithParams(StatisticsEventsQuest.RESULT_RESIGN, params);
			resultText.setText(getResources().getString(StringResources.you_quit));

			// Replace the results with a single 'No score recorded' row
			LinearLayout frame = (LinearLayout) findViewById(IdRes.results_layout);
			
			// Every child of results_layout is removed, so the only row left is "no score
			// recorded".
			frame.removeAllViews();
			View row = inflater.inflate(LayoutRes.title_text_layout, null);
			((TextView) row.findViewById(IdRes.text_view)).setText(getResources().getString(StringResources.no_score_recorded));
			frame.addView(row);

		} else {
			stats.trackEventWithParams(StatisticsEventsQuest.RESULT_COMPLETED, params);
			
			// Missing results grade as QuizGrade.U.
			final QuizGrade grade = challengeResults != null ? challengeResults.getGrade(challenge) : QuizGrade.U;
			resultText.setText(grade.toString());

			// Sharing appears only when GameCatalog reports a build type. Otherwise the button is
			// hidden and gets no listener.
			boolean sharingEnabled = GameCatalog.isBuildTypeSet();
			shareButton.setVisibility(sharingEnabled ? View.VISIBLE : View.GONE);

			if (sharingEnabled) {
				shareButton.setOnClickListener(
						new ShareResultClickListener(this, grade, currentApp, stats));
			}

			ListView lView = (ListView) findViewById(IdRes.list_view);
			// When results are null, the first test short-circuits, so getEntries is not called.
			// The list view is swapped for a "none" row at the same child index, which keeps the
			// row's place among its siblings.
			if (challengeResults == null || challengeResults.getEntries().isEmpty()) {
				ViewGroup parentLayout = (ViewGroup) lView.getParent();
				int oldIndex = parentLayout.indexOfChild(lView);
				parentLayout.removeView(lView);
				View row = inflater.inflate(LayoutRes.title_text_layout, null);
				((TextView) row.findViewById(IdRes.text_view))
						.setText(getResources().getString(
								StringResources.none));
				parentLayout.addView(row, oldIndex);
			} else {
				// Setup the list adapter for the list view
				lView.setAdapter(new ChallengeResultsAdapter(this,
						LayoutRes.single_player_result_row, challengeResults));
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Sets RESULT_OK and calls finish before the default back handling runs.
		closeWithResult();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppBootstrap.setUpActivity(this);
		setContentView(LayoutRes.single_player_result);

		// Title displayed in the ActionBar for this activity
		setTitle(StringResources.title_view_quiz);

		GameDatabase gameLobby = ServiceRegistry.get(ServiceRegistry.gameLobby);

		// Setup the button for the return to quest map
		Button exitButton = (Button) findViewById(IdRes.exit_button);
		exitButton.setOnClickListener(new QuizFinishedClickListener(this));

		// Extract the game and level information
		String gameId = getIntent().getStringExtra("game.id.key");

		// Looks the game up by id in the lobby and casts its data to GameDataQuest.
		GameDataQuest gameData = (GameDataQuest) gameLobby.getLobby().findGame(gameId).getGameData();
		@SuppressWarnings("unchecked")
		Scorer scorer = gameData.getQuestNode().getScorer();

		GameRound round = gameData.getCurrentRound();
		FinalResults result = gameData.getFinalResults();

		// A quit counts only when final results exist and the outcome is RESIGNED; null results
		// mean not quit.
		boolean quit = result != null ? FinalResults.Outcome.RESIGNED == result
				.getOutcome() : false;
		QuizChallenge challenge = round.getChallenge();
		ChallengeResults challengeResults = round.getPlayerResults();
		populateResults(LayoutInflater.from(this), challenge, challengeResults, scorer,
				quit, gameData, gameLobby);
	}
}
