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
		// The correct answer is shown before the captured answer is applied.
		task.activity.highlightCorrectAnswer();
		task.activity.postShowAnswer(answer);
	}
}
