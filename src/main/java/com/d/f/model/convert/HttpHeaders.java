/*
 * Defines the typed header keys and builds the header map a request sends; the app key is always
 * included, while the actor and token go in only as a pair.
 */
package com.d.f.model.convert;

import com.d.f.model.TypedKey;
import com.d.f.model.TypedMap;
import com.d.f.model.TypedMapBuilder;
import com.app.core.util.StringUtils;

public final class HttpHeaders {
  public static final TypedKey<String> ACTOR_HEADER = new TypedKey<String>(
      "X-Sample-Actor");
  public static final TypedKey<String> APP_KEY_HEADER = new TypedKey<String>(
      "X-Sample-App-Key");
  public static final TypedKey<String> AUTHN_HEADER = new TypedKey<String>(
      "X-Sample-AuthN");

  public static TypedMap buildHeaders(String appKey, String actorId,
                                      String token) {
    TypedMapBuilder builder = new TypedMapBuilder();
    builder.put(APP_KEY_HEADER, appKey);
    // An empty or null actor id, e.g. "", yields a map holding only the app key; the token itself
    // is not checked.
    if (StringUtils.isNotEmpty(actorId)) {
      builder.put(ACTOR_HEADER, actorId);
      builder.put(AUTHN_HEADER, token);
    }

    return builder.build();
  }
}
