/*
 * Two content ratings; unmatched text parses as TEEN.
 */
package com.d.game;

public enum MaturityLevel {
	EVERYONE,
	TEEN;

	public static MaturityLevel fromString(String s) {
		// Case-sensitive: everyone, lower case, or null also give TEEN.
		if (EVERYONE.toString().equals(s)) {
			return EVERYONE;
		} else {
			return TEEN;
		}
	}
}
