/*
 * Process-wide publish/subscribe registry that groups listeners by TypedKey name in a static map.
 * Publish calls each listener registered under that name synchronously on the caller's thread. All
 * three operations are synchronized on the single instance.
 */
package com.obvara;

import com.d.f.model.TypedKey;
import com.app.core.util.Preconditions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Simple event bus/pub/sub model implementation.
 * Send events into the pipe and subscribe with proper listeners
 * to receive them by name id.
 */
public final class EventBus {
    public static final EventBus instance;

    static {
        instance = new EventBus();
    }

    /**
     * Maps each key name to its listener set, so keys with equal names share one set whatever
     * their type parameter.
     */
    private final static Map<String, Set<Listener<?>>> subscribers = new HashMap<String, Set<Listener<?>>>();

    private EventBus() {

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <T> void subscribe(TypedKey<T> key, Listener<T> listener) {
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(listener);

        // Because a HashSet is used, subscribing the same listener twice under one name stores it
        // once.
        Set set = subscribers.get(key.getName());
        if (set == null) {
            set = new HashSet();
            subscribers.put(key.getName(), set);
        }
        set.add(listener);
    }

    @SuppressWarnings({"unchecked"})
    public synchronized <T> void publish(TypedKey<T> key, T value) {
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(value);

        String name = key.getName();
        // Callbacks run while the bus lock is held, in HashSet iteration order, so another
        // thread's subscribe waits until they return.
        for (Map.Entry<String, Set<Listener<?>>> listeners : subscribers.entrySet()) {
            if (listeners.getKey().equals(name)) {
                for (Listener<T> callback : (Set<Listener<T>>) (Set<?>) listeners.getValue()) {
                    callback.onPublish(key, value);
                }
            }
        }
    }

    /**
     * Removes the listener from the set for the key name if it is present; sets that become empty
     * stay in the map.
     */
    public synchronized <T> void unsubscribe(TypedKey<T> key, Listener<T> listener) {
        String name = key.getName();
        for (Map.Entry<String, Set<Listener<?>>> listeners : subscribers.entrySet()) {
            if (listeners.getKey().equals(name)) {
                listeners.getValue().remove(listener);
            }
        }
    }
}
