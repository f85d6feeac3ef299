/*
 * Converts a QueuedMessage to a JSON object with the channel message under "msg", the typed map
 * under "context" and the enqueue time as a string, and rebuilds it from the same keys; null maps
 * to null.
 */
package com.d.f.model.convert;

import playn.core.Json;
import playn.core.PlayN;
import com.sdk.channel.ChannelMessage;
import com.client.core.json.JsonMapper;
import com.d.f.model.TypedMap;

class QueuedMessageConverter extends JsonMapper<QueuedMessage> {
  @Override
  public Json.Object toJsonObject(QueuedMessage mm) {
    Json.Object result;
    if (null == mm) {
      result = null;
    } else {
      result = PlayN.json().createObject();

      result.put("msg", Converters.CHANNEL_MESSAGE.toJsonObject(mm.message));
      result.put("context", Converters.TYPED_MAP.toJsonObject(mm.context));
      // enqueueTime is written as a decimal string, and fromJsonObject parses it back.
      result.put("enqueueTime", String.valueOf(mm.enqueueTime));
    }

    return result;
  }

  @Override
  public QueuedMessage fromJsonObject(Json.Object json) {
    final ChannelMessage message;
    final TypedMap context;
    // Stays 0 when "enqueueTime" does not parse, so that entry sorts ahead of every timestamped
    // one in the pending queue.
    long enqueueTime = 0L;
    QueuedMessage mm;
    if (null == json) {
      mm = null;
    } else {
      message = Converters.CHANNEL_MESSAGE.fromJsonObject(
          json.getObject("msg"));
      context = Converters.TYPED_MAP.fromJsonObject(json.getObject("context"));
      try {
        enqueueTime = Long.parseLong(json.getString("enqueueTime"));
      } catch (NumberFormatException nfe) {
        // Do nothing, leave it at 0L.
      }
      // Writes the parsed value back into the input object, so an unparseable time reads as "0"
      // there afterwards.
      json.put("enqueueTime", String.valueOf(enqueueTime));

      mm = new QueuedMessage(message, context, enqueueTime);
    }

    return mm;
  }

}
