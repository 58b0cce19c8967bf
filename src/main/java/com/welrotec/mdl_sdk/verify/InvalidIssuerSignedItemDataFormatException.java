/*
 * Checked exception built from either a message or a cause exception, never from both together.
 */
package com.welrotec.mdl_sdk.verify;

public class InvalidIssuerSignedItemDataFormatException extends Exception {
    public InvalidIssuerSignedItemDataFormatException(String message) {
        super(message);
    }

    public InvalidIssuerSignedItemDataFormatException(Exception cause) {
        super(cause);
    }
}
