package com.welrotec.ddl.sdk.common.exceptions;

/**
 * Exception received when engagement data sent to the watch from the mobile is not valid.
 */
public class InvalidEngagementDataException extends AbstractDdlException {

    /**
     * Instantiates a new Invalid engagement data exception.
     */
    public InvalidEngagementDataException() {
    }

    /**
     * Instantiates a new Invalid engagement data exception.
     *
     * @param exception exception wrapped by this exception
     */
    public InvalidEngagementDataException(final Throwable exception) {
        super(exception);
    }

    /**
     * Instantiates a new Invalid engagement data exception.
     *
     * @param detailMessage the detail message for the exception
     */
    public InvalidEngagementDataException(final String detailMessage) {
        // Use this when only a message exists, and the Throwable constructor when the failure came
        // from another exception.
        super(detailMessage);
    }
}
