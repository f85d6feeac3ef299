package com.talvenor.quest.view;

class FadeOutAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

	final TimerPulseRunnable parent;
	private final boolean correct;

	FadeOutAnimatorListener(TimerPulseRunnable parent, boolean correct) {
		this.parent = parent;
		this.correct = correct;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator arg0) {		
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator arg0) {
		// Only a wrong answer restores the label's own text colour and clears its animation; a
		// correct one leaves it red.
		if (!correct) {
			parent.host.timerLabel.setTextColor(parent.host.activity.getResources().getColor(
					parent.host.textColorRes));
			parent.host.timerLabel.clearAnimation();
		}
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator arg0) {
	}

	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator arg0) {
	}
}
