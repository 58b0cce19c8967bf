package o;

/**
 * The session an IsoDepChannel serves: told when reader mode has found a tag and the channel holds
 * its IsoDep, so it can open the channel.
 */
public interface NfcSessionIds extends SessionIds {
    void onConnected();
}
