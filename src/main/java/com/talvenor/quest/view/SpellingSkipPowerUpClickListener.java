/*
 * Skips a spelling round by spending one skip power-up and finishing the round; unlike the quiz
 * skip, no answered check guards it.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.powerups.PowerUpView;

class SpellingSkipPowerUpClickListener implements View.OnClickListener {

	final SpellingGameBoardScreenActivity activity;
	private final PowerUpView powerUp;

	SpellingSkipPowerUpClickListener(SpellingGameBoardScreenActivity activity,
			PowerUpView powerUp) {
		this.activity = activity;
		this.powerUp = powerUp;
	}

	@Override
	public void onClick(View view) {
		powerUp.decrement();
		activity.boardController.finishRound();
	}
}
