/*
 * Coordinates a game screen's power-up views: it bounces them as the timer runs down and shows or
 * clears the freeze overlay. Timer values arrive through startTimer and updateTimer. Each view
 * change is posted to the UI thread as a small task class that reads the manager's package-visible
 * fields. hasClockFreeze must run before useClockFreeze, because it stores the clock-freeze view
 * that the freeze task decrements.
 */
package com.talvenor.quest.powerups;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talvenor.quest.utils.ViewEnabler;
import com.core.pair.model.IntPair;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.animation.AnimatorProxy;

import java.util.ArrayList;
import java.util.List;

public class PowerUpManager {
    final Activity activity;
    private List<PowerUpView> powerUps;
    /**
     * Remaining time at or below which the next bounce fires; it is halved after each bounce.
     */
    private long bounceThreshold;
    /**
     * updateTimer does nothing until startTimer sets this.
     */
    private boolean started;
    boolean animating;
    boolean frozen;
    ImageView overlayView;
    /**
     * Cached by hasClockFreeze and read by UseFreezeTask; stays null until that call finds a
     * clock-freeze view.
     */
    PowerUpView clockFreezeView;

    /**
     * overlayView is the view that shows the freeze background.
     */
    public PowerUpManager(Activity activity, IntPair displayInfo, ImageView overlayView) {
        this.activity = activity;
        this.overlayView = overlayView;
        powerUps = new ArrayList<>();
        started = false;
        animating = false;
        frozen = false;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        clockFreezeView = null;
    }

    // Bounces the view up and back twice.
    void animateView(ImageView view) {
        // The proxy lets the animator set translationY on the view. A repeat count of 2 in REVERSE
        // mode plays the 300 ms run three times, about 900 ms in all.
        AnimatorProxy animator = AnimatorProxy.wrap(view);
        animator.setPivotX(view.getWidth() / 2);
        animator.setPivotY(view.getHeight() / 2);
        Animator.AnimatorListener listener = new BounceAnimationListener(this);
        ObjectAnimator obA = ObjectAnimator.ofFloat(animator, "translationY", new float[] {0.0f, -30.0f, 0.0f});
        obA.setRepeatCount(2);
        obA.setDuration(300L);
        obA.setRepeatMode(ValueAnimator.REVERSE);
        obA.addListener(listener);
        obA.start();
    }

    final void refreshViews() {
        for (PowerUpView v : powerUps) {
            ViewEnabler.setImageViewEnabledAnimated(v, v.isEnabled());
        }
    }

    public void useClockFreeze() {
        activity.runOnUiThread(new UseFreezeTask(this));
    }

    public void startTimer(long remaining) {
        started = true;
        bounceThreshold = remaining;
    }

    public void addPowerUp(PowerUpView powerUp) {
        powerUps.add(powerUp);
    }

    public void activateFreeze() {
        frozen = true;
        activity.runOnUiThread(new ShowFreezeBackgroundTask(this));
    }

    // Animates the power-ups once the time drops to the threshold, then halves the threshold.
    public void updateTimer(long time) {
        // Example: after startTimer(40000), times above 40000 are ignored. The first time at or
        // below it bounces every view and lowers the threshold to 20000, then 10000, and so on.
        if (!started || animating || bounceThreshold < time) {
            return;
        }
        for (PowerUpView view : powerUps) {
            activity.runOnUiThread(new AnimateViewTask(this, view));
        }
        bounceThreshold /= 2;
    }

    public void deactivateFreeze() {
        frozen = false;
        activity.runOnUiThread(new ClearBackgroundTask(this));
    }

    public boolean isFrozen() {
        return frozen;
    }

    public boolean hasClockFreeze() {
        for (PowerUpView view : powerUps) {
            if (view.getType() == PowerUpType.CLOCK_FREEZE) {
                clockFreezeView = view;
                return clockFreezeView.isEnabled();
            }
        }
        return false;
    }
}
