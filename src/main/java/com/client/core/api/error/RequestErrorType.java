/*
 * Classifies request failures. An error code naming a constant is used as is. Otherwise only
 * status 401, 403 and 500 or above are mapped; everything else is UNKNOWN.
 */
package com.client.core.api.error;

import com.sdk.net.ErrorResponse;

/**
 * RequestErrorType refers to the type of request error that occurred.
 */
public enum RequestErrorType {

    /** Server error */
    INTERNAL_SERVER_ERROR,

    /** Network connectivity failure */
    NETWORK_FAILURE,

    /** Authorization or permission failure for the requested action */
    UNAUTHORIZED,

    /** Unknown error */
    UNKNOWN;

    /**
     * Examples: 403 gives UNAUTHORIZED and 502 gives INTERNAL_SERVER_ERROR, while 400 or 404 stay
     * UNKNOWN. ServerErrorType differs here, since it maps every 4xx to UNAUTHORIZED.
     */
    public static RequestErrorType fromResponse(int statusCode, final ErrorResponse errorResponse) {
        final String errorName = (errorResponse == null) ? null : errorResponse.getErrorCode();
        RequestErrorType errorType = fromName(errorName);
        if (errorType == UNKNOWN) {
            if ((statusCode == 401)
                    || (statusCode == 403)) {
                errorType = UNAUTHORIZED;
            } else if (statusCode >= 500) {
                errorType = INTERNAL_SERVER_ERROR;
            }
        }
        return errorType;
    }

    public static RequestErrorType fromName(final String errorName) {
        RequestErrorType errorType;
        try {
            // A null or unmatched name makes valueOf throw, and the catch yields UNKNOWN.
            errorType = RequestErrorType.valueOf(errorName);
        } catch (final Exception exception) {
            errorType = UNKNOWN;
        }
        return errorType;
    }

    /**
     * Ignores its argument and returns UNKNOWN for every input.
     */
    public static RequestErrorType fromException(final Throwable exception) {
        return UNKNOWN;
    }

}
