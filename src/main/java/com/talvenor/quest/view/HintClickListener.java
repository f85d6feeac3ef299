package com.talvenor.quest.view;

import android.view.View;

/**
 * Shows a hint using the hint lifeline.
 */
class HintClickListener implements View.OnClickListener {

    final QuizGameBoardScreenActivity owner;

    HintClickListener(QuizGameBoardScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Ignored once an answer has been picked or while a hint is shown.
        if (!owner.answered && !owner.hintActive) {
            owner.hintButton.decrement();
            owner.showHint();
        }
    }

}
