/*
 * Reads and writes string arrays and lists as JSON through Gson's streaming reader and writer,
 * with JSON null standing for an absent array rather than an empty one. A reader must be
 * positioned on the value itself, after its name has been consumed, and each call consumes exactly
 * that one value.
 */
package com.talvenor.vocab;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class JsonHelpers {

	/**
	 * Returns null for a JSON null and an empty list for []; elements go through nextString, so an
	 * element that is a nested array or object throws IllegalStateException.
	 */
	public static List<String> readStringList(JsonReader reader) throws IOException {
		if (reader.peek() != JsonToken.NULL) {
			List<String> values = new ArrayList<String>();
			reader.beginArray();
			while (reader.peek() != JsonToken.END_ARRAY) {
				String value = reader.nextString();
				values.add(value);
			}
			reader.endArray();
			return values;
		} else {
			reader.nextNull();
			return null;
		}
	}

	public static void writeString(JsonWriter w, String name, String value) throws IOException {
		w.name(name);
		if (value == null) {
			w.nullValue();
		} else {
			w.value(value);
		}
	}

	/**
	 * Null elements inside a non-null array are written as JSON null.
	 */
	public static void writeStringArray(JsonWriter w, String name, String[] value) throws IOException {
		w.name(name);
		if (value != null) {
			w.beginArray();
			for (String element : value) {
				if (element == null) {
					w.nullValue();
				} else {
					w.value(element);
				}
			}
			w.endArray();
		} else {
			w.nullValue();
		}
	}

	public static String[] readStringArray(JsonReader reader) throws IOException {
		List<String> strings = readStringList(reader);
		return strings == null ? null : strings.toArray(new String[strings.size()]);
	}

	public static List<String> readStringListOrNull(JsonReader reader) throws IOException {
		List<String> list = null;
		if (reader.peek() != JsonToken.NULL) {
			list = new ArrayList<String>();
			reader.beginArray();
			while (reader.peek() != JsonToken.END_ARRAY) {
				String value = reader.nextString();
				list.add(value);
			}
			reader.endArray();
		} else {
			reader.nextNull();
		}
		return list;
	}

}
