/*
 * Value object serialized through BatchConverter; it owns its own list, so later changes to the
 * caller's collection do not affect it.
 */
package com.d.f.model.convert;

import com.sdk.channel.ChannelMessage;
import com.client.core.json.JsonMapper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A batch of channel messages sorted by sequence number, together with the
 * last consumed sequence number.
 */
final class MessageBatch {
  final List<ChannelMessage> messages;
  final long sequence;

  public static final JsonMapper<MessageBatch> SERIALIZER =
      new BatchConverter();

  public MessageBatch(Collection<ChannelMessage> messages, long sequence) {
    // Copying first leaves the caller's collection unsorted; the copy is ordered ascending by
    // getSeq, so sequences 9, 7 become 7, 9.
    this.messages = new ArrayList<ChannelMessage>();
    this.messages.addAll(messages);
    Collections.sort(this.messages, new BatchMessageComparator(this));

    this.sequence = sequence;
  }

  public List<ChannelMessage> getMessages() {
    return messages;
  }

  public long getSequence() {
    return sequence;
  }
}
