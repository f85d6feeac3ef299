/*
 * Converts a UserProfile to and from a PlayN JSON object with the keys topScore, avatarId, avatars
 * (an array of ids) and gameMaturityLevel (the enum's toString text). The Object overrides cast
 * and delegate to the typed methods, and null maps to null. The dirty flag is neither written nor
 * read.
 */
package com.d.game;

import playn.core.Json;
import playn.core.PlayN;

import com.client.core.json.JsonHelper;
import com.client.core.json.JsonMapper;

import java.util.HashSet;
import java.util.Set;

class UserProfileConverter extends JsonMapper {
	public UserProfileConverter() {
	}

	public Json.Object serialize(UserProfile profile) {
		if (profile == null) {
			return null;
		} else {
			Json.Object result = PlayN.json().createObject();

			result.put("topScore", profile.topScore);
			result.put("avatarId", profile.avatarId);
			result.put("avatars", JsonHelper.toJsonArray(profile.avatars));
			// The maturity level must be non-null here, or toString throws.
			result.put("gameMaturityLevel", profile.gameMaturityLevel.toString());
			
			return result;
		}
	}

	@Override
	public Json.Object toJsonObject(Object o) {
		return serialize((UserProfile) o);
	}

	public UserProfile deserialize(Json.Object root) {
		if (root == null) {
			return null;
		} else {
			int topScore = root.getInt("topScore");
			String avatarId = root.getString("avatarId");
			// A missing avatars key gives an empty set, which applyDefaults fills with the two
			// anonymous avatars when the profile is loaded or merged.
			Set<String> avatars = new HashSet<String>();
			if (root.containsKey("avatars")) {
				avatars.addAll(JsonHelper.toStringList(root.getArray("avatars")));
			}

			// Text is read back through MaturityLevel.fromString, the counterpart of the toString
			// written in serialize.
			MaturityLevel gameMaturityLevel = MaturityLevel.fromString(root.getString("gameMaturityLevel"));
			
			return new UserProfile(
				topScore,
				avatarId,
				gameMaturityLevel,
				avatars
			);
		}
	}

	@Override
	public Object fromJsonObject(Json.Object root) {
		return deserialize(root);
	}
}
