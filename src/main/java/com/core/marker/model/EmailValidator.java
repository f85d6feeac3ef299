/*
 * Validates email strings against Android's EMAIL_ADDRESS pattern; matches requires the whole
 * string to fit, so extra surrounding characters fail.
 */
package com.core.marker.model;

import android.util.Patterns;

/**
 * Checks that a string is a well-formed email address.
 */
public final class EmailValidator {

	public boolean isValid(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * Returns the address when it is valid, else null.
	 */
	public String validate(String email) {
		return isValid(email) ? email : null;
	}
}
