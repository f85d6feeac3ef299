package com.client.core.json;

import b.b.g;
import b.b.h;
import b.b.r;

import java.util.ArrayList;
import java.util.List;

/** Utility routines for handling JSON objects. */
public final class JsonHelper {

    /** Serialize the given JSON object to a string. */
    public static String serialize(final h json) {
        return r.d().c().a(json).a();
    }

    /** Convert the given list of strings to a JSON array. */
    public static g toJsonArray(final Iterable<String> strings) {
        // A null input gives null, not an empty array. An empty iterable gives an empty array.
        g array = null;

        if (strings != null) {
            array = r.d().a();
            for (final String string : strings) {
                array.a(string);
            }
        }
        return array;
    }

    /** Convert a JSON array of strings to a List. */
    public static List<String> toStringList(final g array) {
        // A null array gives null, not an empty list.
        List<String> strings = null;

        if (array != null) {
            strings = new ArrayList<>();
            for (int i = 0; i < array.a(); ++i) {
                strings.add(array.a(i));
            }
        }
        return strings;
    }

    /** Read a long value in JSON, defaulting to 0 on errors. */
    public static long readLong(h json, final String key) {
        // Any exception while reading or parsing yields 0, e.g. "12x" gives 0. A stored 0 cannot
        // be told from an error.
        long value = 0;
        try {
            value = Long.parseLong(json.c(key));
        } catch (Exception exception) {
        }
        return value;
    }

}
