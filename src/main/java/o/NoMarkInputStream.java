/*
 * Buffers an InputStream while reporting markSupported as false, so callers that check it skip
 * mark and reset.
 */
package o;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class NoMarkInputStream extends BufferedInputStream {
    public NoMarkInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public boolean markSupported() {
        return false;
    }
}
