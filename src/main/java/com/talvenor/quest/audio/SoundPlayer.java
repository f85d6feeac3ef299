/*
 * Plays short game sounds and a vibration for settings events, and reads or sets the music stream
 * volume. The constructor seeds the inherited volume level from a stored value, registers a
 * ringer-mode receiver that it unregisters on system exit, and loads every clip into one sound
 * pool keyed by a small index. The load, apply and release hooks each play a clip or vibrate, and
 * volume reads and writes go straight to the music stream.
 */
package com.talvenor.quest.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseIntArray;

import com.talvenor.game.settings.Settings;
import com.talvenor.quest.resources.RawRes;
import com.app.core.platform.ExitListener;
import com.app.core.platform.Notifier;

@SuppressLint("NewApi")
public final class SoundPlayer extends Settings
{

    private final AudioManager audioManager;
    private final Vibrator vibrator;
    private final SoundPool soundPool;
    private final SparseIntArray soundIds;
    private final RingerModeReceiver ringerReceiver;
    private final Context context;

    @SuppressWarnings("deprecation")
    public SoundPlayer(Context context)
    {
        this.context = context;
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        // Falls back to the current music stream volume when no value is stored.
        volumeLevel = loadInt("volumeLevel", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        ringerReceiver = new RingerModeReceiver(context);
        // Follows the ringer mode until the exit that tears the services down, so a set-up after
        // the exit leaves one receiver.
        context.registerReceiver(ringerReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
        Notifier.getInstance().addExitListener(new ExitListener()
        {
            @Override
            public void onSystemExit()
            {
                context.unregisterReceiver(ringerReceiver);
            }
        });
        // At most five clips play at once, all on the music stream.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundIds = new SparseIntArray();
        // Keys are the indexes playSound takes, and each clip's load priority matches its key. One
        // raw clip can sit under several keys, as move does under 2, 3 and 8.
        soundIds.put(2, soundPool.load(context, RawRes.move, 2));
        soundIds.put(3, soundPool.load(context, RawRes.move, 3));
        soundIds.put(5, soundPool.load(context, RawRes.count_down, 5));
        soundIds.put(8, soundPool.load(context, RawRes.move, 8));
        soundIds.put(7, soundPool.load(context, RawRes.bubble_sound, 7));
        soundIds.put(6, soundPool.load(context, RawRes.bubble_disable_sound, 6));
        soundIds.put(10, soundPool.load(context, RawRes.star, 10));
        soundIds.put(11, soundPool.load(context, RawRes.applause, 11));
    }

    // play sound with same stream/loop/priority settings
    private void playSound(int index)
    {
        if (soundsEnabled)
        {
            try
            {
                final int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // The current stream volume is passed as both left and right volume, with priority
                // 1, no loop and normal rate; an index not put in the constructor reads as 0.
                soundPool.play(soundIds.get(index), volume, volume, 1, 0, 1.0f);
            } catch (Exception ex)
            {
                Log.w("Sounds", "Exception while playing sound " + index, ex);
            }
        }
    }

    @Override
    public void onLoad()
    {
        playSound(2);
    }

    @Override
    protected void setVolumeLevel(int volumeLevel)
    {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, AudioManager.FLAG_PLAY_SOUND);
    }

    @Override
    public void onApply()
    {
        playSound(8);
    }

    @Override
    public void onReset()
    {
    }

    @Override
    public void onRelease()
    {
        // Vibrates for 400 ms, only from Honeycomb on, where hasVibrator exists, and only on
        // devices that have a vibrator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && vibrator.hasVibrator()) vibrator.vibrate(400);
    }

    @Override
    public int getVolumeLevel()
    {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public int getMaxVolume()
    {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
}
