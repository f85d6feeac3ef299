/*
 * String key-value store interface with a shared default instance backed by AuthTokenStore.
 */
package com.auth;

import com.d.f.model.convert.AuthTokenStore;

public interface Storage {
    Storage instance = new AuthTokenStore();

    String getValue(String key);

    void putValue(String key, String value);
}
