package com.d.f.model.convert;

import com.net.http.HttpException;
import com.auth.AuthError;
import com.auth.Storage;
import com.auth.User;

public final class ProfileRequest
  extends TypedRequest<User>
  implements ProfileRequestType
{
  private final String baseUrl;

  public ProfileRequest(String baseUrl, Storage tokenStore) {
    super(tokenStore, Converters.PROFILE);
    this.baseUrl = baseUrl;
  }

  /**
   * An HttpException carrying NETWORK_FAILURE maps to NETWORK_FAILURE, and an AppException
   * maps by its status and error body. Anything else gives null.
   */
  protected AuthError toErrorCode(Throwable exception) {
    AuthError result = null;
    if (exception instanceof HttpException
        && ((HttpException) exception).getReason() == HttpException.Reason.NETWORK_FAILURE) {
      result = AuthError.NETWORK_FAILURE;
    } else if (exception instanceof AppException) {
      final AppException re = (AppException)exception;
      result = AuthError.fromResponse(re.getErrorCode(), re.getPayload());
    }

    return result;
  }

  @Override
  protected Enum mapError(Throwable exception) {
    return toErrorCode(exception);
  }
}
