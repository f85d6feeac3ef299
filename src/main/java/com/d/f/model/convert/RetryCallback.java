/*
 * Completes one RetryTask attempt: success saves the send queue, and failure either reschedules
 * the task or puts the message back in the queue.
 */
package com.d.f.model.convert;

import com.client.common.Callback;
import com.sdk.channel.ChannelMessage;
import com.app.core.platform.Notifier;

class RetryCallback extends Callback<ChannelMessage> {
  final RetryTask task;

  RetryCallback(RetryTask task) {
    this.task = task;
  }

  @Override
  public void onSuccess(ChannelMessage result) {
    task.owner.persist();
  }

  @Override
  public void onFailure(String details, Throwable exception) {
    // Starting from 0 attempts and 1000 ms, failures reschedule after 2000, 4000 and 8000 ms; the
    // fourth failure re-enqueues the message and persists it.
    if (task.attempts >= 3) {
      task.owner.addAndPersist(task.message);
    } else {
      task.attempts++;
      task.delayMs = 2 * task.delayMs;

      Notifier.getInstance().postDelayed(
          task, task.delayMs);
    }
  }
}
