package com.auth;

import com.sdk.net.ErrorResponse;

/**
 * Enumeration of service errors peer server will report.
 */
public enum AuthError {
    /**
     * When either access token is expired, or not provided for protected services.
     */
    UNAUTHROIZED,
    USER_WITH_SAME_USERNAME_ALREADY_EXISTS,
    USER_WITH_SAME_EMAIL_ALREADY_EXISTS,
    USER_WITH_SAME_FACEBOOK_ID_ALREADY_EXISTS,

    /**
     * Unexpected server failure.
     */
    INTERNAL_SERVER_ERROR,

    /**
     * Client sided errors.
     */
    NETWORK_FAILURE,
    UNKNOWN;

    public static AuthError fromResponse(int code, ErrorResponse error) {
        // A null error body maps to UNKNOWN, because valueOf(null) throws and fromString catches
        // it.
        AuthError ae = fromString(error == null ? null : error.getErrorCode());

        // A recognized error name takes precedence over the status code.
        if (ae == UNKNOWN) {
            // fall back to the HTTP status code to detect the reason
            if (code == 401 /*HttpServletResponse.SC_UNAUTHORIZED*/
                    || code == 403 /*HttpServletResponse.SC_FORBIDDEN*/) {
                ae = UNAUTHROIZED;
            } else if (code == 409 /*HttpServletResponse.SC_CONFLICT*/) {
                // Every 409 without a recognized error name maps to the username conflict.
                ae = USER_WITH_SAME_USERNAME_ALREADY_EXISTS;
            } else if (code >= 500) {
                ae = INTERNAL_SERVER_ERROR;
            }
        }

        // Other codes, e.g. 400 or 404, stay UNKNOWN.
        return ae;
    }

    public static AuthError fromString(String error) {
        AuthError ae;
        try {
            // valueOf is case-sensitive, so "unknown" or any unmatched name yields UNKNOWN.
            ae = AuthError.valueOf(error);
        } catch (Exception ex) {
            ae = UNKNOWN;
        }
        return ae;
    }
}
