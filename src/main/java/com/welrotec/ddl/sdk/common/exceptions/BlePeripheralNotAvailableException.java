package com.welrotec.ddl.sdk.common.exceptions;

/**
 * Ble peripheral mode not supported for this device
 */

public class BlePeripheralNotAvailableException extends BleNotAvailableException {

    /**
     * Instantiates a new Ble peripheral not available exception.
     */
    public BlePeripheralNotAvailableException() {
    }

    /**
     * Instantiates a new Ble peripheral not available exception.
     *
     * @param detailMessage the detail message for the exception
     */
    public BlePeripheralNotAvailableException(final String detailMessage) {
        // Extends BleNotAvailableException, so a handler for missing BLE also handles a device
        // lacking only peripheral mode.
        super(detailMessage);
    }
}
