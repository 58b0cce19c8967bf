package o;

import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.fasterxml.jackson.dataformat.cbor.CBORFactory;
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator;
import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.verification.TransferMethod;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Where the tests begin behind the licence check: setup runs on a fresh SDK and fails at the refused
 * licence, then the SDK's own initialized flag is set as a passed setup sets it. connect then runs as a
 * caller's does, on a holder's engagement over the given methods, and returns the SDK's own session.
 */
public final class BehindLicenceCheck {
    private BehindLicenceCheck() {
    }

    public static DdlInspectorSdk freshSdk() throws Exception {
        Field instance = DdlInspectorSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return DdlInspectorSdk.getInstance();
    }

    public static DdlInspectorSdk sdk() throws Exception {
        DdlInspectorSdk sdk = freshSdk();
        assertThrows(GeneralException.class, () -> sdk.setup(RuntimeEnvironment::getApplication, new byte[64]));
        Field initialized = DdlInspectorSdk.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(sdk, true);
        return sdk;
    }

    /** A holder's device engagement listing the given methods, as DeviceEngagement.parse reads it, handed to connect. */
    public static CertificateStatusRequest connect(DdlInspectorSdk sdk, TransferMethod... methods) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        internal.PutOperation made = DataHolder.build(Arrays.asList(methods), Collections.emptyMap(), null);
        made.prepare();
        Object engagement = new DeviceEngagement(made.toBytes()).parse();
        return (CertificateStatusRequest) sdk.connect(activity, (getLast) engagement, null, null, new getCertificateChecking());
    }

    /** HKDF-SHA256 over the engagement's EDeviceKeyBytes (#6.24(bstr .cbor EDeviceKey), made by the CBOR library). */
    public static byte[] fromEDeviceKeyBytes(CertificateStatusRequest session, String info, int length) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (CBORGenerator gen = new CBORFactory().createGenerator(out)) {
            gen.writeTag(24);
            gen.writeBinary(session.engagement.deviceKeyBytes);
        }
        return Hkdf.sha256(null, out.toByteArray(), info.getBytes(StandardCharsets.US_ASCII), length);
    }
}
