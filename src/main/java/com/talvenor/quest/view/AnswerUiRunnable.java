package com.talvenor.quest.view;

import com.talvenor.game.level.CellState;

class AnswerUiRunnable implements Runnable {

	final AnswerTimerTask task;
	private final CellState answer;

	AnswerUiRunnable(AnswerTimerTask task, CellState answer) {
		this.task = task;
		this.answer = answer;
	}

	@Override
	public void run() {
		// The answer timer is stopped before the captured answer is resolved.
		task.activity.stopAnswerTimer();
		QuizGameBoardScreenActivity.resolveAnswer(task.activity, answer);
	}
}
