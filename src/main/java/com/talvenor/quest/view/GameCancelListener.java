package com.talvenor.quest.view;

import android.content.DialogInterface;

/**
 * When the pause dialog is cancelled, resumes what showPauseDialog halted: the freeze countdown or
 * the game clock, and the animations.
 */
class GameCancelListener implements DialogInterface.OnCancelListener {

    final QuizGameBoardScreenActivity owner;

    GameCancelListener(QuizGameBoardScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (owner.powerUpManager.isFrozen()) {
            owner.startCountdownTimer();
        } else {
            owner.timerController.resume();
        }
        owner.startAnimations();
    }

}
