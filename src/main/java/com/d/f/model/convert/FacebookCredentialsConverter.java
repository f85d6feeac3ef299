/*
 * Converts FacebookCredentials to and from JSON holding its id and accessToken strings. A null
 * input on either side gives null.
 */
package com.d.f.model.convert;

import com.client.auth.FacebookCredentials;
import com.client.core.json.JsonMapper;
import playn.core.Json;
import playn.core.PlayN;

class FacebookCredentialsConverter extends JsonMapper<FacebookCredentials> {

    @Override
    public Json.Object toJsonObject(FacebookCredentials credentials) {
        Json.Object json = null;

        if (credentials != null) {
            json = PlayN.json().createObject();
            json.put("id", credentials.getId());
            json.put("accessToken", credentials.getAccessToken());
        }

        return json;
    }

    @Override
    public FacebookCredentials fromJsonObject(Json.Object json) {
        FacebookCredentials credentials = null;

        if (json != null) {
            // Fields are taken as given, and an absent key leaves null in the credentials.
            final String id = json.getString("id");
            final String accessToken = json.getString("accessToken");
            credentials = new FacebookCredentials(id, accessToken);
        }

        return credentials;
    }
}
