/*
 * Handles each NFC tag found in reader mode: tags that support IsoDep are stored on the shared
 * channel, configured by that channel, and then reported to the channel's session as connected.
 */
package o;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

public final class IsoDepReaderCallback implements NfcAdapter.ReaderCallback {
    private IsoDepChannel channel;

    public IsoDepReaderCallback(IsoDepChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void onTagDiscovered(Tag tag) {
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep == null) {
            // Not an IsoDep tag; keep the current channel tag and ignore it
            return;
        }
        channel.tag = isoDep;
        channel.configureTag(isoDep);
        ((NfcSessionIds) channel.getSession()).onConnected();
    }
}
