/*
 * Names the four HTTP verbs. ALL lists them in declaration order as an unmodifiable list.
 */
package com.d.f.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum HttpMethod {

    GET,
    POST,
    PUT,
    DELETE;

    public static final List<HttpMethod> ALL = Collections.unmodifiableList(Arrays.asList(HttpMethod.values()));

}
