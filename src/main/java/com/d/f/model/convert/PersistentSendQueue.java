package com.d.f.model.convert;

import playn.core.Json;
import playn.core.PlayN;
import com.net.http.HttpException;
import com.sdk.channel.ChannelError;
import com.sdk.channel.ChannelMessage;
import com.client.core.json.JsonHelper;
import com.d.f.model.TypedMap;
import com.app.core.platform.Notifier;
import com.app.core.util.StringUtils;
import com.auth.Storage;

// This is the OUT queue that holds attempts to send a message. It is kept
// in local storage so pending messages survive a restart.
final class PersistentSendQueue extends TypedRequest<ChannelMessage> {
  final String baseUrl;

  private final PendingQueue pending;

  public PersistentSendQueue(String channelUrl, Storage tokenStore) {
    super(tokenStore, Converters.CHANNEL_MESSAGE);
    this.baseUrl = channelUrl;
    this.pending = new PendingQueue();

    restore();
  }

  private final synchronized void restore() {
    // Every instance uses this one storage key, so all of them restore and overwrite the same
    // pending list.
    final String json = PlayN.storage().getItem("sample.sendQueueKey");
    if (StringUtils.isNotEmpty(json)) {
      final Json.Object wrapper = PlayN.json().parse(json);
      pending.addFromJson(wrapper.getArray("entries"));
    }

    // We have a non-empty queue, on construction we immediatetly try to send.
    if (!pending.isEmpty()) {
      drain();
    }
  }

  /**
   * Persisting after every enqueue keeps storage in step with the in-memory list.
   */
  synchronized void addAndPersist(QueuedMessage mm) {
    pending.enqueue(mm);
    persist();
  }

  final synchronized void persist() {
    final Json.Object wrapper = PlayN.json().createObject();
    wrapper.put("entries", pending.toJson());

    PlayN.storage().setItem("sample.sendQueueKey",
            JsonHelper.serialize(wrapper));
  }

  /**
   * Each dequeued message gets its own RetryTask. The list is empty when drain returns, and
   * storage is updated later by the callbacks.
   */
  private synchronized void drain() {
    while (!pending.isEmpty()) {
      final QueuedMessage message = pending.dequeue();

      new RetryTask(this, message).run();
    }
  }

  /**
   * An HttpException carrying NETWORK_FAILURE maps to NETWORK_FAILURE, and an AppException
   * maps by its status and error body. Anything else gives null.
   */
  protected ChannelError toErrorCode(Throwable exception) {
    ChannelError result = null;
    if (exception instanceof HttpException
        && ((HttpException) exception).getReason() == HttpException.Reason.NETWORK_FAILURE) {
      result = ChannelError.NETWORK_FAILURE;
    } else if (exception instanceof AppException) {
      final AppException re = (AppException)exception;
      result = ChannelError.fromResponse(re.getErrorCode(), re.getPayload());
    }

    return result;
  }

  public void enqueueMessage(ChannelMessage message, TypedMap eventData) {
    // The pending list is ordered by this time, which comes from the platform clock at enqueue.
    final long enqueueTime = Notifier.getInstance().currentTimeMillis();
    final QueuedMessage mm = new QueuedMessage(message, eventData,
        enqueueTime);

    // Storing before draining keeps the message on disk until a callback persists the emptied
    // list.
    addAndPersist(mm);
    drain();
  }

  @Override
  protected Enum mapError(Throwable exception) {
    return toErrorCode(exception);
  }
}
