package mdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.DeviceResponse;

import guard.ClassResolver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import o.FixedNamedFlag;
import o.ItemGroup;
import o.PackageRecord;
import o.ReflectiveCrypto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The CBOR library that encodes a DeviceRequest and decodes a DeviceResponse is reached only by
 * hidden names, so both directions stop at the first lookup with the stand-in runtime's
 * ClassNotFoundException.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestDocumentTest {

    @Test
    public void deviceRequestEncodingStopsAtHiddenCborLibrary() {
        ItemGroup group = new ItemGroup("org.iso.18013.5.1");
        group.entries.put("family_name", new FixedNamedFlag("family_name", false));
        PackageRecord record = PackageRecord.create("org.iso.18013.5.1.mDL", Collections.emptyMap(), group);
        Request request = () -> record;
        RequestDocument document = RequestDocument.of(List.of(request));

        assertTrue(document.toString().startsWith("version1.0\ndocRequestsorg.iso.18013.5.1.mDL"));
        Throwable thrown = assertThrows(Throwable.class, document::toBytes);
        assertEquals(ClassNotFoundException.class, thrown.getClass());
        // Each itemsRequest's bytes are wrapped (tag 24) through the same hidden CBOR class.
        assertEquals(thrown.getMessage(),
                assertThrows(Throwable.class, () -> ReflectiveCrypto.invokeWithArrayInt(new byte[1])).getMessage());
    }

    /** Behind the hidden lookup, the wrap hands the CBOR library's member the bytes with tag 24. */
    @Test
    public void itemsRequestBytesGoWithTag24() throws Exception {
        ClassResolver.memberCache.put(781635640, getClass().getMethod("tagged", Object.class, int.class));
        try {
            assertEquals("24 [-96]", ReflectiveCrypto.invokeWithArrayInt(new byte[]{(byte) 0xa0}));
        } finally {
            ClassResolver.memberCache.remove(781635640);
        }
    }

    /** Stands behind the lookup: shows what it was handed. */
    public static Comparable<String> tagged(Object bytes, int tag) {
        return tag + " " + Arrays.toString((byte[]) bytes);
    }

    @Test
    public void deviceResponseParsingStopsAtHiddenCborLibrary() {
        // A DeviceResponse map {"version": "1.0", "status": 0} in CBOR.
        byte[] response = {(byte) 0xa2, 0x67, 'v', 'e', 'r', 's', 'i', 'o', 'n', 0x63, '1', '.', '0',
                0x66, 's', 't', 'a', 't', 'u', 's', 0x00};

        Throwable thrown = assertThrows(Throwable.class, () -> DeviceResponse.parse(response));
        assertEquals(ClassNotFoundException.class, thrown.getClass());
    }
}
