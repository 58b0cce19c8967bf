/*
 * Base class that frames byte messages over BLE GATT characteristics. Outgoing data is cut into
 * chunks, each prefixed by a marker byte. Incoming chunks are gathered until a chunk marked 0
 * completes a message. enqueueChunks and sendMessage add characteristic/byte pairs to a FIFO
 * queue, sendNext writes the queue head through the abstract writeCharacteristic without removing
 * it, and dropNext removes it afterwards. acquireWriteLock and releaseWriteLock manage a
 * one-permit semaphore for writes. Subclasses do the actual GATT write and receive each
 * reassembled message through onMessageReceived.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.util.Pair;

import app.GattKeepAliveManager;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public abstract class BleMessageWriter extends SessionHolder {
    /**
     * Static counters shared by all instances; almost every method updates them with bitwise
     * arithmetic, and their parity picks between branches.
     */
    private static int flowState;
    public static final UUID GATT_UUID_1;
    public static final UUID GATT_UUID_2;
    public static final UUID GATT_UUID_3;
    public static final UUID GATT_UUID_5;
    public static final UUID GATT_UUID_6;
    public static final UUID GATT_UUID_7;
    public static final UUID GATT_UUID_8;
    /**
     * Single-byte values written to the state characteristic: 1 starts a transfer, 2 ends it. They
     * match the notification (1) and indication (2) bits of the descriptor named below.
     */
    public static final byte[] START_VALUE;
    public static final byte[] END_VALUE;
    /**
     * Standard Bluetooth Client Characteristic Configuration descriptor, 0x2902.
     */
    protected static final UUID CLIENT_CHARACTERISTIC_CONFIG_UUID;
    private static UUID DEFAULT_SERVICE_UUID;
    private static int flowCounter;
    public BluetoothGattCharacteristic rxCharacteristic;
    public BluetoothGattCharacteristic txCharacteristic;
    public BluetoothGattCharacteristic statusCharacteristic;
    public BluetoothDevice connectedDevice;
    public BluetoothGattCharacteristic controlCharacteristic;
    /**
     * One permit, so at most one holder at a time passes acquireWriteLock.
     */
    private final Semaphore writeSemaphore = new Semaphore(1);
    /**
     * FIFO of pending writes, each pairing the target characteristic with the exact bytes to set
     * on it.
     */
    private final LinkedBlockingDeque<Pair<BluetoothGattCharacteristic, byte[]>> outgoingQueue = new LinkedBlockingDeque<>();
    /**
     * Collects chunk payloads across calls until a final chunk arrives; reset after each delivered
     * message.
     */
    private final ByteArrayOutputStream incomingBuffer = new ByteArrayOutputStream();
    private boolean busy = false;
    /**
     * Supplies the per-chunk packet size that enqueueChunks splits by.
     */
    protected GattKeepAliveManager packetSizeHolder = new GattKeepAliveManager();
    public final Context context;
    private final UUID serviceUuid;

    static {
        flowCounter = 1;
        GATT_UUID_1 = UUID.fromString("00000001-A123-48CE-896B-4C76973373E6");
        GATT_UUID_2 = UUID.fromString("00000002-A123-48CE-896B-4C76973373E6");
        GATT_UUID_3 = UUID.fromString("00000003-A123-48CE-896B-4C76973373E6");
        GATT_UUID_5 = UUID.fromString("00000005-A123-48CE-896B-4C76973373E6");
        GATT_UUID_6 = UUID.fromString("00000006-A123-48CE-896B-4C76973373E6");
        GATT_UUID_7 = UUID.fromString("00000007-A123-48CE-896B-4C76973373E6");
        GATT_UUID_8 = UUID.fromString("00000008-A123-48CE-896B-4C76973373E6");
        START_VALUE = new byte[]{1};
        END_VALUE = new byte[]{2};
        CLIENT_CHARACTERISTIC_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
        DEFAULT_SERVICE_UUID = UUID.fromString("5C8256B5-225F-45E6-A102-F9307A4D30C4");
        int i = flowState + 126;
        int i1 = ~i + (i << 1);
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * A null uuid falls back to DEFAULT_SERVICE_UUID, so serviceUuid is never null.
     */
    protected BleMessageWriter(Context context, UUID uuid, SessionIds listener) {
        super(listener);
        this.context = context;
        if (uuid != null) {
            this.serviceUuid = uuid;
            return;
        }
        this.serviceUuid = DEFAULT_SERVICE_UUID;
    }

    /**
     * Reassembles one message from successive chunks. A null or empty chunk changes no buffer
     * state, and the marker value decides whether the payload is held or the message is finished.
     */
    public final void onChunkReceived(byte[] chunk) {
        int state = flowState;
        int i = state & 0x23;
        int i1 = (state ^ 0x23 | i) << 1;
        int i2 = -(~i & (state | 0x23));
        flowCounter = ((i1 & i2) + (i2 | i1)) % 128;
        if (chunk != null) {
            flowCounter = ((state & 0x33) + (state | 0x33)) % 128;
            if (chunk.length > 0) {
                state += 109;
                flowCounter = state % 128;
                // Marker byte: 1 while more chunks follow, 0 on the last chunk
                byte marker = state % 2 == 0 ? chunk[1] : chunk[0];
                if (marker != 0) {
                    if (marker != 1) {
                        // Any marker other than 0 or 1 is logged and the chunk is dropped; bytes
                        // already buffered stay for later chunks.
                        DebugLog.error();
                        int i3 = flowCounter;
                        flowState = ((i3 ^ 0x49) + ((i3 & 0x49) << 1)) % 128;
                        flowState = (flowCounter + 113) % 128;
                        return;
                    }
                    // Skips the marker byte and keeps the rest, waiting for more chunks.
                    incomingBuffer.write(chunk, 1, chunk.length - 1);
                    DebugLog.debug();
                    flowCounter = (flowState + 77) % 128;
                    flowState = (flowCounter + 113) % 128;
                    return;
                }
                // The final chunk's payload is appended before the whole buffer is delivered, so a
                // one-chunk message arrives with just its own payload.
                incomingBuffer.write(chunk, 1, chunk.length - 1);
                DebugLog.debug();
                onMessageReceived(incomingBuffer.toByteArray());
                // Clearing here keeps the next message from starting with this one's bytes.
                incomingBuffer.reset();
                int state1 = flowState;
                int i3 = state1 & 0x11;
                flowCounter = (((state1 ^ 0x11 | i3) << 1) - ((state1 | 0x11) & ~i3)) % 128;
            }
        }
        flowState = (flowCounter + 113) % 128;
    }

    /**
     * Blocks up to three seconds for the single write permit and throws IOException if it cannot
     * get it.
     */
    protected final void acquireWriteLock() throws IOException {
        int state = flowState;
        boolean acquired = true;
        int i = ((state | 0x1d) << 1) - (state ^ 0x1d);
        flowCounter = i % 128;
        if (i % 2 != 0) {
            acquired = false;
        }
        try {
            acquired = writeSemaphore.tryAcquire(3000L, TimeUnit.MILLISECONDS);
            int state1 = flowState;
            int i1 = state1 & 0x6f;
            flowCounter = (i1 + (state1 ^ 0x6f | i1)) % 128;
        } catch (InterruptedException e) {
            // the previous value of acquired decides the outcome
        }
        if (acquired) {
            int i1 = flowCounter;
            flowState = ((i1 & 0x6f) + (i1 | 0x6f)) % 128;
            return;
        }
        DebugLog.debug();
        throw new IOException("Error writing BLE characteristic - timed out 1");
    }

    /**
     * Splits data into marker-prefixed chunks and appends them all to the queue; nothing is
     * written here. Empty data queues no chunk.
     */
    protected final void enqueueChunks(BluetoothGattCharacteristic characteristic, byte[] data) {
        HexCodec.toHex(data);
        DebugLog.debug();
        // Read once, so all chunks of this call share the same size limit.
        int packetSize = packetSizeHolder.getPayloadSize();
        int i = flowCounter;
        int i1 = i ^ 0x23;
        flowState = (((i & 0x23 | i1) << 1) - ~-i1 - 1) % 128;
        int offset = 0;
        while (offset < data.length) {
            int state = flowState;
            int i3 = state | 0xb;
            int i4 = i3 << 1;
            int i5 = -(~(state & 0xb) & i3);
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            flowCounter = i6 % 128;
            int size;
            int more;
            if (i6 % 2 == 0) {
                size = Math.min(packetSize << 1, data.length << offset);
                more = offset / size < data.length ? 1 : 0;
            } else {
                // With this sizing a chunk never exceeds packetSize bytes including the marker:
                // for packetSize 20 and 45 data bytes the slices are 19, 19 and 7, with markers 1,
                // 1 and 0.
                size = Math.min(packetSize - 1, data.length - offset);
                more = offset + size < data.length ? 1 : 0;
            }
            if (more == 1) {
                int i8 = flowCounter;
                flowState = ((i8 & 0x67) - ~(i8 | 0x67) - 1) % 128;
            } else {
                int state1 = flowState;
                int i9 = state1 & 0x43;
                int i10 = state1 ^ 0x43 | i9;
                flowCounter = ((i9 & i10) + (i10 | i9)) % 128;
            }
            // One leading marker byte followed by the payload slice
            byte[] chunk = new byte[size + 1];
            chunk[0] = (byte) more;
            System.arraycopy(data, offset, chunk, 1, size);
            offset += size;
            // add places chunks at the tail in order, so they are sent after any entries already
            // queued.
            outgoingQueue.add(new Pair<>(characteristic, chunk));
            flowCounter = (flowState + 75) % 128;
        }
        int state = flowState;
        int i3 = ((state | 0x69) << 1) - (state ^ 0x69);
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Writes the queue head if one exists; an empty queue does nothing.
     */
    public final void sendNext() throws GeneralException, IOException {
        int i = flowCounter;
        int i1 = i & 0xf;
        int i2 = ((i ^ 0xf | i1) << 1) - ~-((i | 0xf) & ~i1) - 1;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            peekNext();
            throw new NullPointerException();
        }
        // The head is only peeked, so a repeat call writes the same entry again until dropNext
        // removes it.
        Pair<BluetoothGattCharacteristic, byte[]> pair = peekNext();
        if (pair != null) {
            int i3 = flowCounter;
            int i4 = i3 & 0xf;
            int i5 = i4 - ~(i3 ^ 0xf | i4) - 1;
            flowState = i5 % 128;
            if (i5 % 2 != 0) {
                pair.first.setValue(pair.second);
                throw new NullPointerException();
            }
            // A false result from setValue stops the send before writeCharacteristic is called.
            if (!pair.first.setValue(pair.second)) {
                throw new GeneralException("BLE: error sending message");
            }
            writeCharacteristic(pair.first);
            int i6 = flowCounter;
            flowState = (((i6 | 0x41) << 1) - ~-(i6 ^ 0x41) - 1) % 128;
        }
        int state = flowState;
        int i3 = (state ^ 0x55 | state & 0x55) << 1;
        int i4 = -(state & ~0x55 | ~state & 0x55);
        flowCounter = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
    }

    /**
     * Queues the whole message unsplit for txCharacteristic and starts a send. Any exception is
     * logged and swallowed, so callers get no failure signal.
     */
    public final void sendMessage(byte[] message) {
        try {
            // Goes to the tail, so sendNext may write an older queued entry rather than this
            // message.
            outgoingQueue.add(new Pair<>(txCharacteristic, message));
            sendNext();
        } catch (Exception e) {
            e.getLocalizedMessage();
            DebugLog.error();
            int i = flowCounter;
            flowState = ((i & 0x4a) + (i | 0x4a) - 1) % 128;
            return;
        }
        flowState = (flowCounter + 35) % 128;
        int i = flowCounter;
        flowState = ((i & 0x4a) + (i | 0x4a) - 1) % 128;
    }

    /**
     * Returns the head without removing it, or null when the queue is empty.
     */
    public final Pair<BluetoothGattCharacteristic, byte[]> peekNext() {
        int state = flowState;
        int i = (state ^ 0x44) + ((state & 0x44) << 1) - 1;
        flowCounter = i % 128;
        int i1 = i % 2;
        Pair<BluetoothGattCharacteristic, byte[]> pair = outgoingQueue.peekFirst();
        if (i1 == 0) {
            throw new NullPointerException();
        }
        int i2 = flowCounter;
        int i3 = i2 & ~0x51 | ~i2 & 0x51;
        int i4 = (i2 & 0x51) << 1;
        flowState = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
        return pair;
    }

    /**
     * Removes the head once it has been sent; on an empty queue poll does nothing.
     */
    public final void dropNext() {
        int i = flowCounter + 41;
        flowState = i % 128;
        if (i % 2 != 0) {
            outgoingQueue.poll();
            throw new NullPointerException();
        }
        outgoingQueue.poll();
    }

    /**
     * Draining before release leaves exactly one permit even if this runs twice, so the semaphore
     * never grows past one holder.
     */
    public final void releaseWriteLock() {
        flowState = (flowCounter + 71) % 128;
        writeSemaphore.drainPermits();
        writeSemaphore.release();
        int state = flowState;
        flowCounter = (((state ^ 0x59 | state & 0x59) << 1)
                - (state & ~0x59 | ~state & 0x59)) % 128;
    }

    /**
     * Blocking pause shared by all instances.
     */
    public static void sleep(int millis) {
        int state = flowState;
        int i1 = (state ^ 0x7d) + ((state & 0x7d) << 1);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        try {
            Thread.sleep(millis);
            if (i2 == 0) {
                throw new NullPointerException();
            }
        } catch (InterruptedException e) {
            // An interrupt only cuts the pause short and is logged; no exception reaches the
            // caller.
            e.getLocalizedMessage();
            DebugLog.error();
        }
        int state1 = flowState;
        flowCounter = (((state1 | 0x7e) << 1) - (state1 ^ 0x7e) - 1) % 128;
    }

    /**
     * Returns the uuid fixed at construction, either the one given or the default.
     */
    public final UUID getServiceUuid() {
        int state = flowState;
        int i = ((state | 0x7b) << 1) - (state ^ 0x7b);
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return serviceUuid;
    }

    /**
     * Called with the bytes of each fully reassembled message.
     */
    public abstract void onMessageReceived(byte[] message);

    /**
     * Performs the GATT write of a characteristic whose value sendNext has already set.
     */
    public abstract void writeCharacteristic(BluetoothGattCharacteristic characteristic) throws IOException;
}
