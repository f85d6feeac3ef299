/*
 * Checkbox listener on the quest map screen. Every checked change, on or off, is handed straight
 * to the Settings object given at construction, with no comparison against the stored value.
 */
package com.talvenor.quest.view;

import android.widget.CompoundButton;

import com.talvenor.game.settings.Settings;

/**
 * The checkbox state is stored directly as the vibration setting.
 */
class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {

    final QuestMapScreenActivity owner;
    private final Settings settings;

    VibrationToggleListener(QuestMapScreenActivity owner, Settings settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        settings.setVibrationEnabled(checked);
    }

}
