package o;

/**
 * Why the holder returned no value for a requested data element (the error codes of a document's
 * "errors" part in ISO/IEC 18013-5).
 */
public enum ResultCode {
    DATA_NOT_RETURNED,
    INVALID_FORMAT,
    DATA_NOT_FOUND,
    DATA_REQUEST_DENIED
}
