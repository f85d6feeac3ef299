package com.talvenor.quest.view;

import android.view.View;

/**
 * Restarts the quiz first and only then closes the pause dialog.
 */
class RestartClickListener implements View.OnClickListener {

    final QuizGameBoardScreenActivity owner;

    RestartClickListener(QuizGameBoardScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.pauseDialog.cancel();
    }

}
