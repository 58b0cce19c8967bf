/*
 * Tests chunk splitting and joining on a connected BleServerPeripheral. The setup builds the
 * session as in BlePeripheralTest, then sets connectedDevice directly, so onSessionReady can send
 * without a START write. send() sets a payload, starts the session and keeps reporting deliveries
 * until a report produces no new notification. It then returns only that message's chunks.
 * Splitting is checked at MTU 23 and 24. Joining is checked by calling onChunkReceived directly.
 */
package ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothManager;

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

import o.BehindLicenceCheck;
import o.BleServerPeripheral;
import o.CertificateStatusRequest;
import o.getAcceptableNamedCurves;

/** Chunking rules of BleMessageWriter, run on the peripheral (behind MtuListHidden). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MtuListHidden.class, CentralPeer.class})
public class ChunkRulesTest {
    private CertificateStatusRequest session;
    private BleServerPeripheral peripheral;
    private CentralPeer link;
    private BluetoothGattServerCallback server;
    private BluetoothDevice central;

    @Before
    public void connectedPeripheral() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        adapter.setName("Reader");
        session = BehindLicenceCheck.connect(BehindLicenceCheck.sdk(),
                new getAcceptableNamedCurves(false, true, null, UUID.fromString("7b0a1d5e-3c2f-4e61-9a8b-5d4c3b2a1f03")));
        peripheral = (BleServerPeripheral) session.transport;
        peripheral.startServer();
        link = Shadow.extract(peripheral.gattServer);
        server = link.getGattServerCallback();
        central = adapter.getRemoteDevice("00:11:22:33:44:04");
        link.notifyConnection(central);
        // Assigned by hand because this setup never sends the START write that would otherwise
        // link the central.
        peripheral.connectedDevice = central;
    }

    private List<byte[]> send(byte[] message) {
        // Remembers how many notifications earlier sends left, so only this message's chunks are
        // returned.
        int before = link.received.size();
        peripheral.setPayload(message);
        peripheral.onSessionReady();
        // Stops at the first delivery report that adds no notification, so the loop ends only once
        // the peripheral runs out of chunks.
        while (true) {
            int count = link.received.size();
            server.onNotificationSent(central, 0);
            if (link.received.size() == count) {
                // This is a subList view of received. Use it before the next send, because
                // ArrayList views fail once the list grows.
                return link.received.subList(before, count);
            }
        }
    }

    /** A chunk is the marker byte plus at most MTU - 4 data bytes, so it never exceeds MTU - 3. */
    @Test
    public void chunksSplitAtThePayloadEdge() {
        // MTU 23 gives at most 19 data bytes per chunk (23 - 4), so a chunk is at most 20 bytes.
        server.onMtuChanged(central, 23);
        byte[] fits = CentralPeer.bytes(19, 1);
        List<byte[]> one = send(fits);
        assertEquals(1, one.size());
        // 19 bytes fit in one chunk, marked 0 as the last one.
        assertArrayEquals(concat(new byte[]{0}, fits), one.get(0));

        byte[] over = CentralPeer.bytes(20, 2);
        // 20 bytes exceed 19, so they split into 19 bytes marked 1 and a final chunk holding only
        // byte 20, marked 0.
        List<byte[]> two = send(over);
        assertEquals(2, two.size());
        assertArrayEquals(concat(new byte[]{1}, Arrays.copyOf(over, 19)), two.get(0));
        assertArrayEquals(new byte[]{0, over[19]}, two.get(1));

        server.onMtuChanged(central, 24);
        // At MTU 24 the limit rises to 20 data bytes, so the same 20-byte length now fits in one
        // chunk.
        assertEquals(1, send(CentralPeer.bytes(20, 3)).size());
        // An empty payload produces no notification at all.
        assertTrue(send(new byte[0]).isEmpty());
    }

    /** Chunks marked 1 are buffered; one marked 0 completes the message; other markers drop the chunk. */
    @Test
    public void chunksJoinOnTheLastMarker() {
        peripheral.onChunkReceived(new byte[]{1, 10, 11});
        // An empty chunk and a null chunk are ignored, and the buffered 10, 11 are kept.
        peripheral.onChunkReceived(new byte[0]);
        peripheral.onChunkReceived(null);
        peripheral.onChunkReceived(new byte[]{1, 12});
        assertNull(session.getResponseBytes());
        // A bare 0 marker with no data still completes the message from the buffer alone.
        peripheral.onChunkReceived(new byte[]{0});
        assertArrayEquals(new byte[]{10, 11, 12}, session.getResponseBytes());

        peripheral.onChunkReceived(new byte[]{1, 20});
        // Marker 2 drops this chunk (99 never appears), but the buffered 20 survives. The new
        // answer also shows that completing 10, 11, 12 cleared the buffer.
        peripheral.onChunkReceived(new byte[]{2, 99});
        peripheral.onChunkReceived(new byte[]{0, 21});
        assertArrayEquals(new byte[]{20, 21}, session.getResponseBytes());
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
