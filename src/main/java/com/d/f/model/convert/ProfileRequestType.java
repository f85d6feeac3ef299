/*
 * Marker interface with no members; ProfileRequest implements it.
 */
package com.d.f.model.convert;

public interface ProfileRequestType {
}
