/*
 * Runs one peripheral session from start to finish under Robolectric, with MtuListHidden and
 * CentralPeer as shadows. The test builds the session through BehindLicenceCheck.connect, starts
 * its GATT server, and checks the service and the advertised UUID. It then plays the central by
 * calling the server's BluetoothGattServerCallback directly, while CentralPeer records each
 * notification in link.received. Order matters: the MTU is set before START, so chunks are 97
 * bytes, and notifications are enabled before any are sent. Each onNotificationSent report lets
 * the next chunk go out.
 */
package ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.os.ParcelUuid;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import o.BleMessageWriter;
import o.BehindLicenceCheck;
import o.BleServerPeripheral;
import o.CertificateStatusRequest;
import o.getAcceptableNamedCurves;

/** The peripheral role behind GattKeepAliveManager's hidden size-list lookup (see MtuListHidden). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MtuListHidden.class, CentralPeer.class})
public class BlePeripheralTest {
    // Passed to the session config below and later expected as the only advertised service UUID.
    private static final UUID SERVICE = UUID.fromString("7b0a1d5e-3c2f-4e61-9a8b-5d4c3b2a1f01");
    private BluetoothAdapter adapter;

    @Before
    public void bluetoothOn() {
        // Grants the two permissions the peripheral path needs, then turns the adapter on with
        // multi-advertisement support so the test can read back the advertising data.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true);
        adapter.setName("Reader");
    }

    @Test
    public void peripheralServesAdvertisesNotifiesInChunksKeepsTheAnswerAndStops() throws Exception {
        // A holder in central client mode: connect builds the peripheral for the SDK's own session.
        CertificateStatusRequest session = BehindLicenceCheck.connect(BehindLicenceCheck.sdk(),
                new getAcceptableNamedCurves(false, true, null, SERVICE));
        // The cast holds only because connect chose a BleServerPeripheral for this config; any
        // other transport fails here.
        BleServerPeripheral peripheral = (BleServerPeripheral) session.transport;
        // startServer must run first, because gattServer is read from the peripheral on the next
        // step.
        peripheral.startServer();

        BluetoothGattService service = peripheral.gattServer.getService(SERVICE);
        assertNotNull(service);
        // The four characteristics are named by how the test uses them: state takes START (1) and
        // END (2), fromCentral takes the central's chunks, toCentral sends notifications and
        // readable answers reads.
        BluetoothGattCharacteristic state = service.getCharacteristic(BleMessageWriter.GATT_UUID_5);
        BluetoothGattCharacteristic fromCentral = service.getCharacteristic(BleMessageWriter.GATT_UUID_6);
        BluetoothGattCharacteristic toCentral = service.getCharacteristic(BleMessageWriter.GATT_UUID_7);
        BluetoothGattCharacteristic readable = service.getCharacteristic(BleMessageWriter.GATT_UUID_8);
        assertNotNull(fromCentral);
        assertNotNull(readable);
        List<ParcelUuid> advertised = shadowOf(adapter.getBluetoothLeAdvertiser()).getLastAdvertisingData().getServiceUuids();
        assertEquals(Arrays.asList(new ParcelUuid(SERVICE)), advertised);

        // Shadow.extract returns a CentralPeer because the @Config line registers it as the shadow
        // for BluetoothGattServer.
        CentralPeer link = Shadow.extract(peripheral.gattServer);
        BluetoothGattServerCallback server = link.getGattServerCallback();
        BluetoothDevice central = adapter.getRemoteDevice("00:11:22:33:44:03");
        link.notifyConnection(central);
        assertFalse("advertising stops once a central connects", peripheral.started);
        // An MTU of 100 leaves 97 bytes per notification, which sets the chunk sizes checked
        // below.
        server.onMtuChanged(central, 100);
        BluetoothGattDescriptor config = toCentral.getDescriptor(PeripheralPeer.CCC);
        // Enables notifications on toCentral through its CCC descriptor with responseNeeded true,
        // so the next read reads this value back as the second recorded response.
        server.onDescriptorWriteRequest(central, 1, config, false, true, 0, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        server.onDescriptorReadRequest(central, 2, 0, config);
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, link.getResponses().get(1));

        // An END before START finds no link to end.
        server.onCharacteristicWriteRequest(central, 3, state, false, false, 0, new byte[]{2});
        assertFalse(session.isConnected());
        // The central writes START, which connects the session; its payload goes out in
        // notifications of 97 bytes (MTU 100 - 3), each sent once the previous one was delivered.
        byte[] payload = CentralPeer.bytes(250, 5);
        peripheral.setPayload(payload);
        server.onCharacteristicWriteRequest(central, 3, state, false, false, 0, new byte[]{1});
        assertTrue(session.isConnected());
        server.onNotificationSent(central, 0);
        server.onNotificationSent(central, 0);
        server.onNotificationSent(central, 0);
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // The expected sizes come from that 250-byte split, with one marker byte added to each
        // chunk.
        int[] sizes = {97, 97, 59};
        assertEquals(3, link.received.size());
        for (int i = 0; i < 3; i++) {
            byte[] chunk = link.received.get(i);
            assertEquals(sizes[i], chunk.length);
            // Marker 1 means more chunks follow and marker 0 means last, so only the third chunk
            // carries 0.
            assertEquals(i < 2 ? 1 : 0, chunk[0]);
            // Skips the marker byte so the rebuilt bytes can be compared with the original
            // payload.
            sent.write(chunk, 1, chunk.length - 1);
        }
        assertArrayEquals(payload, sent.toByteArray());

        // The chunk [1, 4, 4] is buffered; the final chunk [0, 2] completes it, so the answer is
        // 4, 4, 2.
        server.onCharacteristicWriteRequest(central, 4, fromCentral, false, false, 0, new byte[]{1, 4, 4});
        server.onCharacteristicWriteRequest(central, 5, fromCentral, false, false, 0, new byte[]{0, 2});
        assertArrayEquals(new byte[]{4, 4, 2}, session.getResponseBytes());
        // With offset 1, the reply equals the answer from its second byte on. It is response index
        // 2 because neither chunk write asked for a response.
        server.onCharacteristicReadRequest(central, 6, 1, readable);
        assertArrayEquals(new byte[]{4, 2}, link.getResponses().get(2));
        // The central's END ends the link, not the answer.
        server.onCharacteristicWriteRequest(central, 7, state, false, false, 0, new byte[]{2});
        assertFalse(session.isConnected());
        assertArrayEquals(new byte[]{4, 4, 2}, session.getResponseBytes());

        // stop must cancel the central's connection and close the GATT server.
        peripheral.stop();
        assertTrue(link.isConnectionCancelled(central));
        assertTrue(link.isClosed());
    }
}
