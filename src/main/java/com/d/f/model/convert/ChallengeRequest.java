package com.d.f.model.convert;

import b.c.e;
import b.c.f;
import com.client.common.Callback;
import com.client.core.api.error.AppData;
import com.client.core.api.error.RequestErrorType;
import com.d.f.model.TypedMap;
import com.auth.Storage;

/**
 * Typed request whose body and response both use the APP_DATA_ENTRY converter; errors come back as
 * RequestErrorType.
 */
public final class ChallengeRequest
    extends TypedRequest<AppData>
    implements MessageSender {
  private final String challengeId;

  public ChallengeRequest(String challengeId, Storage tokenStore) {
    super(tokenStore, Converters.APP_DATA_ENTRY);
    this.challengeId = challengeId;
  }

  /**
   * An f exception carrying e.NETWORK_FAILURE maps to NETWORK_FAILURE, and a ResponseException
   * maps by its status code and error body. Any other throwable gives null.
   */
  protected RequestErrorType toErrorCode(Throwable exception) {
    RequestErrorType result = null;
    if (exception instanceof f
        && ((f) exception).a() == e.NETWORK_FAILURE) {
      result = RequestErrorType.NETWORK_FAILURE;
    } else if (exception instanceof ResponseException) {
      final ResponseException re = (ResponseException)exception;
      result = RequestErrorType.fromResponse(re.getStatusCode(), re.getErrorResponse());
    }

    return result;
  }

  @Override
  public void send(String message, TypedMap eventData, Callback<String> cb) {
    if (null != cb) {
      cb.onSuccess(null);
    }
  }

  @Override
  public void sendTo(String recipientId,
                     String message,
                     TypedMap eventData,
                     Callback<String> cb) {
    if (null != cb) {
      cb.onSuccess(null);
    }
  }

  @Override
  protected Enum mapError(Throwable exception) {
    return toErrorCode(exception);
  }
}
