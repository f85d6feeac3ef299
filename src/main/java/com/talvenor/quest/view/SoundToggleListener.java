/*
 * Sound switch handler that makes the volume bar match the switch and saves both the sound flag
 * and the bar's volume to Settings.
 */
package com.talvenor.quest.view;

import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.talvenor.game.settings.Settings;

/**
 * Turning sound off disables the volume bar, but the bar keeps its value.
 */
class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    final QuestMapScreenActivity owner;
    private final Settings settings;
    private final SeekBar seekBar;

    SoundToggleListener(QuestMapScreenActivity owner, SeekBar seekBar, Settings settings) {
        this.owner = owner;
        this.seekBar = seekBar;
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        seekBar.setEnabled(checked);
        // The current bar progress is always passed, so the saved volume survives switching sound
        // off and on.
        settings.setSoundAndVolume(checked, seekBar.getProgress());
    }

}
