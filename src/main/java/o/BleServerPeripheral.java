/*
 * Serves a BLE session from the GATT server side. The callback answers control-characteristic
 * reads with the session's response or error bytes. It treats status writes as START or END
 * commands and passes rx writes to onChunkReceived. A START from a device claims the unlocked
 * session, and onSessionReady then queues the payload on the tx characteristic. Whole messages
 * reassembled from the central reach onMessageReceived. writeCharacteristic delivers each
 * notification under a write lock. startServer adds the service before advertising, and stop
 * disconnects before closing the server.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.verification.exception.MsoNotFoundException;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public class BleServerPeripheral extends BlePeripheral implements PeripheralListener {
    private final BlePeripheral.PeripheralCallback callback = new BlePeripheral.PeripheralCallback() {

        @Override
        public final void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset,
                BluetoothGattCharacteristic characteristic) {
            Tracer.checkpoint();
            if (characteristic.getUuid().equals(controlCharacteristic.getUuid())) {
                byte[] value = (getSession().isConnected()) ? getSession().getResponseBytes() : getSession().getErrorBytes();
                // A null value is rejected, and so is an offset beyond the value's length. An
                // offset equal to the length is accepted: for a 20-byte value, offset 20 returns
                // an empty success, while offset 21 returns GATT_INVALID_OFFSET.
                if (value == null || offset < 0 || offset > value.length) {
                    gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_INVALID_OFFSET, offset, null);
                    return;
                }
                // Long values are read in several requests with rising offsets, and each response
                // returns the tail of the value from that offset.
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, Arrays.copyOfRange(value, offset, value.length));
            }

        }

        @Override
        public final void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
                BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded,
                int offset, byte[] value) {
            Tracer.checkpoint();
            if (characteristic.getUuid().equals(statusCharacteristic.getUuid())) {
                // The already connected device asks for a reset
                if (Arrays.equals(END_VALUE, value) && connectedDevice != null && connectedDevice.getAddress()
                        .equals(device.getAddress())) {
                    getSession().reset();
                } else if (Arrays.equals(START_VALUE, value) && !getSession().isLocked()) {
                    Tracer.checkpoint();
                    connectedDevice = device;
                    getSession().setConnected(true);

                    // The holder's START connects the session, and the payload is pushed at once.
                    if (getSession().isConnected()) {
                        onSessionReady();
                        return;
                    }
                }
            } else if (characteristic.getUuid().equals(rxCharacteristic.getUuid())) {
                onChunkReceived(value);
            }
        }
    };

    public BleServerPeripheral(Context context, UUID serviceUuid, SessionIds serviceConfig) {
        super(context, serviceUuid, serviceConfig);
    }

    @Override
    public final void onSessionReady() {
        // The order matters: chunks are queued, the first is sent, and the session is marked ready
        // only if neither step threw.
        try {
            byte[] payload = getSession().getPayload();
            enqueueChunks(txCharacteristic, payload);
            sendNext();
            getSession().setReady(true);
        } catch (GeneralException | IOException e) {
            e.getLocalizedMessage();
            Tracer.logError();
        }
    }

    /**
     * A whole message reassembled from the central's chunks goes to the session, as on the
     * central side.
     */
    @Override
    public final void onMessageReceived(byte[] message) {
        try {
            ((ReaderSession) getSession()).handleResponse(message);
        } catch (GeneralException | MsoNotFoundException e) {
            e.getLocalizedMessage();
            Tracer.logError();
        }
    }

    @Override
    public final void setPayload(byte[] payload) {
        try {
            getSession().setPayload(payload);
        } catch (GeneralException | MsoNotFoundException e) {
            e.getLocalizedMessage();
            Tracer.logError();
        }
    }

    @Override
    public final void writeCharacteristic(BluetoothGattCharacteristic writeCharacteristic)
            throws IOException {
        Tracer.checkpoint();
        // With no connected device, the call returns without sending or raising an error.
        if (connectedDevice == null) {
            return;
        }

        Tracer.checkpoint();
        long started = System.currentTimeMillis();
        acquireWriteLock();
        try {
            // Retry the notification until it is accepted or the time runs out
            while (!gattServer.notifyCharacteristicChanged(connectedDevice, writeCharacteristic, false)) {
                Tracer.checkpoint();
                sleep(300);
                long now = System.currentTimeMillis();
                // Failed notifications are retried every 300 ms. The timeout is checked only after
                // each pause, so the IOException comes after roughly ten failed pauses, once more
                // than 3000 ms have passed. The lock is released before throwing.
                if (now - started > 3000L) {
                    releaseWriteLock();
                    Tracer.checkpoint();
                    throw new IOException("Error writing BLE characteristic - timed out 2");
                }
            }
        } catch (final NullPointerException e) {
            Tracer.logWarning();
            releaseWriteLock();
            throw new IOException(e);
        }
    }

    @Override
    public final void startServer() {
        started = true;
        // The read and write handlers above take effect only once this service is added. It is
        // added before advertising starts, so the service exists before any central can find the
        // device.
        BluetoothGattService service = createService(GATT_UUID_5, GATT_UUID_6, GATT_UUID_7, GATT_UUID_8, callback);
        gattServer.addService(service);
        startAdvertising();
    }

    @Override
    public final void stop() {
        // The 300 ms pause gives the disconnect time to start before the server is closed.
        disconnect(connectedDevice);
        sleep(300);
        closeServer();
    }
}
