package com.talvenor.quest.view;

import android.view.View;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;

/**
 * Accepts only the first answer tap per question.
 */
class AnswerOptionClickListener implements View.OnClickListener {

    final QuizGameBoardScreenActivity owner;
    private final int index;

    AnswerOptionClickListener(QuizGameBoardScreenActivity owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (!owner.answered) {
            ServiceRegistry.get(ServiceRegistry.sounds).onLoad();
            // Set before onAnswerSelected so a second tap during selection is ignored.
            owner.answered = true;
            // index must be a valid position in answerViews.
            owner.onAnswerSelected(owner.answerViews[index], index);
            // lock all answers once one has been picked
            for (TextView textView : owner.answerViews) {
                textView.setClickable(false);
            }
        }
    }

}
