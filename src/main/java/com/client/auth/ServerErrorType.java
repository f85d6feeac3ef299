/*
 * Maps a server failure to one of four types. An error code matching a constant name wins;
 * otherwise the HTTP status decides.
 */
package com.client.auth;

import com.sdk.net.ErrorResponse;

public enum ServerErrorType {

    INTERNAL_SERVER_ERROR, UNAUTHORIZED, UNKNOWN, NETWORK_FAILURE;

    /**
     * With no matching code, status 503 gives INTERNAL_SERVER_ERROR, 404 gives UNAUTHORIZED, and
     * 200 or 302 stay UNKNOWN. A code that names UNKNOWN itself also falls through to the status
     * check.
     */
    public static ServerErrorType fromResponse(int statusCode, final ErrorResponse errorResponse) {
        final String errorName = (errorResponse == null) ? null : errorResponse.getErrorCode();
        ServerErrorType errorType = fromName(errorName);
        if (errorType == UNKNOWN) {
            if (statusCode >= 500) {
                errorType = INTERNAL_SERVER_ERROR;
            } else if (statusCode >= 400) {
                errorType = UNAUTHORIZED;
            }
        }
        return errorType;
    }

    public static ServerErrorType fromName(final String errorName) {
        ServerErrorType errorType;
        try {
            // valueOf throws on a null or unmatched name, and the match is case-sensitive; the
            // catch turns either case into UNKNOWN.
            errorType = ServerErrorType.valueOf(errorName);
        } catch (final Exception exception) {
            errorType = UNKNOWN;
        }
        return errorType;
    }
}
