/*
 * Receives the profile JSON from the remote store, merges it into the database's profile with
 * copyFrom, which re-applies defaults and clears the dirty flag, and then saves the profile to
 * local storage in a finally block. Even an unparsable reply still leaves the current profile
 * stored.
 */
package com.d.game;

import playn.core.PlayN;

import com.client.common.Callback;

class ProfileListener extends Callback<String> {
	final GameDatabase manager;

	ProfileListener(GameDatabase manager) {
		this.manager = manager;
	}

	@Override
	public void onSuccess(String json) {
		try {
			UserProfile profile = UserProfile.CONVERTER.fromJsonString(json);
			this.manager.profile.copyFrom(this.manager.userRegistry, profile);
		} catch (Exception e) {
			PlayN.log().error("User Profile Update failed: ", e);
		} finally {
			this.manager.profile.save();
		}
	}
}
