// Stand-in for the response callback of the HTTP client add-on the first commit used as b.c.*.
package com.net.http;

public interface HttpCallback {
	void onResponse(int statusCode, ResponseHeaders headers, String body);

	void onFailure(HttpException exception);
}
