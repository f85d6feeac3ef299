package com.d.f.model.convert;

import com.client.auth.TokenCredentials;
import com.client.core.json.JsonMapper;
import json.core.Json;
import json.core.JsonObject;

/**
 * Null maps to null in both directions. The account id travels under the key "trymphId"; both
 * methods must keep that name for the JSON to round-trip.
 */
class TokenConverter extends JsonMapper<TokenCredentials> {

    @Override
    public JsonObject toJsonObject(TokenCredentials credentials) {
        JsonObject value = null;

        if (credentials != null) {
            value = Json.getFactory().createObject();
            value.put("tokenValue", credentials.getTokenValue());
            value.put("trymphId", credentials.getAccountId());
        }

        return value;
    }

    @Override
    public TokenCredentials fromJsonObject(JsonObject value) {
        TokenCredentials credentials = null;

        if (value != null) {
            final String tokenValue = value.getString("tokenValue");
            final String accountId = value.getString("trymphId");
            credentials = new TokenCredentials(tokenValue, accountId);
        }

        return credentials;
    }
}
