/*
 * Immutable value pairing a user id and an app key with that user's data string; every field is
 * set once in the constructor, and none is checked for null.
 */
package com.client.core.api.error;

/**
 * One user's stored data for an app, kept as a single string.
 */
public final class AppData {

    private final String userId;
    private final String appKey;
    private final String data;

    public AppData(final String userId, final String appKey, final String data) {
        this.userId = userId;
        this.appKey = appKey;
        this.data = data;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getData() {
        return data;
    }
}
