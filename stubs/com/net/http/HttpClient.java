// Stand-in for the small HTTP client add-on that RequestBase sends through; sends over HttpURLConnection.
package com.net.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpClient {

	public static void send(final HttpRequest request, final HttpCallback callback) {
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				execute(request, callback);
			}
		}, "http-" + request.method);
		worker.setDaemon(true);
		worker.start();
	}

	static void execute(HttpRequest request, HttpCallback callback) {
		int status;
		ResponseHeaders headers;
		String body;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(request.url).openConnection();
			connection.setRequestMethod(request.method.name());
			for (Map.Entry<String, String> header : request.headers.entrySet()) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
			if (request.body != null) {
				byte[] bytes = request.body.getBytes(StandardCharsets.UTF_8);
				connection.setDoOutput(true);
				connection.setFixedLengthStreamingMode(bytes.length);
				OutputStream out = connection.getOutputStream();
				try {
					out.write(bytes);
				} finally {
					out.close();
				}
			}
			status = connection.getResponseCode();
			headers = new ResponseHeaders(connection.getHeaderFields());
			body = readBody(status >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream());
		} catch (IOException e) {
			callback.onFailure(new HttpException(HttpException.Reason.NETWORK_FAILURE, e));
			return;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		callback.onResponse(status, headers, body);
	}

	private static String readBody(InputStream in) throws IOException {
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
}
