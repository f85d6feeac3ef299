/*
 * Posted after a cancelled touch on the false bird; starts the second true/false view's drawable
 * as the activity's bottom animation when it is an AnimationDrawable.
 */
package com.talvenor.quest.view;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

class FalseBirdPostRunnable implements Runnable {

	final FalseBirdTouchListener listener;

	FalseBirdPostRunnable(FalseBirdTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		Drawable frame = listener.activity.trueFalseViews[1].getDrawable();
		if (frame instanceof AnimationDrawable) {
			listener.activity.bottomAnimation = (AnimationDrawable) frame;
			listener.activity.bottomAnimation.start();
		}
	}
}
