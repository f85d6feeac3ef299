package com.talvenor.quest.view;

import android.content.DialogInterface;

/**
 * When the answer dialog is cancelled, retries the question if attempts remain, else ends the
 * round.
 */
class GameCancelListener implements DialogInterface.OnCancelListener {

    final QuizGameBoardScreenActivity owner;

    GameCancelListener(QuizGameBoardScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (owner.attempts.hasAttemptsLeft()) {
            owner.retryQuestion();
        } else {
            owner.roundController.endRound();
        }
        // Reset on both paths so answer taps are accepted again.
        owner.answerSelected = false;
    }

}
