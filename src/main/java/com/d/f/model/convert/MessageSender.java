/*
 * Declares sending by channel id, or to a user id with a payload, each with headers and a Callback
 * that receives a string result.
 */
package com.d.f.model.convert;

import com.client.common.Callback;
import com.d.f.model.TypedMap;

public interface MessageSender {

    void send(String channelId, TypedMap headers, Callback<String> callback);
    void sendTo(String userId, String payload, TypedMap headers, Callback<String> callback);
}
