package ble;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.BleDevice;
import o.BleServerPeripheral;
import o.GattClientTransport;

/**
 * Under the stand-in runtime both BLE roles stop where the app builds them: every transport holds a
 * GattKeepAliveManager, whose class initializer builds its MTU size list through a hidden lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class BleHiddenNameTest {
    private static final UUID SERVICE = UUID.fromString("7b0a1d5e-3c2f-4e61-9a8b-5d4c3b2a1f02");

    /** The first use fails with the lookup's ClassNotFoundException; later uses name it in their cause. */
    private static void assertStopsAtHiddenName(Runnable build) {
        try {
            build.run();
            fail("built past the hidden lookup");
        } catch (LinkageError e) {
            StringBuilder chain = new StringBuilder();
            for (Throwable t = e; t != null; t = t.getCause()) {
                chain.append(t).append('\n');
                for (StackTraceElement frame : t.getStackTrace()) {
                    chain.append(frame.getClassName()).append('\n');
                }
            }
            assertTrue(chain.toString(), chain.toString().contains("java.lang.ClassNotFoundException: hidden class name"));
            assertTrue(chain.toString(), chain.toString().contains("GattKeepAliveManager"));
        }
    }

    @Test
    public void bothRolesStopAtTheHiddenMtuSizeList() {
        assertStopsAtHiddenName(() -> new GattClientTransport(RuntimeEnvironment.getApplication(), SERVICE, null));
        assertStopsAtHiddenName(() -> new BleServerPeripheral(RuntimeEnvironment.getApplication(), SERVICE, null));
    }

    /** The BLE retrieval method of an engagement is read from its record only through hidden names. */
    @Test
    public void bleRetrievalMethodIsReadThroughHiddenNames() {
        assertThrows(ClassNotFoundException.class, () -> BleDevice.create(1, "record"));
    }
}
