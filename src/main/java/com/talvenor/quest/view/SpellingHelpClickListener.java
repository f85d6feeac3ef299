/*
 * Help button handler for the spelling board: halts timing, then shows a prebuilt dialog.
 */
package com.talvenor.quest.view;

import android.app.Dialog;
import android.view.View;

class SpellingHelpClickListener implements View.OnClickListener {

	final SpellingGameBoardScreenActivity activity;
	private final Dialog dialog;

	SpellingHelpClickListener(SpellingGameBoardScreenActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Stops the clock if a power-up is active, otherwise pauses, then shows the dialog. No
		// lock is checked.
		if (activity.powerUpController.isFrozen()) {
			activity.stopClock();
		} else {
			activity.pauseController.pause();
		}
		// Shown on every click, unlike the quiz and matching versions, which skip it while locked
		// or busy.
		dialog.show();
	}
}
