/*
 * Mutes and restores the music stream as the ringer mode changes. Each broadcast reads the current
 * mode: vibrate saves the music volume and sets it to zero, normal puts the saved volume back, and
 * silent only sets a flag that stops a later vibrate from saving or muting.
 */
package com.talvenor.quest.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public final class RingerModeReceiver extends BroadcastReceiver {

    private final AudioManager audioManager;
    /**
     * True from a silent broadcast until the next normal one.
     */
    private boolean silenced = false;
    private int savedVolume;

    public RingerModeReceiver(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        int ringerMode = audioManager.getRingerMode();
        switch(ringerMode)
        {
            case AudioManager.RINGER_MODE_SILENT:
                silenced = true;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                if (!silenced) {
                    savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                }
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                silenced = false;
                break;
        }
    }
}
