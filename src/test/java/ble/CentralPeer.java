package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGattServer;

/**
 * The other phone seen from the peripheral: Robolectric's GATT server, plus the central's side of
 * notifications, which it receives and records (Robolectric has no notification path of its own).
 */
@Implements(BluetoothGattServer.class)
public class CentralPeer extends ShadowBluetoothGattServer {
    final List<byte[]> received = new ArrayList<>();

    /** Test data: length bytes from seed, stepping by 7. */
    static byte[] bytes(int length, int seed) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < length; i++) {
            out.write(seed + i * 7);
        }
        return out.toByteArray();
    }

    @Implementation
    protected boolean notifyCharacteristicChanged(BluetoothDevice device, BluetoothGattCharacteristic characteristic,
            boolean confirm) {
        received.add(characteristic.getValue().clone());
        return true;
    }
}
