/*
 * Bridges the HTTP layer to a request's typed callback for one call, holding the request, the
 * acting user id and the callback it was created with.
 */
package com.d.f.model.convert;

import com.client.common.Callback;
import com.net.http.HttpCallback;
import com.net.http.HttpException;
import com.net.http.ResponseHeaders;

// Hands an HTTP reply to the request's callback: a 2xx body decoded, anything else to onError through mapError.
final class ResponseCallback<OUT> implements HttpCallback {
  private final RequestBase<?, OUT> request;
  private final String actorId;
  private final Callback<OUT> callback;

  ResponseCallback(RequestBase<?, OUT> request, String actorId, Callback<OUT> callback) {
    this.request = request;
    this.actorId = actorId;
    this.callback = callback;
  }

  @Override
  public void onResponse(int statusCode, ResponseHeaders headers, String body) {
    // The session token is taken from the headers first, for success and error statuses alike.
    request.captureSessionToken(actorId, headers);
    if (statusCode >= 200 && statusCode < 300) {
      callback.onSuccess(request.responseCodec.fromJsonString(body));
    } else {
      final AppException exception = new AppException(statusCode, body, RequestBase.parseErrorBody(body));
      callback.onError(request.mapError(exception), exception);
    }
  }

  @Override
  public void onFailure(HttpException exception) {
    // Transport failures never reach the decoder, so the callback gets only mapError's code and
    // the exception.
    callback.onError(request.mapError(exception), exception);
  }
}
