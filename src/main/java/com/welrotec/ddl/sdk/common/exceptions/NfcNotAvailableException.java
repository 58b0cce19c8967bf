package com.welrotec.ddl.sdk.common.exceptions;

/**
 * Nfc not supported for this device
 */
public class NfcNotAvailableException extends AbstractDdlException {

    /**
     * Instantiates a new Nfc not available exception.
     */
    public NfcNotAvailableException() {
    }

    /**
     * Instantiates a new Nfc not available exception.
     *
     * @param detailMessage the detail message for the exception
     */
    public NfcNotAvailableException(final String detailMessage) {
        // Separate from BleNotAvailableException, so a BLE handler does not catch missing NFC.
        super(detailMessage);
    }
}
