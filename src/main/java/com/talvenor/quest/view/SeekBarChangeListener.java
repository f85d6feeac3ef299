/*
 * Saves the sound settings once the user lifts a finger from the volume bar, storing the checkbox
 * state and the bar's progress together.
 */
package com.talvenor.quest.view;

import android.widget.CheckBox;
import android.widget.SeekBar;

import com.talvenor.game.settings.Settings;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    final QuestMapScreenActivity owner;
    private final Settings settings;
    private final CheckBox checkBox;
    private final SeekBar seekBar;

    SeekBarChangeListener(QuestMapScreenActivity owner, Settings settings, CheckBox checkBox, SeekBar seekBar) {
        this.owner = owner;
        this.settings = settings;
        this.checkBox = checkBox;
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // do nothing
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // do nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reads the bar passed in at construction rather than the callback's argument. Only this
        // callback writes, so dragging from 20 to 80 saves 80 once, not at every step.
        settings.setSoundAndVolume(checkBox.isChecked(), this.seekBar.getProgress());
    }

}
