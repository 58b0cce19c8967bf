/*
 * Scans over Bluetooth LE for peripherals that advertise the service UUID, picks one through a
 * DeviceProximityTracker and passes it to the subclass's onDeviceLost, then drives the GATT
 * session through DeviceGattCallback. start() starts workerThread and then the scan. Scan results
 * flow from BleScanCallback into handleScanResult, which stops the scan once a device is chosen.
 * After connecting, onDescriptorWrite walks a chain that enables notifications on
 * statusCharacteristic, then on rxCharacteristic, and only then marks the session connected;
 * disconnectDevice(null) runs the same chain in reverse before disconnecting. Descriptor and
 * characteristic writes share a write lock with retries and a 3000 ms timeout, and static
 * accessors let the inner classes read and set fields while advancing the counter pair.
 */
package app;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.UUID;

import guard.ClassResolver;
import o.BleMessageWriter;
import o.BluetoothDeviceInfo;
import o.DeviceProximityTracker;
import o.SessionIds;
import o.CallbackThread;

/**
 * Abstract: a subclass supplies onDeviceLost and a concrete DeviceGattCallback.
 * statusCharacteristic, rxCharacteristic, connectedDevice and packetSizeHolder are inherited from
 * BleMessageWriter; this class reads them and clears them but never gives them non-null values.
 */
public abstract class BleCentralTransport extends BleMessageWriter {

    // Branch counters; several methods throw when they reach an unexpected parity.
    private static int branchSeed = 1;
    /**
     * Paired with branchSeed: most methods read one of the two, add a constant through bitwise
     * arithmetic and store the result mod 128 in the other. For example ((k | c) << 1) - (k ^ c)
     * equals k + c, and -2 - ~x equals x - 1.
     */
    private static int branchKey;
    /**
     * Never assigned in this class, but writeDescriptor, writeCharacteristic, enableNotifications,
     * disableNotifications and disconnectDevice with a device dereference it without a null check,
     * so it must be set before any of them runs.
     */
    public BluetoothGatt gatt;
    /**
     * Only ever cleared here, when the connected device disconnects.
     */
    public BluetoothGattService currentService;
    /**
     * Set by onDescriptorWrite when the CCC descriptor of a characteristic matching GATT_UUID_3 or
     * GATT_UUID_7 is written; it is true only for GATT_SUCCESS. Together with
     * primaryNotificationsEnabled it decides which characteristic is enabled next.
     */
    private boolean secondaryNotificationsEnabled;
    /**
     * Set by onDescriptorWrite for characteristics matching GATT_UUID_1 or GATT_UUID_5. While it
     * is false, onDescriptorWrite keeps enabling notifications on statusCharacteristic.
     */
    private boolean primaryNotificationsEnabled;
    /**
     * Compared against 2 in onConnectionStateChange. While it is below 2, a dropped connection to
     * the chosen device is retried through onDeviceLost instead of rescanning. Nothing in this
     * class resets it.
     */
    private int reconnectAttempts;
    /**
     * True between startScan and stopScan. onScanResult discards results while it is false, which
     * covers callbacks the scanner still delivers after stopScan.
     */
    private boolean scanning;
    /**
     * Set by disconnectDevice(null) before notifications are disabled. onDescriptorWrite reads it
     * to take the teardown path instead of the setup path.
     */
    private boolean closing = false;
    /**
     * Holds the devices seen in the current scan, their results, and the devices passed to
     * disconnectDevice, which handleScanResult skips.
     */
    private final DeviceProximityTracker discoveredDevices = new DeviceProximityTracker();
    /**
     * Set by startScan; handleScanResult measures its 3000 ms selection window from it.
     */
    private long scanStartTime = 0L;
    /**
     * One instance for the transport's lifetime, so stopScan can stop the scan that startScan
     * started with it.
     */
    private final ScanCallback scanCallback;
    /**
     * startScan and stopScan dereference it without a check. close catches what stopScan throws;
     * startScan does not.
     */
    private BluetoothLeScanner scanner;
    /**
     * Created in the constructor and started in start(). onConnectionStateChange posts the
     * keep-alive start to it and quits it when the connected device disconnects.
     */
    private final CallbackThread workerThread;

