/*
 * An Identity that also carries an access token, which may be null. Its toString adds the token
 * after the inherited id and name.
 */
package com.auth;

import java.io.Serializable;

public class Session extends Identity implements Serializable {

    private String accessToken;

    /**
     * The first argument becomes the access token; id and name go to Identity, which rejects null
     * for both.
     */
    public Session(String authToken, String id, String name) {
        super(id, name);
        this.accessToken = authToken;
    }

    public boolean hasAccessToken() {
        return this.accessToken != null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append("id").append("=").append(id);
        sb.append(", ").append("name").append("=").append(name);
        sb.append(", ").append("accessToken").append("=").append(accessToken);
        sb.append("]");
        return sb.toString();
    }
}
