/*
 * Converts a MessageBatch to and from a JSON object holding a "msgs" array of channel messages and
 * the consumed sequence under "lastSequenceNumberConsumed"; a null input maps to null in both
 * directions.
 */
package com.d.f.model.convert;

import playn.core.Json;
import playn.core.PlayN;
import com.sdk.channel.ChannelMessage;
import com.client.core.json.JsonMapper;
import java.util.List;

class BatchConverter extends JsonMapper<MessageBatch> {

  @Override
  public Json.Object toJsonObject(MessageBatch value) {
    Json.Object batch;
    if (null == value) {
      batch = null;
    } else {
      batch = PlayN.json().createObject();

      final Json.Array jsonMessages =
          Converters.CHANNEL_MESSAGE.toJsonArray(value.messages);

      batch.put("msgs", jsonMessages);
      // The sequence is written as a decimal string, e.g. 42 becomes "42".
      batch.put("lastSequenceNumberConsumed",
              String.valueOf(value.sequence));
    }

    return batch;
  }

  @Override
  public MessageBatch fromJsonObject(Json.Object json) {
    MessageBatch batch;
    if (null == json) {
      batch = null;
    } else {
      final List<ChannelMessage> sentMessages =
        Converters.CHANNEL_MESSAGE.fromJsonArray(json.getArray("msgs"));
      // The integer reading is kept only when the string below does not parse as a long; a string
      // such as "42" replaces it.
      long lastSequence = json.getInt("lastSequenceNumberConsumed");
      try {
        lastSequence = Long.parseLong(json.getString("lastSequenceNumberConsumed"));
      } catch (NumberFormatException nfe) {
        // Silently ignore, keep the value read above.
      }

      // The MessageBatch constructor re-sorts the decoded messages by sequence number.
      batch = new MessageBatch(sentMessages, lastSequence);
    }

    return batch;
  }
}
