/*
 * Immutable user record holding id, username, name, picture and a linked Identity. Any field may
 * be null, each has a matching has-check, and toString prints only the fields that are set.
 * User.toPublicUser builds one and passes its Session as the identity.
 */
package com.auth;

import java.io.Serializable;

/**
 * Public user details, without password and email.
 */
public class PublicUser implements Serializable {

    private final String id;
    private final String username;
    private final String name;
    private final String picture;
    private final Identity identity;

    /**
     * The parameter order is id, name, username, which differs from the field order, so callers
     * must pass name before username.
     */
    public PublicUser(String id, String name, String username, String picture, Identity identity) {
        this.id = id;
        this.username = username;
        this.name = name;
        this.picture = picture;
        this.identity = identity;
    }

    public boolean hasId() {
        return this.id != null;
    }

    public String getId() {
        return id;
    }

    public boolean hasUsername() {
        return this.username != null;
    }

    public String getUsername() {
        return username;
    }

    public boolean hasName() {
        return this.name != null;
    }

    public String getName() {
        return name;
    }

    public boolean hasPicture() {
        return this.picture != null;
    }

    public String getPicture() {
        return picture;
    }

    public boolean hasIdentity() {
        return this.identity != null;
    }

    public Identity getIdentity() {
        return identity;
    }

    /**
     * The id is always printed and shows as "null" when absent; the optional fields follow in
     * name, username, picture order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append("id").append("=").append(id);
        if (hasName()) {
            sb.append(", ").append("name").append("=").append(name);
        }
        if (hasUsername()) {
            sb.append(", ").append("username").append("=").append(username);
        }
        if (hasPicture()) {
            sb.append(", ").append("picture").append("=").append(picture);
        }
        if (hasIdentity()) {
            // The identity is printed under the label "fb" using its own toString, for example ",
            // fb=[id=7, name=Ann]".
            sb.append(", ").append("fb").append("=").append(identity);
        }
        sb.append("]");
        return sb.toString();
    }
}
