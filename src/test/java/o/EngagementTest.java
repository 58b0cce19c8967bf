/*
 * Builds device engagements with EngagementBuilder, turns them into mdoc: QR text, and parses them
 * back through DeviceEngagement to compare bytes and fields. It also checks that input which is
 * not an engagement is refused. A last test shows that EngagementController.startEngagement hands
 * on to DdlInspectorSdk.connect. The GeneralException from setup in setUp is the expected outcome
 * before every test.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.exceptions.InvalidEngagementDataException;
import com.welrotec.ddl.sdk.common.exceptions.NotInitializedException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

import internal.PutOperation;

@RunWith(RobolectricTestRunner.class)
public class EngagementTest {

    /** The engagement's device checks read the app context that setup stores (setup itself ends at the licence). */
    @Before
    public void setUp() {
        assertThrows(GeneralException.class,
                () -> DdlInspectorSdk.getInstance().setup(RuntimeEnvironment::getApplication, new byte[64]));
    }

    @Test
    public void builtEngagementIsReadBackAsAHoldersDeviceEngagement() throws Exception {
        UUID service = UUID.randomUUID();
        // A BLE method with a random service UUID, plus one app-specific key and value, all of
        // which must survive the round trip.
        PutOperation built = new EngagementBuilder(new getAcceptableNamedCurves(true, false, service, null))
                .addAppSpecificValue("k", "v").build();
        assertFalse("made by this reader", built.CipherOutputStream());
        String qr = built.toQrString();
        assertTrue(qr.startsWith("mdoc:"));

        // Parsing the QR text yields a DataHolder, and its bytes must equal those of the built
        // engagement, so encoding and parsing lose nothing.
        DataHolder read = (DataHolder) new DeviceEngagement(qr).parse();
        assertTrue("made by the holder's device", read.CipherOutputStream());
        assertArrayEquals(built.toBytes(), read.toBytes());
        assertEquals(Collections.singletonMap("k", "v"), read.appSpecificValues);
        getAcceptableNamedCurves ble = (getAcceptableNamedCurves) read.getCheckAfter().get(0);
        assertEquals(2, ble.getTransferType());
        // The flags true and false and the service UUID given to the builder come back unchanged
        // from the parsed method.
        assertTrue(ble.getCertificateNotAfter());
        assertFalse(ble.JcePasswordAuthenticatedRecipient1());
        assertEquals(service, ble.JCERSAPublicKey());
        // The parsed holder's CertificateStatusRequest carries a 16-byte ident.
        assertEquals(16, ((CertificateStatusRequest) read.JcePasswordAuthenticatedRecipient1()).getIdent().length);
    }

    @Test
    public void deviceEngagementRefusesWhatIsNoEngagement() {
        // Null text, a URL without the mdoc: prefix and three arbitrary bytes are each refused
        // with InvalidEngagementDataException when parsed.
        assertThrows(InvalidEngagementDataException.class, () -> new DeviceEngagement((String) null).parse());
        assertThrows(InvalidEngagementDataException.class, () -> new DeviceEngagement("https://example.org").parse());
        assertThrows(InvalidEngagementDataException.class, () -> new DeviceEngagement(new byte[]{1, 2, 3}).parse());
    }

    @Test
    public void startEngagementHandsOnToTheSdksConnect() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PutOperation engagement = new EngagementBuilder(new NfcTransferMethod(255, 256)).build();
        // A fresh SDK has not passed setup, so connect refuses.
        BehindLicenceCheck.freshSdk();
        NotInitializedException refused = assertThrows(NotInitializedException.class,
                () -> EngagementController.getInstance().startEngagement(activity, engagement, null, new getCertificateChecking()));
        // Frame 1 is DdlInspectorSdk.connect, which shows that startEngagement called into connect
        // rather than refusing on its own.
        assertEquals("connect", refused.getStackTrace()[1].getMethodName());
        assertEquals(DdlInspectorSdk.class.getName(), refused.getStackTrace()[1].getClassName());
    }
}
