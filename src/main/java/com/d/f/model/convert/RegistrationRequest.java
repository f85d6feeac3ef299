/*
 * Sends email-address requests without a token store and maps their failures to auth errors.
 */
package com.d.f.model.convert;

import com.net.http.HttpException;
import com.auth.AuthError;
import com.auth.EmailAddress;

public final class RegistrationRequest
    extends TypedRequest<EmailAddress>
    implements RegistrationRequestTag
{
  private final String baseUrl;

  public RegistrationRequest(String baseUrl) {
    // With a null token store, captureSessionToken still keeps a returned token in the field but
    // never writes it to storage.
    super(null, Converters.EMAIL);
    this.baseUrl = baseUrl;
  }

  /**
   * A network failure gives NETWORK_FAILURE, an AppException is resolved from its error code and
   * payload, and any other throwable yields null.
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
