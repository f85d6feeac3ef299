/*
 * Collects values under TypedKey names and wraps them in a TypedMap.
 */
package com.d.f.model;

import java.util.HashMap;
import java.util.Map;

public final class TypedMapBuilder {

    private final Map<String, Object> values;

    public TypedMapBuilder() {
        values = new HashMap<>();
    }

    public TypedMap build() {
        // Hands over its own map without copying, so a put after build also changes the map
        // already built.
        return new TypedMap(values);
    }

    public <T> TypedMapBuilder put(TypedKey<T> key, T value) {
        values.put(key.getName(), value);
        return this;
    }
}
