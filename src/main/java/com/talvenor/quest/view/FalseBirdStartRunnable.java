/*
 * Starts the second true/false view's drawable as the activity's bottom animation when it is an
 * AnimationDrawable, doing the same work as FalseBirdPostRunnable but holding the activity
 * directly.
 */
package com.talvenor.quest.view;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

class FalseBirdStartRunnable implements Runnable {

	final QuizGameBoardScreenActivity activity;

	FalseBirdStartRunnable(QuizGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Drawable frame = activity.trueFalseViews[1].getDrawable();
		if (frame instanceof AnimationDrawable) {
			activity.bottomAnimation = (AnimationDrawable) frame;
			activity.bottomAnimation.start();
		}
	}
}
