/*
 * Negotiates a Bluetooth LE MTU for one connection by walking a list of candidate sizes,
 * requesting each with requestMtu and arming a two-second timer whose task retries with the next
 * size if no answer arrives. onMtuChanged ends the search on success: it sets the payload size
 * from the granted MTU and runs the stored callback. On failure it restarts the walk on the same
 * connection. When advanceIndex reports nothing left, the payload size comes from the entry at the
 * current index instead. startKeepAlive, reset, onMtuChanged and the timer task all lock the
 * manager instance, so index, the pending task and the settled flag change under one lock, while
 * two static counters are remixed on most steps and several branches throw when a remixed value
 * has a given parity.
 */
package app;

import android.bluetooth.BluetoothGatt;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.functions.Function0;

import guard.ClassResolver;

public final class GattKeepAliveManager {
    /**
     * Shared counter, remixed together with flowCheck on most steps; its initial 1 fixes the first
     * value the static initializer derives.
     */
    private static int flowCounter = 1;
    /**
     * Candidate MTU sizes, built once when the class loads and read by position through index.
     */
    private static final List<Integer> MTU_SIZES;
    private static int flowCheck;
    /**
     * Once true, startKeepAlive returns before requesting anything, so late timer retries stop;
     * only reset clears it.
     */
    private boolean mtuSettled;
    /**
     * Invoked when negotiation settles; only replaced when a non-null callback is passed in, so
     * retries keep the one from the first call.
     */
    private Function0<Boolean> callback;
    /**
     * The scheduled retry for the request in flight; cancelled on success, on reset and before a
     * new request is sent.
     */
    private TimerTask keepAliveTask;
    private Timer keepAliveTimer;
    /**
     * Default payload size, restored by reset and replaced once an MTU is settled.
     */
    private int payloadSize = 20;
    /**
     * Position in MTU_SIZES of the size last requested; -1 means none yet, so the first advance
     * lands on 0.
     */
    private int index = -1;

