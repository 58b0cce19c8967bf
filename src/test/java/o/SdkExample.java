package o;

import android.app.Activity;

import com.welrotec.ddl.sdk.common.verification.TransferMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

import internal.PutOperation;

/**
 * README example: a caller sets the SDK up with its licence, reads a holder's QR engagement and connects.
 * Run: mvn -q test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void setUpAndConnect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        byte[] licence = new byte[64]; // the licence file a customer would ship

        DdlInspectorSdk sdk = DdlInspectorSdk.getInstance();
        try {
            sdk.setup(activity::getApplicationContext, licence);
            System.out.println("setup: ok");
        } catch (Exception e) {
            System.out.println("setup: " + e);
        }

        // What the holder's phone shows as a QR code (made here the way the SDK makes engagements).
        PutOperation holderDevice = DataHolder.build(Collections.<TransferMethod>singletonList(
                new getAcceptableNamedCurves(true, false, UUID.randomUUID(), null)), Collections.emptyMap(), null);
        try {
            holderDevice.prepare();
            String qr = holderDevice.toQrString();
            System.out.println("holder QR: " + qr);

            Object engagement = new DeviceEngagement(qr).parse();
            System.out.println("engagement: transfer type "
                    + ((DataHolder) engagement).getCheckAfter().get(0).getTransferType());

            setContentInvalid session = sdk.connect(activity, (getLast) engagement, null, null, new getCertificateChecking());
            System.out.println("connect: " + session);
        } catch (Exception e) {
            System.out.println("connect: " + e);
        }
    }
}
