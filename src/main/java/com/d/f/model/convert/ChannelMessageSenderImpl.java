/*
 * Sends channel messages through a PersistentSendQueue built for the same endpoint and token
 * store, so delivery and retries take place in the queue and not in this request. The TypedRequest
 * base uses the CHANNEL_MESSAGE converter, and errors map to ChannelError values.
 */
package com.d.f.model.convert;

import com.net.http.HttpException;
import com.sdk.channel.ChannelError;
import com.sdk.channel.ChannelMessage;
import com.d.f.model.TypedMap;
import com.auth.Storage;

public final class ChannelMessageSenderImpl
  extends TypedRequest<ChannelMessage>
  implements ChannelMessageSender
{
  private final String endpoint;
  /**
   * Created once per sender, in the constructor.
   */
  private final PersistentSendQueue retryQueue;

  public ChannelMessageSenderImpl(String channelUrl, Storage tokenStore) {
    super(tokenStore, Converters.CHANNEL_MESSAGE);
    this.endpoint = channelUrl;
    // Constructing the retry queue restores persisted messages and tries to send them right away.
    this.retryQueue = new PersistentSendQueue(endpoint, tokenStore);
  }

  /**
   * An HttpException carrying NETWORK_FAILURE maps to NETWORK_FAILURE, and an AppException
   * maps by its status and error body. Anything else gives null.
   */
  protected ChannelError toErrorCode(Throwable exception) {
    ChannelError result = null;
    if (exception instanceof HttpException
        && ((HttpException) exception).getReason() == HttpException.Reason.NETWORK_FAILURE) {
      result = ChannelError.NETWORK_FAILURE;
    } else if (exception instanceof AppException) {
      final AppException re = (AppException)exception;
      result = ChannelError.fromResponse(re.getErrorCode(), re.getPayload());
    }

    return result;
  }

  @Override
  public void sendMessage(ChannelMessage message, TypedMap context) {
    // Messages go through the persistent queue, so each is stored before its first send attempt.
    retryQueue.enqueueMessage(message, context);
  }

  @Override
  protected Enum mapError(Throwable exception) {
    // Gives the ChannelError, or null, as an Enum, so the shared response path can pass it to
    // callbacks.
    return toErrorCode(exception);
  }
}
