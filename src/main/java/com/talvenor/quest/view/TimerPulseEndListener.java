/*
 * Animator listener that TimerPulseRunnable attaches to both halves of its scale pulse; the flag
 * it is built with decides whether the end of the pulse undoes the red highlight. Only the end
 * callback does anything.
 */
package com.talvenor.quest.view;

import com.nineoldandroids.animation.Animator;

class TimerPulseEndListener implements Animator.AnimatorListener {

	final TimerPulseRunnable parent;
	private final boolean timeRunningOut;

	TimerPulseEndListener(TimerPulseRunnable parent, boolean timeRunningOut) {
		this.parent = parent;
		this.timeRunningOut = timeRunningOut;
	}

	@Override
	public void onAnimationStart(Animator animation) {		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Unless time is running out (under 10 s left), the label gets its own text colour back
		// and its animation is cleared; otherwise it stays red.
		if (!timeRunningOut) {
			// Both pulse animators share this listener, so this runs once for each of them; the
			// second reset repeats the first.
			parent.host.timerLabel.setTextColor(parent.host.activity.getResources().getColor(
					parent.host.textColorRes));
			parent.host.timerLabel.clearAnimation();
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
