/*
 * Converts a header TypedMap to a JSON object and back, copying only three HttpHeaders entries:
 * actor, app key and authentication. Any other entry in the map is dropped on write, and any other
 * key in the JSON is ignored on read.
 */
package com.d.f.model.convert;

import com.client.core.json.JsonMapper;
import com.d.f.model.TypedMap;
import com.d.f.model.TypedMapBuilder;
import playn.core.Json;
import playn.core.PlayN;

class TypedMapConverter extends JsonMapper<TypedMap> {

    @Override
    public Json.Object toJsonObject(TypedMap t) {
        Json.Object v = null;

        if (t != null) {
            v = PlayN.json().createObject();

            // Each header is checked with contains, so a header missing from the map stays missing
            // from the JSON.
            if (t.contains(HttpHeaders.ACTOR_HEADER)) {
                v.put(HttpHeaders.ACTOR_HEADER.getName(), t.get(HttpHeaders.ACTOR_HEADER));
            }
            if (t.contains(HttpHeaders.APP_KEY_HEADER)) {
                v.put(HttpHeaders.APP_KEY_HEADER.getName(), t.get(HttpHeaders.APP_KEY_HEADER));
            }
            if (t.contains(HttpHeaders.AUTHN_HEADER)) {
                v.put(HttpHeaders.AUTHN_HEADER.getName(), t.get(HttpHeaders.AUTHN_HEADER));
            }
        }

        return v;
    }

    @Override
    public TypedMap fromJsonObject(Json.Object v) {
        TypedMap t = null;

        if (v != null) {
            final TypedMapBuilder b = new TypedMapBuilder();

            final String actorId = v.getString(HttpHeaders.ACTOR_HEADER.getName());
            // A null from getString means the key was absent. The builder therefore receives only
            // headers that were present, and contains on the result stays false for the others.
            if (actorId != null) {
                b.put(HttpHeaders.ACTOR_HEADER, actorId);
            }

            final String authnValue = v.getString(HttpHeaders.AUTHN_HEADER.getName());
            if (authnValue != null) {
                b.put(HttpHeaders.AUTHN_HEADER, authnValue);
            }

            final String appKey = v.getString(HttpHeaders.APP_KEY_HEADER.getName());
            if (appKey != null) {
                b.put(HttpHeaders.APP_KEY_HEADER, appKey);
            }

            t = b.build();
        }

        return t;
    }
}
