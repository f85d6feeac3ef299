package com.d.f.model.convert;

import com.sdk.channel.ChannelMessage;
import com.client.core.json.JsonMapper;
import com.d.f.model.TypedMap;

/**
 * One pending outgoing message, held with the headers map it is sent with and the time it was
 * enqueued, which orders the pending queue.
 */
final class QueuedMessage {
  static final JsonMapper<QueuedMessage> CODEC =
      new QueuedMessageConverter();

  final ChannelMessage message;
  final TypedMap context;
  final long enqueueTime;

  QueuedMessage(ChannelMessage message, TypedMap context, long enqueueTime) {
    this.message = message;
    this.context = context;
    this.enqueueTime = enqueueTime;
  }
}
