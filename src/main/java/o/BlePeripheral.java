/*
 * Runs the device as a Bluetooth LE peripheral. createService opens a GATT server and builds one
 * primary service with status, receive and transmit characteristics, plus an optional control
 * characteristic. startAdvertising then announces that service's UUID so a central can find it and
 * connect. PeripheralCallback reacts to server events: it stops advertising once a central
 * connects, resets the session when the tracked central disconnects, and answers client
 * configuration descriptor reads and writes. When each notification completes, it sends the next
 * queued item from BleMessageWriter. closeServer undoes all of this, so the expected order is
 * createService, startAdvertising, then closeServer.
 */
package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;

import java.util.Arrays;
import java.util.UUID;

/**
 * Abstract peripheral that holds one advertiser and at most one open GATT server at a time. It
 * shares the inherited characteristic fields, connectedDevice, packetSizeHolder and session with
 * its PeripheralCallback.
 */
public abstract class BlePeripheral extends BleMessageWriter {
    // Rolling counters updated throughout the class; their parity selects between code paths.
    private static int stateCounter;

    /**
     * Starts at 1. Every later write to either counter is reduced modulo 128, so once written both
     * stay in the range 0 to 127.
     */
    private static int stateIndex = 1;

    /**
     * The same instance is passed to both startAdvertising and stopAdvertising. The platform
     * identifies which advertisement to stop by this callback object, so it must stay the one used
     * to start.
     */
    private final AdvertiseCallback advertiseCallback;
    private final Context context;
    /**
     * Null when the system service is not returned. In that case the advertiser below is never
     * looked up and stays null.
     */
    private BluetoothManager bluetoothManager;
    /**
     * Null until createService opens a server, and set back to null by closeServer. The disconnect
     * and closeServer methods check it for null before using it.
     */
    public BluetoothGattServer gattServer;
    private BluetoothLeAdvertiser advertiser;
    /**
     * This class only reads this flag and sets it to false. stopAdvertisingIfNeeded does nothing
     * while it is false.
     */
    public boolean started;

