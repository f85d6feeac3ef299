// Stand-in for the response headers of the small HTTP client add-on.
package com.net.http;

import java.util.List;
import java.util.Map;

public final class ResponseHeaders {
	private final Map<String, List<String>> headers;

	ResponseHeaders(Map<String, List<String>> headers) {
		this.headers = headers;
	}

	public String get(String name) {
		for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
			if (name.equalsIgnoreCase(entry.getKey())) {
				return entry.getValue().get(0);
			}
		}
		return null;
	}
}
