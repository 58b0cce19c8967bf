/*
 * Wraps a Bluetooth device's name and address, read once at construction, and identifies devices
 * by name first, falling back to the address. matches compares a live BluetoothDevice with the
 * stored pair. equals and hashCode apply the same name-then-address rule between two wrappers.
 * Each method also advances the shared static guardCounter and guardState through additions
 * written in bitwise form, and some paths throw when the resulting sum has a chosen parity.
 */
package o;

import android.bluetooth.BluetoothDevice;

public final class BluetoothDeviceInfo {
    // Counters driving the opaque control-flow checks.
    private static int guardCounter = 1;
    private static int guardState = 0;
    private final String name;
    private final String address;

    /**
     * The name may be null when BluetoothDevice.getName returns null; the other methods then fall
     * back to the address.
     */
    public BluetoothDeviceInfo(BluetoothDevice bluetoothDevice) {
        this.name = bluetoothDevice.getName();
        this.address = bluetoothDevice.getAddress();
    }

    public final boolean matches(BluetoothDevice bluetoothDevice) {
        int counter = guardCounter;
        int i = counter & 0x33;
        // Equivalent to (counter + 0x33) % 128, so the initial counter of 1 stores 52.
        guardState = ((~i & (counter | 0x33)) - ~(i << 1) - 1) % 128;
        String deviceName = this.name;
        if (deviceName != null) {
            int i1 = counter & 0x31;
            // The bitwise expression equals counter + 0x31, so a counter of 1 gives 50, which is
            // even and skips the throw below.
            int i2 = ((counter ^ 0x31 | i1) << 1) - ((counter | 0x31) & ~i1);
            guardState = i2 % 128;
            if (i2 % 2 != 0) {
                deviceName.equals(bluetoothDevice.getName());
                throw new NullPointerException();
            }
            // A matching non-null name decides the result alone. A differing name falls through to
            // the address test instead of returning false.
            if (deviceName.equals(bluetoothDevice.getName())) {
                int current = guardCounter;
                int i3 = current & 0x79;
                int i4 = current ^ 0x79 | i3;
                guardState = ((i3 ^ i4) + ((i3 & i4) << 1)) % 128;
                int i5 = (current ^ 4) + ((current & 4) << 1) - 1;
                guardState = i5 % 128;
                if (i5 % 2 != 0) {
                    throw new NullPointerException();
                }
                return true;
            }
        }
        // Reached when the stored name is null or differs, and the argument's address is
        // dereferenced here, so it must be non-null.
        boolean addressMatches = bluetoothDevice.getAddress().equals(this.address);
        int state = guardState;
        // Reduces to state + 1; an even result throws instead of returning.
        int i1 = ((state | 1) << 1) - (state & ~1 | ~state & 1);
        guardCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw new ArithmeticException();
        }
        return addressMatches;
    }

    @Override
    public final int hashCode() {
        int counter = guardCounter;
        int i = counter ^ 0x6b;
        int i1 = (counter & 0x6b) << 1;
        guardState = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        // The hash comes from the name when one exists, and otherwise from the address.
        int hashCode = (this.name != null ? this.name : String.valueOf(this.address)).hashCode();
        int state = guardState;
        // Equals state + 111, and the hash is returned only when that sum is odd. Equal wrappers
        // get equal hashes, because equals also compares names first and compares addresses only
        // when both names are null.
        int i2 = (state ^ 0x70) + ((state & 0x70) << 1) - 1;
        guardCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw new ArithmeticException();
        }
        return hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        int counter = guardCounter;
        int i = counter & 0x4d;
        int i1 = ~i & (counter | 0x4d);
        int i2 = i << 1;
        int i3 = ((i1 & i2) + (i2 | i1)) % 128;
        guardState = i3;
        if (obj == this) {
            int i4 = i3 & 0x19;
            guardCounter = (i4 + (i3 ^ 0x19 | i4)) % 128;
            int i5 = i3 & 0xd;
            guardCounter = ((~i5 & (i3 | 0xd)) + (i5 << 1)) % 128;
            return true;
        }
        if (obj == null) {
            guardCounter = (((i3 | 0x63) << 1) - (i3 ^ 0x63)) % 128;
            int i4 = (i3 ^ 0x21) - ~((i3 & 0x21) << 1) - 1;
            guardCounter = i4 % 128;
            if (i4 % 2 == 0) {
                throw new NullPointerException();
            }
            return false;
        }
        if (obj instanceof BluetoothDeviceInfo) {
            BluetoothDeviceInfo bluetoothDeviceInfo = (BluetoothDeviceInfo) obj;
            // Names are compared when either instance has one. Addresses are compared only when
            // both names are null.
            String otherName = bluetoothDeviceInfo.name;
            if (otherName != null || this.name != null) {
                guardState = ((counter ^ 0x20) + ((counter & 0x20) << 1) - 1) % 128;
                // A null other name against a non-null own name gives false, so a named and an
                // unnamed wrapper are never equal, even with the same address.
                boolean equals = otherName != null && otherName.equals(this.name);
                int current = guardCounter;
                int i4 = current & 0x2f;
                int i5 = current ^ 0x2f | i4;
                guardState = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
                return equals;
            }
            boolean equals = bluetoothDeviceInfo.address.equals(this.address);
            int i4 = guardState + 119;
            guardCounter = i4 % 128;
            if (i4 % 2 == 0) {
                throw new ArithmeticException();
            }
            return equals;
        }
        // Any other type is unequal, and false is returned only when the sum i3 + 0x5b is odd.
        guardCounter = (i3 + 45) % 128;
        int i4 = i3 & 0x5b;
        int i5 = i3 ^ 0x5b | i4;
        int i6 = (i4 & i5) + (i4 | i5);
        guardCounter = i6 % 128;
        if (i6 % 2 == 0) {
            throw new NullPointerException();
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String deviceName = this.name;
        if (deviceName != null) {
            int counter = guardCounter;
            int i = counter ^ 0x45;
            int i1 = ((counter & 0x45 | i) << 1) - i;
            guardState = i1 % 128;
            String part;
            if (i1 % 2 != 0) {
                Object[] objArr = new Object[1];
                objArr[0] = deviceName;
                part = String.format("name:%s", objArr);
            } else {
                part = String.format("name:%s", deviceName);
            }
            sb.append(part);
            int state = guardState;
            guardCounter = ((state ^ 0x5c) + ((state & 0x5c) << 1) - 1) % 128;
        }
        // Without a name the text starts with a space, e.g. " addr:A". With name Car it reads
        // "name:Car addr:A".
        String text = sb.append(String.format(" addr:%s", this.address)).toString();
        int counter = guardCounter;
        int i = counter & 0x7b;
        int i1 = counter ^ 0x7b | i;
        guardState = ((i & i1) + (i1 | i)) % 128;
        return text;
    }
}
