/*
 * Adds 1000 to the activity's elapsed time per run; once it reaches 19000, nineteen runs from
 * zero, it ends the freeze power-up, resumes play and cancels itself.
 */
package com.talvenor.quest.view;

import java.util.TimerTask;

class SpellingTimerTask extends TimerTask {

	final SpellingGameBoardScreenActivity activity;

	SpellingTimerTask(SpellingGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.elapsedTime += 1000;
		if (activity.elapsedTime >= 19000L) {
			activity.powerUpController.deactivateFreeze();
			activity.pauseController.resume();
			cancel();
		}
	}
}
