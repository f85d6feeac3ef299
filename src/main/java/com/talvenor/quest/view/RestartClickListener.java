package com.talvenor.quest.view;

import android.view.View;

/**
 * Closes the pause dialog; its cancel listener resumes the quiz.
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
