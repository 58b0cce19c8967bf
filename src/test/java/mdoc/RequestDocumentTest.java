package mdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.DeviceResponse;

import java.util.Collections;
import java.util.List;

import o.FixedNamedFlag;
import o.ItemGroup;
import o.PackageRecord;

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
