/*
 * Marker interface with no members; FeedRequest implements it.
 */
package com.d.f.model.convert;

public interface FeedRequestTag {
}
