/*
 * Converts a full User, including password and email, to JSON and back. Every field is written
 * only when its has-check is true, and any absent field is read back as null.
 */
package com.d.f.model.convert;

import com.auth.Session;
import com.auth.User;
import com.client.core.json.JsonMapper;
import playn.core.Json;
import playn.core.PlayN;

class ProfileConverter extends JsonMapper<User> {

    @Override
    public Json.Object toJsonObject(User user) {
        Json.Object value = null;

        if (user != null) {
            value = PlayN.json().createObject();

            if (user.hasId()) {
                value.put("id", user.getId());
            }
            if (user.hasName()) {
                value.put("name", user.getName());
            }
            if (user.hasUsername()) {
                value.put("username", user.getUsername());
            }
            if (user.hasPassword()) {
                // password and email are the fields that set this form apart from PUBLIC_USER,
                // which has no keys for them.
                value.put("password", user.getPassword());
            }
            if (user.hasEmail()) {
                value.put("email", user.getEmail());
            }
            if (user.hasPicture()) {
                value.put("picture", user.getPicture());
            }
            // The session is nested under fb via FACEBOOK_PROFILE, the same converter the reader
            // uses, so it round-trips together with its optional accessToken.
            if (user.hasSession()) {
                value.put("fb", Converters.FACEBOOK_PROFILE.toJsonObject(user.getSession()));
            }
        }

        return value;
    }

    @Override
    public User fromJsonObject(Json.Object value) {
        User user = null;

        if (value != null) {
            final String id = value.getString("id");
            final String name = value.getString("name");
            final String username = value.getString("username");
            final String password = value.getString("password");
            final String email = value.getString("email");
            final String picture = value.getString("picture");
            // A missing fb key gives a null Session, because getObject returns null and
            // FACEBOOK_PROFILE maps null to null.
            final Session identity = Converters.FACEBOOK_PROFILE.fromJsonObject(value.getObject("fb"));
            user = new User(id, name, username, password, email, picture, identity);
        }

        return user;
    }
}
