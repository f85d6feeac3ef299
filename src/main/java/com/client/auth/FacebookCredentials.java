/*
 * Immutable, serializable pair of a Facebook id and an access token.
 */
package com.client.auth;

import java.io.Serializable;

public class FacebookCredentials implements Serializable {

    private final String id;
    private final String accessToken;

    /** default constructor */
    public FacebookCredentials() {
        // Delegates with two nulls, so both getters return null.
        this(null, null);
    }

    /** constructor */
    public FacebookCredentials(final String id, final String accessToken) {
        this.id = id;
        this.accessToken = accessToken;
    }

    public String getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        // Renders as [id=..., accessToken=...]; a null field prints as the text null.
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("id=").append(id);
        builder.append(", accessToken=").append(accessToken);
        builder.append("]");
        return builder.toString();
    }

}
