package com.d.f.model.convert;

import com.net.http.HttpException;
import com.sdk.match.Match;
import com.sdk.match.MatchError;
import com.auth.Storage;

public class FeedRequest
  extends TypedRequest<Match>
  implements FeedRequestTag
{
  private final String baseUrl;

  public FeedRequest(String baseUrl, Storage tokenStore) {
    super(tokenStore, Converters.MATCH_STATE);
    this.baseUrl = baseUrl;
  }

  /**
   * An HttpException carrying NETWORK_FAILURE maps to NETWORK_FAILURE, and an AppException
   * maps by its status and error body. Any other throwable gives null.
   */
  protected MatchError toErrorCode(Throwable exception) {
    MatchError result = null;
    if (exception instanceof HttpException
        && ((HttpException) exception).getReason() == HttpException.Reason.NETWORK_FAILURE) {
      result = MatchError.NETWORK_FAILURE;
    } else if (exception instanceof AppException) {
      final AppException re = (AppException)exception;
      result = MatchError.fromResponse(re.getErrorCode(), re.getPayload());
    }

    return result;
  }

  @Override
  protected Enum mapError(Throwable exception) {
    return toErrorCode(exception);
  }

}
