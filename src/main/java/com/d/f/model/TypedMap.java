/*
 * Holds string-keyed values that are read through a TypedKey and cast to the key's type. It has no
 * mutators and is filled by TypedMapBuilder.
 */
package com.d.f.model;

import java.util.HashMap;
import java.util.Map;

public class TypedMap {

    private final Map<String, Object> values;

    public TypedMap() {
        this(new HashMap<String, Object>());
    }

    TypedMap(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * The cast is unchecked: a value stored under the same name with another type fails with
     * ClassCastException only where the caller uses it.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(TypedKey<T> key) {
        return (T) values.get(key.getName());
    }

    public <T> boolean contains(TypedKey<T> key) {
        return values.containsKey(key.getName());
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
