package com.welrotec.ddl.sdk.common.exceptions;

/**
 * Parent class for all run time exceptions thrown by the DDL Client SDK.
 */
public abstract class AbstractDdlRunTimeException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public AbstractDdlRunTimeException() {
        super();
    }

    public AbstractDdlRunTimeException(final String detailMessage) {
        super(detailMessage);
    }
}
