/*
 * Maps a failed match call to one error kind. A server error code naming a constant other than
 * UNKNOWN wins; otherwise status 401 or 403 gives UNAUTHORIZED, and 500 or above gives
 * INTERNAL_SERVER_ERROR.
 */
package com.sdk.match;

import com.sdk.net.ErrorResponse;

public enum MatchError {

	INTERNAL_SERVER_ERROR,
	USER_NOT_FOUND,
	UNAUTHORIZED,
	UNKNOWN,
	NETWORK_FAILURE;

	public static MatchError fromName(String s) {
		try {
			// valueOf throws on a null or unmatched name, and both cases fall back to UNKNOWN.
			return MatchError.valueOf(s);
		} catch (Exception e) {
			return UNKNOWN;
		}
	}

	public static MatchError fromResponse(int responseCode, ErrorResponse response) {
		MatchError error = fromName(response == null ? null : response.getErrorCode());
		if (error == UNKNOWN) {
			if (responseCode == 401 || responseCode == 403) {
				error = UNAUTHORIZED;
			}
			else if (responseCode >= 500) {
				error = INTERNAL_SERVER_ERROR;
			}
		}
		return error;
	}

}
