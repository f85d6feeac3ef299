package com.talvenor.quest.view;

import android.view.View;

class NextQuestionClickListener2 implements View.OnClickListener {

	final QuizGameBoardScreenActivity activity;

	NextQuestionClickListener2(QuizGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Answers are locked before moving on, so a second click cannot advance again.
		if (!activity.answerLocked) {
			activity.answerLocked = true;
			activity.nextQuestion();
		}
	}
}
