package com.talvenor.quest.view;

import android.app.Dialog;
import android.view.View;

class QuitDialogClickListener implements View.OnClickListener {

	final QuizGameBoardScreenActivity activity;
	private final Dialog dialog;

	QuitDialogClickListener(QuizGameBoardScreenActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Ignored while locked. With an active power-up the clock is stopped; otherwise play is
		// paused.
		if (activity.answerLocked == false) {
			if (activity.powerUpController.isActive()) {
				activity.stopClock();
			} else {
				activity.pauseController.pause();
			}
			dialog.show();
		}
	}
}
