/*
 * Runs one spelling round. onCreate reads the chosen power-up ids, the game id and the top score
 * from the launching Intent, and looks the game up in the lobby database. It then wires a
 * FlashcardController session, a power-up manager, a game timer, a progress view, the SpellingGame
 * controller and a BoardView, all sharing one Handler. Listener classes receive the activity in
 * their constructors and can reach its package-private members. Two clocks coexist: the GameTimer
 * for normal play, and a one-second java.util.Timer started by startClockFreeze.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmetec.Analytics;
import com.talvenor.core.services.HelpTopic;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.bitmapcache.BitmapCache;
import com.talvenor.quest.board.BoardView;
import com.talvenor.quest.controller.FlashcardController;
import com.talvenor.quest.popup.DialogFactory;
import com.talvenor.quest.powerups.PowerUpManager;
import com.talvenor.quest.powerups.PowerUpType;
import com.talvenor.quest.powerups.PowerUpView;
import com.talvenor.quest.resources.ColorIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.resources.StyleResources;
import com.talvenor.quest.timer.GameTimer;
import com.talvenor.quest.trymph.CoinBank;
import com.talvenor.quest.utils.ViewEnabler;
import com.d.game.Game;
import com.d.game.GameDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

public final class SpellingGameBoardScreenActivity extends Activity {

    /**
     * Created while the activity is constructed on the main thread, so anything SpellingGame and
     * BoardView post through it runs in one UI-thread queue.
     */
    private Handler handler = new Handler();
    /**
     * Fields without private are package-private, so the listener classes in this package can
     * reach them.
     */
    SpellingGame boardController;
    private BoardView spellingView;
    GameTimer pauseController;
    PowerUpManager powerUpController;
    FlashcardController gameSession;

    /**
     * Holds only the most recently started freeze clock, which is the one stopClock cancels.
     */
    private Timer clockTimer;
    Dialog pauseDialog;
    long elapsedTime;

    /**
     * Maps each id string to the PowerUpType constant of exactly that name, and the set drops
     * duplicates. The list must not be null, and an id that matches no constant makes valueOf
     * throw IllegalArgumentException, which fails onCreate.
     */
    private Set<PowerUpType> parsePowerUps(List<String> powerUpIdList) {
        Set<PowerUpType> powerUps = new HashSet<PowerUpType>();
        for (String powerUpId : powerUpIdList) {
          powerUps.add(PowerUpType.valueOf(powerUpId));
        }
        return powerUps;
    }

    /**
     * Builds a new Timer on every call because a cancelled java.util.Timer cannot take new tasks.
     * The task runs at once and then every 1000 ms on the timer's own thread, not the UI thread.
     */
    final void startClock() {
        clockTimer = new Timer();
        clockTimer.scheduleAtFixedRate(new SpellingTimerTask(this), 0, 1000L);
    }

    /**
     * elapsedTime restarts at 0 for each freeze, and the game timer is paused so that only the
     * freeze clock ticks.
     */
    void startClockFreeze(final SparkleCounter tickCounter) {
        elapsedTime = 0;
        powerUpController.activateFreeze();
        pauseController.pause();  
        tickCounter.resetTextColor();
        startClock();
    }
    
    final void stopClock() {
        // Null until the first freeze, so pausing or destroying before any freeze skips the
        // cancel.
        if (clockTimer != null) {
            clockTimer.cancel();
        }
    }

    final void showPauseDialog() {
        // During a freeze, startClockFreeze has already paused the GameTimer, so this stops the
        // freeze clock instead; otherwise the game timer is paused.
        if (powerUpController.isFrozen()) {
            stopClock();
        } else {
            pauseController.pause();
        }
        pauseDialog = new Dialog(this,StyleResources.power_up_dialog_style);
        final View contents = LayoutInflater.from(this).inflate(LayoutRes.pause_pop_up, null);
        pauseDialog.setContentView(contents);
        pauseDialog.setOnCancelListener(new SpellingPauseCancelListener(this));
        // Touches outside don't dismiss the dialog. It closes through the quit and resume buttons,
        // or through the back key, which reaches the cancel listener set above.
        pauseDialog.setCanceledOnTouchOutside(false);

        View quit = contents.findViewById(IdRes.quit);
        quit.setOnClickListener(new SpellingQuitClickListener(this));

        View resume = contents.findViewById(IdRes.resume);
        resume.setOnClickListener(new SpellingResumeClickListener(this));
        pauseDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBootstrap.setUpActivity(this);

        setContentView(LayoutRes.spelling_game_screen);
        
        final Intent intent = getIntent();
        // The power-up extra must be present, because a missing list reaches parsePowerUps as
        // null.
        final ArrayList<String> powerUpIds = intent.getStringArrayListExtra("power.up.chosen.key");
        final Set<PowerUpType> powerUpTypes = parsePowerUps(powerUpIds);
        final boolean freezeEnabled = powerUpTypes.contains(PowerUpType.CLOCK_FREEZE);
        final boolean passEnabled = powerUpTypes.contains(PowerUpType.SKIP);     

        final GameDatabase database = ServiceRegistry.get(ServiceRegistry.gameLobby);
        BitmapCache bitmaps = new BitmapCache(this);           
        final Game game = database.getLobby().findGame(intent.getStringExtra("game.id.key"));
        final Analytics stats = ServiceRegistry.get(ServiceRegistry.statistics);
        int topScore = intent.getIntExtra("top.score.key", 0);
        gameSession = new FlashcardController(this, game, topScore);

        RelativeLayout layout = (RelativeLayout) findViewById(IdRes.top_layout);
        final ImageView overlay = (ImageView) findViewById(IdRes.background_overlay);
        powerUpController = new PowerUpManager(this, ServiceRegistry.get(ServiceRegistry.screenSize), overlay);

        final int color = ColorIds.black;
        final TextView timeTextView = (TextView) findViewById(IdRes.time_view);
        SparkleCounter tickController = new SparkleCounter(this, bitmaps, timeTextView, layout, color);

        pauseController = new GameTimer(gameSession,  tickController, powerUpController);

        final GradeProgressView progressController = new GradeProgressView(layout, getResources().getColor(color));

        boardController = new SpellingGame(gameSession, progressController, handler, stats, game);
        
        spellingView = new BoardView(this, handler, bitmaps, layout, boardController);        
        // Set before setPuzzle below, so the controller already has its board view when the first
        // card is shown.
        boardController.setView(spellingView);

        boardController.setPuzzle(gameSession.currentCard());       

        final RelativeLayout spellLayout = (RelativeLayout) findViewById(IdRes.spell_view_layout);
        RelativeLayout.LayoutParams container = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        spellLayout.addView(spellingView, container);
        spellingView.startDrawing();


        final View resignButton = findViewById(IdRes.resign_button);
        resignButton.setOnClickListener(new SpellingResignClickListener(this));

        final Dialog helpDialog = DialogFactory.createHelpDialog(this, HelpTopic.LEARN_TO_PLAY_SPELLING_GAME);

        View help = findViewById(IdRes.help_button);
        help.setOnClickListener(new SpellingHelpClickListener(this, helpDialog));

        helpDialog.setOnCancelListener(new SpellingHelpCancelListener(this));

        View pause = findViewById(IdRes.pause);
        pause.setOnClickListener(new SpellingPauseClickListener(this));

        final PowerUpView freezeButton = (PowerUpView) findViewById(IdRes.freeze_button);
        freezeButton.setOnClickListener(new SpellingFreezePowerUpClickListener(this, freezeButton, tickController));

        final PowerUpView passButton = (PowerUpView) findViewById(IdRes.skip_button);
        passButton.setOnClickListener(new SpellingSkipPowerUpClickListener(this, passButton));

        // Both buttons are enabled or disabled with animation. Only the power-ups chosen before
        // the round are configured on their button and registered with the manager.
        ViewEnabler.setImageViewEnabledAnimated(freezeButton, freezeEnabled);
        ViewEnabler.setImageViewEnabledAnimated(passButton, passEnabled);      
        if (passEnabled) {
            passButton.setPowerUp(PowerUpType.SKIP, 2);
            powerUpController.addPowerUp(passButton);
        }
        if (freezeEnabled) {

           freezeButton.setPowerUp(PowerUpType.CLOCK_FREEZE, 1);
           powerUpController.addPowerUp(freezeButton);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // The board view gets each key first; only keys it doesn't consume fall through to the
        // default handling.
        if (spellingView.handleKey(keyCode)) {
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    protected void onDestroy() {
        // A java.util.Timer thread keeps firing until it is cancelled, so both clocks are stopped
        // before the activity goes away.
        stopClock();
        pauseController.stopTimer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // A finished game never shows the dialog. An unfinished game with the dialog already on
        // screen doesn't open a second one. An unfinished game without a dialog calls
        // showPauseDialog, which pauses the clock and opens it.
        boolean showDialog = true;
        if (!gameSession.isFinished()) {
            if (pauseDialog != null && pauseDialog.isShowing()) {
                showDialog = false;
            }
        } else {
            showDialog = false;
        }
        if (showDialog) {
            showPauseDialog();
        }
        // The coin bank may be unregistered, so it is null-checked before the pause is forwarded;
        // onResume does the same.
        CoinBank coinBank = ServiceRegistry.get(ServiceKeys.coinBankKey);
        if (coinBank != null) {
            coinBank.onActivityPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        CoinBank coinBank = ServiceRegistry.get(ServiceKeys.coinBankKey);
        if (coinBank != null) {
            coinBank.onActivityResume();
        }
        // A dialog left showing across the pause is hidden and shown again once the activity
        // returns.
        if (pauseDialog != null && pauseDialog.isShowing()) {
            pauseDialog.hide();
            pauseDialog.show();
        }
        super.onResume();
    }
}
