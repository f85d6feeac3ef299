package com.client.common;

import playn.core.PlayN;

/** Callback defines the interface to handling success and failure during a remote API call. */
public abstract class Callback<T> {

    /** Callback for success with result. */
    public abstract void onSuccess(T result);

    /**
     * Passes the constant's toString as the error name, or null when no type is given.
     */
    public final <E extends Enum> void onError(final E errorType, final Throwable exception) {
        final String errorName = errorType == null ? null : errorType.toString();
        this.onFailure(errorName, exception);
    }

    /** Callback for failure. */
    public void onFailure(final String errorName, final Throwable exception) {
        PlayN.log().error("Exception: " + errorName, exception);
        // The default failure path logs first and then reports a null result, so onSuccess must
        // accept null.
        onSuccess(null);
    }

}
