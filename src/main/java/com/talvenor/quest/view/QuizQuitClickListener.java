/*
 * Quit button handler for the quiz pause dialog.
 */
package com.talvenor.quest.view;

import android.view.View;

/**
 * Closes the pause dialog and then resigns the quiz.
 */
class QuizQuitClickListener implements View.OnClickListener {

    final QuizGameBoardScreenActivity owner;

    QuizQuitClickListener(QuizGameBoardScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The dialog's cancel handling runs before resign.
        owner.pauseDialog.cancel();
        owner.gameModel.resign();
    }

}
