/*
 * Blank checks trim before testing, but empty checks do not, so a single space is blank yet not
 * empty; null is both blank and empty, and hasText is the same as isNotBlank.
 */
package com.app.core.util;

public final class StringUtils {
	public static boolean isBlank(String text) {
		return text == null || "".equals(text.trim());
	}

	public static boolean isNotBlank(String text) {
		return text != null && !"".equals(text.trim());
	}

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	public static boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}

	public static boolean hasText(String text) {
		return isNotBlank(text);
	}
}
