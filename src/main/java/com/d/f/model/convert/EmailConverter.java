package com.d.f.model.convert;

import com.auth.EmailAddress;
import com.core.marker.model.EmailValidator;
import com.client.core.json.JsonMapper;
import json.core.Json;
import json.core.JsonObject;

class EmailConverter extends JsonMapper<EmailAddress> {

    @Override
    public JsonObject toJsonObject(EmailAddress emailAddress) {
        JsonObject json = null;

        if (emailAddress != null) {
            json = Json.getFactory().createObject();
            json.put("email", emailAddress.getEmail());
        }

        return json;
    }

    @Override
    public EmailAddress fromJsonObject(JsonObject json) {
        EmailAddress emailAddress = null;

        if (json != null) {
            final String email = json.getString("email");

            // An address that fails validation yields null, the same as null input, so callers
            // cannot tell them apart. Writing does no validation.
            if (new EmailValidator().isValid(email)) {
                emailAddress = new EmailAddress(email);
            }
        }

        return emailAddress;
    }
}
