package o;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

public final class IsoDepReaderCallback implements NfcAdapter.ReaderCallback {
    private IsoDepChannel tagFactory;

    public IsoDepReaderCallback(IsoDepChannel tagFactory) {
        this.tagFactory = tagFactory;
    }

    @Override
    public final void onTagDiscovered(Tag tag) {
        IsoDepChannel tagFactory = this.tagFactory;
        IsoDep mtag = IsoDep.get(tag);
        if (mtag == null) {
            // Not an IsoDep tag; keep the current channel tag and ignore it
            return;
        }
        tagFactory.tag = mtag;
        tagFactory.configureTag(mtag);
        ((NfcSessionIds) tagFactory.getSession()).onConnected();
    }
}
