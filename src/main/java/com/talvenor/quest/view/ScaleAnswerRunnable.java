package com.talvenor.quest.view;

import com.talvenor.quest.resources.ColorIds;

class ScaleAnswerRunnable implements Runnable {

	final SparkleCounter host;
	private final boolean correct;

	ScaleAnswerRunnable(SparkleCounter host, boolean correct) {
		this.host = host;
		this.correct = correct;
	}

	@Override
	public void run() {
		// The text turns red whatever the correct flag is; only the listener reads that flag.
		host.spawnSparkles();
		// highlight the label in red and pulse its scale
		host.timerLabel.setTextColor(host.activity.getResources().getColor(ColorIds.red));

		com.c.c.a.a_2 helper = com.c.c.a.a_2.a(host.timerLabel);
		helper.b(host.timerLabel.getWidth() / 2);
		helper.c(host.timerLabel.getHeight() / 2);
		com.c.a.d animation = new com.c.a.d();
		com.c.a.q fadeAnimationW = com.c.a.q.a(helper, "scaleX", new float[] { 1.0f, 1.75f });
		fadeAnimationW.b(2);
		fadeAnimationW.a(1);
		com.c.a.q fadeAnimationH = com.c.a.q.a(helper, "scaleY", new float[] { 1.0f, 1.75f });
		fadeAnimationH.b(2);
		fadeAnimationH.a(1);
		// One listener object is shared by both the scaleX and scaleY animations.
		FadeOutAnimatorListener listener = new FadeOutAnimatorListener(this,
				correct);
		fadeAnimationW.a(listener);
		fadeAnimationH.a(listener);

		animation.a(fadeAnimationW, fadeAnimationH);
		animation.a();
	}
}
