package com.d.f.model.convert;

import com.client.auth.FacebookCredentials;
import com.client.core.json.JsonMapper;
import json.core.Json;
import json.core.JsonObject;

/**
 * id and accessToken are always written; null maps to null in both directions. This is the form
 * nested under "facebookCredentials".
 */
class FacebookCredentialsConverter extends JsonMapper<FacebookCredentials> {

    @Override
    public JsonObject toJsonObject(FacebookCredentials credentials) {
        JsonObject json = null;

        if (credentials != null) {
            json = Json.getFactory().createObject();
            json.put("id", credentials.getId());
            json.put("accessToken", credentials.getAccessToken());
        }

        return json;
    }

    @Override
    public FacebookCredentials fromJsonObject(JsonObject json) {
        FacebookCredentials credentials = null;

        if (json != null) {
            final String id = json.getString("id");
            final String accessToken = json.getString("accessToken");
            credentials = new FacebookCredentials(id, accessToken);
        }

        return credentials;
    }
}
