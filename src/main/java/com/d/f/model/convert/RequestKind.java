package com.d.f.model.convert;

/**
 * Marker interface with no members; TokenRequest implements it.
 */
public interface RequestKind {
}
