package ble;

import app.GattKeepAliveManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * GattKeepAliveManager's class initializer with its hidden lookup left out: it only sets the
 * declared start value of the flow counter and the step the initializer takes after the lookup.
 * MTU_SIZES stays unset, so every path that needs the size list still stops at a hidden name.
 * Only tests of the steps behind that lookup use it; BleHiddenNameTest shows the lookup failing.
 */
@Implements(GattKeepAliveManager.class)
public class MtuListHidden {
    @Implementation
    protected static void __staticInitializer__() {
        ReflectionHelpers.setStaticField(GattKeepAliveManager.class, "flowCounter", 1);
        // The initializer's step after the lookup: (1 ^ 0x11 | 1 & 0x11) * 2 - (1 & ~0x11 | ~1 & 0x11).
        ReflectionHelpers.setStaticField(GattKeepAliveManager.class, "flowCheck", 18);
    }
}
