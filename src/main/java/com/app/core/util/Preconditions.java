package com.app.core.util;

public final class Preconditions {
	public static <T> T checkNotNull(T o) {
		if (o == null) {
			throw new NullPointerException();
		}
		return o;
	}

	public static void checkArgument(boolean o) {
		if (!o) {
			throw new IllegalArgumentException();
		}
	}

	public static void checkState(boolean o) {
		if (!o) {
			throw new IllegalStateException();
		}
	}

	public static void check(boolean o) {
		checkArgument(o);
	}

	public static void check(boolean o, Object message) {
		if (!o) {
			throw new IllegalArgumentException(String.valueOf(message));
		}
	}
}
