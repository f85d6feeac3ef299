package com.talvenor.quest.view;

class FadeOutAnimatorListener implements com.c.a.b_2 {

	final ScaleAnswerRunnable parent;
	private final boolean correct;

	FadeOutAnimatorListener(ScaleAnswerRunnable parent, boolean correct) {
		this.parent = parent;
		this.correct = correct;
	}

	@Override
	public void a(com.c.a.a_2 arg0) {		
	}

	@Override
	public void b(com.c.a.a_2 arg0) {
		// Only a wrong answer restores the label's own text colour and clears its animation; a
		// correct one leaves it red.
		if (!correct) {
			parent.host.timerLabel.setTextColor(parent.host.activity.getResources().getColor(
					parent.host.textColorRes));
			parent.host.timerLabel.clearAnimation();
		}
	}

	@Override
	public void c(com.c.a.a_2 arg0) {
	}
}
