/*
 * Holder class with no members of its own besides the empty nested AvatarDetails type.
 */
package com.trymph.avatar;

/**
 * The avatar pictures on Android; AvatarDetails is only the value type of AvatarUserRegistry's cache.
 */
public final class AvatarsAndroid {

	public static final class AvatarDetails {
	}
}
