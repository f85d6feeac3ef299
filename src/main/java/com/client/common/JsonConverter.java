/*
 * Contract for turning a T into a JSON string and back.
 */
package com.client.common;

public interface JsonConverter<T> {
    public T fromJson(String json);

    public String toJson(T item);
}
