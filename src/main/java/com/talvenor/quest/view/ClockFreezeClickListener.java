/*
 * Quiz clock-freeze click handler: while answers are open and no freeze runs, it spends one charge
 * and starts the freeze on the given counter.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.powerups.PowerUpView;

class ClockFreezeClickListener implements View.OnClickListener {

	final QuizGameBoardScreenActivity activity;
	private final PowerUpView powerUp;
	private final SparkleCounter clockView;

	ClockFreezeClickListener(QuizGameBoardScreenActivity activity, PowerUpView powerUp,
			SparkleCounter clockView) {
		this.activity = activity;
		this.powerUp = powerUp;
		this.clockView = clockView;
	}

	@Override
	public void onClick(View view) {
		// Needs answers unlocked and no power-up already active, so two freezes cannot run at once.
		if (activity.answered == false && !activity.powerUpManager.isFrozen()) {
			// The charge is spent before the freeze starts.
			powerUp.decrement();
			activity.startClockFreeze(clockView);
		}
	}
}
