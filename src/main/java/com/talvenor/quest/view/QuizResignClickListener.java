/*
 * Resign button on the quiz board.
 */
package com.talvenor.quest.view;

import android.view.View;

class QuizResignClickListener implements View.OnClickListener {

	final QuizGameBoardScreenActivity activity;

	QuizResignClickListener(QuizGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The first click locks answers, so repeated clicks do nothing.
		if (activity.answered == false) {
			// Set before resign, so anything resign triggers already sees answers locked.
			activity.answered = true;
			activity.gameModel.resign();
		}
	}
}
