/*
 * Cancel handler for the spelling help dialog; the frozen state is read at cancel time.
 */
package com.talvenor.quest.view;

import android.content.DialogInterface;

class SpellingHelpCancelListener implements DialogInterface.OnCancelListener {

	final SpellingGameBoardScreenActivity activity;

	SpellingHelpCancelListener(SpellingGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Resumes what the help click halted: the clock with an active power-up, else the pause
		// controller.
		if (activity.powerUpController.isFrozen()) {
			activity.startClock();
		} else {
			activity.pauseController.resume();
		}
	}
}
