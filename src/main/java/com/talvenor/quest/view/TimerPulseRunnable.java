package com.talvenor.quest.view;

import com.talvenor.quest.resources.ColorIds;

class TimerPulseRunnable implements Runnable {

	final SparkleCounter host;
	private final boolean correct;

	TimerPulseRunnable(SparkleCounter host, boolean correct) {
		this.host = host;
		this.correct = correct;
	}

	@Override
	public void run() {
		// The text turns red whatever the correct flag is; only the listener reads that flag.
		host.spawnSparkles();
		// highlight the label in red and pulse its scale
		host.timerLabel.setTextColor(host.activity.getResources().getColor(ColorIds.red));

		com.nineoldandroids.view.animation.AnimatorProxy helper = com.nineoldandroids.view.animation.AnimatorProxy.wrap(host.timerLabel);
		helper.setPivotX(host.timerLabel.getWidth() / 2);
		helper.setPivotY(host.timerLabel.getHeight() / 2);
		com.nineoldandroids.animation.AnimatorSet animation = new com.nineoldandroids.animation.AnimatorSet();
		com.nineoldandroids.animation.ObjectAnimator fadeAnimationW = com.nineoldandroids.animation.ObjectAnimator.ofFloat(helper, "scaleX", new float[] { 1.0f, 1.75f });
		fadeAnimationW.setRepeatMode(com.nineoldandroids.animation.ValueAnimator.REVERSE);
		fadeAnimationW.setRepeatCount(1);
		com.nineoldandroids.animation.ObjectAnimator fadeAnimationH = com.nineoldandroids.animation.ObjectAnimator.ofFloat(helper, "scaleY", new float[] { 1.0f, 1.75f });
		fadeAnimationH.setRepeatMode(com.nineoldandroids.animation.ValueAnimator.REVERSE);
		fadeAnimationH.setRepeatCount(1);
		// One listener object is shared by both the scaleX and scaleY animations.
		FadeOutAnimatorListener listener = new FadeOutAnimatorListener(this,
				correct);
		fadeAnimationW.addListener(listener);
		fadeAnimationH.addListener(listener);

		animation.playTogether(fadeAnimationW, fadeAnimationH);
		animation.start();
	}
}
