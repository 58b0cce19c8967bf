/*
 * Drives DdlInspectorSdk.setup and connect under Robolectric, using shadows to switch granted
 * permissions, system features and adapter states until each branch is reached. Each test starts
 * from a fresh SDK, and the connect tests first swap in the SDK that BehindLicenceCheck prepares.
 * connect picks one transport from the transfer methods it is given, checks that method's
 * permissions and adapter, and stores the transport on the returned CertificateStatusRequest,
 * which the tests inspect by type.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.nfc.NfcAdapter;

import com.welrotec.ddl.sdk.common.exceptions.BleNotAvailableException;
import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.exceptions.NfcNotAvailableException;
import com.welrotec.ddl.sdk.common.exceptions.NotInitializedException;
import com.welrotec.ddl.sdk.common.exceptions.PermissionNotGrantedException;
import com.welrotec.ddl.sdk.common.verification.TransferMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.UUID;

/**
 * Setup runs the device checks for real and then the licence check, which cannot pass (the licence key does
 * not ship). The connect tests run behind that check: they set the SDK's own initialized flag as a
 * successful setup would, and the device checks of connect still run.
 */
@RunWith(RobolectricTestRunner.class)
public class DdlInspectorSdkTest {
    private Application app;
    private DdlInspectorSdk sdk;

    @Before
    public void freshSdk() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test replaces the SDK with a fresh one from BehindLicenceCheck before it runs.
        sdk = BehindLicenceCheck.freshSdk();
    }

    private void behindLicenceCheck() throws Exception {
        // Tests call this before their first connect, because the fresh SDK refuses connect.
        sdk = BehindLicenceCheck.sdk();
    }

    private CertificateStatusRequest connect(TransferMethod... methods) throws Exception {
        // Forwards to BehindLicenceCheck.connect and returns the session that connect builds for
        // these methods.
        return BehindLicenceCheck.connect(sdk, methods);
    }

    private static NfcAdapter nfc(Context context, boolean enabled) {
        // The NFC feature must be declared before getDefaultAdapter, which otherwise has no
        // adapter to return; enabled then sets the state that connect checks.
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.nfc", true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        shadowOf(adapter).setEnabled(enabled);
        return adapter;
    }

    @Test
    public void setupPassesTheDeviceChecksAndEndsAtTheRefusedLicence() {
        // A 64-byte zero licence gets past the device checks and is refused when it is decrypted,
        // so the message names decryptLicenseConfig.
        GeneralException refused = assertThrows(GeneralException.class, () -> sdk.setup(() -> app, new byte[64]));
        assertEquals("decryptLicenseConfig failed", refused.getMessage());
        assertTrue("set once the first group of device checks passed", ContextHolder.getInstance().initialized);
        // The flag set by the device checks does not let connect through, because the licence step
        // failed.
        assertThrows(NotInitializedException.class, () -> connect(new NfcTransferMethod(255, 256)));
    }

    @Test
    public void setupRefusesADebuggableAppAndAMissingLicence() {
        // A null licence ends in NullPointerException rather than a GeneralException.
        assertThrows(NullPointerException.class, () -> sdk.setup(() -> app, null));
        ApplicationInfo info = app.getApplicationInfo();
        // A debuggable app makes setup refuse the device as insecure.
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            GeneralException insecure = assertThrows(GeneralException.class, () -> sdk.setup(() -> app, new byte[64]));
            assertEquals("Device is insecure", insecure.getMessage());
        } finally {
            // Cleared in finally, so the flag is off again even when the assertion fails.
            info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
    }

    @Test
    public void connectBuildsTheTransportOfTheEngagementsMethod() throws Exception {
        behindLicenceCheck();
        shadowOf(app).grantPermissions("android.permission.NFC");
        nfc(app, true);
        // With the NFC permission granted and the adapter on, an NFC method yields an
        // IsoDepChannel transport.
        CertificateStatusRequest session = connect(new NfcTransferMethod(255, 256));
        assertTrue(session.transport instanceof IsoDepChannel);

        // The Wi-Fi Aware method needs these four permissions and the wifi.aware feature before
        // connect builds its client.
        shadowOf(app).grantPermissions("android.permission.NEARBY_WIFI_DEVICES", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.CHANGE_WIFI_STATE", "android.permission.CHANGE_NETWORK_STATE");
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.wifi.aware", true);
        session = connect(new WifiAwareProvider(null));
        WifiAwareClient aware = (WifiAwareClient) session.transport;
        // ISO/IEC 18013-5 derives the service id from EDeviceKeyBytes, the tag-24 wrapped device key.
        byte[] id = BehindLicenceCheck.fromEDeviceKeyBytes(session, "NANService", 16);
        // The helper derives 16 bytes under the "NANService" label, and the client's service id
        // must be their hex in upper case.
        assertEquals(HexCodec.toHex(id).toUpperCase(Locale.ROOT), aware.serviceId);
    }

    @Test
    public void connectChecksPermissionAndAdapter() throws Exception {
        behindLicenceCheck();
        // No permission is granted yet, so connect fails first on the missing NFC permission and
        // names it in the message.
        PermissionNotGrantedException missing = assertThrows(PermissionNotGrantedException.class,
                () -> connect(new NfcTransferMethod(255, 256)));
        assertTrue(missing.getMessage().contains("android.permission.NFC"));
        shadowOf(app).grantPermissions("android.permission.NFC");
        // Now the permission is there but the adapter is off, so the adapter check fails instead.
        nfc(app, false);
        NfcNotAvailableException off = assertThrows(NfcNotAvailableException.class,
                () -> connect(new NfcTransferMethod(255, 256)));
        assertEquals("NFC adapter is disabled", off.getMessage());
        // Bluetooth starts disabled, so the BLE method fails on its adapter even with its three
        // permissions granted.
        assertFalse(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().isEnabled());
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE",
                "android.permission.BLUETOOTH_CONNECT");
        assertThrows(BleNotAvailableException.class,
                () -> connect(new getAcceptableNamedCurves(true, false, UUID.randomUUID(), null)));
    }

    @Test
    public void severalMethodsPreferBleAndTheBleTransportStopsAtAHiddenName() throws Exception {
        behindLicenceCheck();
        shadowOf(app).grantPermissions("android.permission.NFC", "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT");
        nfc(app, true);
        // NFC first, BLE second: BLE is chosen, so Bluetooth being off decides.
        assertThrows(BleNotAvailableException.class, () -> connect(new NfcTransferMethod(255, 256),
                new WifiAwareProvider(null), new getAcceptableNamedCurves(true, false, UUID.randomUUID(), null)));
        // Without BLE the first one is used.
        CertificateStatusRequest nfcSession = connect(new NfcTransferMethod(255, 256),
                new WifiAwareProvider(null));
        assertTrue(nfcSession.transport instanceof IsoDepChannel);
        // With Bluetooth on, the BLE method passes its checks and goes on to build its transport.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // Building the BLE transport throws a LinkageError, and its cause chain is collected so
        // the message can be found at any depth.
        LinkageError hidden = assertThrows(LinkageError.class, () -> connect(new NfcTransferMethod(255, 256),
                new getAcceptableNamedCurves(true, false, UUID.randomUUID(), null)));
        StringBuilder chain = new StringBuilder();
        // Follows getCause until null, writing one line per throwable.
        for (Throwable t = hidden; t != null; t = t.getCause()) {
            chain.append(t).append('\n');
        }
        // The whole chain is also the failure message, so a failing run shows every cause.
        assertTrue(chain.toString(), chain.toString().contains("hidden class name"));
    }
}
