package com.welrotec.ddl.sdk.common.exceptions;

/**
 * Ble not supported for this device
 */

public class BleNotAvailableException extends AbstractDdlException {

    /**
     * Instantiates a new Ble not available exception.
     */
    public BleNotAvailableException() {
    }

    /**
     * Instantiates a new Ble not available exception.
     *
     * @param detailMessage the detail message for the exception
     */
    public BleNotAvailableException(final String detailMessage) {
        // Catch blocks for BleNotAvailableException also receive
        // BlePeripheralNotAvailableException, which extends it.
        super(detailMessage);
    }
}
