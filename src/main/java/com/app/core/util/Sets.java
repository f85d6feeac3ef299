/*
 * setOf returns a new mutable HashSet of the arguments, with duplicates merged; a null array gives
 * an empty set.
 */
package com.app.core.util;

import java.util.HashSet;
import java.util.Set;

public final class Sets {
	public static <T> Set<T> setOf(T... args) {
		Set<T> result = new HashSet<T>();
		if (args != null) {
			for (T t : args) {
				result.add(t);
			}

			return result;
		} else {
			return result;
		}
	}
}
