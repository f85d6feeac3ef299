/*
 * Null-safe string checks: null or whitespace-only text counts as blank, and two nulls count as
 * equal, but null never equals a non-null string.
 */
package com.app.android.util;

public final class TextUtils {
	public static boolean isBlank(String arg) {
		if (arg == null || arg.trim().equals("")) {
			return true;
		}

		return false;
	}

	public static boolean equal(String a, String b) {
		return a == b ? true : (a == null ? false : a.equals(b));
	}
}