    /**
     * Called for each non-null scan result that has a device while scanning. A device already
     * registered through disconnectDevice is skipped; any other is recorded in recentDevices and
     * scanResults. During the first 3000 ms after startScan a device is chosen only once
     * hasDominantDevice reports true; after that, bestDevice is asked on every result. When the
     * choice matches this result's device, the scan is stopped and the device is handed to
     * onDeviceLost. Example: a result at 1200 ms with no dominant device only updates the tracker,
     * while a result at 3100 ms consults bestDevice regardless.
     */
    static void handleScanResult(BleCentralTransport transport, ScanResult result) {
        int seed = branchSeed;
        // -2 - ~x equals x - 1, so next is seed + 15. With the initial seed of 1 it is 16, which
        // is even and sets expected to 1.
        int next = -2 - ~(seed + 16);
        branchKey = next % 128;
        int expected = next % 2 != 0 ? 0 : 1;
        branchKey = (((seed | 0x7e) << 1) - (seed ^ 0x7e) - 1) % 128;
        boolean ignored = transport.discoveredDevices.ignoredDevices.contains(new BluetoothDeviceInfo(result.getDevice()));
        int devicesKey = DeviceProximityTracker.stateB;
        // The tracker's own counters are advanced as well: (k ^ 0x7b) + ((k & 0x7b) << 1) is k +
        // 0x7b before the modulus.
        DeviceProximityTracker.stateA = ((devicesKey ^ 0x7b) + ((devicesKey & 0x7b) << 1)) % 128;
        if (ignored) {
            branchSeed = (branchKey + 59) % 128;
        } else {
            DeviceProximityTracker devices = transport.discoveredDevices;
            BluetoothDeviceInfo deviceInfo = new BluetoothDeviceInfo(result.getDevice());
            // The result is stored before selection runs, so this advertisement is already in the
            // tracker when hasDominantDevice or bestDevice is asked.
            devices.recentDevices.add(deviceInfo);
            devices.scanResults.put(deviceInfo, result);
            int addedKey = DeviceProximityTracker.stateB;
            int diff = addedKey ^ 3;
            int doubled = (addedKey & 3 | diff) << 1;
            int negated = -diff;
            DeviceProximityTracker.stateA = ((doubled & negated) + (doubled | negated)) % 128;
            selection: {
                // Within 3 s of starting the scan, only go on once the selection is ready.
                if (System.currentTimeMillis() - transport.scanStartTime < 3000L) {
                    int current = branchSeed;
                    // Reduces to current + 9: the inner expression is current + 10, and -2 - ~x
                    // takes one off.
                    int step = -2 - ~(((current | 0xa) << 1) - (current ^ 0xa));
                    branchKey = step % 128;
                    if (step % 2 != 0) {
                        transport.discoveredDevices.hasDominantDevice();
                        throw new NullPointerException();
                    }
                    // With no dominant device yet, bestDevice is skipped for this result and
                    // selection is tried again on the next one.
                    if (!transport.discoveredDevices.hasDominantDevice()) {
                        break selection;
                    }
                }
                // May be null when the tracker has no candidate; then nothing is stopped and
                // scanning goes on.
                BluetoothDeviceInfo selected = transport.discoveredDevices.bestDevice();
                Logger.debug();
                if (selected != null) {
                    int key = branchKey;
                    int step = ((key ^ 0x59 | key & 0x59) << 1) - (key & ~0x59 | ~key & 0x59);
                    branchSeed = step % 128;
                    if (step % 2 == 0) {
                        selected.matches(result.getDevice());
                        throw new ArithmeticException();
                    }
                    // Only a result whose device is the chosen one ends the scan. Results from
                    // other devices leave it running, even after a choice exists.
                    if (selected.matches(result.getDevice())) {
                        // Stopping first sets scanning to false and clears the tracker, so scan
                        // callbacks still in flight are dropped by onScanResult before
                        // onDeviceLost starts using the device.
                        transport.stopScan();
                        result.getDevice().getAddress();
                        result.getDevice().getName();
                        Logger.debug();
                        transport.onDeviceLost(result.getDevice());
                        int matchedKey = branchKey;
                        int shared = matchedKey & 0x75;
                        branchSeed = (((matchedKey | 0x75) & ~shared) - ~(shared << 1) - 1) % 128;
                    }
                }
            }
            int key = branchKey;
            int common = key & 0x59;
            int either = key | 0x59;
            branchSeed = ((common ^ either) + ((either & common) << 1)) % 128;
        }
        if (expected != 1) {
            throw new NullPointerException();
        }
        int current = branchSeed;
        branchKey = ((current ^ 0x15) - ~((current & 0x15) << 1) - 1) % 128;
    }

    /**
     * Static accessor used by DeviceGattCallback. key is seed + 0x33 and step is key + 5, each
     * reduced mod 128.
     */
    static boolean isPrimaryNotificationsEnabled(BleCentralTransport transport) {
        int seed = branchSeed;
        int key = (((seed ^ 0x33 | seed & 0x33) << 1) - (seed & ~0x33 | ~seed & 0x33)) % 128;
        branchKey = key;
        boolean enabled = transport.primaryNotificationsEnabled;
        int step = (key ^ 5) - ~((key & 5) << 1) - 1;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return enabled;
    }

    /**
     * Read by onDescriptorWrite to choose between teardown and setup. The new seed is key + 5 and
     * the new key is seed + 79.
     */
    static boolean isClosing(BleCentralTransport transport) {
        int key = branchKey;
        int common = key & 5;
        int seed = branchSeed = (((key ^ 5 | common) << 1) - ((key | 5) & ~common)) % 128;
        boolean closing = transport.closing;
        branchKey = (seed + 79) % 128;
        return closing;
    }

    /**
     * Called from onDescriptorWrite with true only for GATT_SUCCESS, and returns the argument
     * unchanged. The step reduces to key + 0x53.
     */
    static boolean setSecondaryNotificationsEnabled(BleCentralTransport transport, boolean enabled) {
        int key = branchKey;
        int common = key & 0x53;
        int diff = (key | 0x53) & ~common;
        int carry = common << 1;
        int step = (diff ^ carry) + ((diff & carry) << 1);
        branchSeed = step % 128;
        int marker = step % 2 == 0 ? 64 : 89;
        transport.secondaryNotificationsEnabled = enabled;
        if (marker == 64) {
            throw new ArithmeticException();
        }
        return enabled;
    }

    /**
     * Read in onDescriptorWrite only after the primary flag is found true. The new seed is key +
     * 0x6f.
     */
    static boolean isSecondaryNotificationsEnabled(BleCentralTransport transport) {
        int key = branchKey;
        int seed = (((key | 0x6f) << 1) - (key ^ 0x6f)) % 128;
        branchSeed = seed;
        boolean enabled = transport.secondaryNotificationsEnabled;
        int sum = (seed & 0x4e) + (seed | 0x4e);
        branchKey = (~sum + (sum << 1)) % 128;
        return enabled;
    }

    /**
     * Used at the end of the teardown chain in onDescriptorWrite; the argument is returned
     * unchanged.
     */
    static boolean setClosing(BleCentralTransport transport, boolean closing) {
        int seed = branchSeed;
        branchKey = (((seed | 0x21) << 1) - (seed ^ 0x21)) % 128;
        transport.closing = closing;
        int diff = seed & ~0x4f | ~seed & 0x4f;
        int carry = (seed & 0x4f) << 1;
        branchKey = ((diff ^ carry) + ((diff & carry) << 1)) % 128;
        return closing;
    }

    /**
     * Gives DeviceGattCallback the worker thread for posting work after a connect and for quitting
     * it after a disconnect. step is key + 77.
     */
    static CallbackThread getWorkerThread(BleCentralTransport transport) {
        int key = branchKey;
        branchSeed = (key + 49) % 128;
        CallbackThread thread = transport.workerThread;
        int step = key + 77;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
        return thread;
    }

    /**
     * Records the outcome of a CCC write for a primary characteristic. step is seed + 103, and the
     * argument is returned unchanged.
     */
    static boolean setPrimaryNotificationsEnabled(BleCentralTransport transport, boolean enabled) {
        int seed = branchSeed;
        int step = seed + 103;
        branchKey = step % 128;
        int expected = step % 2 != 0 ? 0 : 1;
        transport.primaryNotificationsEnabled = enabled;
        if (expected != 1) {
            throw new NullPointerException();
        }
        seed += 76;
        int next = -2 - ~seed;
        branchKey = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return enabled;
    }

