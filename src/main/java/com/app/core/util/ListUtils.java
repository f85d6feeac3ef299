/*
 * Both overloads return null for null input, or else a new ArrayList of the items in iteration
 * order; a List argument picks the more specific overload, which copies in one step.
 */
package com.app.core.util;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
	public static <T> List<T> copyOf(Iterable<? extends T> items) {
		if (items == null) {
			return null;
		}

		List<T> result = new ArrayList<T>();
		for (T item : items) {
			result.add(item);
		}

		return result;
	}

	public static <T> List<T> copyOf(List<? extends T> items) {
		return items == null?null:new ArrayList<T>(items);
	}
}
