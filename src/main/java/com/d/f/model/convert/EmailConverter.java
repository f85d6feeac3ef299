/*
 * Converts an EmailAddress to and from a single email field in JSON.
 */
package com.d.f.model.convert;

import com.auth.EmailAddress;
import com.core.marker.model.EmailValidator;
import com.client.core.json.JsonMapper;
import playn.core.Json;
import playn.core.PlayN;

class EmailConverter extends JsonMapper<EmailAddress> {

    @Override
    public Json.Object toJsonObject(EmailAddress emailAddress) {
        Json.Object json = null;

        if (emailAddress != null) {
            json = PlayN.json().createObject();
            json.put("email", emailAddress.getEmail());
        }

        return json;
    }

    @Override
    public EmailAddress fromJsonObject(Json.Object json) {
        EmailAddress emailAddress = null;

        if (json != null) {
            final String email = json.getString("email");

            // Validation happens only when reading. A string that EmailValidator rejects yields
            // null, exactly as a null object does, so callers cannot tell the two apart. Writing
            // sends whatever getEmail returns.
            if (new EmailValidator().isValid(email)) {
                emailAddress = new EmailAddress(email);
            }
        }

        return emailAddress;
    }
}
