package com.talvenor.quest.view;

import android.view.View;

class NextQuestionClickListener2 implements View.OnClickListener {

	final QuizGameBoardScreenActivity activity;

	NextQuestionClickListener2(QuizGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The pause button opens the pause dialog.
		activity.showPauseDialog();
	}
}
