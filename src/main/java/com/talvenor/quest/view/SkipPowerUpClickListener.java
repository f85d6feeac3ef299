/*
 * Skips the current quiz question by spending one skip power-up and submitting the question as
 * unanswered.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.game.level.CellState;
import com.talvenor.quest.powerups.PowerUpView;

class SkipPowerUpClickListener implements View.OnClickListener {

	final QuizGameBoardScreenActivity activity;
	private final PowerUpView powerUp;

	SkipPowerUpClickListener(QuizGameBoardScreenActivity activity, PowerUpView powerUp) {
		this.activity = activity;
		this.powerUp = powerUp;
	}

	@Override
	public void onClick(View view) {
		// Ignored once the question is answered, so no power-up is spent after an answer.
		if (activity.answered == false) {
			powerUp.decrement();
			activity.submitAnswer(CellState.UNANSWERED);
		}
	}
}
