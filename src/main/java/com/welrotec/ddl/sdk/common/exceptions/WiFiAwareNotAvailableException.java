package com.welrotec.ddl.sdk.common.exceptions;

/**
 * Wifi Aware not supported for this device
 */
public class WiFiAwareNotAvailableException extends AbstractDdlException {

    /**
     * Instantiates a new Wi fi aware not available exception.
     */
    public WiFiAwareNotAvailableException() {
    }

    /**
     * Instantiates a new Wi fi aware not available exception.
     *
     * @param detailMessage the detail message for the exception
     */
    public WiFiAwareNotAvailableException(final String detailMessage) {
        // Separate from the BLE and NFC exceptions, so each missing radio feature needs its own
        // catch.
        super(detailMessage);
    }
}
