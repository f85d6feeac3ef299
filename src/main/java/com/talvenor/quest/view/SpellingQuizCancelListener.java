package com.talvenor.quest.view;

import android.content.DialogInterface;

class SpellingQuizCancelListener implements DialogInterface.OnCancelListener {

	final SpellingGameBoardScreenActivity activity;

	SpellingQuizCancelListener(SpellingGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Resumes what the quit click halted: the clock with an active power-up, else the pause
		// controller.
		if (activity.powerUpController.isFrozen()) {
			activity.startClock();
		} else {
			activity.pauseController.resume();
		}
	}
}
