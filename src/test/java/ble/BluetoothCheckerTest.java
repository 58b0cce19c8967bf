/*
 * Checks that each BluetoothChecker check fails with its own exception type and message, using
 * Robolectric's adapter and permission shadows. One test runs at the configured SDK level. The
 * other forces Build.VERSION.SDK_INT to 30 to reach the legacy permission rules and restores the
 * real value in a finally block.
 */
package ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.os.Build;

import com.welrotec.ddl.sdk.common.exceptions.BleNotAvailableException;
import com.welrotec.ddl.sdk.common.exceptions.BlePeripheralNotAvailableException;
import com.welrotec.ddl.sdk.common.exceptions.PermissionNotGrantedException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import o.BluetoothChecker;

@RunWith(RobolectricTestRunner.class)
public class BluetoothCheckerTest {
    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void declaredCounters() {
        // Gives the two static fields fixed start values before each test.
        BluetoothChecker.branchState = 0;
        BluetoothChecker.branchSeed = 1;
        app = RuntimeEnvironment.getApplication();
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
    }

    @Test
    public void eachCheckGivesItsOwnError() throws Exception {
        // A disabled adapter must raise BleNotAvailableException with this exact message.
        shadowOf(adapter).setEnabled(false);
        assertEquals("Bluetooth is disabled",
                assertThrows(BleNotAvailableException.class, () -> BluetoothChecker.checkBluetoothEnabled(app)).getMessage());

        shadowOf(adapter).setEnabled(true);
        // Once the adapter is on, the same check passes, which shows the previous failure came
        // only from the disabled state.
        BluetoothChecker.checkBluetoothEnabled(app);
        shadowOf(adapter).setIsMultipleAdvertisementSupported(false);
        assertEquals("BLE Peripheral mode is not supported", assertThrows(BlePeripheralNotAvailableException.class,
                () -> BluetoothChecker.checkBluetoothPeripheralSupport(app)).getMessage());

        // Only BLUETOOTH_SCAN is granted, so the first missing permission the check names is
        // BLUETOOTH_ADVERTISE.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        assertEquals(Manifest.permission.BLUETOOTH_ADVERTISE + " is not granted", assertThrows(
                PermissionNotGrantedException.class, () -> BluetoothChecker.checkBluetoothPermissions(app)).getMessage());
    }

    /** Before API 31 the legacy permissions count, and coarse location stands in for fine. */
    @Test
    public void permissionsBeforeApi31() throws Exception {
        // Saves the real level so the finally block can put it back for later tests.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            // With BLUETOOTH and BLUETOOTH_ADMIN granted but no location permission, the error
            // names coarse location.
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
            assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION + " is not granted", assertThrows(
                    PermissionNotGrantedException.class, () -> BluetoothChecker.checkBluetoothPermissions(app)).getMessage());
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            BluetoothChecker.checkBluetoothPermissions(app);
            // Both checks now pass at API 30; granting coarse location alone was enough.
            BluetoothChecker.checkLegacyBluetoothPermissions(app);
            // Withdrawing BLUETOOTH_ADMIN makes the legacy check name exactly that permission.
            shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_ADMIN);
            assertEquals(Manifest.permission.BLUETOOTH_ADMIN + " is not granted", assertThrows(
                    PermissionNotGrantedException.class, () -> BluetoothChecker.checkLegacyBluetoothPermissions(app)).getMessage());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
