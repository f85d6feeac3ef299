/*
 * Spelling round game that turns each round's outcome into a flashcard status, updates the grade
 * bar, then loads the next card or, once the deck is done, posts submission to the handler.
 */
package com.talvenor.quest.view;

import android.os.Handler;

import com.talvenor.game.board.Game;
import com.talvenor.game.board.ListRecorder;
import com.talvenor.game.board.MoveType;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.controller.FlashcardController;
import com.talmetec.Analytics;

public final class SpellingGame extends Game {

	private final Handler handler;
	private final GradeProgressView gradeView;
	final FlashcardController flashcards;

	public SpellingGame(FlashcardController flashcards, GradeProgressView gradeView, Handler handler,
			Analytics analytics, com.d.game.Game game) {
		// Given a ListRecorder so end can cast recorder back to it.
		super(analytics, game, new ListRecorder());
		this.handler = handler;
		this.gradeView = gradeView;
		this.flashcards = flashcards;
	}
	
	/**
	 * Records a result and updates the progress bar. While the board is unfinished the current card
	 * is set as the next puzzle; only once finished is a SubmitGameRunnable posted to the handler.
	 */
	private void recordAnswer(CellState resultEntry) {
		flashcards.recordStatus(resultEntry);
		gradeView.setProgress(flashcards.getCurrentPercentage());
		if (!flashcards.isDeckFinished()) {
			setPuzzle(flashcards.currentCard());
		} else {
			// Posted, not run inline, so submission happens after the current call returns, on the
			// handler's thread.
			handler.post(new SubmitGameRunnable(this));
		}
	}

	@Override
	public void end() {
		// The base end runs before the recorder is scanned.
		super.end();
		ListRecorder r = (ListRecorder) recorder;
		boolean userGaveUp = r.containsKind(MoveType.GIVE_UP);
		// Any GIVE_UP move recorded makes the round INCORRECT; otherwise it is CORRECT.
		CellState resultEntry = (userGaveUp) ? CellState.INCORRECT : CellState.CORRECT;
		recordAnswer(resultEntry);
	}

	public void finishRound() {
		// Ending a round this way records UNANSWERED, the same as a timeout.
		recordAnswer(CellState.UNANSWERED);
	}

	public void onTimeout() {
		// A timeout is recorded as UNANSWERED.
		recordAnswer(CellState.UNANSWERED);
	}
}
