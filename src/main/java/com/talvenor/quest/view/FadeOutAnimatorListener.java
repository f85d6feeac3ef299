package com.talvenor.quest.view;

import com.nineoldandroids.animation.Animator;

class FadeOutAnimatorListener implements Animator.AnimatorListener {

	final TimerPulseRunnable parent;
	private final boolean correct;

	FadeOutAnimatorListener(TimerPulseRunnable parent, boolean correct) {
		this.parent = parent;
		this.correct = correct;
	}

	@Override
	public void onAnimationStart(Animator animation) {		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Only a wrong answer restores the label's own text colour and clears its animation; a
		// correct one leaves it red.
		if (!correct) {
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
