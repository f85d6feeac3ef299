package com.talvenor.quest.view;

import android.view.View;

/**
 * Skips to the next question using the "next" lifeline.
 */
class NextQuestionClickListener implements View.OnClickListener {

    final QuizGameBoardScreenActivity owner;

    NextQuestionClickListener(QuizGameBoardScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Ignored once an answer has been picked or while nextUsed is set; the lifeline is used up
        // before moving on.
        if (!owner.answerSelected && !owner.nextUsed) {
            owner.nextLifeline.consume();
            owner.goToNextQuestion();
        }
    }

}
