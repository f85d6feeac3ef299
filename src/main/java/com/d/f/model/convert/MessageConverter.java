package com.d.f.model.convert;

import com.client.core.json.JsonMapper;
import com.sdk.channel.ChannelMessage;
import json.core.Json;
import json.core.JsonObject;

/**
 * Null maps to null in both directions; all five keys are always written.
 */
class MessageConverter extends JsonMapper<ChannelMessage> {

    @Override
    public JsonObject toJsonObject(ChannelMessage message) {
        JsonObject value = null;
        if (message != null) {
            value = Json.getFactory().createObject();
            value.put("receiverId", message.getReceiverId());
            value.put("channelId", message.getChannelId());
            value.put("senderId", message.getSenderId());
            value.put("payload", message.getPayload());
            value.put("seq", message.getSeq());
        }
        return value;
    }

    @Override
    public ChannelMessage fromJsonObject(JsonObject value) {
        ChannelMessage message = null;

        if (value != null) {
            final String receiverId = value.getString("receiverId");
            final String channelId = value.getString("channelId");
            final String senderId = value.getString("senderId");
            final String payload = value.getString("payload");

            message = new ChannelMessage(receiverId, channelId, senderId, payload);
            // The constructor takes no seq, so it is set afterwards; without this the sequence
            // number written above is lost on reading.
            message.setSeq(value.getInt("seq"));
        }
        return message;
    }
}
