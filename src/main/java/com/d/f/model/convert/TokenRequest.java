/*
 * Exchanges Credentials for a TokenCredentials reply through RequestBase, using a stored-token
 * source and server error types.
 */
package com.d.f.model.convert;

import com.net.http.HttpException;
import com.client.auth.Credentials;
import com.client.auth.ServerErrorType;
import com.client.auth.TokenCredentials;
import com.auth.Storage;

/**
 * Unlike the typed requests, this one sends Credentials and decodes TokenCredentials, each with
 * its own converter.
 */
public final class TokenRequest
    extends RequestBase<Credentials,TokenCredentials>
    implements RequestKind {
  private final String baseUrl;

  public TokenRequest(String baseUrl, Storage tokenStore) {
    // Request and response converters are given separately: CREDENTIALS encodes the body and TOKEN
    // decodes the reply.
    super(tokenStore, Converters.CREDENTIALS, Converters.TOKEN);
    this.baseUrl = baseUrl;
  }

  /**
   * An HttpException carrying NETWORK_FAILURE maps to NETWORK_FAILURE, and an AppException
   * maps by its status and error body. Anything else returns null.
   */
  protected ServerErrorType toErrorCode(Throwable exception) {
    ServerErrorType result = null;
    if (exception instanceof HttpException
        && ((HttpException) exception).getReason() == HttpException.Reason.NETWORK_FAILURE) {
      result = ServerErrorType.NETWORK_FAILURE;
    } else if (exception instanceof AppException) {
      final AppException re = (AppException)exception;
      result = ServerErrorType.fromResponse(re.getErrorCode(), re.getPayload());
    }

    return result;
  }

  @Override
  protected Enum mapError(Throwable exception) {
    // Exposes the ServerErrorType, or null, as an Enum for the shared response path.
    return toErrorCode(exception);
  }
}
