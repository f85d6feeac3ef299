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
        // Resumes what showPauseDialog halted: the freeze countdown or the game clock.
        if (owner.powerUpManager.isFrozen()) {
            owner.startCountdownTimer();
        } else {
            owner.timerController.resume();
        }
        owner.startAnimations();
    }

}
