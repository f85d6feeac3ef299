/*
 * Deferred call that submits the answer captured at construction to the activity when the runnable
 * is run.
 */
package com.talvenor.quest.view;

import com.talvenor.game.level.CellState;

class ShowAnswerRunnable implements Runnable {

	final QuizGameBoardScreenActivity activity;
	private final CellState answer;

	ShowAnswerRunnable(QuizGameBoardScreenActivity activity, CellState answer) {
		this.activity = activity;
		this.answer = answer;
	}

	@Override
	public void run() {
		activity.submitAnswer(answer);
	}
}
