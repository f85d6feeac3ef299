/*
 * Guard helpers that throw an unchecked exception when a condition fails; checkNotNull returns its
 * argument, so it can wrap an assignment.
 */
package com.app.core.util;

public final class Preconditions {
	public static <T> T checkNotNull(T reference) {
		if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}

	public static void checkArgument(boolean condition) {
		if (!condition) {
			throw new IllegalArgumentException();
		}
	}

	public static void checkState(boolean condition) {
		if (!condition) {
			throw new IllegalStateException();
		}
	}

	public static void check(boolean condition) {
		checkArgument(condition);
	}

	public static void check(boolean condition, Object message) {
		if (!condition) {
			// String.valueOf turns a null message into the text "null".
			throw new IllegalArgumentException(String.valueOf(message));
		}
	}
}
