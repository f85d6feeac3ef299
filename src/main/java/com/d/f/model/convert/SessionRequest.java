/*
 * Channel operation whose execute only saves its message store, keyed by the inherited channel and
 * user ids; sending raw data is not supported.
 */
package com.d.f.model.convert;

import com.sdk.channel.ChannelOperation;
import com.auth.Storage;

public class SessionRequest extends ChannelOperation {
  protected final String appId;
  protected final ChannelMessageSender sender;
  protected final MessageQueueStore queue;

  public SessionRequest(String appId, Storage tokenStore, ChannelMessageSender sender,
                        String channelId, String userId) {
    super(channelId, userId, tokenStore);

    this.sender = sender;
    this.appId = appId;
    // Building the store loads any saved batch from local storage straight away.
    this.queue = new MessageQueueStore(appId, this.userId, tokenStore, this.channelId, sender);
  }

  @Override
  public void execute() {
    queue.save();
  }

  @Override
  public void send(String data) {
    throw new UnsupportedOperationException();
  }
}
