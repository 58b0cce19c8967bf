/*
 * Tests how DeviceProximityTracker picks a device by filling its recentDevices and scanResults
 * fields directly through seen(), with no real scan. bestDevice picks by signal among recent
 * devices. hasDominantDevice counts sightings. registerDevice moves a device to ignoredDevices.
 * BluetoothDeviceInfo equality decides which sightings count as one device.
 */
package ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import o.BluetoothDeviceInfo;
import o.DeviceProximityTracker;

/** How the central's DeviceProximityTracker chooses the nearest device. */
@RunWith(RobolectricTestRunner.class)
public class ProximityRulesTest {
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Each RSSI value is one sighting: a new BluetoothDeviceInfo goes into recentDevices and gets
     * its own ScanResult in scanResults. The later size checks count these entries, one per
     * sighting.
     */
    private static void seen(DeviceProximityTracker tracker, BluetoothDevice device, int... rssis) {
        for (int rssi : rssis) {
            BluetoothDeviceInfo info = new BluetoothDeviceInfo(device);
            tracker.recentDevices.add(info);
            tracker.scanResults.put(info, new ScanResult(device, null, rssi, 0L));
        }
    }

    /** The strongest smoothed signal wins, but only for a device still among the recent ones. */
    @Test
    public void nearestIsStrongestRecentSignal() {
        BluetoothDevice a = adapter.getRemoteDevice("00:11:22:33:44:0A");
        BluetoothDevice b = adapter.getRemoteDevice("00:11:22:33:44:0B");
        DeviceProximityTracker tracker = new DeviceProximityTracker();
        // With nothing seen, there is no best device.
        assertNull(tracker.bestDevice());
        seen(tracker, a, -52, -60, -58);
        seen(tracker, b, -70, -71);
        // a's readings (-52, -60, -58) are all stronger than b's (-70, -71), so a wins.
        assertTrue(tracker.bestDevice().matches(a));

        // Once no device is recent, bestDevice returns null and drops a's entries. Only b's two
        // sightings remain, hence the size 2.
        tracker.recentDevices.clear();
        assertNull(tracker.bestDevice());
        assertFalse("a best device not seen recently loses its results",
                tracker.scanResults.containsKey(new BluetoothDeviceInfo(a)));
        assertEquals(2, tracker.scanResults.size());
    }

    /** Before the 3 s window ends a device is picked only with three sightings more than the next. */
    @Test
    public void dominanceNeedsThreeMoreSightings() {
        BluetoothDevice a = adapter.getRemoteDevice("00:11:22:33:44:0C");
        BluetoothDevice b = adapter.getRemoteDevice("00:11:22:33:44:0D");
        DeviceProximityTracker tracker = new DeviceProximityTracker();
        assertFalse(tracker.hasDominantDevice());
        // One sighting of a alone is not enough.
        seen(tracker, a, -60);
        assertFalse(tracker.hasDominantDevice());
        seen(tracker, a, -60);
        // After the second sighting, the lone device counts as dominant.
        assertTrue("a lone device with two sightings", tracker.hasDominantDevice());
        seen(tracker, b, -40, -40);
        seen(tracker, a, -60, -60);
        // a now has 4 sightings against b's 2, a lead of only 2, so no device dominates, even
        // though b's signal is stronger.
        assertFalse(tracker.hasDominantDevice());
        seen(tracker, a, -60);
        // With a 5th sighting, a leads by 3 and dominates.
        assertTrue(tracker.hasDominantDevice());

        // Registering a puts it in ignoredDevices and removes its five entries, leaving b's two.
        tracker.registerDevice(a);
        assertTrue(tracker.ignoredDevices.contains(new BluetoothDeviceInfo(a)));
        assertEquals(2, tracker.scanResults.size());
    }

    /** Devices are told apart by name when they have one, else by address. */
    @Test
    public void sameNameCountsAsOneDevice() {
        BluetoothDevice first = adapter.getRemoteDevice("00:11:22:33:44:0E");
        BluetoothDevice second = adapter.getRemoteDevice("00:11:22:33:44:0F");
        // Two unnamed devices with different addresses are distinct.
        assertFalse(new BluetoothDeviceInfo(first).equals(new BluetoothDeviceInfo(second)));
        shadowOf(first).setName("mdoc");
        shadowOf(second).setName("mdoc");
        // Once both carry the same name, their infos are equal and either device matches the
        // other's info.
        assertEquals(new BluetoothDeviceInfo(first), new BluetoothDeviceInfo(second));
        assertTrue(new BluetoothDeviceInfo(first).matches(second));
    }
}
