package com.d.f.model.convert;

import playn.core.PlayN;
import com.app.core.util.StringUtils;
import com.auth.Storage;

public final class AuthTokenStore implements Storage {
  static String authCookieKey(String actorId) {
    // The key is the actor id followed by the header name, e.g. actor "u1" gives
    // "u1X-Sample-AuthN".
    return actorId + "X-Sample-AuthN";
  }

  @Override
  public String getValue(String key) {
    String value = PlayN.storage().getItem(authCookieKey(key));
    if (StringUtils.isEmpty(value)) {
      // Fall back to a token stored without the actor prefix and move it
      // under the prefixed key.
      value = PlayN.storage().getItem("X-Sample-AuthN");
      if (StringUtils.isNotEmpty(value)) {
        putValue(key, value);
      }
    }

    return value;
  }

  @Override
  public void putValue(String key, String value) {
    // Only non-empty values are written, so this never clears a stored token.
    if (StringUtils.isNotEmpty(value)) {
      PlayN.storage().setItem(authCookieKey(key), value);
    }
  }
}
