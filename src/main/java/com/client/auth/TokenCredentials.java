/*
 * Immutable holder for a session token and its account id; it implements Serializable, so both
 * strings can be written out with Java serialization.
 */
package com.client.auth;

import java.io.Serializable;

/**
 * Login reply: the session token and the account id it belongs to.
 */
public class TokenCredentials implements Serializable {

    private final String tokenValue;
    private final String accountId;

    public TokenCredentials(final String tokenValue, final String accountId) {
        this.tokenValue = tokenValue;
        this.accountId = accountId;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public String getAccountId() {
        return accountId;
    }
}
