package com.d.f.model.convert;

import b.c.e;
import b.c.f;
import com.client.auth.Credentials;
import com.client.auth.ServerErrorType;
import com.client.auth.TokenCredentials;
import com.auth.Storage;

/**
 * Unlike the typed requests, this one sends Credentials and decodes TokenCredentials, each with
 * its own converter.
 */
public final class NotificationRequest
    extends RequestBase<Credentials,TokenCredentials>
    implements RequestKind {
  private final String userId;

  public NotificationRequest(String userId, Storage tokenStore) {
    super(tokenStore, Converters.CREDENTIALS, Converters.TOKEN);
    this.userId = userId;
  }

  /**
   * An f exception carrying e.NETWORK_FAILURE maps to NETWORK_FAILURE, and a ResponseException
   * maps by its status and error body. Anything else returns null.
   */
  protected ServerErrorType toErrorCode(Throwable exception) {
    ServerErrorType result = null;
    if (exception instanceof f
        && ((f) exception).a() == e.NETWORK_FAILURE) {
      result = ServerErrorType.NETWORK_FAILURE;
    } else if (exception instanceof ResponseException) {
      final ResponseException re = (ResponseException)exception;
      result = ServerErrorType.fromResponse(re.getStatusCode(), re.getErrorResponse());
    }

    return result;
  }

  @Override
  protected Enum mapError(Throwable exception) {
    return toErrorCode(exception);
  }
}
