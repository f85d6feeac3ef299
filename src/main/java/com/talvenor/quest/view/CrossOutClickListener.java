/*
 * Quiz cross-out click handler, gated by the activity's answered and crossOutActive flags.
 */
package com.talvenor.quest.view;

import android.view.View;

/**
 * Removes two wrong answers using the cross-out power-up.
 */
class CrossOutClickListener implements View.OnClickListener {

    final QuizGameBoardScreenActivity owner;

    CrossOutClickListener(QuizGameBoardScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Ignored once an answer has been picked or while a cross-out is active; the power-up is
        // used up before the wrong answers are removed.
        if (!owner.answered && !owner.crossOutActive) {
            // The button's count drops by one for every accepted click.
            owner.crossOutButton.decrement();
            owner.removeHiddenAnswers();
        }
    }

}
