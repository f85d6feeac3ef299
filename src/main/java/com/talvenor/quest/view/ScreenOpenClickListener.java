package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.popup.DialogFactory;

/**
 * Shows the dialog DialogFactory builds for this activity.
 */
class ScreenOpenClickListener implements View.OnClickListener {

    final QuestMapScreenActivity owner;

    ScreenOpenClickListener(QuestMapScreenActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.showMoreGamesPopup(owner);
    }

}
