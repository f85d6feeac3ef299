// Stand-in for the response callback of the small HTTP client add-on.
package com.net.http;

public interface HttpCallback {
	void onResponse(int statusCode, ResponseHeaders headers, String body);

	void onFailure(HttpException exception);
}
