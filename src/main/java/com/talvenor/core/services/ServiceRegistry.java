/*
 * Stores shared objects in one synchronized map keyed by each TypedKey's name and gets them back
 * cast to the key's type. The keys declared here fix the type of each common service, so set only
 * accepts a value of that type.
 */
package com.talvenor.core.services;

import com.braletix.CoinStore;
import com.client.store.CatalogApp;
import com.core.pair.model.IntPair;
import com.d.f.model.TypedKey;
import com.d.game.GameDatabase;
import com.obvara.EventBus;
import com.talmetec.Analytics;
import com.talvenor.game.settings.Settings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of shared services, looked up by typed key; get returns null for a key never set.
 */
public final class ServiceRegistry {

    public static final TypedKey<IntPair> screenSize = new TypedKey<IntPair>("screenSize");
    public static final TypedKey<Integer> screenOrientation = new TypedKey<Integer>("screenOrientation");
    public static final TypedKey<CatalogApp> currentApp = new TypedKey<CatalogApp>("currentApp");
    public static final TypedKey<Boolean> isWordGame = new TypedKey<Boolean>("isWordGame");
    public static final TypedKey<Settings> sounds = new TypedKey<Settings>("sounds");
    public static final TypedKey<Analytics> statistics = new TypedKey<Analytics>("statistics");
    public static final TypedKey<CoinStore> shop = new TypedKey<CoinStore>("shop");
    public static final TypedKey<EventBus> topics = new TypedKey<EventBus>("topics");
    public static final TypedKey<GameDatabase> gameLobby = new TypedKey<GameDatabase>("gameLobby");

    /**
     * Keyed by name alone, so two keys with the same name share one slot.
     */
    private static final Map<String, Object> services = Collections.synchronizedMap(new HashMap<String, Object>());

    private ServiceRegistry() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(TypedKey<T> key) {
        // The cast is unchecked, so a value of the wrong type shows up only where the caller uses
        // it.
        return (T) services.get(key.getName());
    }

    public static <T> void set(TypedKey<T> key, T value) {
        services.put(key.getName(), value);
    }

    public static boolean contains(TypedKey<?> key) {
        // Unlike get, tells a missing key apart from one set to null, since the map accepts null
        // values.
        return services.containsKey(key.getName());
    }
}
