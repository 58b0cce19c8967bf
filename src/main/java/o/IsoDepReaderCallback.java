package o;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import com.welrotec.ddl.sdk.common.exceptions.DdlRunTimeException;

public final class IsoDepReaderCallback implements NfcAdapter.ReaderCallback {
    private IsoDepChannel tagFactory;

    public IsoDepReaderCallback(IsoDepChannel tagFactory) {
        this.tagFactory = tagFactory;
    }

    @Override
    public final void onTagDiscovered(Tag tag) {
        IsoDepChannel tagFactory = this.tagFactory;
        IsoDep mtag = IsoDep.get(tag);
        tagFactory.tag = mtag;
        if (mtag == null) {
            throw new DdlRunTimeException("Error getting IsoDep Tag");
        }
        tagFactory.configureTag(mtag);
        ((NfcSessionIds) tagFactory.getSession()).onConnected();
    }
}
