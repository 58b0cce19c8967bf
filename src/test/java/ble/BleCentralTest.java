package ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import o.BleMessageWriter;
import o.GattClientTransport;

/** The central role behind GattKeepAliveManager's hidden size-list lookup (see MtuListHidden). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MtuListHidden.class)
public class BleCentralTest {
    private static final UUID SERVICE = UUID.fromString("7b0a1d5e-3c2f-4e61-9a8b-5d4c3b2a1f00");
    private BluetoothAdapter adapter;

    @Before
    public void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    private static ScanResult seen(BluetoothDevice device, int rssi) {
        return new ScanResult(device, null, rssi, 0L);
    }

    @Test
    public void centralPicksNearestSendsChunkedRequestAndReassemblesAnswer() throws InterruptedException {
        byte[] request = StandInSession.bytes(400, 3);
        StandInSession session = new StandInSession(request);
        GattClientTransport central = new GattClientTransport(RuntimeEnvironment.getApplication(), SERVICE, session);
        central.open();

        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        assertEquals(new ParcelUuid(SERVICE), scanner.getActiveScans().get(0).scanFilters().get(0).getServiceUuid());
        ScanCallback radio = scanner.getScanCallbacks().iterator().next();
        BluetoothDevice far = adapter.getRemoteDevice("00:11:22:33:44:01");
        BluetoothDevice near = adapter.getRemoteDevice("00:11:22:33:44:02");
        radio.onScanResult(ScanSettings_ALL, seen(far, -82));
        for (int i = 0; i < 4; i++) {
            radio.onScanResult(ScanSettings_ALL, seen(near, -47 - i));
        }
        // The nearer device leads by three sightings: the scan stops and the central connects to it.
        assertTrue(scanner.getActiveScans().isEmpty());
        assertEquals(0, shadowOf(far).getBluetoothGatts().size());
        BluetoothGatt gatt = shadowOf(near).getBluetoothGatts().get(0);

        ShadowBluetoothGatt link = shadowOf(gatt);
        PeripheralPeer peer = new PeripheralPeer(SERVICE);
        peer.attach(gatt, link.getGattCallback());
        link.setGattCallback(peer);
        link.addDiscoverableService(peer.service);
        link.allowCharacteristicNotification(peer.state);
        link.allowCharacteristicNotification(peer.serverToClient);
        // Connected: the worker thread starts MTU negotiation, which stops at GattKeepAliveManager's
        // hidden lookup before any size is requested, so services are not discovered either.
        Throwable[] stopped = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> stopped[0] = e);
        try {
            link.notifyConnection(near.getAddress());
            awaitWorkerEnd();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertTrue(String.valueOf(stopped[0]), stopped[0] instanceof ClassNotFoundException);
        assertTrue(Arrays.stream(stopped[0].getStackTrace()).anyMatch(
                frame -> frame.getMethodName().endsWith("startKeepAlive")));
        assertTrue(peer.mtuRequests.isEmpty());
        assertTrue(peer.written.isEmpty() && peer.descriptorValues.isEmpty());
        // Behind that step the peer settles on MTU 185, so 182 bytes go in each write, and the
        // services are discovered as the negotiation's callback would have asked.
        peer.onMtuChangedForward(185);
        gatt.discoverServices();

        assertTrue(peer.descriptorValues.stream().allMatch(v -> Arrays.equals(v, new byte[]{1, 0})));
        assertTrue(session.connected);
        assertEquals(BleMessageWriter.GATT_UUID_1, peer.written.get(0));
        assertArrayEquals(new byte[]{1}, peer.writtenValues.get(0));

        peer.ack();
        peer.ack();
        peer.ack();
        assertEquals(4, peer.written.size());
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        int[] sizes = {182, 182, 39};
        for (int i = 1; i <= 3; i++) {
            byte[] chunk = peer.writtenValues.get(i);
            assertEquals(BleMessageWriter.GATT_UUID_2, peer.written.get(i));
            assertEquals(sizes[i - 1], chunk.length);
            assertEquals(i < 3 ? 1 : 0, chunk[0]);
            sent.write(chunk, 1, chunk.length - 1);
        }
        assertArrayEquals(request, sent.toByteArray());
        assertTrue(session.requestSent);

        byte[] answer = StandInSession.bytes(300, 11);
        peer.notify(peer.serverToClient, concat(new byte[]{1}, Arrays.copyOfRange(answer, 0, 181)));
        peer.notify(peer.serverToClient, concat(new byte[]{0}, Arrays.copyOfRange(answer, 181, 300)));
        assertEquals(1, session.responses.size());
        assertArrayEquals(answer, session.responses.get(0));

        peer.notify(peer.state, new byte[]{2});
        assertTrue(session.ended);
        // A descriptor write that completes after END, with no device held, is taken without a throw.
        peer.onDescriptorWrite(gatt, peer.serverToClient.getDescriptor(PeripheralPeer.CCC), BluetoothGatt.GATT_SUCCESS);
    }

    private static final int ScanSettings_ALL = 1;

    private static void awaitWorkerEnd() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("BleCentralTransportThread")) {
                thread.join(5000);
            }
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
