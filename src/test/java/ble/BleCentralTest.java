package ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import o.BehindLicenceCheck;
import o.BleMessageWriter;
import o.CertificateStatusRequest;
import o.GattClientTransport;
import o.getAcceptableNamedCurves;

/**
 * The central role that connect builds for a holder in peripheral server mode, with the SDK's own session,
 * behind GattKeepAliveManager's hidden size-list lookup (see MtuListHidden).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MtuListHidden.class)
public class BleCentralTest {
    private static final UUID SERVICE = UUID.fromString("7b0a1d5e-3c2f-4e61-9a8b-5d4c3b2a1f00");
    private BluetoothAdapter adapter;
    private CertificateStatusRequest session;
    private ShadowBluetoothLeScanner scanner;
    private ScanCallback radio;

    @Before
    public void connectAndScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        session = BehindLicenceCheck.connect(BehindLicenceCheck.sdk(), new getAcceptableNamedCurves(true, false, SERVICE, null));
        ((GattClientTransport) session.transport).open();
        scanner = shadowOf(adapter.getBluetoothLeScanner());
        assertEquals(new ParcelUuid(SERVICE), scanner.getActiveScans().get(0).scanFilters().get(0).getServiceUuid());
        radio = scanner.getScanCallbacks().iterator().next();
    }

    private static ScanResult seen(BluetoothDevice device, int rssi) {
        return new ScanResult(device, null, rssi, 0L);
    }

    /** The far device is seen once, the near one four times: it leads by three sightings. */
    private void seenNearAndFar(BluetoothDevice near, BluetoothDevice far) {
        radio.onScanResult(ScanSettings_ALL, seen(far, -82));
        for (int i = 0; i < 4; i++) {
            radio.onScanResult(ScanSettings_ALL, seen(near, -47 - i));
        }
    }

    /**
     * The holder's GATT server on the link the central opened, with the given Ident. Connected: the
     * worker thread starts MTU negotiation, which stops at GattKeepAliveManager's hidden lookup before
     * any size is requested; behind it the peer settles on MTU 185 (182 bytes a write) and the
     * services are discovered as the negotiation's callback would have asked.
     */
    private PeripheralPeer holder(BluetoothDevice device, byte[] ident) throws InterruptedException {
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt link = shadowOf(gatt);
        PeripheralPeer peer = new PeripheralPeer(SERVICE);
        peer.ident.setValue(ident);
        peer.attach(gatt, link.getGattCallback());
        link.setGattCallback(peer);
        link.addDiscoverableService(peer.service);
        link.allowCharacteristicNotification(peer.state);
        link.allowCharacteristicNotification(peer.serverToClient);
        Throwable[] stopped = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> stopped[0] = e);
        try {
            link.notifyConnection(device.getAddress());
            awaitWorkerEnd();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertTrue(String.valueOf(stopped[0]), stopped[0] instanceof ClassNotFoundException);
        assertTrue(Arrays.stream(stopped[0].getStackTrace()).anyMatch(
                frame -> frame.getMethodName().endsWith("startKeepAlive")));
        assertTrue(peer.mtuRequests.isEmpty());
        assertTrue(peer.written.isEmpty() && peer.descriptorValues.isEmpty());
        peer.onMtuChangedForward(185);
        gatt.discoverServices();
        return peer;
    }

    @Test
    public void centralPicksNearestChecksItsIdentSendsTheRequestOnceAndReassemblesAnswer() throws Exception {
        byte[] request = CentralPeer.bytes(400, 3);
        session.setPayload(request);
        BluetoothDevice far = adapter.getRemoteDevice("00:11:22:33:44:01");
        BluetoothDevice near = adapter.getRemoteDevice("00:11:22:33:44:02");
        seenNearAndFar(near, far);
        // The scan stops and the central connects to the nearer device.
        assertTrue(scanner.getActiveScans().isEmpty());
        assertEquals(0, shadowOf(far).getBluetoothGatts().size());
        // Its Ident is HKDF over EDeviceKeyBytes, as ISO/IEC 18013-5 has it: accepted.
        PeripheralPeer peer = holder(near, BehindLicenceCheck.fromEDeviceKeyBytes(session, "BLEIdent", 16));

        assertTrue(peer.descriptorValues.stream().allMatch(v -> Arrays.equals(v, new byte[]{1, 0})));
        assertTrue(session.isConnected());
        assertEquals(BleMessageWriter.GATT_UUID_1, peer.written.get(0));
        assertArrayEquals(new byte[]{1}, peer.writtenValues.get(0));

        // START acknowledged: the request follows, one chunk a write; the last acknowledgement sends nothing more.
        for (int i = 0; i < 4; i++) {
            peer.ack();
        }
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
        assertTrue(session.isRequestSent());

        byte[] answer = CentralPeer.bytes(300, 11);
        peer.notify(peer.serverToClient, concat(new byte[]{1}, Arrays.copyOfRange(answer, 0, 181)));
        peer.notify(peer.serverToClient, concat(new byte[]{0}, Arrays.copyOfRange(answer, 181, 300)));
        assertArrayEquals(answer, session.getResponseBytes());

        // The reader's END, once acknowledged, closes the link: notifications are switched off.
        ((GattClientTransport) session.transport).sendSessionEnd();
        assertArrayEquals(new byte[]{2}, peer.writtenValues.get(4));
        peer.ack();
        assertArrayEquals(new byte[]{0, 0}, peer.descriptorValues.get(peer.descriptorValues.size() - 1));
    }

    @Test
    public void aRefusedIdentKeepsThatHolderIgnoredInTheNextScan() throws Exception {
        BluetoothDevice genuine = adapter.getRemoteDevice("00:11:22:33:44:01");
        BluetoothDevice impostor = adapter.getRemoteDevice("00:11:22:33:44:02");
        seenNearAndFar(impostor, genuine);
        PeripheralPeer peer = holder(impostor, new byte[16]);
        assertTrue(peer.written.isEmpty());
        assertFalse(session.isConnected());
        // Refused and disconnected (its link's retries aside): a fresh scan starts, in which the refused
        // holder is still the nearer, but only the genuine one is connected.
        int impostorLinks = shadowOf(impostor).getBluetoothGatts().size();
        assertEquals(1, scanner.getActiveScans().size());
        seenNearAndFar(impostor, genuine);
        for (int i = 0; i < 3; i++) {
            radio.onScanResult(ScanSettings_ALL, seen(genuine, -80));
        }
        assertEquals(impostorLinks, shadowOf(impostor).getBluetoothGatts().size());
        assertEquals(1, shadowOf(genuine).getBluetoothGatts().size());
    }

    @Test
    public void theHoldersEndEndsTheSession() throws Exception {
        BluetoothDevice holder = adapter.getRemoteDevice("00:11:22:33:44:02");
        seenNearAndFar(holder, adapter.getRemoteDevice("00:11:22:33:44:01"));
        PeripheralPeer peer = holder(holder, BehindLicenceCheck.fromEDeviceKeyBytes(session, "BLEIdent", 16));
        peer.notify(peer.state, new byte[]{2});
        assertTrue(session.isTerminated());
        // A descriptor write that completes after END, with no device held, is taken without a throw.
        peer.onDescriptorWrite(shadowOf(holder).getBluetoothGatts().get(0), peer.serverToClient.getDescriptor(PeripheralPeer.CCC), BluetoothGatt.GATT_SUCCESS);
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
