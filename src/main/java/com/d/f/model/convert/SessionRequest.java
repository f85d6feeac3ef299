package com.d.f.model.convert;

import com.sdk.channel.ChannelOperation;
import com.auth.Storage;

public class SessionRequest extends ChannelOperation {
  protected final String actorId;
  protected final ChannelMessageSender sender;
  protected final MessageQueueStore queue;

  public SessionRequest(String scope, Storage tokenStore, ChannelMessageSender sender,
                        String address, String id) {
    super(address, id, tokenStore);

    this.sender = sender;
    this.actorId = scope;
    // Building the queue store reads any saved messages for this id, so constructing a request
    // touches storage.
    this.queue = new MessageQueueStore(scope, this.userId, tokenStore, this.channelId, sender);
  }

  @Override
  public void execute() {
    queue.save();
  }

  @Override
  public void send(String data) {
    // This operation only saves the queue; it does not send data itself.
    throw new UnsupportedOperationException();
  }
}
