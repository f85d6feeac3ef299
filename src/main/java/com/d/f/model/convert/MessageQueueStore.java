/*
 * Restores the queue and sequence number from local storage when constructed, and writes both back
 * on save as one JSON batch under a key built from the namespace and id. Because the data passes
 * through MessageBatch, the saved list comes out sorted by sequence number.
 */
package com.d.f.model.convert;

import playn.core.PlayN;
import com.sdk.channel.ChannelMessage;
import com.app.core.platform.Notifier;
import com.app.core.util.StringUtils;
import com.auth.Storage;
import java.util.Queue;

/**
 * Keeps a queue of channel messages and the last consumed sequence number,
 * loaded from and saved to local storage.
 */
public final class MessageQueueStore {
  private final Queue<ChannelMessage> queue;
  private final String namespace;
  private final Storage tokenStore;
  private final String scope;
  private final String id;
  private long sequence;
  private final ChannelMessageSender sender;

  public MessageQueueStore(String scope, String id, Storage tokenStore,
                          String namespace, ChannelMessageSender sender) {
    this.queue = Notifier.getInstance().createQueue();
    this.scope = scope;
    this.id = id;
    this.tokenStore = tokenStore;
    this.namespace = namespace;
    // -1 means no batch was loaded; load replaces it with the stored sequence.
    this.sequence = -1L;
    this.sender = sender;

    load();
  }

  private String storageKey() {
    // E.g. namespace "c1" and id "u7" give the key "c1#u7".
    return namespace + "#" + id;
  }

  private void load() {
    final String jsonQueue = PlayN.storage().getItem(storageKey());
    // An absent or empty item leaves the queue empty and the sequence at -1.
    if (StringUtils.isNotEmpty(jsonQueue)) {
      final MessageBatch batch = MessageBatch.SERIALIZER.fromJsonString(
          jsonQueue);

      queue.addAll(batch.getMessages());
      sequence = batch.getSequence();
    }
  }

  public void save() {
    final MessageBatch batch = new MessageBatch(queue, sequence);
    final String json = MessageBatch.SERIALIZER.toJsonString(batch);
    PlayN.storage().setItem(storageKey(), json);
  }
}
