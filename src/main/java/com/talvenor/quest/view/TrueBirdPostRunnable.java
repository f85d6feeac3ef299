/*
 * Posted after a cancelled touch on the true bird; starts the first true/false view's drawable as
 * the activity's top animation when it is an AnimationDrawable.
 */
package com.talvenor.quest.view;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

class TrueBirdPostRunnable implements Runnable {

	final TrueBirdTouchListener listener;

	TrueBirdPostRunnable(TrueBirdTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		Drawable frame = listener.activity.trueFalseViews[0].getDrawable();
		if (frame instanceof AnimationDrawable) {
			listener.activity.topAnimation = (AnimationDrawable) frame;
			listener.activity.topAnimation.start();
		}
	}
}
