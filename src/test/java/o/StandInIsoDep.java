package o;

import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

/**
 * Stand-in for the card behind an IsoDep tag: every APDU the reader transceives goes to the peer
 * set in {@link #card}; a peer that fails loses the tag, as a real tag does (IOException).
 */
@Implements(IsoDep.class)
public class StandInIsoDep extends ShadowIsoDep {
    static UnaryOperator<byte[]> card;
    static final List<byte[]> sent = new ArrayList<>();
    static RuntimeException cardFailure;

    @Implementation
    @Override
    protected byte[] transceive(byte[] apdu) throws IOException {
        synchronized (sent) {
            sent.add(apdu);
        }
        try {
            return card.apply(apdu);
        } catch (RuntimeException e) {
            cardFailure = e;
            throw new IOException("Tag was lost", e);
        }
    }
}
