/*
 * Keeps one NfcDispatcher tied to an Activity through a WeakReference. getInstance reuses the
 * existing instance while its activity is alive and is the same object, and builds a new one when
 * none exists or the held activity was collected. When a different activity asks, it releases the
 * old adapter first. releaseAdapter turns off reader mode on the held activity and clears
 * nfcAdapter and readerModeEnabled.
 */
package o;

import android.app.Activity;
import android.nfc.NfcAdapter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class NfcDispatcher {
    private static NfcDispatcher instance;
    public static int stateIndex = 1;
    public static int stateSeed = 8;
    public boolean readerModeEnabled;
    /**
     * Weak so the dispatcher does not keep an Activity alive by itself; get() may return null once
     * the activity is collected, which the lookup and releaseAdapter check.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Public and assigned by other code; releaseAdapter sets it back to null.
     */
    public NfcAdapter nfcAdapter;

    private NfcDispatcher(Activity activity) {
        this.readerModeEnabled = false;
        this.activityRef = new WeakReference(activity);
    }

    /**
     * Example: a first call with activity A creates an instance; calling again with A returns it
     * unchanged; calling with B releases A's adapter and returns a new instance for B.
     */
    public static NfcDispatcher getInstance(Activity activity) {
        int i = stateIndex;
        int i1 = i ^ 0x69;
        int i2 = (i & 0x69 | i1) << 1;
        int i3 = -i1;
        int i4 = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
        stateSeed = i4;
        NfcDispatcher current = instance;
        lookup: {
            if (current != null) {
                i4 += 35;
                int i5 = i4 % 128;
                stateIndex = i5;
                Reference<Activity> ref = current.activityRef;
                if (ref != null) {
                    int i6 = i5 & 0x53;
                    int i7 = i5 ^ 0x53 | i6;
                    int i8 = (i6 & i7) + (i6 | i7);
                    stateSeed = i8 % 128;
                    if (i8 % 2 != 0) {
                        ref.get();
                        throw new NullPointerException();
                    }
                    // When the held activity has been collected, control falls through to create a
                    // new instance without calling releaseAdapter on the old one.
                    if (ref.get() != null) {
                        Reference<Activity> currentRef = instance.activityRef;
                        if (currentRef != null) {
                            int seed = stateSeed;
                            int i9 = seed & ~0x6f | ~seed & 0x6f;
                            int i10 = (seed & 0x6f) << 1;
                            int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
                            stateIndex = i11 % 128;
                            if (i11 % 2 == 0) {
                                currentRef.get();
                                throw new ArithmeticException();
                            }
                            // A different activity replaces the instance after releasing the old adapter
                            if (currentRef.get() != activity) {
                                instance.releaseAdapter();
                                instance = new NfcDispatcher(activity);
                                int seed1 = stateSeed;
                                int i12 = (seed1 ^ 0x13 | seed1 & 0x13) << 1;
                                int i13 = -(seed1 & ~0x13 | ~seed1 & 0x13);
                                stateIndex = ((i12 & i13) + (i13 | i12)) % 128;
                            }
                        }
                        // Reached for the same activity or right after a replacement, so the
                        // creation below is skipped.
                        break lookup;
                    }
                }
            }
            // Reached when there is no instance yet or the held activity has been collected.
            instance = new NfcDispatcher(activity);
            int i5 = stateIndex;
            stateSeed = ((i5 & ~0xb | ~i5 & 0xb) - ~((i5 & 0xb) << 1) - 1) % 128;
        }
        NfcDispatcher nfcDispatcher = instance;
        int i5 = stateIndex;
        int i6 = i5 & 0x1b;
        int i7 = i6 - ~(i5 ^ 0x1b | i6) - 1;
        stateSeed = i7 % 128;
        if (i7 % 2 != 0) {
            throw new NullPointerException();
        }
        return nfcDispatcher;
    }

    /**
     * Calls NfcGuard.check before touching the adapter. disableReaderMode runs only when both the
     * adapter and the activity are still present, but the fields are reset in every case, so
     * repeated calls leave the same state.
     */
    public final void releaseAdapter() {
        int i = stateIndex;
        int i1 = (i | 0x2f) << 1;
        int i2 = -(i ^ 0x2f);
        stateSeed = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        NfcGuard.check();
        if (this.nfcAdapter != null) {
            int seed = stateSeed;
            int i3 = seed ^ 0x25;
            int i4 = (seed & 0x25) << 1;
            int i5 = (i3 & i4) + (i4 | i3);
            stateIndex = i5 % 128;
            if (i5 % 2 == 0) {
                this.activityRef.get();
                throw new ArithmeticException();
            }
            if (this.activityRef.get() != null) {
                this.nfcAdapter.disableReaderMode(this.activityRef.get());
                stateIndex = (stateSeed + 101) % 128;
            }
        }
        this.nfcAdapter = null;
        this.readerModeEnabled = false;
        int seed = stateSeed;
        int i3 = seed & ~0x77 | ~seed & 0x77;
        int i4 = (seed & 0x77) << 1;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        stateIndex = i5 % 128;
        if (i5 % 2 == 0) {
            throw new NullPointerException();
        }
    }
}
