package com.d.f.model.convert;

import b.b.h;
import b.b.r;
import com.sdk.channel.ChannelMessage;
import com.client.core.json.JsonMapper;
import com.d.f.model.TypedMap;

class QueuedMessageConverter extends JsonMapper<QueuedMessage> {
  @Override
  public h toJson(QueuedMessage mm) {
    h result;
    if (null == mm) {
      result = null;
    } else {
      result = r.d().b();

      result.a("msg", Converters.APP_DATA.toJson(mm.message));
      result.a("context", Converters.TYPED_MAP.toJson(mm.context));
      // enqueueTime is written as a decimal string, and fromJson parses it back.
      result.a("enqueueTime", String.valueOf(mm.enqueueTime));
    }

    return result;
  }

  @Override
  public QueuedMessage fromJson(h json) {
    final ChannelMessage message;
    final TypedMap context;
    long enqueueTime = 0L;
    QueuedMessage mm;
    if (null == json) {
      mm = null;
    } else {
      message = Converters.APP_DATA.fromJson(
          json.d("msg"));
      context = Converters.TYPED_MAP.fromJson(json.d("context"));
      // A missing or non-numeric time becomes 0, which puts the entry ahead of every timed entry.
      try {
        enqueueTime = Long.parseLong(json.c("enqueueTime"));
      } catch (NumberFormatException nfe) {
        // Do nothing, leave it at 0L.
      }
      // The parsed value is written back into the input JSON, so a bad field becomes "0" in place.
      json.a("enqueueTime", String.valueOf(enqueueTime));

      mm = new QueuedMessage(message, context, enqueueTime);
    }

    return mm;
  }

}
