/*
 * Two-valued gender used by UserInfo and by the anonymous user constants in UserRegistry.
 */
package com.client.user;

public enum Gender {
    MALE, FEMALE
}
