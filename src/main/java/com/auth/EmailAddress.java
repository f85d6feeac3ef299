/*
 * Wraps an email string that passed an EmailValidator check at construction, and exposes it
 * through a getter and a bracketed toString.
 */
package com.auth;

import com.core.marker.model.EmailValidator;
import com.app.core.util.Preconditions;

import java.io.Serializable;

public class EmailAddress implements Serializable {
    private final String email;

    public EmailAddress(String email) {
        EmailValidator ev = new EmailValidator();
        // The null check is applied to the value returned by validate, not to the email string
        // itself.
        Preconditions.checkNotNull(ev.validate(email));
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append("email").append("=").append(email);
        sb.append("]");
        return sb.toString();
    }
}
