/*
 * Converts TokenCredentials to and from JSON holding the token value and the account id.
 */
package com.d.f.model.convert;

import com.client.auth.TokenCredentials;
import com.client.core.json.JsonMapper;
import playn.core.Json;
import playn.core.PlayN;

class TokenConverter extends JsonMapper<TokenCredentials> {

    @Override
    public Json.Object toJsonObject(TokenCredentials credentials) {
        Json.Object value = null;

        if (credentials != null) {
            value = PlayN.json().createObject();
            value.put("tokenValue", credentials.getTokenValue());
            // The account id travels under the key trymphId, and the reader below uses the same
            // key.
            value.put("trymphId", credentials.getAccountId());
        }

        return value;
    }

    @Override
    public TokenCredentials fromJsonObject(Json.Object value) {
        TokenCredentials credentials = null;

        if (value != null) {
            final String tokenValue = value.getString("tokenValue");
            final String accountId = value.getString("trymphId");
            // An absent key gives null for either field.
            credentials = new TokenCredentials(tokenValue, accountId);
        }

        return credentials;
    }
}
