/*
 * Quest map click handler; each click asks DialogFactory to show the more-games popup with this
 * activity as owner.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.popup.DialogFactory;

/**
 * Shows the dialog DialogFactory builds for this activity.
 */
class MoreGamesClickListener implements View.OnClickListener {

    final QuestMapScreenActivity owner;

    MoreGamesClickListener(QuestMapScreenActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.showMoreGamesPopup(owner);
    }

}
