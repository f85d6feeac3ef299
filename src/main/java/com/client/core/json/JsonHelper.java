package com.client.core.json;

import playn.core.Json;
import playn.core.PlayN;

import java.util.ArrayList;
import java.util.List;

/** Utility routines for handling JSON objects. */
public final class JsonHelper {

    /** Serialize the given JSON object to a string. */
    public static String serialize(final Json.Object json) {
        return PlayN.json().newWriter().object(json).write();
    }

    /** Convert the given list of strings to a JSON array. */
    public static Json.Array toJsonArray(final Iterable<String> strings) {
        // A null input gives null, not an empty array. An empty iterable gives an empty array.
        Json.Array array = null;

        if (strings != null) {
            array = PlayN.json().createArray();
            for (final String string : strings) {
                array.add(string);
            }
        }
        return array;
    }

    /** Convert a JSON array of strings to a List. */
    public static List<String> toStringList(final Json.Array array) {
        // A null array gives null, not an empty list.
        List<String> strings = null;

        if (array != null) {
            strings = new ArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                strings.add(array.getString(i));
            }
        }
        return strings;
    }

    /** Read a long value in JSON, defaulting to 0 on errors. */
    public static long readLong(Json.Object json, final String key) {
        // Any exception while reading or parsing yields 0, e.g. "12x" gives 0. A stored 0 cannot
        // be told from an error.
        long value = 0;
        try {
            value = Long.parseLong(json.getString(key));
        } catch (Exception exception) {
        }
        return value;
    }

}
