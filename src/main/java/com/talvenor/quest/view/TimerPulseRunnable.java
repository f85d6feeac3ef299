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
		helper.setPivotX(host.timerLabel.getWidth() / 2);
		helper.setPivotY(host.timerLabel.getHeight() / 2);
		AnimatorSet animation = new AnimatorSet();
		ObjectAnimator fadeAnimationW = ObjectAnimator.ofFloat(helper, "scaleX", 1.0f, 1.75f);
		fadeAnimationW.setRepeatMode(ValueAnimator.REVERSE);
		fadeAnimationW.setRepeatCount(1);
		ObjectAnimator fadeAnimationH = ObjectAnimator.ofFloat(helper, "scaleY", 1.0f, 1.75f);
		fadeAnimationH.setRepeatMode(ValueAnimator.REVERSE);
		fadeAnimationH.setRepeatCount(1);
		// One listener object is shared by both the scaleX and scaleY animations.
		FadeOutAnimatorListener listener = new FadeOutAnimatorListener(this,
				timeRunningOut);
		fadeAnimationW.addListener(listener);
		fadeAnimationH.addListener(listener);

		animation.playTogether(fadeAnimationW, fadeAnimationH);
		animation.start();
	}
}