    /**
     * Static bridge that lets PeripheralCallback run the private stopAdvertisingIfNeeded on a
     * given peripheral. onConnectionStateChange calls it when a central connects.
     */
    static void access$4900(final BlePeripheral blePeripheral) {
        stateIndex = (stateCounter + 0x4D) % 128;
        final boolean even = stateIndex % 2 == 0;
        blePeripheral.stopAdvertisingIfNeeded();
        if (even) {
            throw new NullPointerException();
        }
        stateCounter = (stateIndex + 0x17) % 128;
        if (stateCounter % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * The advertiser is fetched once here and reused by every later start and stop. If the
     * Bluetooth system service is missing, both manager-dependent fields stay unset.
     */
    public BlePeripheral(final Context context, final UUID uuid, final SessionIds delegate) {
        super(context, uuid, delegate);
        // Both results only reach the debug log. Neither changes started or any other field, and a
        // failure code is not acted on.
        this.advertiseCallback = new AdvertiseCallback() {
            @Override
            public final void onStartSuccess(final AdvertiseSettings advertiseSettings) {
                final int counterStep = 5 % 128;
                final int parity = 5 % 2;
                DebugLog.trace();
            }

            @Override
            public final void onStartFailure(final int errorCode) {
                DebugLog.trace();
                final int counterStep = 85 % 128;
            }
        };
        this.context = context;
        this.bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
        if (this.bluetoothManager != null) {
            this.advertiser = this.bluetoothManager.getAdapter().getBluetoothLeAdvertiser();
        }
    }

    /**
     * Builds a new descriptor on every call, so the status and transmit characteristics each own a
     * separate configuration value. A client write to one of them leaves the other unchanged.
     */
    private static BluetoothGattDescriptor createClientConfigDescriptor() {
        // A client can both read and set this configuration value. Reads and writes of it are
        // matched elsewhere by BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID.
        final BluetoothGattDescriptor bluetoothGattDescriptor = new BluetoothGattDescriptor(BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ);
        // Notifications start out disabled. A client that reads the descriptor before writing it
        // gets the disabled value back.
        bluetoothGattDescriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        BlePeripheral.stateIndex = (BlePeripheral.stateCounter + 0x73) % 128;
        return bluetoothGattDescriptor;
    }

    /**
     * Replaces any open server with a new one using the given callback and returns the built
     * service. Adding the service to gattServer is not done here. controlUuid may be null, which
     * leaves out the control characteristic.
     */
    protected final BluetoothGattService createService(final UUID statusUuid, final UUID rxUuid, final UUID txUuid, final UUID controlUuid, final BluetoothGattServerCallback bluetoothGattServerCallback) {
        BlePeripheral.stateIndex = (BlePeripheral.stateCounter + 0x41) % 128;
        DebugLog.trace();
        final BluetoothGattServer server = this.gattServer;
        // The earlier server is emptied and closed before the field is overwritten, so the new
        // server is the only one this object still refers to.
        if (server != null) {
            BlePeripheral.stateIndex = (BlePeripheral.stateCounter + 63) % 128;
            if (BlePeripheral.stateIndex % 2 == 0) {
                server.clearServices();
                this.gattServer.close();
                throw new NullPointerException();
            }
            server.clearServices();
            this.gattServer.close();
        }

        DebugLog.trace();
        this.gattServer = this.bluetoothManager.openGattServer(this.context, bluetoothGattServerCallback);
        // Uses the same getServiceUuid value that startAdvertising puts into the advertisement, so
        // the advertised UUID and the service UUID match.
        final BluetoothGattService service = new BluetoothGattService(this.getServiceUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Status channel: a client can write it without a response and subscribe to its
        // notifications through the configuration descriptor added below.
        this.statusCharacteristic = new BluetoothGattCharacteristic(statusUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
        this.statusCharacteristic.getUuid();
        DebugLog.trace();
        this.statusCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        this.statusCharacteristic.addDescriptor(createClientConfigDescriptor());
        service.addCharacteristic(this.statusCharacteristic);
        // Write only; this characteristic has no descriptor.
        this.rxCharacteristic = new BluetoothGattCharacteristic(rxUuid, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        this.rxCharacteristic.getUuid();
        DebugLog.trace();
        this.rxCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        service.addCharacteristic(this.rxCharacteristic);
        // Its configuration descriptor lets a client turn notifications on.
        this.txCharacteristic = new BluetoothGattCharacteristic(txUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        this.txCharacteristic.getUuid();
        DebugLog.trace();
        this.txCharacteristic.addDescriptor(createClientConfigDescriptor());
        service.addCharacteristic(this.txCharacteristic);
        // When controlUuid is null, controlCharacteristic is not touched, so it keeps whatever an
        // earlier call assigned.
        if (controlUuid != null) {
            // A read-only characteristic with no descriptor.
            this.controlCharacteristic = new BluetoothGattCharacteristic(controlUuid, BluetoothGattCharacteristic.PROPERTY_READ,
                    BluetoothGattCharacteristic.PERMISSION_READ);
            this.controlCharacteristic.getUuid();
            DebugLog.trace();
            service.addCharacteristic(this.controlCharacteristic);
            BlePeripheral.stateCounter = (BlePeripheral.stateIndex + 0x39) % 128;
        }
        BlePeripheral.stateCounter = (BlePeripheral.stateIndex + 0x27) % 128;
        return service;
    }

    /**
     * Starts connectable advertising of the service UUID with low latency and high transmit power.
     * With no advertiser it logs and returns, and nothing is advertised. The outcome arrives later
     * on advertiseCallback, not as a result of this call.
     */
    protected final void startAdvertising() {
        BlePeripheral.stateIndex = (BlePeripheral.stateCounter + 0x69) % 128;
        if (BlePeripheral.stateIndex % 2 == 0) {
            DebugLog.trace();
            throw new NullPointerException();
        }
        DebugLog.trace();
        if (this.advertiser == null) {
            BlePeripheral.stateIndex = (BlePeripheral.stateCounter + 41) % 128;
            if (BlePeripheral.stateIndex % 2 == 0) {
                DebugLog.trace();
                throw new ArithmeticException();
            }
            DebugLog.trace();
            return;
        }
        // Timeout 0 means advertising has no time limit. It must be connectable so a central can
        // open a GATT connection.
        final AdvertiseSettings settings = new AdvertiseSettings.Builder().setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setConnectable(true).setTimeout(0).setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH).build();
        final BluetoothAdapter adapter = this.bluetoothManager.getAdapter();
        if (Build.VERSION.SDK_INT >= 26) {
            adapter.getLeMaximumAdvertisingDataLength();
            DebugLog.trace();
            BlePeripheral.stateIndex = (BlePeripheral.stateCounter + 115) % 128;
        }
        // Only short adapter names are put into the advertisement.
        boolean includeDeviceName = false;
        // Legacy advertising data holds 31 bytes. Flags take 3 and a 128-bit service UUID entry
        // takes 18 (16 plus a 2-byte header), leaving 10. A name entry's own 2-byte header leaves
        // 8, so an 8-character ASCII name fits and a 9-character one is left out.
        if (adapter.getName().length() <= 8) {
            adapter.getName();
            DebugLog.trace();
            BlePeripheral.stateCounter = (BlePeripheral.stateIndex + 69) % 128;
            includeDeviceName = true;
        }
        // The service UUID is converted to text and parsed back into a ParcelUuid. Both
        // conversions are exact, so the value advertised is the UUID itself.
        final AdvertiseData data = new AdvertiseData.Builder().setIncludeDeviceName(includeDeviceName).addServiceUuid(ParcelUuid.fromString(this.getServiceUuid().toString())).build();
        DebugLog.trace();
        this.getServiceUuid();
        DebugLog.trace();
        HexCodec.toHex(UuidCodec.toBytes(this.getServiceUuid()));
        DebugLog.trace();
        this.advertiser.startAdvertising(settings, data, this.advertiseCallback);
        BlePeripheral.stateIndex = (BlePeripheral.stateCounter + 0x5B) % 128;
    }

    /**
     * Stops the advertisement only while started is true, then clears the flag. Exceptions from
     * the platform stop call are caught, so started is cleared even when stopping fails. With a
     * null advertiser only the flag is cleared.
     */
    private void stopAdvertisingIfNeeded() {
        BlePeripheral.stateIndex = (BlePeripheral.stateCounter + 5) % 128;
        if (!this.started) {
            BlePeripheral.stateCounter = (BlePeripheral.stateIndex + 0x25) % 128;
            if (BlePeripheral.stateCounter % 2 != 0) {
                throw new NullPointerException();
            }
            return;
        }
        if (this.advertiser != null) {
            BlePeripheral.stateIndex = (BlePeripheral.stateCounter + 0x67) % 128;
            if (BlePeripheral.stateIndex % 2 != 0) {
                DebugLog.trace();
                try {
                    this.advertiser.stopAdvertising(this.advertiseCallback);
                    BlePeripheral.stateCounter = (BlePeripheral.stateIndex + 0x73) % 128;
                } catch (Exception ex) {
                    // failures while stopping are ignored
                }
            } else {
                DebugLog.trace();
                try {
                    this.advertiser.stopAdvertising(this.advertiseCallback);
                    throw new ArithmeticException();
                } catch (Exception ex) {
                    // failures while stopping are ignored
                }
            }
        }
        this.started = false;
        BlePeripheral.stateIndex = (BlePeripheral.stateCounter + 0x2D) % 128;
        if (BlePeripheral.stateIndex % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Drops the GATT connection of the given central; with no device or no server it does nothing.
     */
    protected final void disconnect(final BluetoothDevice device) {
        // cancelConnection asks the stack to drop the link. The session reset for the tracked
        // central happens in onConnectionStateChange when the disconnected state is reported.
        if (device != null && this.gattServer != null) {
            this.gattServer.cancelConnection(device);
        }
    }

    /**
     * Tears down in a fixed order: advertising stops first, then the server is emptied, closed and
     * set to null, so later disconnect calls do nothing. Last, the session is marked not connected
     * and connectedDevice is cleared directly, without waiting for a connection state callback.
     */
    protected final void closeServer() {
        BlePeripheral.stateCounter = (BlePeripheral.stateIndex + 1) % 128;
        if (BlePeripheral.stateCounter % 2 != 0) {
            this.stopAdvertisingIfNeeded();
            throw new NullPointerException();
        }
        this.stopAdvertisingIfNeeded();
        final BluetoothGattServer server = this.gattServer;
        if (server != null) {
            server.clearServices();
            this.gattServer.close();
            this.gattServer = null;
            BlePeripheral.stateCounter = (BlePeripheral.stateIndex + 0x1D) % 128;
        }
        // These two steps run even when no server was open, so calling this twice leaves the same
        // end state.
        this.getSession().setConnected(false);
        this.connectedDevice = null;
        BlePeripheral.stateCounter = (BlePeripheral.stateIndex + 0x4F) % 128;
    }

    /**
     * Inner class, so each instance belongs to one enclosing BlePeripheral, captured in owner.
     * Every handler here reads and changes that peripheral's server, characteristics, session and
     * send queue.
     */
    public abstract class PeripheralCallback extends BluetoothGattServerCallback
    {
        /**
         * The same modulo 128 rule holds here. innerStateIndex gets its starting value of 1 in the
         * static block below.
         */
        private static int innerStateCounter;

        private static int innerStateIndex;
        private BlePeripheral owner;

        static {
            PeripheralCallback.innerStateIndex = 1;
        }

        public PeripheralCallback() {
            super();
            this.owner = BlePeripheral.this;
        }

        /**
         * Maps a BluetoothProfile connection state to its constant's name for logging. For
         * example, 2 is STATE_CONNECTED, and any value outside the four known states gives
         * "Unknown".
         */
        private static String stateName(final int state) {
            PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x45) % 128;
            if (PeripheralCallback.innerStateCounter % 2 != 0) {
                throw new NullPointerException();
            }
            String name;
            if (state != BluetoothProfile.STATE_DISCONNECTED) {
                if (state != BluetoothProfile.STATE_CONNECTING) {
                    if (state != BluetoothProfile.STATE_CONNECTED) {
                        if (state == BluetoothProfile.STATE_DISCONNECTING) {
                            PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 9) % 128;
                            name = "STATE_DISCONNECTING";
                        }
                        else {
                            name = "Unknown";
                        }
                    }
                    else {
                        PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 0x23) % 128;
                        name = "STATE_CONNECTED";
                    }
                }
                else {
                    PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x73) % 128;
                    name = "STATE_CONNECTING";
                }
            }
            else {
                PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x57) % 128;
                name = "STATE_DISCONNECTED";
            }
            PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 0x35) % 128;
            if (PeripheralCallback.innerStateIndex % 2 == 0) {
                throw new ArithmeticException();
            }
            return name;
        }

        @Override
        public void onConnectionStateChange(final BluetoothDevice bluetoothDevice, final int status, final int newState) {
            bluetoothDevice.getAddress();
            stateName(newState);
            DebugLog.trace();
            // On a disconnect, only the device whose address matches
            // connectedDevice resets the session and notifies the listener. Other disconnects are
            // only logged. Addresses are compared because two BluetoothDevice objects can stand
            // for the same remote device.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 7) % 128;
                int next;
                handled: {
                    if (this.owner.connectedDevice != null) {
                        PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0xD) % 128;
                        if (PeripheralCallback.innerStateCounter % 2 != 0) {
                            bluetoothDevice.getAddress().equals(this.owner.connectedDevice.getAddress());
                            throw new NullPointerException();
                        }
                        if (bluetoothDevice.getAddress().equals(this.owner.connectedDevice.getAddress())) {
                            DebugLog.trace();
                            // The stored packet size is reset before the device is cleared and the
                            // session is told it disconnected. This way the next central does not
                            // inherit the old size.
                            this.owner.packetSizeHolder.reset();
                            this.owner.connectedDevice = null;
                            this.owner.getSession().disconnect();
                            next = PeripheralCallback.innerStateCounter + 7;
                            break handled;
                        }
                    }
                    (new Object[1])[0] = bluetoothDevice.getAddress();
                    DebugLog.trace();
                    next = PeripheralCallback.innerStateCounter + 0x55;
                }
                PeripheralCallback.innerStateIndex = next % 128;
            }
            else if (newState == BluetoothProfile.STATE_CONNECTED) {
                PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 0x57) % 128;
                if (PeripheralCallback.innerStateIndex % 2 == 0) {
                    (new Object[1])[1] = bluetoothDevice.getAddress();
                }
                else {
                    (new Object[1])[0] = bluetoothDevice.getAddress();
                }
                DebugLog.trace();
                BlePeripheral.access$4900(this.owner);
            }
            PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x2B) % 128;
            if (PeripheralCallback.innerStateCounter % 2 != 0) {
                throw new NullPointerException();
            }
        }

        @Override
        public void onNotificationSent(final BluetoothDevice device, final int status) {
            DebugLog.trace();
            this.owner.releaseWriteLock();
            this.owner.dropNext();
            if (this.owner.peekNext() != null) {
                PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x25) % 128;
                try {
                    this.owner.sendNext();
                }
                catch (Exception ex) {
                    ex.getLocalizedMessage();
                    DebugLog.error();
                    PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x7D) % 128;
                    return;
                }
                PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 0x57) % 128;
            }
            PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x7D) % 128;
        }

        @Override
        public final void onMtuChanged(final BluetoothDevice device, final int mtu) {
            PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 0x79) % 128;
            final int parity = PeripheralCallback.innerStateIndex % 2;
            this.owner.packetSizeHolder.onMtuChanged(null, mtu, BluetoothGatt.GATT_SUCCESS);
            PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 13) % 128;
            if (PeripheralCallback.innerStateIndex % 2 == 0) {
                throw new NullPointerException();
            }
        }

        @Override
        public void onDescriptorReadRequest(final BluetoothDevice bluetoothDevice, final int requestId, final int offset, final BluetoothGattDescriptor bluetoothGattDescriptor) {
            bluetoothGattDescriptor.getUuid();
            DebugLog.trace();
            // True for any descriptor other than the client configuration one. Those descriptors
            // skip the lookup and end in the failure reply.
            final boolean otherDescriptor = !BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID.equals(bluetoothGattDescriptor.getUuid());
            byte[] value = null;
            if (!otherDescriptor) {
                PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x3D) % 128;
                if (PeripheralCallback.innerStateCounter % 2 != 0) {
                    bluetoothGattDescriptor.getCharacteristic();
                    throw new NullPointerException();
                }
                // A descriptor not attached to a characteristic, or attached to any characteristic
                // other than status or transmit, leaves value null and so gets the failure reply.
                if (bluetoothGattDescriptor.getCharacteristic() != null) {
                    final UUID ownerUuid = bluetoothGattDescriptor.getCharacteristic().getUuid();
                    if (this.owner.statusCharacteristic.getUuid().equals(ownerUuid)) {
                        PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 19) % 128;
                        if (PeripheralCallback.innerStateCounter % 2 != 0) {
                            this.owner.statusCharacteristic.getDescriptor(BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID).getValue();
                            throw new ArithmeticException();
                        }
                        value = this.owner.statusCharacteristic.getDescriptor(BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID).getValue();
                    } else if (this.owner.txCharacteristic.getUuid().equals(ownerUuid)) {
                        PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 3) % 128;
                        if (PeripheralCallback.innerStateCounter % 2 != 0) {
                            this.owner.txCharacteristic.getDescriptor(BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID).getValue();
                            throw new NullPointerException();
                        }
                        value = this.owner.txCharacteristic.getDescriptor(BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID).getValue();
                    }
                }
            }
            if (value != null) {
                PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 0x1B) % 128;
                if (PeripheralCallback.innerStateIndex % 2 == 0) {
                    this.owner.gattServer.sendResponse(bluetoothDevice, requestId, BluetoothGatt.GATT_SUCCESS, 1, value);
                } else {
                    this.owner.gattServer.sendResponse(bluetoothDevice, requestId, BluetoothGatt.GATT_SUCCESS, 0, value);
                }
            }
            else {
                // A failure is sent with no value.
                this.owner.gattServer.sendResponse(bluetoothDevice, requestId, BluetoothGatt.GATT_FAILURE, 0, null);
                PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x19) % 128;
            }
            PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 0x49) % 128;
        }

        @Override
        public void onDescriptorWriteRequest(final BluetoothDevice device, final int requestId, final BluetoothGattDescriptor descriptor, final boolean preparedWrite, final boolean responseNeeded, final int offset, final byte[] value) {
            DebugLog.trace();
            if (BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID.equals(descriptor.getUuid())) {
                PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x23) % 128;
                // Arrays.equals returns false for a null value, so an empty write skips this log
                // line without failing.
                if (Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, value)) {
                    PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x6D) % 128;
                    descriptor.getUuid();
                    DebugLog.trace();
                    PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 47) % 128;
                }
            }
            // Matching is by the parent characteristic's UUID and then by the descriptor UUID. A
            // write to another descriptor of the same characteristic is therefore not stored.
            if (this.owner.statusCharacteristic.getUuid().equals(descriptor.getCharacteristic().getUuid())) {
                PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 57) % 128;
                if (PeripheralCallback.innerStateIndex % 2 == 0) {
                    BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID.equals(descriptor.getUuid());
                    throw new ArithmeticException();
                }
                if (BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID.equals(descriptor.getUuid())) {
                    PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 1) % 128;
                    // Storing the value here is what later descriptor reads return, including
                    // disabling values or arbitrary bytes, since the content is not checked.
                    this.owner.statusCharacteristic.getDescriptor(BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID).setValue(value);
                    PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x23) % 128;
                }
            }
            // This check is independent of the status check above, so only the descriptor whose
            // characteristic UUID matches is updated.
            if (this.owner.txCharacteristic.getUuid().equals(descriptor.getCharacteristic().getUuid())) {
                PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0xF) % 128;
                if (PeripheralCallback.innerStateCounter % 2 != 0) {
                    BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID.equals(descriptor.getUuid());
                    throw new NullPointerException();
                }
                if (BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID.equals(descriptor.getUuid())) {
                    this.owner.txCharacteristic.getDescriptor(BleMessageWriter.CLIENT_CHARACTERISTIC_CONFIG_UUID).setValue(value);
                    PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 1) % 128;
                }
            }
            // The reply reports success and echoes the offset and value. It is
            // sent only when the client asked for a response, even if the descriptor was not
            // recognised above.
            if (responseNeeded) {
                // This reply uses the open gattServer. The reply's content and conditions are
                // described above.
                PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 99) % 128;
                DebugLog.trace();
                this.owner.gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
                PeripheralCallback.innerStateCounter = (PeripheralCallback.innerStateIndex + 0x63) % 128;
            }
            PeripheralCallback.innerStateIndex = (PeripheralCallback.innerStateCounter + 0x6F) % 128;
        }
    }

}
