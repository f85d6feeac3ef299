/*
 * Pairs a value with a RequestKind. The storage-based constructor builds a TokenRequest for the
 * configured gaming URL and passes it on, so TokenRequest serves as the RequestKind.
 */
package com.client.auth;

import com.auth.Storage;
import com.d.f.model.convert.Config;
import com.d.f.model.convert.TokenRequest;
import com.d.f.model.convert.RequestKind;

public class AuthToken {
    private final String value;
    private final RequestKind signer;

    /**
     * Package-private, so only code in com.client.auth can supply an arbitrary RequestKind
     * directly.
     */
    AuthToken(final String value, final RequestKind signer) {
        this.value = value;
        this.signer = signer;
    }

    /**
     * Builds a TokenRequest against the configured endpoint with the given storage.
     */
    AuthToken(final String value, final Storage provider) {
        this(value, new TokenRequest(Config.environment.gamingUrl, provider));
    }
}
