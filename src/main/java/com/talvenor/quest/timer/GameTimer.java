package com.talvenor.quest.timer;

import playn.core.PlayN;

import com.talvenor.util.misc.LocalizedStrings;
import com.talvenor.quest.resources.StringResources;
import com.app.core.platform.Notifier;
import com.talvenor.quest.controller.GameController;
import com.talvenor.quest.powerups.PowerUpManager;
import com.talvenor.quest.trymph.BoardType;
import com.talvenor.quest.trymph.ChallengeTimeTracker;
import com.talvenor.quest.view.SparkleCounter;

import java.util.Timer;

/**
 * Counts the board duration down once per second on a java.util.Timer thread and submits the game
 * through the controller when time runs out.
 */
public final class GameTimer {
    private final GameController controller;
    final SparkleCounter view;
    final PowerUpManager powerUps;
    final long durationMillis;
    private Timer timer;
    private final BoardType.ClockType clockType;
    private final ChallengeTimeTracker timeTracker;
    private boolean finished;
    private long pausedMillis;
    volatile long remainingMillis;
    // Set once a clock freeze has added its extra time; the freeze is used only once.
    private boolean extraTime;

    public GameTimer(GameController controller, SparkleCounter view, PowerUpManager powerUps) {
        this.controller = controller;
        this.view = view;
        this.powerUps = powerUps;
        this.finished = false;
        this.clockType = controller.getClockType();
        this.timeTracker = controller.getTimeTracker();
        this.timer = new Timer();
        this.timeTracker.setStartTime(System.currentTimeMillis());
        this.durationMillis = controller.getBoardType().getDurationMillis();

        // The power-up timer gets half the board duration, e.g. 60000 ms gives 30000.
        powerUps.startTimer(durationMillis / 2);

        startCountdown();
    }

    /**
     * Applies '+' or '-' to the two operands; any other operation yields 0.
     */
    final long applyOperation(long operand, Character operation, long operand2) {
        long result = 0L;
        switch (operation) {
            case '+':
                result = operand + operand2;
                break;
            case '-':
                result = operand - operand2;
                break;
            default:
                break;
        }
        return result;
    }

    private void startCountdown() {
        remainingMillis = durationMillis;
        view.updateTime(remainingMillis);
        // The first run comes one second after start; CountdownTask shows the current value and
        // then subtracts 1000.
        timer.scheduleAtFixedRate(new CountdownTask(this), 1000, 1000);
    }

    private void startTicking() {
        timer = new Timer();
        // A cancelled Timer cannot be rescheduled, so resuming needs a new one. The first tick
        // comes one second after resume and subtracts before it displays.
        timer.scheduleAtFixedRate(new TickTask(this), 1000, 1000);
    }

    /**
     * At zero an unused clock freeze adds 19000 ms, once; after that the game is submitted.
     */
    final void onZero() {
        if (powerUps.hasClockFreeze() && !extraTime) {
            Notifier.getInstance().showShortToast(LocalizedStrings.get(StringResources.extra_time_text));
            view.stop();
            view.resetTextColor();
            remainingMillis = 19000L;
            powerUps.useClockFreeze();
            extraTime = true;
        } else {
            if (extraTime) {
                powerUps.deactivateFreeze();
            }
            onTimeUp();
        }
    }

    /**
     * The finished flag makes repeat calls do nothing, so submit runs at most once.
     */
    final void onTimeUp() {
        if (!finished) {
            stopTimer();
            // This runs on the Timer thread; the game is submitted on the main thread.
            PlayN.invokeLater(new Runnable() {
                @Override
                public void run() {
                    controller.submit();
                }
            });
            finished = true;
        }
    }

    public void pause() {
        pausedMillis = remainingMillis;
        timeTracker.onGameTimerPause();
        stopTimer();
    }

    public void resume() {
        remainingMillis = pausedMillis;
        timeTracker.onGameTimerResume();
        view.updateTime(remainingMillis);
        startTicking();
    }

    public synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