    /**
     * Polled by onScanResult before each result is handled, so a result that arrives after
     * stopScan is discarded.
     */
    static boolean isScanning(BleCentralTransport transport) {
        int seed = branchSeed;
        branchKey = (((seed | 0x60) << 1) - (seed ^ 0x60) - 1) % 128;
        boolean scanning = transport.scanning;
        int doubled = (seed ^ 0xb | seed & 0xb) << 1;
        int negated = -(seed & ~0xb | ~seed & 0xb);
        int step = (doubled ^ negated) + ((negated & doubled) << 1);
        branchKey = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return scanning;
    }

    /**
     * Stores an updated attempt count and returns the count held before the update. step reduces
     * to key + 0x23, and its parity picks the update expression.
     */
    static int incrementReconnectAttempts(BleCentralTransport transport) {
        int key = branchKey;
        int doubled = (key ^ 0x23 | key & 0x23) << 1;
        int negated = -(key & ~0x23 | ~key & 0x23);
        int step = ((doubled | negated) << 1) - (negated ^ doubled);
        int seed = step % 128;
        branchSeed = seed;
        int parity = step % 2;
        int attempts = transport.reconnectAttempts;
        int updated;
        if (parity == 0) {
            int inverted = ~attempts;
            updated = ((attempts | inverted) << 1) - inverted;
        } else {
            updated = (attempts ^ 2) + ((attempts & 2) << 1) - 1;
        }
        transport.reconnectAttempts = updated;
        int next = ((seed | 0x36) << 1) - (seed ^ 0x36) - 1;
        branchKey = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        return attempts;
    }

    /**
     * Read by onConnectionStateChange, which retries the chosen device only while this is below 2.
     */
    static int getReconnectAttempts(BleCentralTransport transport) {
        int seed = branchSeed;
        branchKey = (seed + 35) % 128;
        int attempts = transport.reconnectAttempts;
        int common = seed & 0x3d;
        int doubled = (seed ^ 0x3d | common) << 1;
        int negated = -((seed | 0x3d) & ~common);
        branchKey = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        return attempts;
    }

    public BleCentralTransport(Context context, UUID uuid, SessionIds listener) {
        super(context, uuid, listener);
        this.scanCallback = new BleScanCallback();
        // The string "bluetooth" is the value of Context.BLUETOOTH_SERVICE. Without a manager,
        // scanner stays null.
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
        if (bluetoothManager != null) {
            this.scanner = bluetoothManager.getAdapter().getBluetoothLeScanner();
        }
        // Only created here; start() starts it.
        this.workerThread = new CallbackThread("BleCentralTransportThread");
    }

    /**
     * Forwards scan results to handleScanResult. It keeps its own branchSeed and branchKey, which
     * hide the outer class's pair inside this class.
     */
    private class BleScanCallback extends ScanCallback {
        private static int branchSeed = 1;
        private static int branchKey;

        /**
         * A result is handled only while scanning is true and only when both the result and its
         * device are non-null; anything else is logged or dropped.
         */
        @Override
        public final void onScanResult(int callbackType, ScanResult result) {
            int key = branchKey;
            int common = key & 0x3d;
            branchSeed = (common - ~(key ^ 0x3d | common) - 1) % 128;
            // After stopScan the scanner may still deliver queued results; this check stops them
            // before they reach the tracker.
            if (!BleCentralTransport.isScanning(BleCentralTransport.this)) {
                int current = branchKey;
                branchSeed = ((current ^ 0x28) + ((current & 0x28) << 1) - 1) % 128;
                return;
            }
            if (result == null) {
                int seed = branchSeed;
                branchKey = (-2 - ~(seed + 34)) % 128;
                int masked = seed & 5;
                int merged = seed ^ 5 | masked;
                branchKey = ((masked & merged) + (merged | masked)) % 128;
            } else {
                result.getDevice();
                int current = branchKey;
                branchSeed = ((current & 0x17) - ~(current | 0x17) - 1) % 128;
            }
            Logger.debug();
            if (result != null) {
                int resultKey = branchKey;
                int shared = resultKey & 0x63;
                branchSeed = (((resultKey | 0x63) & ~shared) - ~(shared << 1) - 1) % 128;
                // A result without a device is skipped, because handleScanResult builds a
                // BluetoothDeviceInfo from the device.
                if (result.getDevice() != null) {
                    int deviceKey = branchKey;
                    int low = deviceKey & 0x1b;
                    int high = deviceKey | 0x1b;
                    int sum = (low ^ high) + ((high & low) << 1);
                    branchSeed = sum % 128;
                    int parity = sum % 2;
                    BleCentralTransport.handleScanResult(BleCentralTransport.this, result);
                    if (parity == 0) {
                        throw new ArithmeticException();
                    }
                }
            }
            int tail = branchSeed;
            int tailLow = tail & 0x67;
            int tailHigh = tail ^ 0x67 | tailLow;
            int tailStep = ((tailLow | tailHigh) << 1) - (tailHigh ^ tailLow);
            branchKey = tailStep % 128;
            if (tailStep % 2 != 0) {
                throw new ArithmeticException();
            }
        }

        /**
         * Only logs. scanning stays true and no new scan is started here.
         */
        @Override
        public final void onScanFailed(int errorCode) {
            Logger.debug();
            int key = branchKey;
            int diff = key & ~0xb | ~key & 0xb;
            int carry = (key & 0xb) << 1;
            int step = (diff ^ carry) + ((carry & diff) << 1);
            branchSeed = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
        }
    }

