/*
 * Builds JSON HTTP requests from a header map, a URI and an optional body, then sends them through
 * HttpClient with a ResponseCallback holding the actor id and caller callback. It also offers
 * helpers for a response: keeping a returned session token and parsing error bodies. Subclasses
 * supply mapError to turn a failure into their own error enum.
 */
package com.d.f.model.convert;

import playn.core.Json;
import playn.core.Platform;
import playn.core.PlayN;
import com.net.http.HttpClient;
import com.net.http.HttpRequest;
import com.net.http.ResponseHeaders;
import com.client.common.Callback;
import com.client.core.json.JsonMapper;
import com.d.f.model.HttpMethod;
import com.d.f.model.TypedMap;
import com.app.core.platform.Notifier;
import com.app.core.util.StringUtils;
import com.sdk.net.ErrorResponse;
import com.auth.Storage;

abstract class RequestBase<IN, OUT> {
  protected final Storage tokenStore;
  protected String sessionToken;

  private final JsonMapper<IN> requestCodec;
  final JsonMapper<OUT> responseCodec;

  RequestBase(Storage tokenStore, JsonMapper<IN> requestCodec,
              JsonMapper<OUT> responseCodec) {
    this.tokenStore = tokenStore;
    this.requestCodec = requestCodec;
    this.responseCodec = responseCodec;
  }

  private HttpRequest buildHttpRequest(HttpMethod method, TypedMap headers,
                                 String uri, IN body) {
    // HTML builds send to the base URL and pass the real target in a header.
    String targetUrl = uri;
    // On HTML the request goes to the notifier's base URL plus "sample", and the real URI travels
    // in the X-Sample-RedirectUrl header added below; other platforms call the URI directly.
    if (PlayN.platformType() == Platform.Type.HTML) {
      targetUrl = Notifier.getInstance().getBaseUrl() + "sample";
    }

    // Relies on HttpMethod constant names matching HttpRequest.Method names; valueOf throws
    // IllegalArgumentException otherwise.
    final HttpRequest.Method httpMethod = HttpRequest.Method.valueOf(method.toString());
    final HttpRequest.Builder builder = new HttpRequest.Builder(httpMethod, targetUrl);
    if (PlayN.platformType() == Platform.Type.HTML) {
      builder.header("X-Sample-RedirectUrl", uri);
    }
    // Actor and token headers are copied as a pair, matching how HttpHeaders.buildHeaders adds
    // them.
    if (headers.contains(HttpHeaders.ACTOR_HEADER)) {
      builder.header(HttpHeaders.ACTOR_HEADER.getName(), headers.get(HttpHeaders.ACTOR_HEADER));
      builder.header(HttpHeaders.AUTHN_HEADER.getName(), headers.get(HttpHeaders.AUTHN_HEADER));
    }
    builder.header("Content-Type", "application/json; charset=utf-8");
    builder.header(HttpHeaders.APP_KEY_HEADER.getName(),
        headers.get(HttpHeaders.APP_KEY_HEADER));
    // A null body sends no payload and leaves requestCodec unused.
    if (null != body) {
      final String bodyJson = requestCodec.toJsonString(body);
      builder.body(bodyJson);
    }

    return builder.build();
  }

  void captureSessionToken(String actorId, ResponseHeaders headers) {
    final String authN = headers.get("X-Sample-AuthN");
    if (StringUtils.isNotEmpty(authN)) {
      sessionToken = authN;
      // The token is always kept for this instance, but written to storage only when both an actor
      // id and a store exist.
      if (null != actorId && null != tokenStore) {
        tokenStore.putValue(actorId, authN);
      }
    }
  }

  static ErrorResponse parseErrorBody(String body) {
    ErrorResponse result;
    if (null == body) {
      result = null;
    } else {
      // When parsing fails, the trimmed text rather than the raw body becomes the details of the
      // "InvalidBody" response.
      body = body.trim();
      final String errorCode;
      final String details;
      try {
        final Json.Object bodyObject =
            PlayN.json().parse(body);
        errorCode = bodyObject.getString("errorCode");
        details = bodyObject.getString("message");

        result = new ErrorResponse(errorCode, details);
      } catch (Exception e) {
        // Could have been pure text or perhaps malformed JSON, we lump
        // either case into a pseudo-error code.
        result = new ErrorResponse("InvalidBody", body);
      }
    }

    return result;
  }

  abstract protected <ER extends Enum> ER mapError(Throwable exception);

  protected void send(HttpMethod method, TypedMap headers,
                      String uri, IN body,
                      Callback<OUT> callback) {
    final String actorId = headers.get(HttpHeaders.ACTOR_HEADER);
    final HttpRequest request =
        buildHttpRequest(method, headers, uri, body);

    HttpClient.send(request, new ResponseCallback<OUT>(this, actorId, callback));
  }
}
