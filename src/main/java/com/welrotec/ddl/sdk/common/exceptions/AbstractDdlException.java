package com.welrotec.ddl.sdk.common.exceptions;

/**
 * Parent class for all checked exceptions thrown by the DDL Client SDK.
 */
public abstract class AbstractDdlException extends Exception {

    public AbstractDdlException() {
        super();
    }

    public AbstractDdlException(final String detailMessage) {
        super(detailMessage);
    }

    public AbstractDdlException(final Throwable cause) {
        super(cause);
    }

    public AbstractDdlException(final String detailMessage, final Throwable cause) {
        super(detailMessage, cause);
    }
}
