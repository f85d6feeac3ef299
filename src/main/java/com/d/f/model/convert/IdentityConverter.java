/*
 * Converts Identity values for the JSON converters, one object per identity.
 */
package com.d.f.model.convert;

import playn.core.Json;
import playn.core.PlayN;
import com.client.core.json.JsonMapper;
import com.auth.Identity;

/**
 * Maps an Identity to and from JSON using only the "id" and "name" keys; a null input gives null
 * either way.
 */
class IdentityConverter extends JsonMapper<Identity> {
  @Override
  public Json.Object toJsonObject(Identity user) {
    Json.Object result;
    if (user == null) {
      result = null;
    } else {
      result = PlayN.json().createObject();

      // Only id and name are written, so no other Identity state survives a round trip.
      result.put("id", user.getId());
      result.put("name", user.getName());
    }
    return result;
  }

  @Override
  public Identity fromJsonObject(Json.Object json) {
    final String id;
    final String name;
    Identity user;
    if (json == null) {
      user = null;
    } else {
      id = json.getString("id");
      name = json.getString("name");

      // Builds an Identity even when the object lacks id or name; no key is checked.
      user = new Identity(id, name);
    }

    return user;
  }
}
