package com.welrotec.ddl.sdk.common.exceptions;

/**
 * Exception for invalid use of library
 */
public class NotInitializedException extends RuntimeException {

    /**
     * Instantiates a new Not initialized exception.
     */
    public NotInitializedException() {
    }

    /**
     * Instantiates a new Not initialized exception.
     *
     * @param detailMessage the detail message for the exception
     */
    public NotInitializedException(final String detailMessage) {
        // Extends RuntimeException directly, not AbstractDdlRunTimeException, so handlers for SDK
        // runtime exceptions miss it.
        super(detailMessage);
    }
}
