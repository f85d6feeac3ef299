package com.app.core.util;

public final class StringUtils {
	/**
	 * True for null, empty, or whitespace-only strings, since trim removes leading and trailing
	 * spaces and control characters.
	 */
	public static boolean isBlank(String o) {
		return o == null || "".equals(o.trim());
	}

	public static boolean isNotBlank(String o) {
		return o != null && !"".equals(o.trim());
	}

	public static boolean isEmpty(String o) {
		return o == null || o.length() == 0;
	}

	public static boolean isNotEmpty(String o) {
		return !isEmpty(o);
	}

	public static boolean hasText(String o) {
		return isNotBlank(o);
	}
}
