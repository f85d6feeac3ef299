/*
 * Pulses the SparkleCounter's timer label: it spawns sparkles, turns the text red, then grows the
 * label to 1.75 times its size and back around its centre, on both axes at once. The
 * timeRunningOut flag is passed on to a TimerPulseEndListener, which decides when the pulse ends
 * whether the red stays.
 */
package com.talvenor.quest.view;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.animation.AnimatorProxy;
import com.talvenor.quest.resources.ColorIds;

class TimerPulseRunnable implements Runnable {

	final SparkleCounter host;
	private final boolean timeRunningOut;

	TimerPulseRunnable(SparkleCounter host, boolean timeRunningOut) {
		this.host = host;
		this.timeRunningOut = timeRunningOut;
	}

	@Override
	public void run() {
		// The text turns red whatever the timeRunningOut flag is; only the listener reads that flag.
		host.spawnSparkles();
		// highlight the label in red and pulse its scale
		host.timerLabel.setTextColor(host.activity.getResources().getColor(ColorIds.red));

		AnimatorProxy helper = AnimatorProxy.wrap(host.timerLabel);
		// Integer halves put the pivot at the centre, so a 101-pixel-wide label gets pivot 50;
		// before layout the size is 0 and the pivot falls on the corner.
		helper.setPivotX(host.timerLabel.getWidth() / 2);
		helper.setPivotY(host.timerLabel.getHeight() / 2);
		AnimatorSet animation = new AnimatorSet();
		ObjectAnimator scaleXPulse = ObjectAnimator.ofFloat(helper, "scaleX", 1.0f, 1.75f);
		scaleXPulse.setRepeatMode(ValueAnimator.REVERSE);
		// REVERSE with one repeat makes each animator go up to 1.75 and back, so the label ends at
		// scale 1.0.
		scaleXPulse.setRepeatCount(1);
		ObjectAnimator scaleYPulse = ObjectAnimator.ofFloat(helper, "scaleY", 1.0f, 1.75f);
		scaleYPulse.setRepeatMode(ValueAnimator.REVERSE);
		scaleYPulse.setRepeatCount(1);
		// One listener object is shared by both the scaleX and scaleY animations.
		TimerPulseEndListener listener = new TimerPulseEndListener(this,
				timeRunningOut);
		scaleXPulse.addListener(listener);
		scaleYPulse.addListener(listener);

		animation.playTogether(scaleXPulse, scaleYPulse);
		animation.start();
	}
}
