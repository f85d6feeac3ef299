/*
 * Quest map click handler that shows help for a fixed topic, with the map activity as the dialog's
 * context.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.core.services.HelpTopic;
import com.talvenor.quest.popup.DialogFactory;

/**
 * Opens the help dialog with the lobby-screen "learn to play" topic.
 */
class MapLearnToPlayClickListener implements View.OnClickListener {

    final QuestMapScreenActivity owner;

    MapLearnToPlayClickListener(QuestMapScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Every click makes a new showHelp call; no state is kept between clicks.
        DialogFactory.showHelp(owner, HelpTopic.LEARN_TO_PLAY_LOBBY_SCREEN);
    }

}
