/*
 * Converts a Session to and from JSON with id, name and an optional accessToken. PROFILE and
 * PUBLIC_USER read their fb field through this converter.
 */
package com.d.f.model.convert;

import com.auth.Session;
import com.client.core.json.JsonMapper;
import playn.core.Json;
import playn.core.PlayN;

class FacebookProfileConverter extends JsonMapper<Session> {

    @Override
    public Json.Object toJsonObject(Session identity) {
        Json.Object json = null;

        if (identity != null) {
            json = PlayN.json().createObject();
            json.put("id", identity.getId());
            json.put("name", identity.getName());
            // The key is left out when there is no token, so the reader's getString returns null
            // for it.
            if (identity.hasAccessToken()) {
                json.put("accessToken", identity.getAccessToken());
            }
        }

        return json;
    }

    @Override
    public Session fromJsonObject(Json.Object json) {
        Session identity = null;

        if (json != null) {
            final String id = json.getString("id");
            final String name = json.getString("name");
            final String accessToken = json.getString("accessToken");
            // The constructor order is accessToken, id, name, which is not the order of the JSON
            // layout.
            identity = new Session(accessToken, id, name);
        }

        return identity;
    }
}
