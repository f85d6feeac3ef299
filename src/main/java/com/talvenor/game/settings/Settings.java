/*
 * Holds sound, vibration and volume preferences, reading each from PlayN storage at construction,
 * with a default when the key is absent, and writing changes back through the setters. The on*
 * hooks do nothing here and can be overridden.
 */
package com.talvenor.game.settings;

import playn.core.PlayN;

import com.app.core.util.Preconditions;

/**
 * Representation of game settings.
 */
public class Settings {
	// Settings fields
	protected boolean soundsEnabled;
	protected boolean vibrationEnabled;
	protected int volumeLevel; // In percentage

	protected Settings() {
		// Load persisted data
		soundsEnabled = loadBoolean("soundsEnabled", true);
		vibrationEnabled = loadBoolean("vibrationEnabled", true);
		volumeLevel = loadInt("volumeLevel", 50);
		// A stored volume outside 0 to 100 makes construction fail.
		Preconditions.check(volumeLevel >= 0 && volumeLevel <= 100);
	}

	protected boolean loadBoolean(String name, boolean defVal) {
		String val = PlayN.storage().getItem(name);
		// Any stored text other than "true", ignoring case, reads as false.
		return (val == null) ? defVal : Boolean.parseBoolean(val);
	}

	protected int loadInt(String name, int defVal) {
		String val = PlayN.storage().getItem(name);
		// Non-numeric stored text makes parseInt throw NumberFormatException.
		return (val == null) ? defVal : Integer.parseInt(val);
	}

	public void onLoad() {
	}

	public void onReset() {
	}

	public void onApply() {
	}

	public void onRelease() {
	}

	public boolean isSoundsEnabled() {
		return soundsEnabled;
	}

	protected void saveBoolean(String name, boolean val) {
		PlayN.storage().setItem(name, String.valueOf(val));
	}

	public boolean isVibrationEnabled() {
		return vibrationEnabled;
	}

	protected void saveInt(String name, int val) {
		PlayN.storage().setItem(name, String.valueOf(val));
	}

	public int getVolumeLevel() {
		return volumeLevel;
	}

	public int getMaxVolume() {
		return 100;
	}

	/**
	 * Only writes to storage and leaves the volumeLevel field unchanged, so callers set the field
	 * first, as setSoundAndVolume does.
	 */
	protected void setVolumeLevel(int val) {
		saveInt("volumeLevel", val);
	}

	public void setVibrationEnabled(boolean val) {
		if (vibrationEnabled != val) {
			vibrationEnabled = val;
			saveBoolean("vibrationEnabled", vibrationEnabled);
		}
	}

	public void setSoundAndVolume(boolean soundsFlag, int volume) {
		boolean soundsChanged = false, volumeChanged = false;

		if (soundsEnabled != soundsFlag) {
			soundsEnabled = soundsFlag;
			soundsChanged = true;
		}

		// Volume is taken only while sounds are on: setSoundAndVolume(false, 80) turns sounds off,
		// keeps volumeLevel and skips the range check.
		if (soundsFlag && volumeLevel != volume) {
			Preconditions.check(volume >= 0 && volume <= 100);
			volumeLevel = volume;
			volumeChanged = true;
		}

		// Both keys are rewritten whenever either value changed.
		if (soundsChanged || volumeChanged) {
			saveBoolean("soundsEnabled", soundsEnabled);
			setVolumeLevel(volumeLevel);
		}
	}
}
