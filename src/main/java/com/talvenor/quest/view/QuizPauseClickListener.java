/*
 * Pause button handler for the quiz board; it checks no lock and leaves everything to the
 * activity.
 */
package com.talvenor.quest.view;

import android.view.View;

class QuizPauseClickListener implements View.OnClickListener {

	final QuizGameBoardScreenActivity activity;

	QuizPauseClickListener(QuizGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The pause button opens the pause dialog.
		activity.showPauseDialog();
	}
}
