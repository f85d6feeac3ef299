/*
 * Saves the player's difficulty choice each time the checked radio button changes. The map screen
 * turns the checked button id into a difficulty, and the user facade stores it.
 */
package com.talvenor.quest.view;

import android.widget.RadioGroup;

import com.talvenor.quest.user.UserFacade;

class DifficultyCheckListener implements RadioGroup.OnCheckedChangeListener {

    final QuestMapScreenActivity activity;
    private final UserFacade userFacade;

    DifficultyCheckListener(QuestMapScreenActivity owner, UserFacade userFacade) {
        this.activity = owner;
        this.userFacade = userFacade;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        userFacade.saveGameDifficulty(activity.toDifficulty(checkedId));
    }

}
