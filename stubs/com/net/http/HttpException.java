// Stand-in for the transport exception (and its reason) of the small HTTP client add-on.
package com.net.http;

public final class HttpException extends Exception {

	public enum Reason {
		NETWORK_FAILURE
	}

	private final Reason reason;

	public HttpException(Reason reason, Throwable cause) {
		super(reason.toString(), cause);
		this.reason = reason;
	}

	public Reason getReason() {
		return reason;
	}
}
