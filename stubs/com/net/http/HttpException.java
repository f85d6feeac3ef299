// Stand-in for the transport exception of the HTTP client add-on the first commit used as b.c.f (reason enum b.c.e).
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