    /**
     * Called from start() and again from onConnectionStateChange after a device is given up. Each
     * call resets scanResults and restarts the selection window.
     */
    public final void startScan() {
        getServiceUuid();
        Logger.debug();
        // Set before the scan starts, so a result delivered right away passes the isScanning check
        // in onScanResult.
        this.scanning = true;
        // The filter keeps only advertisers of the service UUID.
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(getServiceUuid())).build();
        // The results are emptied and the start time taken just before scanning, so the 3000 ms
        // window in handleScanResult counts from this scan. Devices passed to disconnectDevice stay
        // ignored in it.
        this.discoveredDevices.scanResults.clear();
        this.scanStartTime = System.currentTimeMillis();
        // The callback instance passed here is the one stopScan hands back to the scanner.
        this.scanner.startScan(Collections.singletonList(filter), settings, this.scanCallback);
        int step = branchSeed + 96;
        // ~x + (x << 1) equals x - 1, so next is branchSeed + 95.
        int next = ~step + (step << 1);
        branchKey = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Writes one value, START or END, to the state characteristic. A failed write is logged, not
     * thrown.
     */
    protected final void writeState(byte[] value) {
        // statusCharacteristic is set to null when the connected device disconnects, so this must
        // only run while connected. The value is stored on the characteristic before
        // writeCharacteristic takes the write lock.
        this.statusCharacteristic.setValue(value);
        try {
            writeCharacteristic(this.statusCharacteristic);
        } catch (IOException e) {
            e.getLocalizedMessage();
            Logger.error();
        }
    }

