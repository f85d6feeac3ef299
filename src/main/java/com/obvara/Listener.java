package com.obvara;

import com.d.f.model.TypedKey;

/**
 * Listener for given event on event bus.
 */
public interface Listener<T> {
    /**
     * Gets the key the value was published under, along with the value itself.
     */
    void onPublish(TypedKey<T> key, T value);
}
