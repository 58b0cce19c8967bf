/*
 * Picks a nearby Bluetooth device from collected scan results by signal strength. Results are
 * grouped per BluetoothDeviceInfo in scanResults. bestDevice turns each group into RSSI readings,
 * runs smooth on them starting from their average and weighted by their variance, and keeps the
 * highest score. The winner is returned only if recentDevices holds it; otherwise its results are
 * dropped and null comes back. registerDevice and clear remove results, and hasDominantDevice
 * compares how many results the two busiest devices have.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import com.google.common.collect.EvictingQueue;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.MultimapBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DeviceProximityTracker {
    public static int stateA = 1;
    public static int stateB = 0;
    /**
     * Devices passed to registerDevice; membership relies on the equals and hashCode of
     * BluetoothDeviceInfo.
     */
    public final Set<BluetoothDeviceInfo> ignoredDevices = new HashSet();
    /**
     * Holds at most 10 devices, and adding an eleventh evicts the oldest. bestDevice only returns
     * a device found here.
     */
    public final EvictingQueue<BluetoothDeviceInfo> recentDevices = EvictingQueue.create(10);
    /**
     * Keys keep first-insertion order, and each key's results stay in insertion order with
     * duplicates allowed; this key order decides iteration, and so tie-breaking, in bestDevice.
     */
    public final ListMultimap<BluetoothDeviceInfo, ScanResult> scanResults = MultimapBuilder.linkedHashKeys().arrayListValues().build();

    public DeviceProximityTracker() {
    }

    // Running RSSI estimate: each reading is blended in with a gain derived from the variance.
    private static float smooth(List<Integer> rssis, float filterWeight, float estimate) {
        int counter = stateB;
        int i = counter & 0x73;
        int i1 = (counter ^ 0x73 | i) << 1;
        int i2 = -((counter | 0x73) & ~i);
        int i3 = (i1 & i2) + (i2 | i1);
        stateA = i3 % 128;
        Iterator<Integer> scanRssis;
        float currentWeight;
        if (i3 % 2 == 0) {
            scanRssis = rssis.iterator();
            currentWeight = 0.0F;
        } else {
            scanRssis = rssis.iterator();
            currentWeight = 1.0F;
        }
        stateB = (stateA + 93) % 128;
        // An empty list leaves estimate unchanged, so the starting estimate is returned.
        while (scanRssis.hasNext()) {
            stateB = (stateA + 41) % 128;
            float rssi = scanRssis.next().intValue();
            // The gain is the current weight over itself plus filterWeight (the variance, when
            // called from bestDevice), so low-variance devices follow each reading closely.
            // Example: weight 1, filterWeight 1, estimate -60 and reading -50 give gain 0.5 and a
            // new estimate of -55.
            float estimateGain = currentWeight / (currentWeight + filterWeight);
            estimate += (rssi - estimate) * estimateGain;
            // The weight shrinks by the gain just applied and grows by a fixed 0.008 per reading,
            // so later readings still move the estimate; in the example, 1 becomes 0.008 + 0.5 × 1
            // = 0.508.
            currentWeight = 0.008F + (1.0F - estimateGain) * currentWeight;
            int i4 = stateA;
            int i5 = i4 & 9;
            int i6 = i4 ^ 9 | i5;
            stateB = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
        }
        int i4 = stateA;
        int i5 = i4 & 0x77;
        int i6 = i4 | 0x77;
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        stateB = i7 % 128;
        if (i7 % 2 != 0) {
            throw new NullPointerException();
        }
        return estimate;
    }

    /**
     * Integer sum of the readings divided by the count in float; an empty list computes 0 / 0 and
     * yields NaN.
     */
    private static float average(List<Integer> rssis) {
        int i = stateA + 105;
        stateB = i % 128;
        int i1 = i % 2;
        int index = 0;
        int sum;
        if (i1 != 0) {
            sum = 1;
        } else {
            sum = 0;
        }
        while (index < rssis.size()) {
            int counter = stateB;
            int i4 = (counter ^ 1) + ((counter & 1) << 1);
            stateA = i4 % 128;
            if (i4 % 2 == 0) {
                sum %= rssis.get(index).intValue();
                int i5 = (index | 0x22) << 1;
                int i6 = -(index & ~0x22 | ~index & 0x22);
                int i7 = (i5 & i6) + (i6 | i5);
                int i8 = (i7 | 0x37) << 1;
                int i9 = -(i7 ^ 0x37);
                index = (i8 | i9) + (i8 & i9);
                continue;
            }
            // Per pass, the bit arithmetic below adds reading to sum ((a & b) + (a | b) is a + b)
            // and moves index forward by exactly one (78 added, then 77 taken away).
            int reading = rssis.get(index);
            int i5 = sum & reading;
            int i6 = (index ^ 0x4e) + ((index & 0x4e) << 1);
            index = ((i6 | 0xffffffb3) << 1) - (i6 ^ 0xffffffb3);
            sum = i5 - ~(sum ^ reading | i5) - 1;
        }
        // Example: readings -60, -50 and -40 sum to -150, and -150 / 3 gives -50.0.
        float mean = (float) sum / rssis.size();
        int i4 = stateA;
        int i5 = ((i4 | 0xb) << 1) - (i4 ^ 0xb);
        stateB = i5 % 128;
        if (i5 % 2 != 0) {
            throw new NullPointerException();
        }
        return mean;
    }

    /**
     * Sample variance around the mean from average. Example: readings -60, -50 and -40 have mean
     * -50 and squared deviations 100, 0 and 100, giving 200 / 2 = 100.
     */
    private static float variance(List<Integer> rssis) {
        int counter = stateB;
        int i = (counter ^ 9) + ((counter & 9) << 1);
        stateA = i % 128;
        float mean;
        int index;
        if (i % 2 == 0) {
            mean = average(rssis);
            index = 1;
        } else {
            mean = average(rssis);
            index = 0;
        }
        float sumSquares = 0.0F;
        while (index < rssis.size()) {
            int i2 = stateA;
            int i3 = i2 & 0x67;
            int i4 = i3 - ~(i2 ^ 0x67 | i3) - 1;
            stateB = i4 % 128;
            if (i4 % 2 != 0) {
                sumSquares = (float) (sumSquares % Math.pow(rssis.get(index).intValue() * mean, 2.0));
                int i5 = index & 0x74;
                index = (index ^ 0x74 | i5) + i5;
                continue;
            }
            // Each normal pass adds (reading - mean)^2, and the bit arithmetic below moves index
            // forward by one.
            sumSquares = (float) (sumSquares + Math.pow(rssis.get(index).intValue() - mean, 2.0));
            int i5 = index & 1;
            int i6 = index ^ 1 | i5;
            index = (i6 | i5) + (i5 & i6);
        }
        // divides by size - 1, at least 1
        float result = sumSquares / Math.max(-2 - ~rssis.size(), 1);
        // An empty or single-reading list ends with sumSquares 0 divided by 1, so the result is 0
        // rather than a division by zero.
        int i2 = stateA;
        int i3 = (i2 & ~0x73 | ~i2 & 0x73) - ~((i2 & 0x73) << 1) - 1;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    /**
     * Scores every device in scanResults and returns the top one only if recentDevices contains
     * it; otherwise, or when there are no results, it returns null.
     */
    public final BluetoothDeviceInfo bestDevice() {
        int counter = stateB;
        int i = counter ^ 0x41;
        int i1 = (counter & 0x41 | i) << 1;
        int i2 = -i;
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            scanResults.keySet().iterator();
            throw new NullPointerException();
        }
        // A device must score above -128 to be chosen, and because the comparison is strict, the
        // earliest device in key order wins ties.
        float bestScore = -128.0F;
        BluetoothDeviceInfo best = null;
        for (BluetoothDeviceInfo device : scanResults.keySet()) {
            Collection<ScanResult> results = scanResults.get(device);
            // The readings are copied into a fresh list in the order the results were added, and
            // smooth consumes them in that order.
            List<Integer> scans = new ArrayList<>();
            Iterator<ScanResult> resultIterator = results.iterator();
            int i4 = stateA;
            int i5 = i4 | 0xb;
            stateB = ((i5 << 1) - (~(i4 & 0xb) & i5)) % 128;
            while (resultIterator.hasNext()) {
                int counter1 = stateB;
                stateA = (((counter1 | 0x33) << 1) - (counter1 ^ 0x33)) % 128;
                scans.add(resultIterator.next().getRssi());
                int counter2 = stateB;
                int i6 = counter2 & 0x6f;
                int i7 = (counter2 | 0x6f) & ~i6;
                int i8 = i6 << 1;
                stateA = ((i7 & i8) + (i7 | i8)) % 128;
            }
            // variance calls average itself, and the separate average call supplies the starting
            // estimate; with a single reading the variance is 0.
            float score = smooth(scans, variance(scans), average(scans));
            if (score > bestScore) {
                int i6 = stateA;
                stateB = (i6 + 97) % 128;
                stateB = (((i6 | 1) << 1) - (i6 ^ 1)) % 128;
                best = device;
                bestScore = score;
            }
            int i6 = stateA;
            stateB = (-2 - ~((i6 & 0x56) + (i6 | 0x56))) % 128;
        }
        if (best != null) {
            int i4 = stateA;
            int i5 = (i4 ^ 0xb) + ((i4 & 0xb) << 1);
            stateB = i5 % 128;
            if (i5 % 2 != 0) {
                recentDevices.contains(best);
                throw new NullPointerException();
            }
            // A winner found among the last ten recent devices is returned and keeps its collected
            // results.
            if (recentDevices.contains(best)) {
                int counter1 = stateB;
                int i6 = counter1 & 0x13;
                int i7 = ((counter1 | 0x13) & ~i6) + (i6 << 1);
                stateA = i7 % 128;
                if (i7 % 2 == 0) {
                    throw new ArithmeticException();
                }
                return best;
            }
        }
        // a best device that was not seen recently loses its collected results
        if (best != null) {
            int counter1 = stateB;
            stateA = ((counter1 ^ 0x53) + ((counter1 & 0x53) << 1)) % 128;
            // removeAll discards every result stored for that device, so any later score for it
            // comes only from results added afterwards.
            scanResults.removeAll(best);
            int i4 = stateA;
            stateB = (((i4 | 0x3a) << 1) - (i4 ^ 0x3a) - 1) % 128;
        }
        int i4 = stateA;
        int i5 = i4 & 0x4f;
        stateB = (i5 - ~(i4 ^ 0x4f | i5) - 1) % 128;
        // null here means either that no device scored above -128 or that the winner was not
        // recent.
        return null;
    }

    // True when the device with the most results has at least three more than the runner-up.
    public final boolean hasDominantDevice() {
        int counter = stateB;
        int i = counter & 0x1d;
        int i1 = counter ^ 0x1d | i;
        stateA = ((i & i1) + (i1 | i)) % 128;
        Iterator<BluetoothDeviceInfo> deviceIterator = scanResults.keySet().iterator();
        stateB = (-2 - ~(stateA + 64)) % 128;
        // Both start at -1, so with one device the runner-up counts as -1. A single device with 2
        // results gives 2 - (-1) = 3 and counts as dominant, while an empty map gives 0 and does
        // not.
        int secondLargest = -1;
        int largest = -1;
        while ((deviceIterator.hasNext() ? 86 : 74) == 86) {
            int i4 = stateA;
            int i5 = (i4 & 0x64) + (i4 | 0x64) - 1;
            stateB = i5 % 128;
            if (i5 % 2 != 0) {
                BluetoothDeviceInfo next = deviceIterator.next();
                scanResults.get(next).size();
                throw new ArithmeticException();
            }
            BluetoothDeviceInfo next = deviceIterator.next();
            int size = scanResults.get(next).size();
            // A new maximum pushes the old maximum down to runner-up. A size equal to largest
            // falls to the else branch and becomes the runner-up, so two tied devices give a
            // difference of 0.
            if (size > largest) {
                int i6 = stateA;
                int i7 = i6 ^ 9;
                int i8 = (i6 & 9 | i7) << 1;
                int i9 = -i7;
                stateB = ((i8 & i9) + (i8 | i9)) % 128;
                secondLargest = largest;
                largest = size;
            } else if (size > secondLargest) {
                int i6 = stateA;
                int i7 = i6 & 0x45;
                int i8 = i6 | 0x45;
                int i9 = (((i7 | i8) << 1) - (i8 ^ i7)) % 128;
                stateB = i9;
                int i10 = i9 ^ 0x51;
                int i11 = (i9 & 0x51) << 1;
                stateA = ((i10 & i11) + (i10 | i11)) % 128;
                secondLargest = size;
            }
            int i6 = stateA;
            stateB = ((i6 ^ 0x4b) + ((i6 & 0x4b) << 1)) % 128;
        }
        int i4 = -secondLargest;
        int i5 = largest & i4;
        boolean dominant;
        // The expression equals largest - secondLargest, because (a & b) + (a | b) is a + b with b
        // = -secondLargest. Example: sizes 5 and 2 give 3, so the result is true.
        if (i5 + (i4 ^ largest | i5) >= 3) {
            int i6 = stateA;
            stateB = ((i6 ^ 0x2a) + ((i6 & 0x2a) << 1) - 1) % 128;
            stateB = ((i6 & ~0x29 | ~i6 & 0x29) - ~((i6 & 0x29) << 1) - 1) % 128;
            dominant = true;
        } else {
            int i6 = stateA;
            int i7 = i6 & 0x1b;
            int i8 = i6 ^ 0x1b | i7;
            stateB = (((i7 | i8) << 1) - (i8 ^ i7)) % 128;
            dominant = false;
        }
        int counter1 = stateB;
        int i6 = counter1 & ~0x2b | ~counter1 & 0x2b;
        int i7 = (counter1 & 0x2b) << 1;
        stateA = (((i6 | i7) << 1) - (i7 ^ i6)) % 128;
        return dominant;
    }

    /**
     * Wraps the device, marks it ignored and discards its results; the fresh wrapper matches
     * existing entries only through BluetoothDeviceInfo equality.
     */
    public final void registerDevice(BluetoothDevice bluetoothDevice) {
        BluetoothDeviceInfo deviceInfo = new BluetoothDeviceInfo(bluetoothDevice);
        this.ignoredDevices.add(deviceInfo);
        this.scanResults.removeAll(deviceInfo);
        int i = stateA;
        int i1 = ((i | 0x7d) << 1) - (i ^ 0x7d);
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Empties the scan results and the ignored set. recentDevices is left as it is, so devices
     * remain eligible in bestDevice after a clear.
     */
    public final void clear() {
        int i = stateA;
        stateB = ((i ^ 53) + ((i & 53) << 1)) % 128;
        this.scanResults.clear();
        this.ignoredDevices.clear();
        int i2 = stateB;
        stateA = (((i2 | 47) << 1) - (i2 ^ 47)) % 128;
    }
}
