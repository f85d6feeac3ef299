/*
 * Click handler that passes the click to the quiz-finished screen's closeWithResult.
 */
package com.talvenor.quest.view;

import android.view.View;

class QuizFinishedClickListener implements View.OnClickListener {

    final QuizFinishedScreenActivity owner;

    QuizFinishedClickListener(QuizFinishedScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.closeWithResult();
    }

}
