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
        // Ignored once an answer has been picked or while hintUsed is set.
        if (!owner.answerSelected && !owner.hintUsed) {
            owner.hintLifeline.consume();
            owner.showHint();
        }
    }

}
