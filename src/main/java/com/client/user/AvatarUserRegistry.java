/*
 * UserRegistry variant created with persistence turned on. It keeps one static map from strings to
 * avatar details, shared by every instance.
 */
package com.client.user;

import com.trymph.avatar.AvatarsAndroid;

import java.util.HashMap;
import java.util.Map;

/** UserRegistry for avatar-based users. */
public final class AvatarUserRegistry extends UserRegistry {

    private static final Map<String, AvatarsAndroid.AvatarDetails> avatarCache = new HashMap<>();

    public AvatarUserRegistry() {
        super(true);
    }
}
