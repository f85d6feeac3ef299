package com.talvenor.vocab;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class JsonHelpers {

	/**
	 * A NULL token yields null rather than an empty list, so a missing array stays distinct from
	 * [].
	 */
	public static List<String> readStringList(com.b.a.d.a_2 reader) throws IOException {
		if (reader.f() != com.b.a.d.c.NULL) {
			List<String> values = new ArrayList<String>();
			reader.a();
			while (reader.f() != com.b.a.d.c.END_ARRAY) {
				String value = reader.h();
				values.add(value);
			}
			reader.b();
			return values;
		} else {
			reader.j();
			return null;
		}
	}

	public static void writeString(com.b.a.d.d w, String name, String value) throws IOException {
		w.a(name);
		if (value == null) {
			w.f();
		} else {
			w.b(value);
		}
	}

	/**
	 * A null array is still written under its name as a null value. Null elements are written in
	 * place.
	 */
	public static void writeStringArray(com.b.a.d.d w, String name, String[] value) throws IOException {
		w.a(name);
		if (value != null) {
			w.b();
			for (String readAnwer : value) {
				if (readAnwer == null) {
					w.f();
				} else {
					w.b(readAnwer);
				}
			}
			w.c();
		} else {
			w.f();
		}
	}

	public static String[] readStringArray(com.b.a.d.a_2 reader) throws IOException {
		List<String> strings = readStringList(reader);
		return strings == null ? null : strings.toArray(new String[strings.size()]);
	}

	/**
	 * Same contract as readStringList: null for a NULL token, otherwise the elements in order.
	 */
	public static List<String> readStringListOrNull(com.b.a.d.a_2 reader) throws IOException {
		List<String> list = null;
		if (reader.f() != com.b.a.d.c.NULL) {
			list = new ArrayList<String>();
			reader.a();
			while (reader.f() != com.b.a.d.c.END_ARRAY) {
				String value = reader.h();
				list.add(value);
			}
			reader.b();
		} else {
			reader.j();
		}
		return list;
	}

}
