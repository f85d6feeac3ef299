package com.talvenor.quest.view;

import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.talvenor.game.settings.Settings;

/**
 * Turning sound off disables the volume bar, but the bar keeps its value.
 */
class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    final QuestMapScreenActivity owner;
    private final Settings settingsListener;
    private final SeekBar seekBar;

    SoundToggleListener(QuestMapScreenActivity owner, SeekBar seekBar, Settings settingsListener) {
        this.owner = owner;
        this.seekBar = seekBar;
        this.settingsListener = settingsListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        seekBar.setEnabled(checked);
        // The current bar progress is always passed, so the saved volume survives switching sound
        // off and on.
        settingsListener.setSoundAndVolume(checked, seekBar.getProgress());
    }

}
