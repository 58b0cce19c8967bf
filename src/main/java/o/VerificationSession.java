package o;

/**
 * A reader session served over Wi-Fi Aware: the request and response of a ReaderSession, plus the
 * session keys the service id and passphrase are derived from.
 */
public interface VerificationSession extends ReaderSession, SessionConfig {
}
