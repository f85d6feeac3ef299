/*
 * Posts authenticated send jobs. Each send call wraps its arguments in a new SendTask and hands it
 * to Notifier.getInstance().post. The task's run method then looks up the key, builds headers and
 * makes the request. The tag, storage and MessageSender are shared by every task from one sender.
 * The callback hears the outcome through the task.
 */
package com.client.request;

import com.auth.PublicUser;
import com.auth.Storage;
import com.client.common.Callback;
import com.app.core.platform.Notifier;
import com.d.f.model.convert.AppDataRequest;
import com.d.f.model.convert.Config;
import com.d.f.model.convert.MessageSender;

/** RequestSender sends authenticated requests. */
public class RequestSender {

    private final Storage provider;
    private final MessageSender executor;
    private final String tag;

    public RequestSender(final String tag, final Storage provider) {
        // Uses an AppDataRequest built from the configured environment endpoint and the same
        // storage.
        this(tag, provider, new AppDataRequest(Config.environment.gamingUrl, provider));
    }

    /**
     * Package-private constructor that accepts any MessageSender, so code in this package can
     * supply its own.
     */
    RequestSender(final String tag, final Storage provider, final MessageSender executor) {
        this.tag = tag;
        this.provider = provider;
        this.executor = executor;
    }

    /**
     * No body: the six-argument SendTask sets hasExtra false, so the task uses executor.send.
     */
    public void send(final String urlSuffix, final PublicUser currentUser, final Callback<String> callback) {
        final SendTask task = new SendTask(tag, provider, executor, currentUser, callback, urlSuffix);
        Notifier.getInstance().post(task);
    }

    /**
     * With a body: the task always calls executor.sendTo with content, even when content is null.
     */
    public void send(final String urlSuffix, final String content, final PublicUser publicUser,
            final Callback<String> callback) {
        final SendTask task = new SendTask(tag, provider, executor, publicUser, callback, urlSuffix, content);
        Notifier.getInstance().post(task);
    }

}
