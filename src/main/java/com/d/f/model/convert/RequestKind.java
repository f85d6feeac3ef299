package com.d.f.model.convert;

/**
 * Marker interface with no members; NotificationRequest implements it.
 */
public interface RequestKind {
}
