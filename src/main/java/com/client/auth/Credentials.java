/*
 * Serializable holder for either username/password or Facebook login details. Each constructor
 * sets at most one of the two fields and leaves the other null. Callers therefore check
 * hasUserCredentials or hasFacebookCredentials before using the matching getter.
 */
package com.client.auth;

import java.io.Serializable;

public class Credentials implements Serializable {

    private final UserCredentials userCredentials;
    private final FacebookCredentials facebookCredentials;

    /** default constructor */
    public Credentials() {
        // Neither kind is set here, so both has-checks return false.
        this.userCredentials = null;
        this.facebookCredentials = null;
    }

    /** constructor for facebook login */
    public Credentials(FacebookCredentials facebookCredentials) {
        this.userCredentials = null;
        // Passing null here also leaves both has-checks false.
        this.facebookCredentials = facebookCredentials;
    }

    /** constructor for normal login */
    public Credentials(UserCredentials userCredentials) {
        this.userCredentials = userCredentials;
        this.facebookCredentials = null;
    }

    public boolean hasUserCredentials() {
        return null != userCredentials;
    }

    public UserCredentials getUserCredentials() {
        return userCredentials;
    }

    public boolean hasFacebookCredentials() {
        return null != facebookCredentials;
    }

    public FacebookCredentials getFacebookCredentials() {
        return facebookCredentials;
    }

    @Override
    public String toString() {
        // Nested fields print through their own toString, or as null when unset, for example
        // [userCredentials=null, facebookCredentials=[id=..., accessToken=...]].
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("userCredentials=").append(userCredentials);
        builder.append(", facebookCredentials=").append(facebookCredentials);
        builder.append("]");
        return builder.toString();
    }

}