    /**
     * Called when handleScanResult picks a device and from close. scanning is cleared before the
     * scanner is stopped, so results still arriving are discarded by onScanResult.
     */
    private void stopScan() {
        branchSeed = (branchKey + 95) % 128;
        this.scanning = false;
        this.scanner.stopScan(this.scanCallback);
        this.discoveredDevices.clear();
        int seed = branchSeed;
        int common = seed & 0x57;
        int step = ((seed | 0x57) & ~common) + (common << 1);
        branchKey = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Blocks the caller until the gatt accepts the write or about 3000 ms pass. The write lock
     * taken here stays held after a successful call, and onDescriptorWrite releases it.
     */
    private void writeDescriptor(BluetoothGattDescriptor descriptor) throws IOException {
        long startTime = System.currentTimeMillis();
        acquireWriteLock();
        descriptor.getCharacteristic().getUuid();
        Logger.debug();
        int key = branchKey;
        branchSeed = ((key ^ 0x38) + ((key & 0x38) << 1) - 1) % 128;
        boolean written;
        // Android accepts one outstanding GATT operation at a time, and writeDescriptor returns
        // false while busy, so the write is retried every 300 ms. After more than 3000 ms the
        // write is ended here and an IOException is thrown. On success, releaseWriteLock is left to
        // onDescriptorWrite.
        do {
            written = this.gatt.writeDescriptor(descriptor);
            Logger.debug();
            if (!written) {
                descriptor.getCharacteristic().getUuid();
                Logger.debug();
                sleep(300);
                // Checked after each 300 ms pause, so the IOException comes after roughly ten
                // rejected attempts. The lock is released first so it is not left held.
                if (System.currentTimeMillis() - startTime > 3000L) {
                    releaseWriteLock();
                    Logger.debug();
                    throw new IOException("Error writing BLE descriptor - timed out 2");
                }
            }
        } while (!written);
        int doneKey = branchKey;
        branchSeed = (((doneKey ^ 0x59 | doneKey & 0x59) << 1) - (doneKey & ~0x59 | ~doneKey & 0x59)) % 128;
    }

    /**
     * Takes the write lock and retries while the gatt rejects the characteristic. The parity of
     * branchSeed + 0x1d picks which wait and time check each retry uses, and since branchSeed does
     * not change inside the loop, that choice holds for the whole loop. On success the lock is
     * left held; only the timeout path releases it here before throwing IOException.
     */
    @Override
    public final void writeCharacteristic(BluetoothGattCharacteristic characteristic) throws IOException {
        int key = branchKey;
        int common = key & 0x5b;
        branchSeed = (((key ^ 0x5b | common) << 1) - ((key | 0x5b) & ~common)) % 128;
        long startTime = System.currentTimeMillis();
        acquireWriteLock();
        int writeKey = branchKey;
        int shared = writeKey & 0x35;
        int diff = (writeKey | 0x35) & ~shared;
        int carry = shared << 1;
        // (diff & carry) + (diff | carry) is diff + carry, so the new seed is writeKey + 0x35.
        branchSeed = ((diff & carry) + (diff | carry)) % 128;
        while (!this.gatt.writeCharacteristic(characteristic)) {
            int seed = branchSeed;
            int mixed = seed & ~0x1d | ~seed & 0x1d;
            int doubled = (seed & 0x1d) << 1;
            int step = (mixed & doubled) + (doubled | mixed);
            branchKey = step % 128;
            if (step % 2 != 0) {
                Logger.debug();
                sleep(11746);
                if ((System.currentTimeMillis() | startTime) <= 3000L) {
                    continue;
                }
            } else {
                Logger.debug();
                sleep(300);
                if (System.currentTimeMillis() - startTime <= 3000L) {
                    continue;
                }
            }
            releaseWriteLock();
            Logger.debug();
            throw new IOException("Error writing BLE characteristic - timed out 2");
        }
        // end is branchSeed + 109; its parity is checked only after a successful write.
        int end = branchSeed + 109;
        branchKey = end % 128;
        if (end % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Returns the result of setCharacteristicNotification. When the descriptor exists, its write
     * blocks here for up to about 3000 ms, and onDescriptorWrite then continues the setup chain.
     */
    public final boolean enableNotifications(BluetoothGattCharacteristic characteristic) {
        characteristic.getUuid();
        Logger.debug();
        // Enabling locally only routes notifications to the callback. The descriptor under
        // CLIENT_CHARACTERISTIC_CONFIG_UUID is also written so the peripheral starts sending them.
        boolean characteristicNotification = this.gatt.setCharacteristicNotification(characteristic, true);
        // A characteristic without this descriptor only gets local routing. No write is made, so
        // onDescriptorWrite is not called for it and the setup chain does not advance past it.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_UUID);
        if (descriptor != null) {
            int seed = branchSeed;
            int step = ((seed | 0x11) << 1) - (seed ^ 0x11);
            branchKey = step % 128;
            if (step % 2 != 0) {
                // Both branches set the same value; the parity of branchSeed + 0x11 only decides
                // which line does it.
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            try {
                writeDescriptor(descriptor);
            } catch (IOException e) {
                e.getLocalizedMessage();
                Logger.error();
            }
            // The result reflects setCharacteristicNotification; the descriptor write's outcome
            // arrives through onDescriptorWrite. Write errors are logged, not thrown.
        }
        branchKey = (branchSeed + 43) % 128;
        return characteristicNotification;
    }

    /**
     * Called with statusCharacteristic by disconnectDevice(null) and with rxCharacteristic by
     * onDescriptorWrite; together these calls form the teardown chain. Write failures are logged
     * and do not reach the caller.
     */
    public final void disableNotifications(BluetoothGattCharacteristic characteristic) {
        characteristic.getUuid();
        Logger.debug();
        this.gatt.setCharacteristicNotification(characteristic, false);
        // Without the CCC descriptor only local routing is switched off. No onDescriptorWrite
        // follows, so a closing chain stops at this characteristic.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_UUID);
        if (descriptor != null) {
            int key = branchKey;
            int common = key & 0x73;
            int step = common - ~(key ^ 0x73 | common) - 1;
            branchSeed = step % 128;
            // step reduces to key + 0x73, and its parity chooses between the two write paths.
            if (step % 2 != 0) {
                descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                try {
                    writeDescriptor(descriptor);
                } catch (IOException e) {
                    e.getLocalizedMessage();
                    Logger.error();
                }
            } else {
                descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                try {
                    writeDescriptor(descriptor);
                    throw new NullPointerException();
                } catch (IOException e) {
                    e.getLocalizedMessage();
                    Logger.error();
                }
            }
        }
        int seed = branchSeed;
        branchKey = (-2 - ~((seed ^ 0x70) + ((seed & 0x70) << 1))) % 128;
    }

    /**
     * With a device, it registers the device in the tracker so later scans skip it, then
     * disconnects the current gatt. With null, it starts the graceful teardown when gatt,
     * statusCharacteristic and rxCharacteristic are all set; otherwise it changes nothing but the
     * counters.
     */
    public final void disconnectDevice(BluetoothDevice device) {
        if (device != null) {
            branchKey = (branchSeed + 115) % 128;
        } else {
            int seed = branchSeed;
            int mixed = seed & ~0x11 | ~seed & 0x11;
            int carry = (seed & 0x11) << 1;
            branchKey = ((mixed & carry) + (carry | mixed)) % 128;
        }
        Logger.debug();
        if (device != null) {
            // Registering comes before the disconnect, so a scan restarted from
            // onConnectionStateChange already ignores this device.
            this.discoveredDevices.registerDevice(device);
            device.getName();
            Logger.debug();
            // This disconnects the transport's gatt, which is not checked against the device
            // passed in.
            this.gatt.disconnect();
            int step = branchSeed + 55;
            branchKey = step % 128;
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            return;
        }
        if (this.gatt != null) {
            int step = branchKey + 100;
            branchSeed = (~step + (step << 1)) % 128;
            if (this.statusCharacteristic != null) {
                int key = branchKey;
                int sum = (key ^ 0x48) + ((key & 0x48) << 1);
                int next = ~sum + (sum << 1);
                branchSeed = next % 128;
                if (next % 2 == 0) {
                    throw new NullPointerException();
                }
                if (this.rxCharacteristic != null) {
                    // closing must be true before the status descriptor is written, because
                    // onDescriptorWrite reads it to go on to rxCharacteristic and then disconnect,
                    // instead of treating the write as setup.
                    this.closing = true;
                    disableNotifications(this.statusCharacteristic);
                    int doneKey = branchKey;
                    int shared = doneKey & 0x1d;
                    int diff = (doneKey | 0x1d) & ~shared;
                    int carry = shared << 1;
                    branchSeed = ((diff ^ carry) + ((diff & carry) << 1)) % 128;
                }
            }
        }
        int seed = branchSeed;
        branchKey = (((seed | 0x39) << 1) - (seed ^ 0x39)) % 128;
    }

    /**
     * Stops the scan and then starts the notification teardown; any exception is printed and
     * swallowed. If stopScan throws, for example because scanner is null, disconnectDevice(null)
     * is not reached.
     */
    public final void close() {
        int seed = branchSeed;
        branchKey = ((seed & ~0x2d | ~seed & 0x2d) + ((seed & 0x2d) << 1)) % 128;
        try {
            Logger.info();
            stopScan();
            disconnectDevice(null);
        } catch (Exception e) {
            e.printStackTrace();
            branchSeed = (branchKey + 93) % 128;
            return;
        }
        int key = branchKey;
        branchSeed = ((key & 0x3b) + (key | 0x3b)) % 128;
        branchSeed = (branchKey + 93) % 128;
    }

    /**
     * workerThread is started before scanning, because onConnectionStateChange posts to it once a
     * connection is made.
     */
    protected final void start() {
        int key = branchKey;
        int diff = key ^ 0x39;
        int doubled = (key & 0x39 | diff) << 1;
        int negated = -diff;
        branchSeed = ((doubled & negated) + (doubled | negated)) % 128;
        Logger.info();
        this.workerThread.start();
        startScan();
        int startKey = branchKey;
        int common = startKey & 0x45;
        int merged = startKey ^ 0x45 | common;
        int step = (common & merged) + (merged | common);
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Refreshes the gatt reflectively, but only when Build.VERSION.SDK_INT equals a value chosen
     * by the parity of branchKey + 3. Before the refresh, a static method resolved through
     * ClassResolver is invoked with the gatt and a string. A failing refresh is only logged; any
     * other throwable is rethrown unchecked.
     */
    public static void refreshGatt(BluetoothGatt gatt) {
        try {
            int step = branchKey + 3;
            branchSeed = step % 128;
            if (step % 2 == 0 ? Build.VERSION.SDK_INT == 113 : Build.VERSION.SDK_INT == 31) {
                int compatSeed = GattCompat.branchSeed;
                GattCompat.branchKey = ((compatSeed ^ 0x63) + ((compatSeed & 0x63) << 1)) % 128;
                try {
                    Object[] args = {gatt, ""};
                    // The resolved method is cached in ClassResolver.methodCache under a fixed
                    // key, so the class lookup and getMethod run only when the cache has no entry.
                    Object method = ClassResolver.methodCache.get(1706922704);
                    if (method == null) {
                        char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        int length = KeyEvent.getDeadChar(0, 0) + 24;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class<?>) ClassResolver.resolveClass(c, length,
                                9870 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                .getMethod("CipherOutputStream", Object.class, String.class);
                        ClassResolver.methodCache.put(1706922704, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the invoked method's exception in
                    // InvocationTargetException. The cause is unwrapped so the original exception
                    // propagates, and the outer catch rethrows it unchecked.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                refresh: {
                    // BluetoothGatt.refresh() is not public, so it is invoked reflectively.
                    try {
                        gatt.getClass().getMethod("refresh").invoke(gatt);
                    } catch (Exception e) {
                        Logger.warn();
                        // A failing refresh does not end the method: it is logged, and the counter
                        // updates still run.
                        break refresh;
                    }
                    int refreshSeed = GattCompat.branchSeed;
                    int low = refreshSeed & 0x47;
                    int high = refreshSeed ^ 0x47 | low;
                    GattCompat.branchKey = ((low & high) + (high | low)) % 128;
                }
                GattCompat.branchSeed = (GattCompat.branchKey + 21) % 128;
                int seed = branchSeed;
                int low = seed & 0x3f;
                int high = seed ^ 0x3f | low;
                branchKey = ((low ^ high) + ((high & low) << 1)) % 128;
            }
            int next = -2 - ~(branchKey + 6);
            branchSeed = next % 128;
            if (next % 2 == 0) {
                throw new NullPointerException();
            }
        } catch (Throwable thrown) {
            // Checked throwables from the reflective calls leave this method unwrapped, even
            // though it declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Subclass hook. handleScanResult calls it with the chosen device after the scan stops.
     * onConnectionStateChange calls it again when that device drops before a device is held and
     * fewer than 2 retries have been made.
     */
    public abstract void onDeviceLost(BluetoothDevice device);

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // declared return value is never produced; it only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Callback for one device, fixed at construction. It starts keep-alive with service discovery
     * after a connect, advances the notification chain on descriptor writes, and clears shared
     * transport state when the connected device disconnects.
     */
    public abstract class DeviceGattCallback extends BluetoothGattCallback {
        private static int branchSeed = 1;
        private static int branchKey;
        /**
         * The same object as BleCentralTransport.this, kept in a field so the methods below reach
         * the transport's static accessors through it.
         */
        private final BleCentralTransport transport;
        public final BluetoothDevice device;

        public DeviceGattCallback(BluetoothDevice device) {
            this.transport = BleCentralTransport.this;
            this.device = device;
        }

        /**
         * Releases the write lock, ignores descriptors other than
         * CLIENT_CHARACTERISTIC_CONFIG_UUID, and then continues either teardown or setup. While
         * closing, a write on statusCharacteristic leads to disabling rxCharacteristic, and a
         * write on rxCharacteristic leads to gatt.disconnect. Otherwise, for the connected device,
         * the status is stored in the primary or secondary flag and the next step is chosen:
         * enable statusCharacteristic while primary is false, else enable rxCharacteristic while
         * secondary is false, else mark the session connected.
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            branchKey = (branchSeed + 77) % 128;
            UUID descriptorUuid = descriptor.getUuid();
            UUID characteristicUuid = descriptor.getCharacteristic().getUuid();
            Logger.info();
            // Every descriptor write started by writeDescriptor calls acquireWriteLock and leaves
            // the matching releaseWriteLock to this callback. It must therefore run before any early
            // return below. Only a timed-out write ends itself.
            this.transport.releaseWriteLock();
            // A write on any other descriptor only releases the lock; no flag changes and no chain
            // step follows.
            if (!descriptorUuid.equals(CLIENT_CHARACTERISTIC_CONFIG_UUID)) {
                branchSeed = (-2 - ~(branchKey + 28)) % 128;
                Logger.debug();
                int seed = branchSeed;
                int common = seed & 0x11;
                branchKey = (common - ~(seed ^ 0x11 | common) - 1) % 128;
                return;
            }
            boolean closing = BleCentralTransport.isClosing(this.transport);
            boolean success = false;
            if (closing) {
                int key = branchKey;
                int sum = (key ^ 0xa) + ((key & 0xa) << 1);
                int step = ~sum + (sum << 1);
                branchSeed = step % 128;
                if (step % 2 == 0) {
                    characteristicUuid.equals(this.transport.statusCharacteristic.getUuid());
                    throw new NullPointerException();
                }
                // Once the status characteristic is disabled, rxCharacteristic is disabled next,
                // so teardown runs the setup order in reverse.
                if (characteristicUuid.equals(this.transport.statusCharacteristic.getUuid())) {
                    this.transport.disableNotifications(this.transport.rxCharacteristic);
                    int doneKey = branchKey;
                    int doubled = (doneKey ^ 0x37 | doneKey & 0x37) << 1;
                    int negated = -(doneKey & ~0x37 | ~doneKey & 0x37);
                    branchSeed = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                    return;
                }
                // rxCharacteristic is disabled last. The gatt is then disconnected, and
                // onConnectionStateChange receives the resulting state change.
                if (characteristicUuid.equals(this.transport.rxCharacteristic.getUuid())) {
                    int doneKey = branchKey;
                    int next = (doneKey ^ 0x3b) + ((doneKey & 0x3b) << 1);
                    branchSeed = next % 128;
                    if (next % 2 == 0) {
                        Logger.verbose();
                        gatt.disconnect();
                        BleCentralTransport.setClosing(this.transport, true);
                        return;
                    }
                    Logger.verbose();
                    gatt.disconnect();
                    BleCentralTransport.setClosing(this.transport, false);
                    return;
                }
            }
            // Reached when not closing, or when closing on a characteristic that is neither status
            // nor rx. For a gatt whose device is not connectedDevice, nothing happens after the
            // lock release.
            if (gatt.getDevice().equals(this.transport.connectedDevice)) {
                int key = branchKey;
                int common = key & 0x17;
                int doubled = (key ^ 0x17 | common) << 1;
                int negated = -((key | 0x17) & ~common);
                branchSeed = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                characteristic: {
                    // GATT_UUID_1 and GATT_UUID_5 go to the primary flag below, and GATT_UUID_3
                    // and GATT_UUID_7 to the secondary flag. Any other UUID updates neither flag
                    // but still reaches the next-step choice.
                    if (!characteristicUuid.equals(BleMessageWriter.GATT_UUID_1)) {
                        int seed = branchSeed;
                        int low = seed & 0x25;
                        int high = seed ^ 0x25 | low;
                        int step = (low ^ high) + ((high & low) << 1);
                        branchKey = step % 128;
                        if (step % 2 != 0) {
                            characteristicUuid.equals(BleMessageWriter.GATT_UUID_5);
                            throw new NullPointerException();
                        }
                        if (!characteristicUuid.equals(BleMessageWriter.GATT_UUID_5)) {
                            if (!characteristicUuid.equals(BleMessageWriter.GATT_UUID_3)) {
                                int current = branchSeed;
                                int sum = (current ^ 0x46) + ((current & 0x46) << 1);
                                int next = ~sum + (sum << 1);
                                branchKey = next % 128;
                                if (next % 2 != 0) {
                                    characteristicUuid.equals(BleMessageWriter.GATT_UUID_7);
                                    throw new ArithmeticException();
                                }
                                if (!characteristicUuid.equals(BleMessageWriter.GATT_UUID_7)) {
                                    break characteristic;
                                }
                            }
                            Logger.debug();
                            // Any status other than success is stored as not enabled.
                            if (status == BluetoothGatt.GATT_SUCCESS) {
                                int current = branchKey;
                                int updated = ((current & 0x7d) + (current | 0x7d)) % 128;
                                branchSeed = updated;
                                int shared = updated & 0x5d;
                                int merged = updated ^ 0x5d | shared;
                                branchKey = ((shared & merged) + (shared | merged)) % 128;
                                success = true;
                            } else {
                                int current = branchSeed;
                                int shared = current & 0x57;
                                branchKey = (((current ^ 0x57 | shared) << 1) - ~-((current | 0x57) & ~shared) - 1) % 128;
                            }
                            BleCentralTransport.setSecondaryNotificationsEnabled(this.transport, success);
                            int current = branchSeed;
                            int shared = current & 0x45;
                            branchKey = (((current | 0x45) & ~shared) + (shared << 1)) % 128;
                            break characteristic;
                        }
                    }
                    Logger.debug();
                    // As with the secondary flag, a failure stores false. While primary is false,
                    // the next-step choice writes the status descriptor again.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        int seed = branchSeed;
                        int shared = seed & 0x4b;
                        int merged = seed ^ 0x4b | shared;
                        branchKey = ((shared ^ merged) + ((shared & merged) << 1)) % 128;
                        branchKey = (seed + 63) % 128;
                        success = true;
                    } else {
                        int seed = branchSeed;
                        int shared = seed & 0x51;
                        int merged = seed | 0x51;
                        branchKey = ((shared & merged) + (merged | shared)) % 128;
                    }
                    BleCentralTransport.setPrimaryNotificationsEnabled(this.transport, success);
                    int doneKey = branchKey;
                    branchSeed = ((doneKey & 7) + (doneKey | 7)) % 128;
                }
                // Worked chain: a first success on a primary characteristic leaves secondary
                // false, so rxCharacteristic is enabled. When that write succeeds, secondary
                // becomes true and the same callback reaches setConnected(true). A failed write
                // keeps its flag false, so the same characteristic is written again.
                if (!BleCentralTransport.isPrimaryNotificationsEnabled(this.transport)) {
                    int seed = branchSeed;
                    int mixed = seed & ~0x4b | ~seed & 0x4b;
                    int carry = (seed & 0x4b) << 1;
                    int step = (mixed & carry) + (carry | mixed);
                    branchKey = step % 128;
                    if (step % 2 != 0) {
                        Logger.debug();
                        this.transport.enableNotifications(this.transport.statusCharacteristic);
                        throw new NullPointerException();
                    }
                    Logger.debug();
                    this.transport.enableNotifications(this.transport.statusCharacteristic);
                    int doneKey = branchKey;
                    int low = doneKey & 0x4d;
                    int high = doneKey ^ 0x4d | low;
                    branchSeed = ((low & high) + (high | low)) % 128;
                } else if (!BleCentralTransport.isSecondaryNotificationsEnabled(this.transport)) {
                    int currentKey = branchKey;
                    branchSeed = (((currentKey | 0x11) << 1) - (currentKey ^ 0x11)) % 128;
                    Logger.debug();
                    this.transport.enableNotifications(this.transport.rxCharacteristic);
                    int doneKey = branchKey;
                    int shared = doneKey & 0x11;
                    branchSeed = (((doneKey ^ 0x11 | shared) << 1) - ~-((doneKey | 0x11) & ~shared) - 1) % 128;
                } else {
                    Logger.debug();
                    // The only place the session is marked connected; both flags must be true to
                    // get here.
                    this.transport.getSession().setConnected(true);
                    int seed = branchSeed;
                    branchKey = ((seed & ~0x77 | ~seed & 0x77) + ((seed & 0x77) << 1)) % 128;
                }
            }
            int seed = branchSeed;
            int mixed = seed & ~0x2f | ~seed & 0x2f;
            int carry = (seed & 0x2f) << 1;
            branchKey = (((mixed | carry) << 1) - (carry ^ mixed)) % 128;
        }

        /**
         * Handles three cases. On connect, if a different device is already held as
         * connectedDevice, this gatt is disconnected at once; otherwise the keep-alive start with
         * service discovery is posted to workerThread. On a disconnect with no device held, this
         * callback's device is retried through onDeviceLost while fewer than 2 retries have been
         * made; otherwise it is registered as ignored and a new scan starts. On a disconnect while
         * a device is held, shared state is cleared only if that device has this callback's
         * address.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            gatt.getDevice().getAddress();
            Logger.debug();
            state: {
                // A second device connecting while another is held is disconnected straight away.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    int seed = branchSeed;
                    int mixed = seed & ~0x6d | ~seed & 0x6d;
                    int carry = (seed & 0x6d) << 1;
                    int step = (mixed & carry) + (carry | mixed);
                    branchKey = step % 128;
                    if (step % 2 != 0) {
                        throw new ArithmeticException();
                    }
                    if (this.transport.connectedDevice != null) {
                        int key = branchKey;
                        int common = key & 0x4f;
                        branchSeed = (common + (key ^ 0x4f | common)) % 128;
                        if (!this.transport.connectedDevice.equals(this.device)) {
                            int current = branchSeed;
                            int next = (current & ~0x45 | ~current & 0x45) + ((current & 0x45) << 1);
                            branchKey = next % 128;
                            if (next % 2 != 0) {
                                this.device.getAddress();
                                this.transport.connectedDevice.getAddress();
                            } else {
                                Object[] logArgs = {this.device.getAddress(),
                                        this.transport.connectedDevice.getAddress()};
                            }
                            Logger.debug();
                            gatt.disconnect();
                            int doneSeed = branchSeed;
                            int low = doneSeed & 0xf;
                            int doubled = (doneSeed ^ 0xf | low) << 1;
                            int negated = -((doneSeed | 0xf) & ~low);
                            branchKey = ((doubled & negated) + (negated | doubled)) % 128;
                            break state;
                        }
                    }
                    Logger.debug();
                    // The keep-alive start runs on workerThread, not on the thread that delivers
                    // this callback.
                    BleCentralTransport.getWorkerThread(this.transport).post(() -> {
                        int postSeed = branchSeed;
                        int postLow = postSeed & 0x2b;
                        int postHigh = postSeed ^ 0x2b | postLow;
                        branchKey = ((postLow & postHigh) + (postHigh | postLow)) % 128;
                        this.transport.packetSizeHolder.startKeepAlive(gatt, gatt::discoverServices);
                        int postKey = branchKey;
                        int doneLow = postKey & 0x51;
                        int doneHigh = postKey ^ 0x51 | doneLow;
                        branchSeed = (((doneLow | doneHigh) << 1) - (doneHigh ^ doneLow)) % 128;
                    });
                    int postedKey = branchKey;
                    int postedMixed = postedKey & ~0x5f | ~postedKey & 0x5f;
                    int postedCarry = (postedKey & 0x5f) << 1;
                    branchSeed = (((postedMixed | postedCarry) << 1) - (postedCarry ^ postedMixed)) % 128;
                } else if (this.transport.connectedDevice == null) {
                    int seed = branchSeed;
                    int step = ((seed | 0x11) << 1) - (seed ^ 0x11);
                    branchKey = step % 128;
                    if (step % 2 != 0) {
                        this.device.equals(gatt.getDevice());
                        throw new ArithmeticException();
                    }
                    int next;
                    // Example: with 0 or 1 attempts the device is retried. At 2 it is given up,
                    // added to the ignored devices, and a new scan begins. A disconnect reported
                    // for a device other than this callback's also takes the give-up path.
                    if (this.device.equals(gatt.getDevice()) && BleCentralTransport.getReconnectAttempts(this.transport) < 2) {
                        int current = branchSeed;
                        int retryStep = ((current | 0xd) << 1) - (current ^ 0xd);
                        branchKey = retryStep % 128;
                        if (retryStep % 2 != 0) {
                            gatt.disconnect();
                            BleCentralTransport.incrementReconnectAttempts(this.transport);
                            this.transport.onDeviceLost(this.device);
                            throw new NullPointerException();
                        }
                        // The gatt is disconnected first, then the attempt is counted, and then
                        // the subclass can reconnect through onDeviceLost.
                        gatt.disconnect();
                        BleCentralTransport.incrementReconnectAttempts(this.transport);
                        this.transport.onDeviceLost(this.device);
                        int key = branchKey;
                        next = (key ^ 0x32) + ((key & 0x32) << 1) - 1;
                    } else {
                        gatt.getDevice().getName();
                        Logger.debug();
                        // disconnectDevice registers the device before startScan runs, so the
                        // fresh scan skips the device that failed.
                        this.transport.disconnectDevice(gatt.getDevice());
                        Logger.debug();
                        this.transport.startScan();
                        Logger.debug();
                        int key = branchKey;
                        next = ((key | 0x4e) << 1) - (key ^ 0x4e) - 1;
                    }
                    branchSeed = next % 128;
                } else {
                    // Addresses are compared rather than objects. A disconnect from a device that
                    // is not the held one is only logged.
                    if (this.transport.connectedDevice.getAddress().equals(this.device.getAddress())) {
                        int seed = branchSeed;
                        int common = seed & 0x25;
                        branchKey = (((seed | 0x25) & ~common) + (common << 1)) % 128;
                        Logger.verbose();
                        // Teardown order: quit the worker, switch off local notification routing
                        // while the characteristic fields are still set, close the gatt, reset
                        // packet sizing, then null the shared fields and mark the session
                        // disconnected.
                        BleCentralTransport.getWorkerThread(this.transport).quit();
                        gatt.setCharacteristicNotification(this.transport.statusCharacteristic, false);
                        gatt.setCharacteristicNotification(this.transport.rxCharacteristic, false);
                        gatt.close();
                        this.transport.packetSizeHolder.reset();
                        this.transport.connectedDevice = null;
                        this.transport.statusCharacteristic = null;
                        this.transport.rxCharacteristic = null;
                        this.transport.currentService = null;
                        this.transport.getSession().setConnected(false);
                        int key = branchKey;
                        branchSeed = ((key ^ 0x21) + ((key & 0x21) << 1)) % 128;
                    }
                    this.device.getName();
                    this.device.getAddress();
                    Logger.debug();
                    int key = branchKey;
                    branchSeed = ((key ^ 0xf) + ((key & 0xf) << 1)) % 128;
                }
            }
            int seed = branchSeed;
            branchKey = (((seed ^ 0x67 | seed & 0x67) << 1) - (seed & ~0x67 | ~seed & 0x67)) % 128;
        }

        /**
         * Forwards the negotiated MTU and its status to packetSizeHolder unchanged.
         */
        @Override
        public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            branchSeed = (branchKey + 81) % 128;
            this.transport.packetSizeHolder.onMtuChanged(gatt, mtu, status);
            int seed = branchSeed;
            branchKey = (-2 - ~((seed ^ 0x22) + ((seed & 0x22) << 1))) % 128;
        }
    }
}
