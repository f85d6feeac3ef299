package com.d.f.model.convert;

import b.b.h;
import b.b.r;
import com.client.core.json.JsonMapper;
import com.auth.Identity;

/**
 * Maps an Identity to and from JSON using only the "id" and "name" keys; a null input gives null
 * either way.
 */
class UserConverter extends JsonMapper<Identity> {
  @Override
  public h toJson(Identity user) {
    h result;
    if (user == null) {
      result = null;
    } else {
      result = r.d().b();

      result.a("id", user.getId());
      result.a("name", user.getName());
    }
    return result;
  }

  @Override
  public Identity fromJson(h json) {
    final String id;
    final String name;
    Identity user;
    if (json == null) {
      user = null;
    } else {
      id = json.c("id");
      name = json.c("name");

      user = new Identity(id, name);
    }

    return user;
  }
}
