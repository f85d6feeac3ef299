package com.auth;

import android.content.Context;

import base.ui.Activity;

import com.app.android.ContextInitializer;

public class AuthManager {
    private final AuthService client;

    public AuthManager(Context context, String appId, Storage storage) {
        // Activity and ContextInitializer are initialized with the context before the service is
        // built.
        Activity.init(context);

        ContextInitializer.initialize(context);

        client = new AuthService(appId, storage);
    }

    public AuthService getClient() {
        return client;
    }
}
