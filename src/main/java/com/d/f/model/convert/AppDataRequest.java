/*
 * Request for one user's AppData, built on TypedRequest with the APP_DATA converter for both
 * directions and a stored-token source. Its error mapping turns transport and server failures into
 * RequestErrorType values, and mapError hands these to the shared response path.
 */
package com.d.f.model.convert;

import com.net.http.HttpException;
import com.client.common.Callback;
import com.client.core.api.error.AppData;
import com.client.core.api.error.RequestErrorType;
import com.d.f.model.TypedMap;
import com.auth.Storage;

/**
 * Typed request whose body and response both use the APP_DATA converter; errors come back as
 * RequestErrorType.
 */
public final class AppDataRequest
    extends TypedRequest<AppData>
    implements MessageSender {
  private final String baseUrl;

  public AppDataRequest(String baseUrl, Storage tokenStore) {
    super(tokenStore, Converters.APP_DATA);
    this.baseUrl = baseUrl;
  }

  /**
   * An HttpException carrying NETWORK_FAILURE maps to NETWORK_FAILURE, and an AppException
   * maps by its status code and error body. Any other throwable gives null.
   */
  protected RequestErrorType toErrorCode(Throwable exception) {
    RequestErrorType result = null;
    if (exception instanceof HttpException
        && ((HttpException) exception).getReason() == HttpException.Reason.NETWORK_FAILURE) {
      result = RequestErrorType.NETWORK_FAILURE;
    } else if (exception instanceof AppException) {
      final AppException re = (AppException)exception;
      // Non-2xx replies reach this branch as an AppException, which ResponseCallback builds from
      // the status and the body.
      result = RequestErrorType.fromResponse(re.getErrorCode(), re.getPayload());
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
    // Widens the typed result to Enum, so the shared response path can report it without knowing
    // this request's error type.
    return toErrorCode(exception);
  }
}
