/*
 * Immutable, serializable username and password pair; the empty constructor leaves both null.
 */
package com.client.auth;

import java.io.Serializable;

public class UserCredentials implements Serializable {

    private final String username;
    private final String password;

    /** empty constructor */
    public UserCredentials() {
        this(null, null);
    }

    /** constructor */
    public UserCredentials(final String username, final String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // Output has the form [username=..., password=...], with both values printed as stored.
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("username=").append(username);
        builder.append(", password=").append(password);
        builder.append("]");
        return builder.toString();
    }

}
