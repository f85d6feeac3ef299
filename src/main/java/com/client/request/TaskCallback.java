/*
 * Adapter handed to the MessageSender: success and failure are both forwarded to the owning
 * SendTask's deliver.
 */
package com.client.request;

import com.client.common.Callback;

class TaskCallback extends Callback<String> {
    final SendTask task;

    /** Sole constructor. */
    TaskCallback(final SendTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(final String response) {
        this.task.deliver(response, null, null);
    }

    @Override
    public void onFailure(final String errorName, final Throwable exception) {
        // Overriding the base onFailure means the failure is passed on, rather than logged and
        // turned into onSuccess(null).
        this.task.deliver(null, exception, errorName);
    }

}
