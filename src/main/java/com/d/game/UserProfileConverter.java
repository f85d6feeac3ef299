package com.d.game;

import b.b.h;
import b.b.r;

import com.client.core.json.JsonHelper;
import com.client.core.json.JsonMapper;

import java.util.HashSet;
import java.util.Set;

/**
 * JSON mapping for UserProfile; null maps to null in both directions.
 */
class UserProfileConverter extends JsonMapper {
	public UserProfileConverter() {
	}

	public h serialize(UserProfile o) {
		if (o == null) {
			return null;
		} else {
			h result = r.d().b();

			result.a("topScore", o.topScore);
			result.a("avatarId", o.avatarId);
			result.a("avatars", JsonHelper.toJsonArray(o.avatars));
			// gameMaturityLevel must be non-null; its toString form is read back through
			// MaturityLevel.fromString.
			result.a("gameMaturityLevel", o.gameMaturityLevel.toString());
			
			return result;
		}
	}

	@Override
	public h toJson(Object o) {
		return serialize((UserProfile) o);
	}

	public UserProfile deserialize(h root) {
		if (root == null) {
			return null;
		} else {
			int topScore = root.b("topScore");
			String gameId = root.c("avatarId");
			Set<String> avatars = new HashSet<String>();
			// A missing avatars key gives an empty set, which applyDefaults fills with both
			// default avatars.
			if (root.f("avatars")) {
				avatars.addAll(JsonHelper.toStringList(root.e("avatars")));
			}

			MaturityLevel gameMaturityLevel = MaturityLevel.fromString(root.c("gameMaturityLevel"));
			
			UserProfile result = new UserProfile(
				topScore,
				gameId,
				gameMaturityLevel,
				avatars
			);

			return result;
		}
	}

	@Override
	public Object fromJson(h root) {
		return deserialize(root);
	}
}
