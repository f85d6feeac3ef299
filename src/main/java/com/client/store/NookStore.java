/*
 * Nook Store entry with no URL prefixes; asking it for a web URL throws
 * UnsupportedOperationException instead of building one.
 */
package com.client.store;

public final class NookStore extends AppStore {

    /**
     * Package-private, so it is created only from within com.client.store, such as the NOOK_STORE
     * constant.
     */
    NookStore() {
        super("NOOK_STORE", "Nook Store", null, null, null);
    }

    @Override
    public String getWebUrl(String packageName) {
        throw new UnsupportedOperationException();
    }
}
