/*
 * Wraps one AuthToken, built once in the constructor from a value and a storage, and returns that
 * same instance on every call.
 */
package com.client.auth;

import com.auth.Storage;

public class AuthProvider {
    private final AuthToken authToken;

    public AuthProvider(final String value, final Storage storage) {
        authToken = new AuthToken(value, storage);
    }

    public AuthToken getAuthToken() {
        return authToken;
    }
}
