/*
 * Holds a user's account data, including password, email and an optional Session, and these are
 * set only through the constructors. Each field has a null check, toPublicUser drops password and
 * email, and toString prints every non-null field.
 */
package com.auth;

import java.io.Serializable;

/**
 * User details.
 */
public class User implements Serializable {

    private String id;
    private String name;
    private String username;
    private String password;
    private String email;
    private String picture;
    private Session session;

    /**
     * Creates a user with every field null, so every has-check returns false.
     */
    public User() {
        this(null, null, null, null, null, null, null);
    }

    public User(String id, String name, String username, String password, String email, String picture, Session session) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.password = password;
        this.email = email;
        this.picture = picture;
        this.session = session;
    }

    public boolean hasId() {
        return this.id != null;
    }

    public String getId() {
        return id;
    }

    public boolean hasName() {
        return this.name != null;
    }

    public String getName() {
        return name;
    }

    public boolean hasUsername() {
        return this.username != null;
    }

    public String getUsername() {
        return username;
    }

    public boolean hasPassword() {
        return this.password != null;
    }

    public String getPassword() {
        return password;
    }

    public boolean hasPicture() {
        return this.picture != null;
    }

    public String getPicture() {
        return picture;
    }

    public boolean hasSession() {
        return this.session != null;
    }

    public Session getSession() {
        return session;
    }

    public boolean hasEmail() {
        return this.email != null;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The Session is passed as the PublicUser identity, which works because Session extends
     * Identity; password and email are not copied.
     */
    public PublicUser toPublicUser() {
        return new PublicUser(this.id, this.name, this.username, this.picture, this.session);
    }

    /**
     * Fields print in id, name, username, password, email, picture, session order. The id always
     * appears and the rest appear only when non-null, so the password is included whenever it is
     * set.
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
        if (hasPassword()) {
            sb.append(", ").append("password").append("=").append(password);
        }
        if (hasEmail()) {
            sb.append(", ").append("email").append("=").append(email);
        }
        if (hasPicture()) {
            sb.append(", ").append("picture").append("=").append(picture);
        }
        if (hasSession()) {
            // The session is labelled "fb" and printed via Session.toString, which includes its
            // access token.
            sb.append(", ").append("fb").append("=").append(session);
        }
        sb.append("]");
        return sb.toString();
    }
}
