/*
 * Converts a ChannelMessage to JSON with its receiver, channel, sender, payload and sequence
 * number, and converts it back.
 */
package com.d.f.model.convert;

import com.client.core.json.JsonMapper;
import com.sdk.channel.ChannelMessage;
import playn.core.Json;
import playn.core.PlayN;

class MessageConverter extends JsonMapper<ChannelMessage> {

    @Override
    public Json.Object toJsonObject(ChannelMessage message) {
        Json.Object value = null;
        if (message != null) {
            value = PlayN.json().createObject();
            value.put("receiverId", message.getReceiverId());
            value.put("channelId", message.getChannelId());
            value.put("senderId", message.getSenderId());
            value.put("payload", message.getPayload());
            // seq is written unconditionally, so every converted message carries its sequence
            // number.
            value.put("seq", message.getSeq());
        }
        return value;
    }

    @Override
    public ChannelMessage fromJsonObject(Json.Object value) {
        ChannelMessage message = null;

        if (value != null) {
            final String receiverId = value.getString("receiverId");
            final String channelId = value.getString("channelId");
            final String senderId = value.getString("senderId");
            final String payload = value.getString("payload");

            // seq is not a constructor argument, so it is set afterwards. A missing seq reads as 0
            // from getInt.
            message = new ChannelMessage(receiverId, channelId, senderId, payload);
            message.setSeq(value.getInt("seq"));
        }
        return message;
    }
}
