/*
 * listOf copies the varargs into a new, mutable LinkedList, keeping argument order and any
 * duplicates or nulls.
 */
package com.app.core.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class Lists<T> {
	private static final List EMPTY = Collections.unmodifiableList(new ArrayList());

	public static <I> List<I> listOf(I... args) {
		List<I> extra = new LinkedList<I>();

		for (final I item : args) {
			extra.add(item);
		}
		
		return extra;
	}
}
