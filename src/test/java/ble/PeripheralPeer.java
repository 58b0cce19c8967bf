package ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.UUID;

import o.BleMessageWriter;

/**
 * The other phone seen from the central: an mdoc GATT server with state (1), client-to-server
 * (2), server-to-client (3) and ident (8) characteristics. It stands between Robolectric's
 * BluetoothGatt and the central's callback: descriptor writes and discovery pass straight on,
 * characteristic writes are recorded and acknowledged only when the test calls ack(), as a radio
 * link would, one at a time. Its Ident is read as it stands.
 */
final class PeripheralPeer extends BluetoothGattCallback {
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
    final BluetoothGattService service;
    final BluetoothGattCharacteristic state;
    final BluetoothGattCharacteristic clientToServer;
    final BluetoothGattCharacteristic serverToClient;
    final BluetoothGattCharacteristic ident;
    final List<UUID> written = new ArrayList<>();
    final List<byte[]> writtenValues = new ArrayList<>();
    final List<byte[]> descriptorValues = new ArrayList<>();
    final List<Integer> mtuRequests = new ArrayList<>();
    private final Deque<BluetoothGattCharacteristic> unacknowledged = new ArrayDeque<>();
    private BluetoothGattCallback central;
    private BluetoothGatt gatt;
    private boolean linkUp;

    PeripheralPeer(UUID serviceUuid) {
        service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        state = characteristic(BleMessageWriter.GATT_UUID_1, BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, true);
        clientToServer = characteristic(BleMessageWriter.GATT_UUID_2,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, false);
        serverToClient = characteristic(BleMessageWriter.GATT_UUID_3, BluetoothGattCharacteristic.PROPERTY_NOTIFY, true);
        ident = characteristic(BleMessageWriter.GATT_UUID_8, BluetoothGattCharacteristic.PROPERTY_READ, false);
    }

    private BluetoothGattCharacteristic characteristic(UUID uuid, int properties, boolean notifies) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if (notifies) {
            c.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(c);
        return c;
    }

    /** Puts itself between the connection and the central's callback. */
    void attach(BluetoothGatt gatt, BluetoothGattCallback central) {
        this.gatt = gatt;
        this.central = central;
    }

    /** A link goes down once: Robolectric reports a disconnect asked for while it goes down again, a radio does not. */
    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (newState == BluetoothProfile.STATE_DISCONNECTED && !linkUp) {
            return;
        }
        linkUp = newState == BluetoothProfile.STATE_CONNECTED;
        central.onConnectionStateChange(g, status, newState);
    }

    @Override
    public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
        mtuRequests.add(mtu);
        central.onMtuChanged(g, mtu, status);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        central.onServicesDiscovered(g, status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        central.onCharacteristicRead(g, characteristic, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        descriptorValues.add(descriptor.getValue().clone());
        central.onDescriptorWrite(g, descriptor, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        written.add(characteristic.getUuid());
        writtenValues.add(characteristic.getValue().clone());
        unacknowledged.add(characteristic);
    }

    /** Acknowledges the oldest pending write, as the stack does once it went out. */
    void ack() {
        central.onCharacteristicWrite(gatt, unacknowledged.poll(), BluetoothGatt.GATT_SUCCESS);
    }

    /** Reports the MTU the two sides settled on, as the stack does. */
    void onMtuChangedForward(int mtu) {
        central.onMtuChanged(gatt, mtu, BluetoothGatt.GATT_SUCCESS);
    }

    /** Sends one notification on the given characteristic. */
    void notify(BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
        central.onCharacteristicChanged(gatt, characteristic);
    }
}
