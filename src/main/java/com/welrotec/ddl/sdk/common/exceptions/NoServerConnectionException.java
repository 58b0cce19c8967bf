package com.welrotec.ddl.sdk.common.exceptions;

/**
 * This exception is thrown when SDK could not connect to server for network reasons.
 */
public class NoServerConnectionException extends AbstractDdlException {
}
