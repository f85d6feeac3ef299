package com.talvenor.quest.view;

import android.widget.CompoundButton;

import com.talvenor.game.settings.Settings;

/**
 * The checkbox state is stored directly as the vibration setting.
 */
class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {

    final QuestMapScreenActivity owner;
    private final Settings settingsListener;

    VibrationToggleListener(QuestMapScreenActivity owner, Settings settingsListener) {
        this.owner = owner;
        this.settingsListener = settingsListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        settingsListener.setVibrationEnabled(checked);
    }

}
