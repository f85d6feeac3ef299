package com.d.f.model.convert;

import com.d.f.model.HttpMethod;

// Posts one queued message to the channel's message resource; the callback
// retries with a doubling delay.
class RetryTask implements Runnable {
  final PersistentSendQueue owner;
  final QueuedMessage message;

  /**
   * attempts counts the scheduled retries. delayMs doubles before each one, so the waits are 2, 4
   * and 8 seconds.
   */
  int attempts = 0;
  long delayMs = 1000L;

  RetryTask(PersistentSendQueue owner, QueuedMessage message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public void run() {
    // The message resource path is appended to the channel base URL on every run.
    final String url = owner.baseUrl + "/msg/resource/1.0/msg";

    owner.send(HttpMethod.POST, message.context, url, message.message, new RetryCallback(this));
  }
}
