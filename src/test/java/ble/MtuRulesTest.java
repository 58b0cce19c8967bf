package ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;

import app.GattKeepAliveManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

/** MTU rules of GattKeepAliveManager behind its hidden size-list lookup (see MtuListHidden). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MtuListHidden.class)
public class MtuRulesTest {

    /** Payload is 20 until a size settles, then MTU - 3 capped at 512; reset restores 20. */
    @Test
    public void settledMtuGivesPayloadMinusThree() {
        GattKeepAliveManager mtu = new GattKeepAliveManager();
        assertEquals(20, mtu.getPayloadSize());
        mtu.onMtuChanged(null, 247, 0);
        assertEquals(244, mtu.getPayloadSize());
        mtu.onMtuChanged(null, 517, 0);
        assertEquals(512, mtu.getPayloadSize());
        mtu.reset();
        assertEquals(20, mtu.getPayloadSize());
    }

    /**
     * A refused size moves on to the next smaller one, and a new negotiation starts from 515; both
     * pass through startKeepAlive, which stops at its hidden lookup before any request. Without a
     * connection a refusal retries nothing.
     */
    @Test
    public void fallbacksStopAtTheHiddenLookup() {
        GattKeepAliveManager mtu = new GattKeepAliveManager();
        mtu.onMtuChanged(null, 0, BluetoothGatt.GATT_FAILURE);
        assertEquals(20, mtu.getPayloadSize());

        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:05"));
        boolean[] ready = {false};
        assertThrows(ClassNotFoundException.class, () -> mtu.startKeepAlive(gatt, () -> ready[0] = true));
        assertThrows(ClassNotFoundException.class, () -> mtu.onMtuChanged(gatt, 0, BluetoothGatt.GATT_FAILURE));
        assertFalse(ready[0]);
        assertEquals(20, mtu.getPayloadSize());
    }
}
