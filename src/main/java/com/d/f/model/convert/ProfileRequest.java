package com.d.f.model.convert;

import b.c.e;
import b.c.f;
import com.auth.AuthError;
import com.auth.Storage;
import com.auth.User;

public final class ProfileRequest
  extends TypedRequest<User>
  implements ProfileRequestType
{
  private final String profileId;

  public ProfileRequest(String profileId, Storage tokenStore) {
    super(tokenStore, Converters.PROFILE);
    this.profileId = profileId;
  }

  /**
   * An f exception carrying e.NETWORK_FAILURE maps to NETWORK_FAILURE, and a ResponseException
   * maps by its status and error body. Anything else gives null.
   */
  protected AuthError toErrorCode(Throwable exception) {
    AuthError result = null;
    if (exception instanceof f
        && ((f) exception).a() == e.NETWORK_FAILURE) {
      result = AuthError.NETWORK_FAILURE;
    } else if (exception instanceof ResponseException) {
      final ResponseException re = (ResponseException)exception;
      result = AuthError.fromResponse(re.getStatusCode(), re.getErrorResponse());
    }

    return result;
  }

  @Override
  protected Enum mapError(Throwable exception) {
    return toErrorCode(exception);
  }
}
