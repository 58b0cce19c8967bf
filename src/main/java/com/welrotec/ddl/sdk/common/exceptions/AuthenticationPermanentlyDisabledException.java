package com.welrotec.ddl.sdk.common.exceptions;

/**
 * This exception is thrown when the user try to authenticate without any authentication method available
 */
public class AuthenticationPermanentlyDisabledException extends AbstractDdlException {
}
