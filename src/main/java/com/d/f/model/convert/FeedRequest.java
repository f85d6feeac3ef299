package com.d.f.model.convert;

import b.c.e;
import b.c.f;
import com.sdk.match.Match;
import com.sdk.match.MatchError;
import com.auth.Storage;

public class FeedRequest
  extends TypedRequest<Match>
  implements FeedRequestTag
{
  private final String feedId;

  public FeedRequest(String feedId, Storage tokenStore) {
    super(tokenStore, Converters.MATCH_STATE);
    this.feedId = feedId;
  }

  /**
   * An f exception carrying e.NETWORK_FAILURE maps to NETWORK_FAILURE, and a ResponseException
   * maps by its status and error body. Any other throwable gives null.
   */
  protected MatchError toErrorCode(Throwable exception) {
    MatchError result = null;
    if (exception instanceof f
        && ((f) exception).a() == e.NETWORK_FAILURE) {
      result = MatchError.NETWORK_FAILURE;
    } else if (exception instanceof ResponseException) {
      final ResponseException re = (ResponseException)exception;
      result = MatchError.fromResponse(re.getStatusCode(), re.getErrorResponse());
    }

    return result;
  }

  @Override
  protected Enum mapError(Throwable exception) {
    return toErrorCode(exception);
  }

}
