/*
 * Contract for handing a channel message and its event data off for delivery.
 */
package com.d.f.model.convert;

import com.sdk.channel.ChannelMessage;
import com.d.f.model.TypedMap;

public interface ChannelMessageSender {
  /**
   * ChannelMessageSenderImpl queues and persists the message before any send attempt.
   */
  void sendMessage(ChannelMessage message, TypedMap eventData);
}
