/*
 * Cancel handler for the spelling pause dialog that restarts timing unless the game session has
 * finished.
 */
package com.talvenor.quest.view;

import android.content.DialogInterface;

class SpellingPauseCancelListener implements DialogInterface.OnCancelListener {

	final SpellingGameBoardScreenActivity activity;

	SpellingPauseCancelListener(SpellingGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		// Once the session is finished nothing resumes. Otherwise the clock or the pause
		// controller restarts.
		if (!activity.gameSession.isFinished()) {
			// Same frozen-state choice as the help cancel handler.
			if (activity.powerUpController.isFrozen()) {
				activity.startClock();
			} else {
				activity.pauseController.resume();
			}
		}
	}
}
