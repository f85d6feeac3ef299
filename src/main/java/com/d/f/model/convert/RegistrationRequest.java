package com.d.f.model.convert;

import b.c.e;
import b.c.f;
import com.auth.AuthError;
import com.auth.EmailAddress;

public final class RegistrationRequest
    extends TypedRequest<EmailAddress>
    implements MessageRequestTag
{
  private final String userId;

  public RegistrationRequest(String userId) {
    super(null, Converters.EMAIL);
    this.userId = userId;
  }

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
