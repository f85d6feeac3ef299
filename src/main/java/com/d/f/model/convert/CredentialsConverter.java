/*
 * Converts UserCredentials to and from a JSON object with username and password fields, passing
 * null through unchanged.
 */
package com.d.f.model.convert;

import com.client.auth.UserCredentials;
import com.client.core.json.JsonMapper;
import playn.core.Json;
import playn.core.PlayN;

class CredentialsConverter extends JsonMapper<UserCredentials> {

    @Override
    public Json.Object toJsonObject(UserCredentials credentials) {
        Json.Object json = null;

        if (credentials != null) {
            json = PlayN.json().createObject();
            json.put("username", credentials.getUsername());
            json.put("password", credentials.getPassword());
        }

        return json;
    }

    @Override
    public UserCredentials fromJsonObject(Json.Object json) {
        UserCredentials credentials = null;

        // Both fields are read without checks, so an absent one becomes null in the resulting
        // UserCredentials.
        if (json != null) {
            final String username = json.getString("username");
            final String password = json.getString("password");
            credentials = new UserCredentials(username, password);
        }

        return credentials;
    }
}
