/*
 * Resume button handler; pauseDialog is read at click time.
 */
package com.talvenor.quest.view;

import android.view.View;

/**
 * Closes the pause dialog; its cancel listener resumes the quiz.
 */
class QuizResumeClickListener implements View.OnClickListener {

    final QuizGameBoardScreenActivity owner;

    QuizResumeClickListener(QuizGameBoardScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.pauseDialog.cancel();
    }

}
