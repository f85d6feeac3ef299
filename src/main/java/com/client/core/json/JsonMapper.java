package com.client.core.json;

import b.b.g;
import b.b.h;
import b.b.r;
import com.app.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply toJson and fromJson. The helpers here build strings, arrays and lists from
 * those two.
 */
public abstract class JsonMapper<T> {

    /** Convert the given value to a JSON object. */
    public abstract h toJson(final T value);

    /** Convert the given JSON object to a value object. */
    public abstract T fromJson(final h json);

    /** Serialize the given JSON object to a string. */
    protected static String serialize(final h json) {
        return r.d().c().a(json).a();
    }

    /** Convert the given value to a serialized JSON string. */
    public final String toJsonString(final T message) {
        // Serializes whatever toJson returns for the message.
        return serialize(this.toJson(message));
    }

    /** Convert the given list of message to a JSON array. */
    public final g toJsonArray(final Iterable<T> list) {
        // Unlike JsonHelper.toJsonArray, a null list gives an empty array, not null.
        final g jsonArray = r.d().a();
        if (list != null) {
            for (T item : list) {
                final h json = toJson(item);
                jsonArray.a(json);
            }
        }
        return jsonArray;
    }

    /** Convert a serialized JSON string to a value object. */
    public final T fromJsonString(final String jsonString) {
        T item = null;

        // Strings that StringUtils.isEmpty accepts give null without parsing.
        if (!StringUtils.isEmpty(jsonString)) {
            final h json = r.d().a(jsonString);
            item = fromJson(json);
        }
        return item;
    }

    /** Convert a serialized JSON array to a List of value objects. */
    public List<T> fromJsonArray(final g messageArray) {
        // Always returns a list; a null array gives an empty one.
        final List<T> messages = new ArrayList<>();
        if (messageArray != null) {
            for (int i = 0; i < messageArray.a(); ++i) {
                final h messageObject = messageArray.b(i);
                messages.add(fromJson(messageObject));
            }
        }
        return messages;
    }

}
