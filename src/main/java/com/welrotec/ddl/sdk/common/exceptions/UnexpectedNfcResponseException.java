package com.welrotec.ddl.sdk.common.exceptions;

/**
 * this exception is thrown when the watch receive an unexpected APDU response sent by the mobile from the personalization service
 */
public class UnexpectedNfcResponseException extends AbstractDdlException {

}
