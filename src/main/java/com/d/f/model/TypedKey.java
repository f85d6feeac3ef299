/*
 * Pairs a string name with a type parameter so typed lookups can return a typed value. Equality,
 * hashing and printing use the name alone.
 */
package com.d.f.model;

import com.app.core.util.Preconditions;

public class TypedKey<T> {

    private final String name;

    public TypedKey(String name) {
        Preconditions.checkNotNull(name);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The type argument is ignored here: two keys with the same name are equal even when their
        // T differs.
        if (!(o instanceof TypedKey)) {
            return false;
        }

        final TypedKey<?> that = (TypedKey<?>) o;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
