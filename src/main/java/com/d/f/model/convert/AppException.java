/*
 * Unchecked exception that carries a numeric error code and an ErrorResponse payload; the message
 * also goes to RuntimeException, so getMessage returns it.
 */
package com.d.f.model.convert;

import com.sdk.net.ErrorResponse;

public class AppException extends RuntimeException {
	private final int errorCode;
	private final String message;
	private final ErrorResponse payload;

	public AppException(int errorCode, String message, ErrorResponse payload) {
		super(message);
		this.errorCode = errorCode;
		this.message = message;
		this.payload = payload;
	}

	public ErrorResponse getPayload() {
		return payload;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
