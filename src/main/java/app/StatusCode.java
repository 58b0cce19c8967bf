package app;

/**
 * The status of a DeviceResponse (ISO/IEC 18013-5): 0 is OK, and 10, 11 and 12 say why the holder
 * returned no documents.
 */
public enum StatusCode {
    OK(0),
    GENERAL_ERROR(10),
    CBOR_DECODING_ERROR(11),
    CBOR_VALIDATION_ERROR(12);

    private final int code;

    StatusCode(int code) {
        this.code = code;
    }

    /** The status with this code, or null for a code the standard does not define. */
    public static StatusCode fromCode(int code) {
        for (StatusCode status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }
}
