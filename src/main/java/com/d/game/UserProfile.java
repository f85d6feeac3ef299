/*
 * Holds the player's top score, chosen avatar id, owned avatar ids and maturity level, stored as
 * JSON under the userProfile storage key. load reads that key, falls back to a fresh profile and
 * runs applyDefaults to repair the values. Setters mark the profile dirty only on a real change,
 * and GameDatabase.saveProfile sends it only while dirty; copyFrom clears the flag when a server
 * copy is merged. save writes locally and leaves the flag alone.
 */
package com.d.game;

import playn.core.PlayN;

import com.client.core.json.JsonMapper;
import com.app.core.util.Sets;
import com.client.user.UserInfo;
import com.client.user.UserRegistry;

import java.util.HashSet;
import java.util.Set;

public final class UserProfile {
	/**
	 * The first avatar is the default choice; both are added to every loaded profile's owned set.
	 */
	private static UserInfo defaultAvatar1 = UserRegistry.ANONYMOUS_MALE;
	private static UserInfo defaultAvatar2 = UserRegistry.ANONYMOUS_FEMALE;

	public static UserInfo getDefaultAvatar() {
		return defaultAvatar1;
	}

	int topScore;
	String avatarId;
	Set<String> avatars;
	MaturityLevel gameMaturityLevel;
	public static final JsonMapper<UserProfile> CONVERTER = new UserProfileConverter();
	/**
	 * Not written by UserProfileConverter, so every deserialized profile starts clean.
	 */
	private transient boolean dirty = false;

	/**
	 * Score zero, the first anonymous avatar chosen, the TEEN level, and both anonymous avatars
	 * owned.
	 */
	public UserProfile() {
		this(0,
			getDefaultAvatar().getId(),
			MaturityLevel.TEEN,
			Sets.setOf(defaultAvatar1.getId(), defaultAvatar2.getId())
		);
	}

	/**
	 * The avatars set is kept, not copied.
	 */
	public UserProfile(int topScore, String avatarId,
					   MaturityLevel maturityLevel,
					   Set<String> avatars) {

		this.topScore = topScore;
		this.avatarId = avatarId;
		this.avatars = avatars;
		this.gameMaturityLevel = maturityLevel;
	}

	public static UserProfile load(UserRegistry cache) {
		String json = PlayN.storage().getItem("userProfile");
		// A missing or unparsable item that yields null falls back to a new default profile.
		UserProfile result = CONVERTER.fromJsonString(json);

		if (result == null) {
			result = new UserProfile();
		}

		result.applyDefaults(cache);
		return result;
	}

	public static final UserProfile create(UserRegistry userCache, String avatar1Id) {
		// The chosen id is the one the registry's selectUser returns for avatar1Id, which may
		// differ from avatar1Id itself.
		return new UserProfile(0, userCache.selectUser(avatar1Id).getId(), MaturityLevel.TEEN, Sets.setOf(defaultAvatar1.getId(), defaultAvatar2.getId()));
	}

	private void applyDefaults(UserRegistry cache) {
		// A negative score is clamped, e.g. -5 becomes 0.
		if (this.topScore < 0) {
			this.topScore = 0;
		}

		// An avatar id that is null or unknown to the registry is replaced by the default avatar's
		// id.
		if (this.avatarId == null || cache.findUserById(this.avatarId) == null) {
			this.avatarId = getDefaultAvatar().getId();
		}

		// A null set becomes an empty HashSet before the two defaults are added.
		if (this.avatars == null) {
			this.avatars = new HashSet<String>();
		}

		if (!this.avatars.contains(defaultAvatar1.getId())) {
			this.avatars.add(defaultAvatar1.getId());
		}

		if (!this.avatars.contains(defaultAvatar2.getId())) {
			this.avatars.add(defaultAvatar2.getId());
		}
	}

	public void copyFrom(UserRegistry cache, UserProfile newProfile) {
		// A null profile is ignored, leaving the values and the dirty flag unchanged; otherwise
		// the other profile's avatar set is shared, not copied, and applyDefaults may add to it.
		if (newProfile != null) {
			this.topScore = newProfile.topScore;
			this.avatarId = newProfile.avatarId;
			this.avatars = newProfile.avatars;
			this.gameMaturityLevel = newProfile.gameMaturityLevel;
			this.applyDefaults(cache);
			this.dirty = false;
		}
	}

	public void setTopScore(int bestRecord) {
		// Equal values change nothing, e.g. setting 120 over 120 leaves the profile clean.
		if (this.topScore != bestRecord) {
			this.topScore = bestRecord;
			this.dirty = true;
		}
	}

	public void setGameMaturityLevel(MaturityLevel maturityLevel) {
		if (this.gameMaturityLevel != maturityLevel) {
			this.gameMaturityLevel = maturityLevel;
			this.dirty = true;
		}
	}

	public void setAvatarId(String id) {
		// A null id is ignored; a new id is also added to the owned avatars and marks the profile
		// dirty.
		if (id != null && this.avatarId != id) {
			this.avatarId = id;
			this.avatars.add(id);
			this.dirty = true;
		}
	}

	public void save() {
		// Writes the current values to storage whether or not they are dirty.
		String json = CONVERTER.toJsonString(this);
		PlayN.storage().setItem("userProfile", json);
	}

	public int getTopScore() {
		return this.topScore;
	}

	public boolean isDirty() {
		return this.dirty;
	}
}
