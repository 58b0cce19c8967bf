package com.welrotec.ddl.sdk.common.exceptions;

/**
 * this exception is thrown when the connection to the service trigger the connectionTimeOut.
 */
public class ServerConnectionTimedOutException extends AbstractDdlException {

}
