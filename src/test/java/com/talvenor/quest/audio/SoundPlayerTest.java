/*
 * Checks that the ringer mode broadcast mutes the music stream on vibrate and brings back its
 * previous volume on normal. This is checked once after a fresh start and again after the app
 * exits and is launched without a new process.
 */
package com.talvenor.quest.audio;

import static com.talvenor.quest.AppProcess.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.app.core.platform.Notifier;
import com.talvenor.quest.AppProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {
	private final Application application = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);

	/** The phone switched to vibrate and back, as the system broadcasts it. */
	private void vibrateThenNormal() {
		// A known non-zero volume, so the restore after normal mode can be told apart from the
		// mute.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		application.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
		idle(0);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		application.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
		idle(0);
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void vibrateMutesTheMusicAndNormalRestoresItAlsoAfterAnExitAndALaunchInTheSameProcess() {
		// The process the runner set up ends with its receivers.
		shadowOf(application).clearRegisteredReceivers();
		AppProcess.start();
		vibrateThenNormal();

		// Exiting and launching without restart keeps the static state, so the second round shows
		// that ringer handling still works when only the activity is started again.
		Notifier.getInstance().exit();
		AppProcess.launch();
		vibrateThenNormal();
	}
}
