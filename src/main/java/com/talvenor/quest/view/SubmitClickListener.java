package com.talvenor.quest.view;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

	final QuizGameBoardScreenActivity activity;

	SubmitClickListener(QuizGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The first click locks answers, so repeated clicks do nothing.
		if (activity.answered == false) {
			activity.answered = true;
			activity.gameModel.resign();
		}
	}
}
