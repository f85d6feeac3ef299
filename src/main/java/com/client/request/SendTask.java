/*
 * Performs one request per run. It resets the delivery state, reads the user's id and looks up
 * that id's private key in storage. It then builds headers from tag, id and key. Finally it calls
 * the MessageSender with a TaskCallback that feeds the reply back into this task's deliver. Any
 * exception thrown along that path becomes a failure sent to the caller's callback through fail.
 */
package com.client.request;

import com.auth.PublicUser;
import com.auth.Storage;
import com.client.common.Callback;
import com.client.common.CallbackTask;
import com.client.core.api.error.RequestErrorType;
import com.d.f.model.TypedMap;
import com.d.f.model.convert.HttpHeaders;
import com.d.f.model.convert.MessageSender;

final class SendTask extends CallbackTask<String> {

    private final PublicUser user;
    private final MessageSender executor;
    private final Storage provider;
    private final String path;
    private final String extra;
    /**
     * Selects sendTo over send. It is kept apart from extra so an explicitly given null body still
     * goes through sendTo.
     */
    private final boolean hasExtra;

    /** Request without additional content. */
    public SendTask(final String tag, final Storage provider, final MessageSender executor,
            final PublicUser user, final Callback<String> callback, final String path) {
        this(tag, provider, executor, user, callback, path, null, false);
    }

    /** Request with additional content. */
    public SendTask(final String tag, final Storage provider, final MessageSender executor,
            final PublicUser user, final Callback<String> callback, final String path, final String extra) {
        this(tag, provider, executor, user, callback, path, extra, true);
    }

    /**
     * Full constructor; the two shorter ones fix hasExtra to false and true respectively.
     */
    public SendTask(final String tag, final Storage provider, final MessageSender executor,
            final PublicUser user, final Callback<String> callback, final String path, final String extra,
            final boolean hasExtra) {
        super(tag, callback);
        this.executor = executor;
        this.user = user;
        this.provider = provider;
        this.path = path;
        this.extra = extra;
        this.hasExtra = hasExtra;
    }

    @Override
    public void run() {
        // Reset the delivery state
        super.run();

        try {
            // These lookups run inside the try block, so their exceptions (a null user, a failing
            // key store) reach the callback as failures.
            final String userId = this.user.getId();
            final String privateKey = provider.getValue(userId);
            final TypedMap headers = HttpHeaders.buildHeaders(tag, userId, privateKey);

            // A fresh TaskCallback per run links the executor's answer to this task, so the outer
            // callback is reached only through deliver.
            final TaskCallback callback = new TaskCallback(this);

            if (hasExtra) {
                executor.sendTo(this.path, this.extra, headers, callback);
            } else {
                executor.send(this.path, headers, callback);
            }
        } catch (Exception exception) {
            // Exceptions thrown synchronously by send or sendTo land here too. Since fromException
            // always returns UNKNOWN, each such failure carries the name UNKNOWN plus the
            // exception itself.
            final RequestErrorType errorType = RequestErrorType.fromException(exception);
            this.fail(exception, errorType);
        }
    }
}
