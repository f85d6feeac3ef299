package com.d.f.model.convert;

import b.b.h;
import b.b.r;
import com.sdk.channel.ChannelMessage;
import com.client.core.json.JsonMapper;
import java.util.List;

class BatchConverter extends JsonMapper<MessageBatch> {

  @Override
  public h toJson(MessageBatch value) {
    h batch;
    if (null == value) {
      batch = null;
    } else {
      batch = r.d().b();

      final b.b.g jsonMessages =
          Converters.APP_DATA.toJsonArray(value.messages);

      batch.a("msgs", jsonMessages);
      // The sequence is written as a decimal string.
      batch.a("lastSequenceNumberConsumed",
              String.valueOf(value.sequence));
    }

    return batch;
  }

  @Override
  public MessageBatch fromJson(h json) {
    MessageBatch batch;
    if (null == json) {
      batch = null;
    } else {
      // The messages are sorted again by sequence number when the batch is built.
      final List<ChannelMessage> sentMessages =
        Converters.APP_DATA.fromJsonArray(json.e("msgs"));
      long lastSequence = json.b("lastSequenceNumberConsumed");
      // A parsable string value replaces the value from the previous line.
      try {
        lastSequence = Long.parseLong(json.c("lastSequenceNumberConsumed"));
      } catch (NumberFormatException nfe) {
        // Silently ignore, keep the value read above.
      }

      batch = new MessageBatch(sentMessages, lastSequence);
    }

    return batch;
  }
}
