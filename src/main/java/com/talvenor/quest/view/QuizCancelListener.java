package com.talvenor.quest.view;

import android.content.DialogInterface;

class QuizCancelListener implements DialogInterface.OnCancelListener {

	final QuizGameBoardScreenActivity activity;

	QuizCancelListener(QuizGameBoardScreenActivity activity) {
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
