/*
 * Runs a word-matching board with three word balloons and four definition buttons; the current
 * round's choices are kept in pairs, keyed by balloon. onCreate reads the game id, top score and
 * chosen power-ups from the intent, builds the quiz controller, game timer and power-up manager,
 * wires the buttons and fills the first board. nextRound closes a round, marks wrong pairs when
 * needed and posts a StartRoundTask. startRound either resets and reloads the board or ends the
 * game. Pausing stops the freeze timer or the game timer, and stopGame cancels both on game end
 * and on destroy.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenor.core.services.HelpTopic;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.settings.Settings;
import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.controller.QuizGameController;
import com.talvenor.quest.powerups.PowerUpManager;
import com.talvenor.quest.powerups.PowerUpType;
import com.talvenor.quest.powerups.PowerUpView;
import com.talvenor.quest.resources.ColorIds;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.resources.StyleResources;
import com.talvenor.quest.bitmapcache.BitmapCache;
import com.talvenor.quest.popup.DialogFactory;
import com.talvenor.quest.timer.GameTimer;
import com.talvenor.quest.trymph.CoinBank;
import com.talvenor.quest.utils.ViewEnabler;
import com.d.game.Game;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

public class MatchingGameBoardScreenActivity extends Activity {
	QuizGameController gameModel;
	private GradeProgressView gradeProgress;
	private Handler uiHandler;
	/**
	 * A key's presence marks that balloon as already paired, which selectNextBalloon relies on.
	 * resetBoard clears the map between rounds.
	 */
	Map<TextView, TextView> pairs = new HashMap<TextView, TextView>();
	private boolean clockFreezeActive;
	/**
	 * Set true in nextRound and cleared only at the end of loadBoard, once the next board is
	 * filled.
	 */
	boolean busy = false;
	/* package */ final TextView[] balloons = new TextView[3];
	final TextView[] definitions = new TextView[4];
	/**
	 * Must stay within 0..2. highlightSelectedBalloon throws for any other value.
	 */
	int selectedBalloon;
	/* package */ GameTimer timerController;
	/* package */ Dialog pauseDialog;
	private Timer freezeTimer;
	/**
	 * Reset to 0 each time a clock freeze starts.
	 */
	long elapsedMillis;
	/* package */ PowerUpManager powerUpManager;
	int selectedDefinition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppBootstrap.setUpActivity(this);
		// Each key must be the exact name of a PowerUpType constant, because valueOf throws
		// IllegalArgumentException otherwise. A missing extra gives a null list, which fails in
		// the loop.
		Set<PowerUpType> powerUps = parsePowerUps(getIntent().getStringArrayListExtra("power.up.chosen.key"));
		clockFreezeActive = powerUps.contains(PowerUpType.CLOCK_FREEZE);
		final boolean skipActive = powerUps.contains(PowerUpType.SKIP);
		setRequestedOrientation(ServiceRegistry.get(ServiceRegistry.screenOrientation));
		setContentView(LayoutRes.matching_board);

		int labelTextColor = ColorIds.black;
		uiHandler = new Handler();

		// The game is looked up in the lobby by the id extra. topScore falls back to 0 when its
		// extra is absent.
		Game game = ServiceRegistry.get(ServiceRegistry.gameLobby).getLobby().findGame(getIntent().getStringExtra("game.id.key"));
		int topScore = getIntent().getIntExtra("top.score.key", 0);
		gameModel = new QuizGameController(this, game, topScore);

		TextView timerView = (TextView) findViewById(IdRes.time_view);
		ImageView powerUpHighlight = (ImageView) findViewById(IdRes.background_overlay);
		powerUpManager = new PowerUpManager(this, ServiceRegistry.get(ServiceRegistry.screenSize), powerUpHighlight);

		RelativeLayout layout = (RelativeLayout) findViewById(IdRes.top_layout);
		SparkleCounter sparkleCounter = new SparkleCounter(this, new BitmapCache(this), timerView, layout, labelTextColor);

		// The game timer shares the controller, the sparkle counter and the power-up manager, so
		// freeze and pause calls elsewhere act on the same objects.
		timerController = new GameTimer(gameModel, sparkleCounter, powerUpManager);

		balloons[0] = (TextView) findViewById(IdRes.balloon_red);
		balloons[1] = (TextView) findViewById(IdRes.balloon_blue);
		balloons[2] = (TextView) findViewById(IdRes.balloon_green);
		definitions[0] = (TextView) findViewById(IdRes.definition_one);
		definitions[1] = (TextView) findViewById(IdRes.definition_two);
		definitions[2] = (TextView) findViewById(IdRes.definition_three);
		definitions[3] = (TextView) findViewById(IdRes.definition_four);

		PowerUpView freezeBtn = (PowerUpView) findViewById(IdRes.freeze_button);
		// set onClick listeners
		freezeBtn.setOnClickListener(new MatchingClockFreezeClickListener(this, freezeBtn, sparkleCounter));
		PowerUpView skipBtn = (PowerUpView) findViewById(IdRes.skip_button);
		skipBtn.setOnClickListener(new MatchingSkipClickListener(this, skipBtn));

		// help button
		Dialog helpDialog = DialogFactory.createHelpDialog(this, HelpTopic.LEARN_TO_PLAY_MATCHING_GAME);
		View helpBtn = findViewById(IdRes.help_button);
		helpBtn.setOnClickListener(new MatchingHelpClickListener(this, helpDialog));
		helpDialog.setOnCancelListener(new MatchingHelpCancelListener(this));

		// pause button
		findViewById(IdRes.pause).setOnClickListener(new PauseClickListener(this));

		// resign button
		findViewById(IdRes.resign_button).setOnClickListener(new ResignClickListener(this));

		// A power-up not chosen for this game leaves its button disabled at half opacity, and that
		// button is never registered with the manager.
		ViewEnabler.setImageViewEnabledAnimated(freezeBtn, clockFreezeActive);
		ViewEnabler.setImageViewEnabledAnimated(skipBtn, skipActive);
		if (skipActive) {
			skipBtn.setPowerUp(PowerUpType.SKIP, 2);
			powerUpManager.addPowerUp(skipBtn);
		}

		if (clockFreezeActive) {
			freezeBtn.setPowerUp(PowerUpType.CLOCK_FREEZE, 1);
			powerUpManager.addPowerUp(freezeBtn);
		}

		// Created before the first round because startRound updates it on every round change.
		gradeProgress = new GradeProgressView(layout, getResources().getColor(labelTextColor));
		loadBoard();
	}

	private Set<PowerUpType> parsePowerUps(List<String> powerUpKeys) {
		Set<PowerUpType> powerUps = new HashSet<PowerUpType>();
		// A repeated key collapses into one set entry.
		for (String powerUpKey : powerUpKeys) {
			powerUps.add(PowerUpType.valueOf(powerUpKey));
		}
		return powerUps;
	}

	private void checkAnswers() {
		// Only wrong pairs are restyled. Correct pairs and balloons left unpaired keep their
		// current look.
		for (Map.Entry<TextView, TextView> entry : pairs.entrySet()) {
			String question = String.valueOf(entry.getKey().getText());
			String answer = String.valueOf(entry.getValue().getText());

			boolean correct = gameModel.isCorrect(question, answer);

			if (!correct) {
				entry.getKey().setBackgroundResource(DrawableIds.matching_ballon_incorrect);
				entry.getValue().setBackgroundResource(DrawableIds.matching_definition_button_incorrect);
			}
		}

		// vibration
		Settings settings = ServiceRegistry.get(ServiceRegistry.sounds);
		// settings.onRelease runs only when vibration is enabled in the settings.
		if (settings.isVibrationEnabled()) {
			settings.onRelease();
		}
	}

	// Removes every pairing with the given definition and clears its answer
	/* package */ void unpairDefinition(TextView definition) {
		// The iterator's own remove is used because removing from the map inside the loop would
		// throw ConcurrentModificationException. The comparison is by identity, so only that exact
		// view matches.
		Iterator<TextView> iterator = pairs.keySet().iterator();
		while (iterator.hasNext()) {
			TextView balloon = iterator.next();
			if (pairs.get(balloon) == definition) {
				// Before a pairing is dropped, the controller records an empty answer for the
				// balloon's word.
				gameModel.recordAnswer(String.valueOf(balloon.getText()), "");
				iterator.remove();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back only opens the pause dialog, and only when one isn't already showing, so presses
		// never stack dialogs. super is not called, so back never closes the screen directly.
		boolean allowBackPress = (pauseDialog == null || !pauseDialog.isShowing());
		if (allowBackPress) {
			showPauseDialog();
		}
	}
	
	/* package */ final void showPauseDialog() {
        // pause
        if (powerUpManager.isFrozen()) {
            // During a freeze the game timer was already paused by startClockFreeze, so only the
            // one-second freeze timer needs stopping.
            stopTimer();
        } else {
            timerController.pause();
        }

        // show pause dialog
        pauseDialog = new Dialog(this, StyleResources.power_up_dialog_style);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(LayoutRes.pause_pop_up, null);
        pauseDialog.setContentView(view);
        pauseDialog.setOnCancelListener(new MatchingPauseCancelListener(this));
        // Outside touches can't dismiss it. A cancel, such as the back key, goes to
        // MatchingPauseCancelListener.
        pauseDialog.setCanceledOnTouchOutside(false);

        // quit
        View quitView = view.findViewById(IdRes.quit);
        quitView.setOnClickListener(new PauseQuitClickListener(this));
        // resume
        View resumeView = view.findViewById(IdRes.resume);
        resumeView.setOnClickListener(new MatchingResumeClickListener(this));

        pauseDialog.show();
    }

	/* package */ void startClockFreeze(SparkleCounter sparkleCounter) {
		// Order matters here: the elapsed count is zeroed and the freeze marked before the game
		// timer is paused, then freeze ticks start at once.
		elapsedMillis = 0;
		powerUpManager.activateFreeze();
		timerController.pause();
		sparkleCounter.resetTextColor();
		startTimer();
	}

	/* package */ void nextRound(boolean skipped) {
		// busy is raised before the round is scored, and stays up through the delay until
		// loadBoard finishes.
		busy = true;
		// finishRound reports whether every pair was right, and scheduleNextRound receives the
		// inverse.
		boolean allCorrect = gameModel.finishRound();
		scheduleNextRound(!allCorrect, skipped);
	}

	private void scheduleNextRound(boolean anyWrong, boolean skipped) {
		// A skipped round with wrong answers is not marked but still gets the longer delay.
		if (anyWrong && !skipped) {
			checkAnswers();
		}
		// For example, one wrong pair waits 1000 ms so the red marks stay visible, while an
		// all-correct round waits 250 ms.
		int delay = anyWrong ? 1000 : 250;
		uiHandler.postDelayed(new StartRoundTask(this), delay);
	}

	/* package */ final void deselectBalloon(TextView[] balloons, int balloonIndex, boolean resetDefinition) {
		// This restores the balloon's unselected drawable. Any index outside 0..2 throws
		// UnsupportedOperationException.
		switch (balloonIndex) {
			case 0:
				balloons[balloonIndex].setBackgroundResource(DrawableIds.matching_ballon_red);
				break;
			case 1:
				balloons[balloonIndex].setBackgroundResource(DrawableIds.matching_ballon_purple);
				break;
			case 2:
				balloons[balloonIndex].setBackgroundResource(DrawableIds.matching_ballon_green);
				break;
			default:
				throw new UnsupportedOperationException();
		}

		// With resetDefinition set, the definition paired with this balloon gets its default look back.
		if (resetDefinition) {
			// Since each balloon is a key at most once, the loop stops at the first match.
			for (Map.Entry<TextView, TextView> entry : pairs.entrySet()) {
				if (entry.getKey() == balloons[balloonIndex]) {
					TextView definition = entry.getValue();
					definition.setTextColor(getResources().getColor(ColorIds.matching_definition_text));
					definition.setBackgroundResource(DrawableIds.matching_definition_button);
					break;
				}
			}
		}
	}

	/* package */ final void startRound() {
		// The progress bar is updated both when the game continues and when it ends.
		boolean endReached = gameModel.isNearEnd();

		gradeProgress.setProgress(gameModel.getCurrentPercentage());
		if (!endReached) {
			// The controller advances before the board is rebuilt, so loadBoard reads the next
			// round's words and choices.
			gameModel.advance();
			Settings settings = ServiceRegistry.get(ServiceRegistry.sounds);
			settings.onReset();

			// resetBoard must run before loadBoard, because it still needs the old pairs to
			// restore the definitions' look before clearing them.
			resetBoard();
			loadBoard();
			selectedBalloon = 0;
		} else {
			endGame();
		}
	}

	private void resetBoard() {
		for (int i = 0; i < balloons.length; i++) {
			balloons[i].setText("");
			balloons[i].setSelected(false);
		}
		balloons[0].setBackgroundResource(DrawableIds.matching_ballon_red);
		balloons[1].setBackgroundResource(DrawableIds.matching_ballon_purple);
		balloons[2].setBackgroundResource(DrawableIds.matching_ballon_green);
		selectedBalloon = 0;

		// Only definitions in a pair are restored. A definition that was never chosen keeps its
		// current look.
		for (Map.Entry<TextView, TextView> entry : pairs.entrySet()) {
			TextView definition = entry.getValue();
			definition.setTextColor(getResources().getColor(ColorIds.matching_definition_text));
			definition.setBackgroundResource(DrawableIds.matching_definition_button);
		}
		pairs.clear();
	}

	private void loadBoard() {
		// getQuestions must supply at least 3 words and getChoices at least 4 choices, or get(i)
		// throws IndexOutOfBoundsException.
		List<String> words = gameModel.getQuestions();
        List<String> definitions = gameModel.getChoices();
        for (int i = 0; i < balloons.length; i++) {
            balloons[i].setText(words.get(i));
            // New listeners are attached each round and replace the previous ones.
            balloons[i].setOnClickListener(new BalloonSelectClickListener(this, i));
        }
        for (int i = 0; i < this.definitions.length; i++) {
            this.definitions[i].setText(definitions.get(i));
            this.definitions[i].setOnClickListener(new MatchClickListener(this, i));
        }
        // Each board starts with balloon 0 highlighted. busy is cleared only after every view is
        // filled.
        balloons[0].setBackgroundResource(DrawableIds.matching_ballon_red_selected);
        selectedBalloon = 0;
		busy = false;
	}

	private void endGame() {
		// Both timers are cancelled before the result is submitted.
		stopGame();
		gameModel.submit();
	}

	/* package */ final void startTimer() {
		freezeTimer = new Timer();
		// Ticks start at once and then repeat every 1000 ms on the Timer's own background thread,
		// not the UI thread.
		freezeTimer.scheduleAtFixedRate(new MatchingClockFreezeTask(this), 0, 1000);
	}

	/* package */ final void stopTimer() {
		if (freezeTimer != null) {
			// The field stays set after cancel. Only stopGame nulls it.
			freezeTimer.cancel();
		}
	}

	/* package */ final void selectNextBalloon() {
		// This selects the lowest-index balloon that is not yet paired. If all three are paired,
		// the selection and highlight stay unchanged.
		for (int j = 0; j < balloons.length; j++) {
			if (!pairs.containsKey(balloons[j])) {
				selectedBalloon = j;
				highlightSelectedBalloon();
				break;
			}
		}
	}

	/* package */ final void highlightSelectedBalloon() {
		// Any index outside 0..2 throws UnsupportedOperationException.
		switch (selectedBalloon) {
			case 0:
				balloons[selectedBalloon].setBackgroundResource(DrawableIds.matching_ballon_red_selected);
				break;
			case 1:
				balloons[selectedBalloon].setBackgroundResource(DrawableIds.matching_ballon_purple_selected);
				break;
			case 2:
				balloons[selectedBalloon].setBackgroundResource(DrawableIds.matching_ballon_green_selected);
				break;
			default:
				throw new UnsupportedOperationException();
		}
	}

	private void stopGame() {
		// Nulling the fields after cancelling makes a second call do nothing, for example
		// onDestroy after endGame.
		if (timerController != null) {
			timerController.stopTimer();
			timerController = null;
		}
		if (freezeTimer != null) {
			freezeTimer.cancel();
			freezeTimer = null;
		}
	}

	@Override
	protected void onDestroy() {
		stopGame();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The pause dialog is not opened when the game has finished or one is already showing.
		boolean userStoppedGame = gameModel.isFinished();
		boolean isPauseDialogOpen = (pauseDialog != null && pauseDialog.isShowing());

		boolean showPauseDialog = !userStoppedGame && !isPauseDialogOpen;

		if (showPauseDialog) {
			showPauseDialog();
		}

		// The coin bank may be missing from the registry, so null is skipped here and in onResume.
		CoinBank bank = ServiceRegistry.get(ServiceKeys.coinBankKey);
		if (bank != null) {
			bank.onActivityPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		CoinBank bank = ServiceRegistry.get(ServiceKeys.coinBankKey);
		if (bank != null) {
			bank.onActivityResume();
		}
		if (pauseDialog != null && pauseDialog.isShowing()) {
			// An already-showing pause dialog is hidden and shown again when the screen resumes.
			pauseDialog.hide();
			pauseDialog.show();
		}
		super.onResume();
	}
}
