/*
 * Timer task that, when it fires off the UI thread, hands the captured answer to the activity's UI
 * thread through an AnswerUiRunnable.
 */
package com.talvenor.quest.view;

import java.util.TimerTask;

import com.talvenor.game.level.CellState;

class AnswerTimerTask extends TimerTask {

	final QuizGameBoardScreenActivity activity;
	private final CellState answer;

	AnswerTimerTask(QuizGameBoardScreenActivity activity, CellState answer) {
		this.activity = activity;
		this.answer = answer;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new AnswerUiRunnable(this, answer));
	}
}
