package o;

/**
 * Session keys a Wi-Fi Aware transport derives its service id and passphrase from. The override
 * key, when present, wins over the default key.
 */
public interface SessionConfig extends SessionIds {
    boolean hasOverrideKey();

    byte[] getOverrideKey();

    byte[] getDefaultKey();
}
