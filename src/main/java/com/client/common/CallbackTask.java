/*
 * Runnable base for work that ends by reporting to a Callback. run resets the completed and
 * notified flags. deliver or fail later sets both flags and routes a result or an error to the
 * callback. Subclasses such as SendTask call super.run() first, so the flags are cleared before
 * each new attempt.
 */
package com.client.common;

public class CallbackTask<T> implements Runnable {
    /** <code>true</code> once a result or failure was delivered, <code>false</code> otherwise. */
    private volatile boolean completed;

    /** <code>true</code> if callback was already invoked, <code>false</code> otherwise. */
    private volatile boolean notified;

    /** Callback listener. */
    private final Callback<T> callback;

    /** Request tag. */
    protected final String tag;

    protected CallbackTask(final String tag, final Callback<T> callback) {
        this.tag = tag;
        this.callback = callback;
    }

    /**
     * Success means both exception and errorName are null; onSuccess then gets result, which may
     * itself be null. Any other mix goes to onFailure with both values. With a null callback only
     * the flags change.
     */
    public void deliver(final T result, final Throwable exception, final String errorName) {
        notified = true;
        completed = true;
        if (callback != null) {
            final boolean success = exception == null && errorName == null;
            if (success) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(errorName, exception);
            }
        }
    }

    /**
     * Converts the enum to its name via toString and delivers a null result. If both arguments are
     * null, this reports a success carrying null.
     */
    public final <ER extends Enum> void fail(final Throwable exception, final ER errorType) {
        final String errorName = errorType == null ? null : errorType.toString();
        this.deliver(null, exception, errorName);
    }

    @Override
    public void run() {
        // Clears both flags so a rerun task starts as not yet completed or notified.
        this.completed = false;
        this.notified = false;
    }
}
