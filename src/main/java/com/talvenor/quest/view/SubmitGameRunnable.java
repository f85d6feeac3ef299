/*
 * Runnable that submits the controller's flashcards; the flashcards field is read when run
 * executes, not when the runnable is built.
 */
package com.talvenor.quest.view;

class SubmitGameRunnable implements Runnable {

	final SpellingGame controller;

	SubmitGameRunnable(SpellingGame controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		// Posted through the handler only after the board reports it is finished.
		controller.flashcards.submit();
	}
}
