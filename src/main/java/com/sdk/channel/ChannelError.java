/*
 * Maps a failed channel call to one error kind. A server error code naming a constant other than
 * UNKNOWN wins; otherwise status 401 or 403 gives UNAUTHORIZED, and 500 or above gives
 * INTERNAL_SERVER_ERROR.
 */
package com.sdk.channel;

import com.sdk.net.ErrorResponse;

public enum ChannelError {
	INTERNAL_SERVER_ERROR,
	UNAUTHORIZED,
	UNKNOWN,
	NETWORK_FAILURE;
	
	public static ChannelError fromName(String s) {
		try{
			// valueOf throws on a null or unmatched name, and both cases fall back to UNKNOWN.
			return ChannelError.valueOf(s);
		}catch(Exception e){
			return UNKNOWN;
		}
	}
	
	public static ChannelError fromResponse(int responseCode, ErrorResponse response) {
		ChannelError error = fromName(response == null? null : response.getErrorCode());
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
