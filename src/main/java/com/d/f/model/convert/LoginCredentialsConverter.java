/*
 * Converts Credentials, which may carry username and password credentials, third-party credentials
 * or both. Each present kind is nested under its own key, and the inner objects are delegated to
 * USER_CREDENTIALS and FACEBOOK_CREDENTIALS.
 */
package com.d.f.model.convert;

import com.client.auth.Credentials;
import com.client.auth.FacebookCredentials;
import com.client.auth.UserCredentials;
import com.client.core.json.JsonMapper;
import playn.core.Json;
import playn.core.PlayN;

class LoginCredentialsConverter extends JsonMapper<Credentials> {

    @Override
    public Json.Object toJsonObject(Credentials credentials) {
        Json.Object value = null;

        if (credentials != null) {
            value = PlayN.json().createObject();
            // The two checks are independent, so a Credentials holding both kinds writes both
            // keys.
            if (credentials.hasUserCredentials()) {
                final UserCredentials userCredentials = credentials.getUserCredentials();
                value.put("userCredentials", Converters.USER_CREDENTIALS.toJsonObject(userCredentials));
            }
            if (credentials.hasFacebookCredentials()) {
                final FacebookCredentials facebookCredentials = credentials.getFacebookCredentials();
                value.put("facebookCredentials", Converters.FACEBOOK_CREDENTIALS.toJsonObject(facebookCredentials));
            }
        }

        return value;
    }

    @Override
    public Credentials fromJsonObject(Json.Object value) {
        Credentials credentials = null;

        if (value != null) {
            // userCredentials takes precedence: when both keys are present the facebookCredentials
            // entry is ignored. A round trip of a Credentials holding both therefore keeps only
            // the user part.
            if (value.containsKey("userCredentials")) {
                final UserCredentials userCredentials = Converters.USER_CREDENTIALS.fromJsonObject(value.getObject("userCredentials"));
                credentials = new Credentials(userCredentials);
            } else if (value.containsKey("facebookCredentials")) {
                final FacebookCredentials facebookCredentials = Converters.FACEBOOK_CREDENTIALS.fromJsonObject(value.getObject("facebookCredentials"));
                credentials = new Credentials(facebookCredentials);
            }
        }

        // The result stays null when the object holds neither key, for example an empty {}.
        return credentials;
    }

}
