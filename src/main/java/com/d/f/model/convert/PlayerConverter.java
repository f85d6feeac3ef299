/*
 * Converts a PublicUser to JSON, writing id, name, username, picture and the identity only when
 * the user reports having each one. It rebuilds the user from the same keys.
 */
package com.d.f.model.convert;

import com.auth.PublicUser;
import com.auth.Session;
import com.client.core.json.JsonMapper;
import playn.core.Json;
import playn.core.PlayN;

class PlayerConverter extends JsonMapper<PublicUser> {

    @Override
    public Json.Object toJsonObject(PublicUser user) {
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
            if (user.hasPicture()) {
                value.put("picture", user.getPicture());
            }
            if (user.hasIdentity()) {
                // The identity is nested under the fb key through FACEBOOK_PLAYER.
                value.put("fb", Converters.FACEBOOK_PLAYER.toJsonObject(user.getIdentity()));
            }
        }

        return value;
    }

    @Override
    public PublicUser fromJsonObject(Json.Object value) {
        PublicUser user = null;

        if (value != null) {
            // Each optional field left out on write comes back as null here.
            final String id = value.getString("id");
            final String name = value.getString("name");
            final String username = value.getString("username");
            final String picture = value.getString("picture");
            // fb is read through FACEBOOK_PROFILE and yields a Session. When fb is absent,
            // getObject returns null and that converter returns null too.
            final Session identity = Converters.FACEBOOK_PROFILE.fromJsonObject(value.getObject("fb"));
            user = new PublicUser(id, name, username, picture, identity);
        }

        return user;
    }
}
