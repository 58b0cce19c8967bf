package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseResponseParserTest {

    private static byte[] tlv(int tag, byte[]... parts) {
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            value.write(part, 0, part.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xff) {
            out.write(tag >> 8);
        }
        out.write(tag);
        int length = value.size();
        if (length > 0x7f) {
            out.write(0x81);
        }
        out.write(length);
        out.write(value.toByteArray(), 0, length);
        return out.toByteArray();
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] config(byte[] enabled) {
        return tlv(0x7F60,
                tlv(0x5F60, enabled),
                tlv(0x5F61, text("verifier")),
                tlv(0x5F72, tlv(0x04, text("https://a.example")), tlv(0x04, text("https://b.example"))),
                tlv(0x7F68, tlv(0x04, new byte[]{1, 2, 3})));
    }

    /**
     * The response is read as BER-TLV, but the tag of its first record comes from TlvElement.getLength,
     * whose integrity check resolves hidden names: under the stand-in runtime it ends in a
     * RuntimeException before any value is stored.
     */
    @Test
    public void parseStopsAtTheTagReadsIntegrityCheck() {
        byte[] response = tlv(0x7F40, tlv(0x5F40, text("LIC-42")), tlv(0x7F46, config(new byte[]{1})));
        DataBundle bundle = new DataBundle();

        RuntimeException thrown = assertThrows(RuntimeException.class,
                () -> new LicenseResponseParser().parse(response, bundle));

        assertEquals("tlv.TlvElement", thrown.getStackTrace()[0].getClassName());
        assertEquals("getLength", thrown.getStackTrace()[0].getMethodName());
        assertTrue(bundle.values.isEmpty());
    }

    @Test
    public void emptyResponseIsRefused() throws Exception {
        DataBundle bundle = new DataBundle();
        assertFalse(new LicenseResponseParser().parse(new byte[0], bundle));
        assertTrue(bundle.values.isEmpty());
    }

    @Test
    public void truncatedResponseFailsWhileReading() {
        byte[] response = tlv(0x7F40, tlv(0x5F40, text("LIC-42")));
        byte[] truncated = Arrays.copyOf(response, response.length - 2);

        IOException thrown = assertThrows(IOException.class,
                () -> new LicenseResponseParser().parse(truncated, new DataBundle()));
        assertEquals("End of stream encountered", thrown.getMessage());
    }
}
