/*
 * Holds an immutable id and name pair for a third-party login, and the public constructor rejects
 * null for either. Session extends it and reads both protected fields directly.
 */
package com.auth;

import com.app.core.util.Preconditions;

import java.io.Serializable;

/**
 * Third party login identity.
 */
public class Identity implements Serializable {
    protected final String id;
    protected final String name;

    /**
     * Leaves both fields null; because it is private, it can only be reached from inside this
     * class.
     */
    private Identity() {
        this.id = null;
        this.name = null;
    }

    public Identity(String id, String name) {
        Preconditions.checkNotNull(id);
        Preconditions.checkNotNull(name);
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append("id").append("=").append(id);
        sb.append(", ").append("name").append("=").append(name);
        sb.append("]");
        return sb.toString();
    }
}
