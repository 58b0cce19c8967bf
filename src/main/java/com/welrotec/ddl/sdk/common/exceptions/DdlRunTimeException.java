package com.welrotec.ddl.sdk.common.exceptions;

/**
 * This exception indicates that the SDK is in an invalid state.
 */
public class DdlRunTimeException extends AbstractDdlRunTimeException {

    /**
     * Instantiates a new {@link DdlRunTimeException}.
     */
    public DdlRunTimeException() {
    }

    /**
     * Instantiates a new {@link DdlRunTimeException}.
     *
     * @param detailMessage the detail message for the exception
     */
    public DdlRunTimeException(final String detailMessage) {
        // Unchecked, since AbstractDdlRunTimeException extends RuntimeException, so methods may
        // throw it without declaring it.
        super(detailMessage);
    }
}
