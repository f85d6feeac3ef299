// Stand-in for the request, its method and its builder of the small HTTP client add-on that RequestBase sends through; no registry serves it.
package com.net.http;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRequest {

	public enum Method {
		GET, POST, PUT, DELETE
	}

	final Method method;
	final String url;
	final Map<String, String> headers;
	final String body;

	HttpRequest(Method method, String url, Map<String, String> headers, String body) {
		this.method = method;
		this.url = url;
		this.headers = headers;
		this.body = body;
	}

	public static final class Builder {
		private final Method method;
		private final String url;
		private final Map<String, String> headers = new LinkedHashMap<String, String>();
		private String body;

		public Builder(Method method, String url) {
			this.method = method;
			this.url = url;
		}

		public Builder header(String name, String value) {
			headers.put(name, value);
			return this;
		}

		public Builder body(String body) {
			this.body = body;
			return this;
		}

		public HttpRequest build() {
			return new HttpRequest(method, url, new LinkedHashMap<String, String>(headers), body);
		}
	}
}
