/*
 * Help button handler for the quiz board: halts timing, then shows a prebuilt help dialog.
 */
package com.talvenor.quest.view;

import android.app.Dialog;
import android.view.View;

class QuizHelpClickListener implements View.OnClickListener {

	final QuizGameBoardScreenActivity activity;
	private final Dialog dialog;

	QuizHelpClickListener(QuizGameBoardScreenActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Ignored while locked. With an active power-up the clock is stopped; otherwise play is
		// paused.
		if (activity.answered == false) {
			if (activity.powerUpManager.isFrozen()) {
				activity.stopCountdownTimer();
			} else {
				activity.timerController.pause();
			}
			// Inside the unlocked branch, so once answered the button does nothing.
			dialog.show();
		}
	}
}
