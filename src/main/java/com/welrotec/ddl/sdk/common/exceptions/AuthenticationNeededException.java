package com.welrotec.ddl.sdk.common.exceptions;

/**
 * This exception is thrown when a not allowed authentication method is used instead of PIN
 */
public class AuthenticationNeededException extends AbstractDdlException {
}
