/*
 * Sends one payload as a ChannelMessage to a fixed receiver over the inherited channel, using the
 * inherited userId as sender. Headers are built from the app id, that user id and the value
 * storage holds for that user.
 */
package com.d.f.model.convert;

import com.auth.Storage;
import com.d.f.model.TypedMap;
import com.sdk.channel.ChannelMessage;

public final class SendTask extends SessionRequest {

    private final String receiverId;

    public SendTask(String appId, Storage storage, ChannelMessageSender sender, String channelId, String senderId, String receiverId) {
        super(appId, storage, sender, channelId, senderId);
        this.receiverId = receiverId;
    }

    @Override
    public void send(String payload) {
        final ChannelMessage message = new ChannelMessage(receiverId, this.channelId, userId, payload);
        // Headers are rebuilt on each send, so a storage value that changes between sends is
        // picked up.
        final TypedMap headers = HttpHeaders.buildHeaders(appId, userId, storage.getValue(userId));
        sender.sendMessage(message, headers);
    }
}
