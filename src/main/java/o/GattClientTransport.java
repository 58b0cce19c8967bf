/*
 * Runs the central side of a Bluetooth LE reader session on top of BleCentralTransport. When a
 * device is reported lost, it connects over GATT with a per-device callback. That callback finds
 * the service characteristics and, either directly for a pre-authorized session or after the
 * control value matches the session ident, subscribes to status and rx and writes START_VALUE.
 * When that write completes with an empty queue, the request is sent in chunks on tx, one chunk
 * per write completion. Rx notifications feed chunk assembly, complete messages go to the session,
 * and END_VALUE on status from the connected device ends the session.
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

import app.BleCentralTransport;

public class GattClientTransport extends BleCentralTransport implements Transport {
    public GattClientTransport(Context context, UUID uuid, SessionIds listener) {
        super(context, uuid, listener);
    }

    @Override
    public final void open() {
        start();
    }

    @Override
    public final void sendSessionEnd() {
        AppLog.info();
        // When this write completes on GATT_UUID_1 with an empty queue and a live session,
        // onCharacteristicWrite closes the transport.
        writeState(END_VALUE);
    }

    @Override
    public final void sendRequest() {
        try {
            AppLog.debug();
            // The session must be a ReaderSession; any other type throws ClassCastException, which
            // this catch does not cover.
            byte[] request = ((ReaderSession) getSession()).buildRequest();
            // The request is split into queued chunks; sendNext writes only the first, and
            // onCharacteristicWrite sends each later one.
            enqueueChunks(txCharacteristic, request);
            sendNext();
            // Reached only if building and starting the send succeeded; on failure the error is
            // just logged and the flag is left as it was.
            getSession().setRequestSent(true);
        } catch (GeneralException | IOException e) {
            e.getLocalizedMessage();
            AppLog.error();
        }
    }

    @Override
    public final void onMessageReceived(byte[] message) {
        try {
            ((ReaderSession) getSession()).handleResponse(message);
        } catch (GeneralException | MsoNotFoundException e) {
            // Errors from parsing the response are logged and not passed on.
            e.getLocalizedMessage();
            AppLog.error();
        }
    }

    @Override
    public final void onDeviceLost(BluetoothDevice bluetoothDevice) {
        // Connects with autoConnect false and replaces the stored gatt handle with the new
        // connection.
        gatt = bluetoothDevice.connectGatt(context, false, new GattCallback(bluetoothDevice));
    }

    final class GattCallback extends BleCentralTransport.DeviceGattCallback {
        private GattClientTransport transport;

        GattCallback(BluetoothDevice bluetoothDevice) {
            super(bluetoothDevice);
            this.transport = GattClientTransport.this;
        }

        @Override
        public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
            byte[] value = bluetoothGattCharacteristic.getValue();
            bluetoothGattCharacteristic.getUuid();
            HexCodec.toHex(value);
            AppLog.info();
            // Status notifications never reach chunk assembly: only END_VALUE from the device
            // whose address matches connectedDevice clears it and ends the session, and every
            // other status value is ignored.
            if (bluetoothGattCharacteristic.getUuid().equals(this.transport.statusCharacteristic.getUuid())) {
                if (Arrays.equals(END_VALUE, value) && this.transport.connectedDevice != null && this.transport.connectedDevice.getAddress().equals(device.getAddress())) {
                    this.transport.connectedDevice = null;
                    this.transport.getSession().onSessionEnded();
                    return;
                }
                return;
            }
            // Every non-status notification, in practice rx data, is handed over for reassembly.
            this.transport.onChunkReceived(value);
        }

        @Override
        public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
            AppLog.debug();
            BluetoothGattService service = bluetoothGatt.getService(this.transport.getServiceUuid());
            this.transport.getServiceUuid();
            AppLog.debug();
            if (service != null) {
                // Maps GATT_UUID_1 to status, GATT_UUID_3 to rx, GATT_UUID_2 to tx and GATT_UUID_8
                // to control; only control may be missing without a disconnect.
                this.transport.statusCharacteristic = service.getCharacteristic(GATT_UUID_1);
                this.transport.rxCharacteristic = service.getCharacteristic(GATT_UUID_3);
                this.transport.txCharacteristic = service.getCharacteristic(GATT_UUID_2);
                this.transport.controlCharacteristic = service.getCharacteristic(GATT_UUID_8);
                if (this.transport.statusCharacteristic != null) {
                    this.transport.statusCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                }
                if (this.transport.txCharacteristic != null) {
                    this.transport.txCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                }
            } else {
                AppLog.debug();
            }
            // Disconnects when the service or any of status, rx or tx is absent.
            if (service == null) {
                AppLog.debug();
                bluetoothGatt.disconnect();
            } else if (this.transport.statusCharacteristic == null || this.transport.rxCharacteristic == null || this.transport.txCharacteristic == null) {
                AppLog.debug();
                bluetoothGatt.disconnect();
            } else if (this.transport.getSession().isPreAuthorized()) {
                this.transport.connectedDevice = bluetoothGatt.getDevice();
                AppLog.debug();
                // Rx notifications and START_VALUE follow only if enabling status notifications
                // succeeded.
                if (this.transport.enableNotifications(this.transport.statusCharacteristic)) {
                    this.transport.enableNotifications(this.transport.rxCharacteristic);
                    this.transport.writeState(START_VALUE);
                }
            } else if (this.transport.controlCharacteristic != null) {
                AppLog.debug();
                bluetoothGatt.readCharacteristic(this.transport.controlCharacteristic);
            } else {
                AppLog.debug();
                bluetoothGatt.disconnect();
            }
        }

        @Override
        public final void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
            // The lock is released and the just-written chunk dropped before peeking, so peekNext
            // sees the following chunk.
            this.transport.releaseWriteLock();
            this.transport.dropNext();
            if (this.transport.peekNext() != null) {
                try {
                    this.transport.sendNext();
                } catch (GeneralException | IOException e) {
                    e.getLocalizedMessage();
                    AppLog.error();
                }
            } else if (this.transport.connectedDevice == null || this.transport.getSession().isTerminated()) {
                GattClientTransport.refreshGatt(bluetoothGatt);
            } else if (bluetoothGattCharacteristic.getUuid().equals(GATT_UUID_1) && Arrays.equals(bluetoothGattCharacteristic.getValue(), END_VALUE)) {
                AppLog.info();
                this.transport.close();
            } else if (bluetoothGattCharacteristic.getUuid().equals(GATT_UUID_1) && Arrays.equals(bluetoothGattCharacteristic.getValue(), START_VALUE)) {
                // A completed start value write with an empty queue sends the request. This is how the
                // request follows the start value.
                this.transport.sendRequest();
            }
        }

        @Override
        public final void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
            AppLog.debug();
            // Acts only before a device is accepted and only for the control characteristic; the
            // status argument is not checked.
            if (this.transport.connectedDevice == null && bluetoothGattCharacteristic.getUuid().equals(GATT_UUID_8)) {
                byte[] value = bluetoothGattCharacteristic.getValue();
                HexCodec.toHex(value);
                AppLog.debug();
                HexCodec.toHex(this.transport.getSession().getIdent());
                AppLog.debug();
                // An ident mismatch drops this device and restarts scanning.
                if (!Arrays.equals(value, this.transport.getSession().getIdent())) {
                    AppLog.debug();
                    this.transport.disconnectDevice(bluetoothGatt.getDevice());
                    AppLog.debug();
                    this.transport.startScan();
                    AppLog.debug();
                    return;
                }
                AppLog.debug();
                // A match follows the same subscribe and START_VALUE steps as the pre-authorized
                // path.
                this.transport.connectedDevice = bluetoothGatt.getDevice();
                AppLog.debug();
                if (this.transport.enableNotifications(this.transport.statusCharacteristic)) {
                    this.transport.enableNotifications(this.transport.rxCharacteristic);
                    this.transport.writeState(START_VALUE);
                }
            }
        }
    }
}
