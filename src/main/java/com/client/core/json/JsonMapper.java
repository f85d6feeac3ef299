package com.client.core.json;

import playn.core.Json;
import playn.core.PlayN;
import com.app.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply toJsonObject and fromJsonObject. The helpers here build strings, arrays and lists from
 * those two.
 */
public abstract class JsonMapper<T> {

    /** Convert the given value to a JSON object. */
    public abstract Json.Object toJsonObject(final T value);

    /** Convert the given JSON object to a value object. */
    public abstract T fromJsonObject(final Json.Object json);

    /** Serialize the given JSON object to a string. */
    protected static String serialize(final Json.Object json) {
        return PlayN.json().newWriter().object(json).write();
    }

    /** Convert the given value to a serialized JSON string. */
    public final String toJsonString(final T message) {
        // Serializes whatever toJsonObject returns for the message.
        return serialize(this.toJsonObject(message));
    }

    /** Convert the given list of message to a JSON array. */
    public final Json.Array toJsonArray(final Iterable<T> list) {
        // Unlike JsonHelper.toJsonArray, a null list gives an empty array, not null.
        final Json.Array jsonArray = PlayN.json().createArray();
        if (list != null) {
            for (T item : list) {
                final Json.Object json = toJsonObject(item);
                jsonArray.add(json);
            }
        }
        return jsonArray;
    }

    /** Convert a serialized JSON string to a value object. */
    public final T fromJsonString(final String jsonString) {
        T item = null;

        // Strings that StringUtils.isEmpty accepts give null without parsing.
        if (!StringUtils.isEmpty(jsonString)) {
            final Json.Object json = PlayN.json().parse(jsonString);
            item = fromJsonObject(json);
        }
        return item;
    }

    /** Convert a serialized JSON array to a List of value objects. */
    public List<T> fromJsonArray(final Json.Array messageArray) {
        // Always returns a list; a null array gives an empty one.
        final List<T> messages = new ArrayList<>();
        if (messageArray != null) {
            for (int i = 0; i < messageArray.length(); ++i) {
                final Json.Object messageObject = messageArray.getObject(i);
                messages.add(fromJsonObject(messageObject));
            }
        }
        return messages;
    }

}