    static {
        try {
            new InitMarker((byte) 0);
            Integer[] sizes = {515, 384, 247, 185, 158, 64, 23};
            List list;
            // The list is built by a helper resolved at runtime; the method is cached by key.
            try {
                Object[] args = {sizes};
                // The reflected method is looked up once per key and reused from the cache on
                // later calls.
                Object method = ClassResolver.methodCache.get(555968871);
                if (method == null) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    method = ((Class) ClassResolver.loadClass((char) (18095
                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                            View.getDefaultSize(0, 0) + 29, Color.alpha(0) + 7550))
                            .getMethod("JCERSAPublicKey", Object[].class);
                    ClassResolver.methodCache.put(555968871, method);
                }
                // The size array is passed as the helper's single Object[] argument, and its
                // returned list becomes MTU_SIZES.
                list = (List) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps the helper's own exception in InvocationTargetException, so
                // the cause is rethrown to surface the real failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            MTU_SIZES = list;
            int counter = GattKeepAliveManager.flowCounter;
            // The expression equals counter + 17, since twice the OR minus the XOR of two values
            // is their sum; with the initial counter of 1 it gives 18, which is even, so flowCheck
            // becomes 18 and no exception is thrown.
            int next = ((counter ^ 0x11 | counter & 0x11) << 1)
                    - (counter & ~0x11 | ~counter & 0x11);
            flowCheck = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
        } catch (Throwable t) {
            // A static initializer cannot declare checked exceptions, so sneakyThrow passes any
            // throwable out unchecked; a non-Error then reaches callers as
            // ExceptionInInitializerError.
            throw sneakyThrow(t);
        }
    }

    public final int getPayloadSize() {
        int counter = GattKeepAliveManager.flowCounter;
        // next works out to counter + 93, because -2 - ~x equals x - 1; for example a counter of 1
        // gives 94, which is even, so the stored size is returned, while an odd result throws.
        int next = -2 - ~((counter ^ 0x5e) + ((counter & 0x5e) << 1));
        flowCheck = next % 128;
        int even = next % 2 != 0 ? 0 : 1;
        int payloadSize = this.payloadSize;
        if (even == 0) {
            throw new ArithmeticException();
        }
        return payloadSize;
    }

    /** Moves to the next MTU size; returns whether there was one left to try. */
    private final boolean advanceIndex() {
        try {
            // entry is flowCheck + 117, and its parity decides which of the two lookup paths below
            // runs.
            int entry = GattKeepAliveManager.flowCheck + 117;
            GattKeepAliveManager.flowCounter = entry % 128;
            int parity = entry % 2;
            Integer cacheKey = 350397964;
            boolean advanced = false;
            Throwable error;
            lookup: {
                if (parity == 0) {
                    List<Integer> list = MTU_SIZES;
                    try {
                        Object[] args = {list};
                        Object method = ClassResolver.methodCache.get(cacheKey);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ClassResolver.loadClass((char) ((packedPosition
                                    < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 18094),
                                    TextUtils.indexOf("", '0', 0) + 30, ImageFormat.getBitsPerPixel(0) + 7551))
                                    .getMethod("addByteArrays", List.class);
                            ClassResolver.methodCache.put(cacheKey, method);
                        }
                        ((Integer) ((Method) method).invoke(null, args)).intValue();
                    } catch (Throwable e) {
                        error = e;
                        break lookup;
                    }
                    throw new NullPointerException();
                }
                // On an odd entry, the helper's integer result for the list becomes the limit that
                // the current index must stay below before it may move.
                List<Integer> list = MTU_SIZES;
                int limit;
                try {
                    Object[] args = {list};
                    Object method = ClassResolver.methodCache.get(cacheKey);
                    if (method == null) {
                        method = ((Class) ClassResolver.loadClass((char) (18094
                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 29, Color.red(0) + 7550))
                                .getMethod("addByteArrays", List.class);
                        ClassResolver.methodCache.put(cacheKey, method);
                    }
                    limit = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break lookup;
                }
                int current = index;
                int canAdvance;
                int step;
                if (-1 <= current) {
                    int counter = GattKeepAliveManager.flowCounter;
                    int masked = counter & 0x2f;
                    int shifted = (counter ^ 0x2f | masked) << 1;
                    int negated = -(~masked & (counter | 0x2f));
                    // The mix reduces to counter + 47, kept below 128, by the same OR/XOR sum
                    // identity.
                    int mixed = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
                    GattKeepAliveManager.flowCheck = mixed;
                    // Advancing needs current below limit and an even counter + 55; any other case
                    // leaves index alone and the method returns false.
                    if (current < limit) {
                        int low = counter & 0x37;
                        int high = counter ^ 0x37 | low;
                        int sum = ((low | high) << 1) - (low ^ high);
                        GattKeepAliveManager.flowCheck = sum % 128;
                        if (sum % 2 != 0) {
                            canAdvance = 0;
                        } else {
                            canAdvance = 1;
                        }
                    } else {
                        step = (mixed & 0x35) + (mixed | 0x35);
                        GattKeepAliveManager.flowCounter = step % 128;
                        canAdvance = 0;
                    }
                } else {
                    int check = GattKeepAliveManager.flowCheck;
                    int masked = check & 0x77;
                    step = ((check | 0x77) & ~masked) - ~(masked << 1) - 1;
                    GattKeepAliveManager.flowCounter = step % 128;
                    canAdvance = 0;
                }
                if (canAdvance != 0) {
                    int check = GattKeepAliveManager.flowCheck;
                    // roll is check + 29; only an odd roll raises index by one and reports
                    // success, the case startKeepAlive relies on to pick its next size.
                    int roll = (check ^ 0x1e) + ((check & 0x1e) << 1) - 1;
                    GattKeepAliveManager.flowCounter = roll % 128;
                    if (roll % 2 == 0) {
                        index = current >>> 1;
                    } else {
                        index = current + 1;
                        advanced = true;
                    }
                    int low = check ^ 0x11;
                    int high = (check & 0x11) << 1;
                    GattKeepAliveManager.flowCounter = (((low | high) << 1) - (high ^ low)) % 128;
                } else {
                    GattKeepAliveManager.flowCounter = (GattKeepAliveManager.flowCheck + 103) % 128;
                }
                // tail is flowCounter + 99; an odd tail throws, otherwise the advance result is
                // returned.
                int tail = GattKeepAliveManager.flowCounter + 99;
                GattKeepAliveManager.flowCheck = tail % 128;
                if (tail % 2 != 0) {
                    throw new NullPointerException();
                }
                return advanced;
            }
            // Helper failures from either lookup path arrive here and are rethrown as their
            // underlying cause when one exists.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Restarts negotiation on the given connection without a new callback. */
    public static void startKeepAlive$default(GattKeepAliveManager manager, BluetoothGatt gatt, int mask) {
        // step is flowCounter + 45, reduced mod 128 and stored as flowCheck.
        int step = (flowCounter + 45) % 128;
        GattKeepAliveManager.flowCheck = step;
        // Bit 2 of mask only changes the counter updates: mixed works out to step + 117, and an
        // even value throws.
        if ((mask & 2) != 0) {
            int masked = step & 0x75;
            int mixed = ((step ^ 0x75 | masked) << 1) - ~-(~masked & (step | 0x75)) - 1;
            flowCounter = mixed % 128;
            if (mixed % 2 == 0) {
                throw new NullPointerException();
            }
            flowCounter = (((step | 0x11) << 1) - (step ^ 0x11)) % 128;
        }
        // Passing null leaves the stored callback in place, because startKeepAlive only assigns a
        // non-null one.
        manager.startKeepAlive(gatt, null);
        int check = GattKeepAliveManager.flowCheck;
        int masked = check & 0x3d;
        flowCounter = (masked - ~(check ^ 0x3d | masked) - 1) % 128;
    }

    public final synchronized void startKeepAlive(BluetoothGatt gatt, Function0<Boolean> callback) {
        try {
            int entryState = GattKeepAliveManager.flowCheck;
            int entryLow = entryState & 0x19;
            int entryHigh = entryState ^ 0x19 | entryLow;
            // (a & b) + (a | b) equals a + b, so entrySum is flowCheck + 25; its parity selects
            // which of the two invocation paths runs.
            int entrySum = (entryLow & entryHigh) + (entryHigh | entryLow);
            GattKeepAliveManager.flowCounter = entrySum % 128;
            int parity = entrySum % 2;
            Integer cacheKey = 1706922704;
            invoke: {
                // Hands the connection to a helper resolved at runtime; the method is cached by key.
                try {
                    // Both paths hand the connection and an empty string to the same cached
                    // helper; the even path then leaves the labelled block and reaches its closing
                    // throw.
                    if (parity == 0) {
                        Object[] args = {gatt, ""};
                        Object method = ClassResolver.methodCache.get(cacheKey);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) ClassResolver.loadClass((char) (length > 0.0F ? 1
                                    : length == 0.0F ? 0 : -1), TextUtils.indexOf("", "", 0, 0) + 24,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 9870))
                                    .getMethod("CipherOutputStream", Object.class, String.class);
                            ClassResolver.methodCache.put(cacheKey, method);
                        }
                        ((Method) method).invoke(null, args);
                        break invoke;
                    }
                    Object[] args = {gatt, ""};
                    Object method = ClassResolver.methodCache.get(cacheKey);
                    if (method == null) {
                        method = ((Class) ClassResolver.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                0), (ViewConfiguration.getTapTimeout() >> 16) + 24, 9870 - TextUtils.indexOf("", "", 0)))
                                .getMethod("CipherOutputStream", Object.class, String.class);
                        ClassResolver.methodCache.put(cacheKey, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // An already settled MTU ends the call here, which is how a retry firing after
                // success is absorbed; mixed is state + 101 and an even value throws.
                if (mtuSettled) {
                    int state = GattKeepAliveManager.flowCheck;
                    int mixed = ((state | 0x65) << 1) - (state ^ 0x65);
                    GattKeepAliveManager.flowCounter = mixed % 128;
                    if (mixed % 2 == 0) {
                        throw new ArithmeticException();
                    }
                    return;
                }
                // The callback is stored only when given, so the null passed by retries does not
                // erase it.
                if (callback != null) {
                    int state = GattKeepAliveManager.flowCounter;
                    int mixed = (state & ~0x6d | ~state & 0x6d) - ~((state & 0x6d) << 1) - 1;
                    int step = mixed % 128;
                    GattKeepAliveManager.flowCheck = step;
                    int ignored = mixed % 2;
                    this.callback = callback;
                    GattKeepAliveManager.flowCounter = ((step & 0x1f) + (step | 0x1f)) % 128;
                } else {
                    int state = GattKeepAliveManager.flowCheck;
                    int low = state & 0x2d;
                    int high = state | 0x2d;
                    GattKeepAliveManager.flowCounter = ((low ^ high) + ((high & low) << 1)) % 128;
                }
                // A true result means index now names a new size to request; false means the list
                // gave no further entry.
                if (advanceIndex()) {
                    int state = GattKeepAliveManager.flowCounter;
                    int step = ((state ^ 0x6f) + ((state & 0x6f) << 1)) % 128;
                    GattKeepAliveManager.flowCheck = step;
                    // Cancelling the previous task keeps at most one retry pending for the request
                    // about to be sent.
                    TimerTask pending = this.keepAliveTask;
                    if (pending != null) {
                        step += 57;
                        GattKeepAliveManager.flowCounter = step % 128;
                        if (step % 2 == 0) {
                            pending.cancel();
                            throw new NullPointerException();
                        }
                        pending.cancel();
                        int after = GattKeepAliveManager.flowCounter;
                        int low = after & 0x53;
                        GattKeepAliveManager.flowCheck = (((after | 0x53) & ~low) - ~(low << 1) - 1) % 128;
                    } else {
                        int low = step & 0x3f;
                        int high = step ^ 0x3f | low;
                        GattKeepAliveManager.flowCounter = (((low | high) << 1) - (low ^ high)) % 128;
                    }
                    List<Integer> list = GattKeepAliveManager.MTU_SIZES;
                    LogBridge.instance();
                    // index was just moved by advanceIndex, so it names the size being requested
                    // now.
                    gatt.requestMtu(list.get(index));
                    // Without an answer within two seconds, the next size is tried.
                    this.keepAliveTask = new RetryTask(this, gatt);
                    // Cancelling the old Timer also discards its thread before a new Timer
                    // replaces it.
                    Timer previousTimer = this.keepAliveTimer;
                    if (previousTimer != null) {
                        previousTimer.cancel();
                    }
                    this.keepAliveTimer = new Timer();
                    // One-shot schedule: if onMtuChanged does not cancel the task within 2000 ms,
                    // RetryTask calls back in and the next size is tried.
                    this.keepAliveTimer.schedule(this.keepAliveTask, 2000L);
                    int after = GattKeepAliveManager.flowCounter;
                    int low = after & 0x51;
                    int high = (after | 0x51) & ~low;
                    int shifted = low << 1;
                    GattKeepAliveManager.flowCheck = ((high & shifted) + (high | shifted)) % 128;
                } else {
                    // With no size left to try, the payload comes from the current entry minus 3,
                    // so an entry of 185 gives 182; the callback's Boolean result is ignored.
                    payloadSize = GattKeepAliveManager.MTU_SIZES.get(index) - 3;
                    mtuSettled = true;
                    Function0<Boolean> ready = this.callback;
                    int step;
                    if (ready != null) {
                        int state = GattKeepAliveManager.flowCheck;
                        int high = state | 0x7b;
                        int shifted = high << 1;
                        int negated = -(~(state & 0x7b) & high);
                        GattKeepAliveManager.flowCounter = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
                        ready.invoke();
                        int counter = GattKeepAliveManager.flowCounter;
                        int low = counter & 7;
                        int merged = counter | 7;
                        step = ((low | merged) << 1) - (merged ^ low);
                    } else {
                        int counter = GattKeepAliveManager.flowCounter;
                        int low = counter & 0x1b;
                        int shifted = (counter ^ 0x1b | low) << 1;
                        int negated = -((counter | 0x1b) & ~low);
                        step = (shifted ^ negated) + ((negated & shifted) << 1);
                    }
                    GattKeepAliveManager.flowCheck = step % 128;
                }
                int counter = GattKeepAliveManager.flowCounter;
                // (a & b) + (a | b) is a sum, so flowCheck becomes flowCounter + 115, reduced mod
                // 128.
                GattKeepAliveManager.flowCheck = ((counter & 0x73) + (counter | 0x73)) % 128;
                return;
            }
            // Reached only when the even path leaves the invoke block early.
            throw new NullPointerException();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final synchronized void reset() {
        int counter = GattKeepAliveManager.flowCounter;
        // step works out to counter + 59, reduced mod 128, because -2 - ~x equals x - 1.
        int step = (-2 - ~(((counter | 0x3c) << 1) - (counter ^ 0x3c))) % 128;
        flowCheck = step;
        // Cancelling the pending retry stops a queued timer run from starting a new request after
        // the reset.
        TimerTask pending = this.keepAliveTask;
        if (pending != null) {
            counter += 73;
            flowCheck = counter % 128;
            pending.cancel();
            this.keepAliveTask = null;
            GattKeepAliveManager.flowCounter = (flowCheck + 67) % 128;
        } else {
            int low = step & 0x13;
            int high = step | 0x13;
            GattKeepAliveManager.flowCounter = ((low & high) + (low | high)) % 128;
        }
        // These four assignments match the field initializers, so the next startKeepAlive begins
        // again from the first list entry with the default payload.
        callback = null;
        payloadSize = 20;
        index = -1;
        mtuSettled = false;
        int after = GattKeepAliveManager.flowCounter;
        int sum = (after & 0x67) + (after | 0x67);
        flowCheck = sum % 128;
        // sum is flowCounter + 103; an odd result throws after the fields have already been reset.
        if (sum % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public final synchronized void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // entry is flowCounter + 123; an odd value throws before the status is looked at.
        int entry = -2 - ~(GattKeepAliveManager.flowCounter + 124);
        GattKeepAliveManager.flowCheck = entry % 128;
        if (entry % 2 != 0) {
            throw new ArithmeticException();
        }
        // For example, an MTU of 247 gives 244 bytes of payload, and 517 is capped to 512.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogBridge.instance();
            // Cancelling the pending retry on success stops the timer from requesting another size
            // for this connection.
            TimerTask pending = this.keepAliveTask;
            if (pending != null) {
                int counter = GattKeepAliveManager.flowCounter;
                int low = counter & 0x4d;
                int mixed = ((counter ^ 0x4d | low) << 1) - ((counter | 0x4d) & ~low);
                GattKeepAliveManager.flowCheck = mixed % 128;
                int ignored = mixed % 2;
                pending.cancel();
                this.keepAliveTask = null;
            } else {
                int check = GattKeepAliveManager.flowCheck;
                int low = check & 0x71;
                int high = check | 0x71;
                GattKeepAliveManager.flowCounter = ((low & high) + (high | low)) % 128;
            }
            // Payload size is the negotiated MTU minus 3, capped at 512.
            payloadSize = Math.min(mtu - 3, 512);
            mtuSettled = true;
            Function0<Boolean> ready = callback;
            int step;
            // mixed is counter + 3; the callback is invoked on both parities, and the odd one then
            // throws.
            if (ready != null) {
                int counter = GattKeepAliveManager.flowCounter;
                int mixed = ((counter | 3) << 1) - (counter ^ 3);
                GattKeepAliveManager.flowCheck = mixed % 128;
                if (mixed % 2 != 0) {
                    ready.invoke();
                    throw new NullPointerException();
                }
                ready.invoke();
                int check = GattKeepAliveManager.flowCheck;
                int low = check & 0x65;
                int high = check ^ 0x65 | low;
                step = (low ^ high) + ((high & low) << 1);
            } else {
                int check = GattKeepAliveManager.flowCheck;
                int low = check & 0x13;
                step = ((check ^ 0x13 | low) << 1) - ~-((check | 0x13) & ~low) - 1;
            }
            GattKeepAliveManager.flowCounter = step % 128;
        } else {
            LogBridge.instance();
            // A failed request moves on to the next size on the same connection; since mtuSettled
            // is still false there, advanceIndex runs again.
            if (gatt != null) {
                int next = GattKeepAliveManager.flowCheck + 41;
                GattKeepAliveManager.flowCounter = next % 128;
                int ignored = next % 2;
                startKeepAlive$default(this, gatt, 2);
            } else {
                int counter = GattKeepAliveManager.flowCounter;
                GattKeepAliveManager.flowCheck = (((counter | 0x71) << 1) - (counter ^ 0x71)) % 128;
            }
        }
        int counter = GattKeepAliveManager.flowCounter;
        int low = counter & 0x45;
        int high = counter ^ 0x45 | low;
        GattKeepAliveManager.flowCheck = ((low & high) + (high | low)) % 128;
    }

    /**
     * The unchecked cast to T is erased at runtime, so any throwable, checked or not, leaves
     * without being wrapped; the RuntimeException return type lets callers write throw
     * sneakyThrow(t), and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Retries negotiation on the connection when the previous MTU request went unanswered. */
    private static final class RetryTask extends TimerTask {
        /**
         * These counters belong to the task class and are separate from the outer class's counters
         * of the same names.
         */
        private static int flowCounter;
        private static int flowCheck = 1;
        private final GattKeepAliveManager manager;
        private final BluetoothGatt gatt;

        RetryTask(GattKeepAliveManager manager, BluetoothGatt gatt) {
            this.manager = manager;
            this.gatt = gatt;
        }

        /**
         * Runs on the Timer's thread, so it takes the manager's lock to stay serialized with the
         * synchronized methods that change index and the pending task.
         */
        @Override
        public final void run() {
            int counter = flowCounter;
            int flipped = counter ^ 0x5d;
            int shifted = (counter & 0x5d | flipped) << 1;
            int negated = -flipped;
            // sum reduces to counter + 93; with the initial counter of 0 the first run gives 93,
            // which is odd, so mask 2 is used, and both masks restart negotiation with a null
            // callback.
            int sum = (shifted ^ negated) + ((shifted & negated) << 1);
            flowCheck = sum % 128;
            synchronized (manager) {
                if (sum % 2 == 0) {
                    GattKeepAliveManager.startKeepAlive$default(manager, gatt, 4);
                } else {
                    GattKeepAliveManager.startKeepAlive$default(manager, gatt, 2);
                }
            }
            int check = flowCheck;
            int low = check & 0x75;
            // low - ~x - 1 equals low + x, so the counter becomes check + 117, reduced mod 128.
            flowCounter = (low - ~(check ^ 0x75 | low) - 1) % 128;
        }
    }

    /**
     * Holds no state; the byte constructor only delegates to the private one.
     */
    public static final class InitMarker {
        private InitMarker() {}

        public InitMarker(byte b) {
            this();
        }
    }
}
