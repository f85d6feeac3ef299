package com.d.f.model.convert;

import com.client.auth.UserCredentials;
import com.client.core.json.JsonMapper;
import json.core.Json;
import json.core.JsonObject;

/**
 * Flat username/password pair; LoginCredentialsConverter nests it under "userCredentials". Null
 * maps to null in both directions.
 */
class CredentialsConverter extends JsonMapper<UserCredentials> {

    @Override
    public JsonObject toJsonObject(UserCredentials credentials) {
        JsonObject json = null;

        if (credentials != null) {
            json = Json.getFactory().createObject();
            json.put("username", credentials.getUsername());
            json.put("password", credentials.getPassword());
        }

        return json;
    }

    @Override
    public UserCredentials fromJsonObject(JsonObject json) {
        UserCredentials credentials = null;

        if (json != null) {
            final String username = json.getString("username");
            final String password = json.getString("password");
            credentials = new UserCredentials(username, password);
        }

        return credentials;
    }
}
