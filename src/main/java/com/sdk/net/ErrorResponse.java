/*
 * Holds an error code string from a server error reply.
 */
package com.sdk.net;

public class ErrorResponse {
	private final String errorCode;

	public ErrorResponse(String errorCode, String message) {
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
