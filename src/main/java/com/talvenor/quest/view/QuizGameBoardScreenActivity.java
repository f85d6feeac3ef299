/*
 * Runs one single-choice quiz board. It reads the chosen power-ups, the game id and the top score
 * from the launching intent, builds a SingleChoiceController for that game, and picks the layout,
 * text colors and help topic from the board's question type. Taps on text answers go through
 * onAnswerSelected, and taps on the true/false birds go through checkTrueFalse. Each result is
 * drawn and then handed on, either through AnswerTimerTask or through postShowAnswer and
 * ShowAnswerRunnable. submitAnswer records the state and either shows the next question or ends
 * the game. The game clock, the freeze countdown, the answer timer and the handler are all owned
 * here, and releaseTimers stops them.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvenor.core.services.HelpTopic;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.game.settings.Settings;
import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.controller.SingleChoiceController;
import com.talvenor.quest.powerups.PowerUpManager;
import com.talvenor.quest.powerups.PowerUpType;
import com.talvenor.quest.powerups.PowerUpView;
import com.talvenor.quest.resources.ColorIds;
import com.talvenor.quest.resources.DimenIds;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.resources.StyleResources;
import com.talvenor.quest.bitmapcache.BitmapCache;
import com.talvenor.quest.popup.DialogFactory;
import com.talvenor.quest.timer.GameTimer;
import com.talvenor.quest.trymph.CoinBank;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.utils.ViewEnabler;
import com.d.game.Game;
import com.d.game.GameDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

public class QuizGameBoardScreenActivity extends Activity {
    /**
     * Period of the freeze countdown: ClockFreezeTask runs once every 1000 ms.
     */
    private static final int MILLISECONDS = 1000;
    /**
     * postShowAnswer waits this long before ShowAnswerRunnable runs for a state that is not
     * INCORRECT.
     */
    private static final int SHORT_ANSWER_DELAY = 250;
    /**
     * postShowAnswer waits this long before ShowAnswerRunnable runs for an INCORRECT state, so a
     * wrong pick stays on screen twice as long as a right one.
     */
    private static final int LONG_ANSWER_DELAY = 500;
    /**
     * On text boards a wrong answer keeps its incorrect color for this long before AnswerTimerTask
     * runs.
     */
    private static final long ANSWER_TOGGLE_DELAY = 1000L;
    /**
     * One view per answer slot on text boards; it stays null on true/false boards.
     */
    TextView[] answerViews;
    /**
     * Index 0 is the true bird and index 1 the false bird; filled only on true/false boards.
     */
    ImageView[] trueFalseViews;
    /**
     * Rebuilt for each question by collectHiddenAnswers; removeHiddenAnswers blanks and removes
     * entries from it.
     */
    private List<TextView> hiddenAnswers;
    private Timer countdownTimer;
    private GradeProgressView scoreTracker;

    private Timer answerTimer;
    /**
     * Assigned only for the Q_AND_A, FILL_IN_THE_BLANKS and A_AND_Q types.
     */
    private int defaultTextColor, highlightTextColor;
    /**
     * Filled only on Q_AND_A boards, where each slot is the same view as answerViews at that
     * index, cast to RadioButton.
     */
    private RadioButton[] answerRadioButtons;

    private QuestionType questionType;
    SingleChoiceController gameModel;


    PowerUpView crossOutButton;
    private Handler handler;
    PowerUpView hintButton;
    AnimationDrawable topAnimation;

    AnimationDrawable bottomAnimation;
    /**
     * Starts as the controller's choice count; the fill-in and A_AND_Q boards fix it at 4 slots.
     */
    private int answerCount;

    boolean hintActive;
    private HelpTopic tutorialType;
    Dialog pauseDialog;

    private boolean crossOutEnabled;

    private boolean skipEnabled;
    /**
     * Set to zero each time a clock freeze starts.
     */
    long elapsedTime;

    GameTimer timerController;
    /**
     * Set back to false whenever a new question is filled in.
     */
    boolean answered = false;

    PowerUpManager powerUpManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppBootstrap.setUpActivity(this);

        // Each string in the extra must be the exact name of a PowerUpType constant.
        Set<PowerUpType> powerUps = parsePowerUps(getIntent().getStringArrayListExtra("power.up.chosen.key"));

        crossOutEnabled = powerUps.contains(PowerUpType.CROSS_OUT);
        skipEnabled = powerUps.contains(PowerUpType.SKIP);
        clockFreezeEnabled = powerUps.contains(PowerUpType.CLOCK_FREEZE);
        hintEnabled = powerUps.contains(PowerUpType.HINT);

        // The Q_AND_A layout is the default; the branches below replace it for the other types.
        int layoutId = LayoutRes.q_a_type_board;
        final GameDatabase gameDatabase = ServiceRegistry.get(ServiceRegistry.gameLobby);
        bitmapCache = new BitmapCache(this);

        String gameId = getIntent().getStringExtra("game.id.key");


        // The game comes from the lobby by the id passed in the intent.
        Game game = gameDatabase.getLobby().findGame(gameId);

        int topScore = getIntent().getIntExtra("top.score.key", 0);

        gameModel = new SingleChoiceController(this, game, topScore);

        questionType = gameModel.getBoardType().getQuestionType();
        answerCount = gameModel.getChoices().size();

        if (questionType == QuestionType.Q_AND_A) {
            defaultTextColor = getResources().getColor(ColorIds.q_a_text);
            highlightTextColor = getResources().getColor(
                    ColorIds.q_a_highlighted_text);
            tutorialType = HelpTopic.LEARN_TO_PLAY_Q_A;
        } else if (questionType == QuestionType.FILL_IN_THE_BLANKS) {
            layoutId = LayoutRes.fill_in_the_blanks_board;
            // These boards always wire four choice slots, whatever size the controller's choice
            // list has.
            answerCount = 4;
            defaultTextColor = getResources().getColor(
                    ColorIds.fill_in_the_blanks_text);
            highlightTextColor = getResources().getColor(
                    ColorIds.fill_in_the_blanks_highlighted_text);
            tutorialType = HelpTopic.LEARN_TO_PLAY_FILL_IN_THE_BLANKS;
        } else if (questionType == QuestionType.A_AND_Q) {
            layoutId = LayoutRes.a_q_type_board;
            answerCount = 4;
            defaultTextColor = getResources().getColor(ColorIds.a_q_text);
            highlightTextColor = getResources().getColor(
                    ColorIds.a_q_highlighted_text);
            tutorialType = HelpTopic.LEARN_TO_PLAY_A_Q;
        } else if (questionType == QuestionType.TRUE_OR_FALSE) {
            layoutId = LayoutRes.true_or_false_board;
            tutorialType = HelpTopic.LEARN_TO_PLAY_TRUE_FALSE;
        }

        // Orientation is applied before setContentView, so the layout inflates in the requested
        // orientation.
        setRequestedOrientation(ServiceRegistry.get(
                ServiceRegistry.screenOrientation).intValue());
        setContentView(layoutId);

        crossOutActive = false;
        hintActive = false;
        handler = new Handler();
        RelativeLayout topLayout = (RelativeLayout) findViewById(IdRes.top_layout);

        if (questionType != QuestionType.TRUE_OR_FALSE) {
            // setupAnswerView always fills slots 0 to 3, so answerCount must be at least 4 here; a
            // fifth slot is wired only for Q_AND_A.
            answerRadioButtons = new RadioButton[answerCount];
            answerViews = new TextView[answerCount];
            setupAnswerView(0, IdRes.answer_choice_0);
            setupAnswerView(1, IdRes.answer_choice_1);
            setupAnswerView(2, IdRes.answer_choice_2);
            setupAnswerView(3, IdRes.answer_choice_3);

            if (questionType == QuestionType.Q_AND_A)
                setupAnswerView(4, IdRes.answer_choice_4);
            // The cross-out button is looked up only on text boards.
            crossOutButton = (PowerUpView) findViewById(IdRes.cross_out_button);

            crossOutButton.setOnClickListener(new CrossOutClickListener(this));
            ViewEnabler.setImageViewEnabledAnimated(crossOutButton, crossOutEnabled);
        } else {
            TextView answerView = (TextView) findViewById(IdRes.answer);

            trueFalseViews = new ImageView[2];
            trueFalseViews[0] = (ImageView) findViewById(IdRes.true_button);
            trueFalseViews[1] = (ImageView) findViewById(IdRes.false_button);

            // Both bird listeners get the answer view that shows the statement being judged.
            trueFalseViews[0].setOnTouchListener(new TrueBirdTouchListener(this, answerView));

            trueFalseViews[1].setOnTouchListener(new FalseBirdTouchListener(this, answerView));
        }

        Button resignButton = (Button) findViewById(IdRes.resign_button);
        resignButton.setOnClickListener(new QuizResignClickListener(this));

        // The help dialog is built once, with the tutorial topic chosen above.
        Dialog helpDialog = DialogFactory.createHelpDialog(QuizGameBoardScreenActivity.this, tutorialType);

        ImageView helpButton = (ImageView) findViewById(IdRes.help_button);
        helpButton.setOnClickListener(new QuizHelpClickListener(
                QuizGameBoardScreenActivity.this, helpDialog));
        helpDialog.setOnCancelListener(new QuizHelpCancelListener(
                QuizGameBoardScreenActivity.this));

        ImageView pauseImage = (ImageView) findViewById(IdRes.pause);

        pauseImage.setOnClickListener(new QuizPauseClickListener(
                QuizGameBoardScreenActivity.this));

        PowerUpView skipButton = (PowerUpView) findViewById(IdRes.skip_button);
        skipButton.setOnClickListener(new SkipPowerUpClickListener(this, skipButton));


        ImageView overlay = (ImageView) findViewById(IdRes.background_overlay);
        TextView counterTextView = (TextView) findViewById(IdRes.time_view);

        PowerUpView freezeButton = (PowerUpView) findViewById(IdRes.freeze_button);

        // The manager gets the screen size and the background overlay view; GameTimer joins the
        // controller, the clock view and this manager.
        powerUpManager = new PowerUpManager(this, ServiceRegistry.get(ServiceRegistry.screenSize), overlay);
        SparkleCounter clockView = new SparkleCounter(this, bitmapCache, counterTextView, topLayout, getClockTextRes());
        timerController = new GameTimer(gameModel, clockView, powerUpManager);

        freezeButton.setOnClickListener(new ClockFreezeClickListener(this, freezeButton, clockView));
        // The hint button exists only on Q_AND_A boards. It starts enabled only if the hint was
        // chosen and the controller reports hints.
        if (questionType == QuestionType.Q_AND_A) {
            hintButton = (PowerUpView) findViewById(IdRes.hint_button);
            ViewEnabler.setImageViewEnabledAnimated(hintButton, hintEnabled && gameModel.hasHints());
            if (hintEnabled) {
                // Each power-up passes its own number to setPowerUp: 3 for hint, 2 for skip, 1 for
                // freeze and 4 for cross-out.
                hintButton.setPowerUp(PowerUpType.HINT, 3);
                powerUpManager.addPowerUp(hintButton);
            }
            hintButton.setOnClickListener(new HintClickListener(this));
            // This else-if chain hides at most one button: the first of cross-out, skip, freeze
            // and hint, in that order, that was not chosen.
            if (!crossOutEnabled) {
                crossOutButton.setVisibility(View.GONE);
            } else if (!skipEnabled) {
                skipButton.setVisibility(View.GONE);
            } else if (!clockFreezeEnabled) {
                freezeButton.setVisibility(View.GONE);
            } else if (!hintEnabled) {
                hintButton.setVisibility(View.GONE);
            }
        }

        ViewEnabler.setImageViewEnabledAnimated(skipButton, skipEnabled);
        ViewEnabler.setImageViewEnabledAnimated(freezeButton, clockFreezeEnabled);
        if (skipEnabled) {
            skipButton.setPowerUp(PowerUpType.SKIP, 2);
            powerUpManager.addPowerUp(skipButton);

        }
        if (clockFreezeEnabled) {
            freezeButton.setPowerUp(PowerUpType.CLOCK_FREEZE, 1);
            powerUpManager.addPowerUp(freezeButton);
        }

        if (crossOutEnabled) {
            crossOutButton.setPowerUp(PowerUpType.CROSS_OUT, 4);
            powerUpManager.addPowerUp(crossOutButton);
        }

        // The progress view uses the same color resource as the clock text.
        scoreTracker = new GradeProgressView(topLayout, getResources().getColor(getClockTextRes()));
        // Filling the first question is the last step, after every view and power-up has been
        // wired.
        showQuestion();
    }

    @Override
    protected void onDestroy() {
        releaseTimers();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The pause dialog opens unless one is already on screen.
        boolean show = pauseDialog == null || (pauseDialog != null && !pauseDialog.isShowing());
        if (show)
            showPauseDialog();
    }

    @Override
    protected void onPause() {
        // Nothing is shown once the controller reports the game finished, but the coin bank is
        // notified either way.
        boolean show = !gameModel.isFinished();
        if (show) {
            show = pauseDialog == null || (pauseDialog != null && !pauseDialog.isShowing());
        }

        if (show)
            showPauseDialog();
        CoinBank coinBank = ServiceRegistry.get(ServiceKeys.coinBankKey);
        if (coinBank != null) coinBank.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onResume() {

        CoinBank coinBank = ServiceRegistry.get(ServiceKeys.coinBankKey);
        if (coinBank != null) coinBank.onActivityResume();
        // re-show an open pause dialog so it is displayed again on resume
        if (pauseDialog != null) {
            if (pauseDialog.isShowing()) {
                pauseDialog.hide();
                pauseDialog.show();
            }
        }
        super.onResume();
    }


    /**
     * On Q_AND_A boards the same view id is also stored as a RadioButton, so text and button
     * drawable are on one widget.
     */
    private void setupAnswerView(int index, int choiceId) {
        answerViews[index] = (TextView) findViewById(choiceId);
        if (questionType == QuestionType.Q_AND_A) {
            answerRadioButtons[index] = (RadioButton) findViewById(choiceId);
        }
        answerViews[index].setSelected(false);
        answerViews[index].setOnClickListener(new AnswerOptionClickListener(this, index));
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name, and duplicate names collapse
     * into one set entry.
     */
    private Set<PowerUpType> parsePowerUps(List<String> powerUpsList) {
        Set<PowerUpType> powerUps = new HashSet<PowerUpType>();

        for (String powerUpString : powerUpsList) {
            PowerUpType powerUp = PowerUpType.valueOf(powerUpString);
            powerUps.add(powerUp);
        }
        return powerUps;
    }

    /**
     * Any type other than Q_AND_A and A_AND_Q, TRUE_OR_FALSE included, gets the fill-in-the-blanks
     * clock color.
     */
    private int getClockTextRes() {
        return questionType == QuestionType.Q_AND_A ? ColorIds.q_a_clock_text
                : (questionType == QuestionType.A_AND_Q ? ColorIds.a_q_clock_text
                : ColorIds.fill_in_the_blanks_clock_text);
    }

    void onAnswerSelected(TextView answerView, int index) {
        // The answer is judged by the text shown on the tapped view, not by its index.
        String textOnButton = answerView.getText().toString();
        final CellState state = gameModel.checkAnswer(textOnButton);

        showAnswerResult(answerView, state, index);
    }

    private void showAnswerResult(TextView answer, final CellState state, int index) {
        // A wrong text answer is colored and marked, and vibration is stopped. AnswerTimerTask
        // then runs 1000 ms later on the Timer's own thread. Other states go to postShowAnswer at
        // once.
        if (state == CellState.INCORRECT) {
            answer.setTextColor(getResources().getColor(ColorIds.incorrect_answer));
            if (questionType == QuestionType.Q_AND_A) {
                answerRadioButtons[index].setButtonDrawable(DrawableIds.mulitple_choice_fish_incorrect);
            }
            stopVibration();
            answerTimer = new Timer();
            answerTimer.schedule(new AnswerTimerTask(this, state), ANSWER_TOGGLE_DELAY);
        } else {
            answer.setTextColor(highlightTextColor);
            if (questionType == QuestionType.Q_AND_A) {
                answerRadioButtons[index].setButtonDrawable(DrawableIds.mulitple_choice_fish_correct);
            }
            postShowAnswer(state);
        }
    }

    // Stops the game clock and starts the freeze countdown instead
    void startClockFreeze(SparkleCounter clockView) {
        // Elapsed time is cleared before the countdown starts, because the first ClockFreezeTask
        // tick runs with no delay.
        elapsedTime = 0;
        powerUpManager.activateFreeze();
        timerController.pause();
        clockView.resetTextColor();
        startCountdownTimer();
    }

    // Collects the answer views that may be crossed out, i.e. all but the correct one
    private void collectHiddenAnswers(String answer) {
        hiddenAnswers = new ArrayList<TextView>();
        for (int i = 0; i < answerViews.length; ++i) {
            // The view whose text equals the current answer as a String is the only one left out.
            if (answerViews[i].getText().equals(String.valueOf(gameModel.getCurrentAnswer()))) {
                continue;
            }
            hiddenAnswers.add(answerViews[i]);
        }
    }

    private void showImageResult(ImageView[] imageViews, int index, final CellState state) {
        // Unlike text boards, both outcomes here go straight to postShowAnswer; only the INCORRECT
        // path also stops vibration.
        if (state == CellState.INCORRECT) {
            int incorrectImageResId = index == 0 ? DrawableIds.true_box_wrong_one
                    : DrawableIds.false_box_wrong_one;

            imageViews[index].setImageResource(incorrectImageResId);
            stopVibration();
            postShowAnswer(state);
        } else {
            int correctImageResId = index == 0 ? DrawableIds.true_box_correct
                    : DrawableIds.false_box_correct;

            imageViews[index].setImageResource(correctImageResId);
            postShowAnswer(state);
        }
    }

    void checkTrueFalse(ImageView[] imageViews, int index, String answer) {
        // Index 0 is the true bird, so tapping it sends true as the player's claim along with the
        // shown answer.
        boolean trueAnswer = index == 0;
        final CellState state = gameModel.checkAnswerFlag(answer, trueAnswer);

        showImageResult(imageViews, index, state);
    }

    private void stopVibration() {
        // onRelease is called only when vibration is turned on in the settings.
        Settings settings = ServiceRegistry.get(ServiceRegistry.sounds);
        if (settings.isVibrationEnabled()) {
            settings.onRelease();
        }
    }

    void postShowAnswer(final CellState state) {
        // For example, INCORRECT waits 500 ms and every other state waits 250 ms. The runnable
        // goes to the handler made in onCreate, which runs on the UI thread's looper.
        long delay = state == CellState.INCORRECT ? LONG_ANSWER_DELAY : SHORT_ANSWER_DELAY;
        handler.postDelayed(new ShowAnswerRunnable(this, state), delay);
    }

    private void showQuestion() {
        if (questionType == QuestionType.TRUE_OR_FALSE)
            populateTrueFalse();
        else
            populateAnswers();

    }

    /**
     * The controller's choice list must hold at least answerCount entries. Each slot gets its text
     * back, the default color, clickability and, on Q_AND_A, the selector drawable that a result
     * may have replaced.
     */
    private void populateAnswers() {
        final List<String> choices = gameModel.getChoices();
        for (int i = 0; i < answerCount; i++) {
            answerViews[i].setText(choices.get(i));
            answerViews[i].setTextColor(defaultTextColor);
            answerViews[i].setClickable(true);
            if (questionType == QuestionType.Q_AND_A) {
                answerRadioButtons[i].setButtonDrawable(DrawableIds.multiple_choice_button_selector);
                // The extra padding applies only above API level JELLY_BEAN.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    answerRadioButtons[i].setPadding(10, 5, 5, 5);
                }
            }
        }

        TextView questionView = (TextView) findViewById(IdRes.question_tv);
        questionView.setText(gameModel.getCurrentQuestion());

        ScrollView scrollView = (ScrollView) findViewById(IdRes.scroll_view);
        // Scrolls back to the top so a long previous question does not leave the view scrolled
        // down.
        scrollView.smoothScrollTo(0, 0);

        collectHiddenAnswers(gameModel.getCurrentAnswer());
        // A cross-out still armed from the last question is turned off here, but only while the
        // button's count is above zero, as toggleCrossOut requires.
        if (crossOutActive) {
            toggleCrossOut();
        }

        RadioGroup radioGroup = (RadioGroup) findViewById(IdRes.answers_rg);
        if (radioGroup != null) {
            // The radio group exists only in layouts that declare it, hence the null check.
            radioGroup.clearCheck();
        }

        answerViews[0].requestFocus();

        if (questionType == QuestionType.Q_AND_A) {
            // Any hint shown for the last question is cleared, and the button is re-evaluated.
            hideHint();
        }

        answered = false;

    }

    private void populateTrueFalse() {
        // Both birds get their flying images back after the result images of the last question.
        trueFalseViews[0].setImageResource(DrawableIds.flying_true_bird);
        trueFalseViews[1].setImageResource(DrawableIds.flying_false_bird);
        // post queues the start runnables on the UI thread, so they run after the current pass
        // finishes.
        trueFalseViews[0].post(new TrueBirdStartRunnable(this));
        trueFalseViews[1].post(new FalseBirdStartRunnable(this));

        TextView wordView = (TextView) findViewById(IdRes.word);

        // The word-game flag chooses between the smaller word text size and the question text
        // size.
        int textSizeRes = ServiceRegistry.get(ServiceRegistry.isWordGame).booleanValue() ? DimenIds.true_or_false_word_text_size
                : DimenIds.true_or_false_question_text_size;
        wordView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeRes));

        TextView answerView = (TextView) findViewById(IdRes.answer);

        wordView.setText(gameModel.getCurrentQuestion());
        // A true/false board shows only the first choice as the statement to judge.
        answerView.setText(gameModel.getChoices().get(0));

        answered = false;
    }

    /**
     * Each reference is nulled after being stopped, so a second call does nothing more.
     * removeCallbacksAndMessages(null) also drops any pending ShowAnswerRunnable.
     */
    private void releaseTimers() {
        if (timerController != null) {
            timerController.stopTimer();
            timerController = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (answerTimer != null) {
            answerTimer.cancel();
            answerTimer = null;
        }

        releaseAnimations();
    }

    /**
     * Stops the animations but keeps their references, so startAnimations can restart them;
     * releaseAnimations is the version that drops them.
     */
    void stopAnimations() {
        if (topAnimation != null && topAnimation.isRunning()) {
            topAnimation.stop();
        }

        if (bottomAnimation != null && bottomAnimation.isRunning()) {
            bottomAnimation.stop();
        }
    }

    final void showPauseDialog() {

        // During a freeze the game clock is already paused by startClockFreeze, so only the freeze
        // countdown needs stopping.
        if (powerUpManager.isFrozen()) {
            stopCountdownTimer();
        } else {
            timerController.pause();
        }
        stopAnimations();

        // A new dialog is built on every pause. The quit and resume entries get their listeners,
        // and touches outside it do not close it.
        pauseDialog = new Dialog(QuizGameBoardScreenActivity.this, StyleResources.power_up_dialog_style);
        LayoutInflater inflater = LayoutInflater.from(QuizGameBoardScreenActivity.this);
        View mainView = inflater.inflate(LayoutRes.pause_pop_up, null);

        pauseDialog.setContentView(mainView);
        pauseDialog.setOnCancelListener(new GameCancelListener(this));
        pauseDialog.setCanceledOnTouchOutside(false);
        TextView quit = (TextView) mainView.findViewById(IdRes.quit);
        quit.setOnClickListener(new QuizQuitClickListener(this));


        TextView resume = (TextView) mainView.findViewById(IdRes.resume);
        resume.setOnClickListener(new QuizResumeClickListener(this));


        pauseDialog.show();
    }

    boolean crossOutActive;
    private boolean hintEnabled;
    private boolean clockFreezeEnabled;
    private BitmapCache bitmapCache;

    /**
     * Only the first view whose text the controller accepts is highlighted and made unclickable;
     * the loop returns there.
     */
    final void highlightCorrectAnswer() {
        for (int i = 0; i < answerCount; i++) {
            if (gameModel.isCorrect(answerViews[i].getText().toString())) {
                answerViews[i].setTextColor(highlightTextColor);
                answerViews[i].setClickable(false);

                if (questionType == QuestionType.Q_AND_A) {
                    answerRadioButtons[i].setButtonDrawable(DrawableIds.mulitple_choice_fish_correct);
                }
                return;
            }
        }
    }

    final void startCountdownTimer() {
        countdownTimer = new Timer();
        // The first tick runs at once and then every 1000 ms, on the Timer's background thread
        // rather than the UI thread.
        countdownTimer.scheduleAtFixedRate(new ClockFreezeTask(this), 0, MILLISECONDS);
    }

    final void stopCountdownTimer() {
        // The timer is cancelled but its reference is kept; startCountdownTimer replaces it with a
        // new Timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    final void startAnimations() {
        if (topAnimation != null && !topAnimation.isRunning()) {
            topAnimation.start();
        }

        if (bottomAnimation != null && !bottomAnimation.isRunning()) {
            bottomAnimation.start();
        }
    }

    final void releaseAnimations() {
        if (topAnimation != null) {
            topAnimation.stop();
            topAnimation = null;
        }

        if (bottomAnimation != null) {
            bottomAnimation.stop();
            bottomAnimation = null;
        }
    }

    /**
     * Blanks two random wrong choices by shuffling and taking the first entry, twice. For example,
     * four choices give three wrong views, so one stays listed afterwards. The list needs at least
     * two entries.
     */
    final void removeHiddenAnswers() {
        Collections.shuffle(hiddenAnswers);
        hiddenAnswers.get(0).setText("");
        hiddenAnswers.get(0).setClickable(false);
        hiddenAnswers.remove(0);
        Collections.shuffle(hiddenAnswers);
        hiddenAnswers.get(0).setText("");
        hiddenAnswers.get(0).setClickable(false);
        hiddenAnswers.remove(0);
        // Disarms the cross-out after use, through the same count check.
        toggleCrossOut();
    }

    final void submitAnswer(final CellState state) {
        // Cancels any pending incorrect-answer task before this state is recorded.
        if (answerTimer != null) {
            answerTimer.cancel();
        }
        // recordStatus reports whether the game is over. Progress is updated from the new
        // percentage before either branch runs.
        boolean finished = gameModel.recordStatus(state);
        scoreTracker.setProgress(gameModel.getCurrentPercentage());

        if (!finished) {
            // The sound service is reset before the next question is shown.
            ServiceRegistry.get(ServiceRegistry.sounds).onReset();
            showQuestion();
        } else {
            finishQuestion();
        }
    }

    final void showHint() {
        TextView hintText = (TextView) findViewById(IdRes.hint_tv);

        // The hint text view is looked up by id and skipped if the layout lacks it.
        if (hintText != null) {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(gameModel.getAllHints().trim());
        }
        hintActive = true;
        // The hint button stays disabled while a hint is on screen.
        ViewEnabler.setImageViewEnabledAnimated(hintButton, !hintActive);
    }

    private void hideHint() {
        TextView hintText = (TextView) findViewById(IdRes.hint_tv);
        // The button comes back only if the hint was chosen, the button's count is above zero and
        // the controller still has hints.
        hintText.setText("");
        hintText.setVisibility(View.GONE);
        hintActive = false;
        ViewEnabler.setImageViewEnabledAnimated(hintButton, hintEnabled && hintButton.getCurrentCount() > 0 && gameModel.hasHints());
    }

    private void toggleCrossOut() {
        // When the count is zero nothing changes, so the armed flag keeps its value.
        if (crossOutButton.getCurrentCount() > 0) {
            crossOutActive = !crossOutActive;
            ViewEnabler.setImageViewEnabledAnimated(crossOutButton, !crossOutActive);
        }
    }

    private void finishQuestion() {
        // All timers, callbacks and animations are released before the controller submits the
        // finished game.
        releaseTimers();
        gameModel.submit();
    }

}
