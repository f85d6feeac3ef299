/*
 * Request base whose request and response share one type and one JSON codec.
 */
package com.d.f.model.convert;

import com.client.core.json.JsonMapper;
import com.auth.Storage;

abstract class TypedRequest<T> extends RequestBase<T,T> {
  TypedRequest(Storage tokenStore, JsonMapper<T> codec) {
    super(tokenStore, codec, codec);
  }
}
