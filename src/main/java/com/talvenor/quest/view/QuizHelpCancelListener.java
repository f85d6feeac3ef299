/*
 * Cancel handler for the quiz help dialog, undoing whichever halt QuizHelpClickListener chose.
 */
package com.talvenor.quest.view;

import android.content.DialogInterface;

class QuizHelpCancelListener implements DialogInterface.OnCancelListener {

	final QuizGameBoardScreenActivity activity;

	QuizHelpCancelListener(QuizGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Restarts the clock if a power-up is active; otherwise resumes the pause controller.
		if (activity.powerUpManager.isFrozen()) {
			activity.startCountdownTimer();
		} else {
			activity.timerController.resume();
		}
	}
}
