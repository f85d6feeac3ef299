package com.auth;

import android.content.Context;

import com.app.android.AndroidPlatform;
import com.app.android.AndroidNotifier;

public class AuthManager {
    private final AuthService client;

    public AuthManager(Context context, String appId, Storage storage) {
        // Activity and AndroidNotifier are initialized with the context before the service is
        // built.
        AndroidPlatform.register(context);

        AndroidNotifier.init(context);

        client = new AuthService(appId, storage);
    }

    public AuthService getClient() {
        return client;
    }
}
