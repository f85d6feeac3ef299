/*
 * Spelling board freeze click handler: spends one charge and starts the freeze on the given
 * sparkle counter.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.powerups.PowerUpView;

class SpellingFreezePowerUpClickListener implements View.OnClickListener {

	final SpellingGameBoardScreenActivity activity;
	private final PowerUpView powerUp;
	/**
	 * The sparkle counter handed to startClockFreeze on each accepted click.
	 */
	private final SparkleCounter controller;

	SpellingFreezePowerUpClickListener(SpellingGameBoardScreenActivity activity,
			PowerUpView powerUp, SparkleCounter controller) {
		this.activity = activity;
		this.powerUp = powerUp;
		this.controller = controller;
	}

	@Override
	public void onClick(View view) {
		// Ignored while a power-up is active, so only one freeze runs at a time. No answer lock
		// applies here.
		if (!activity.powerUpController.isFrozen()) {
			powerUp.decrement();
			activity.startClockFreeze(controller);
		}
	}
}
