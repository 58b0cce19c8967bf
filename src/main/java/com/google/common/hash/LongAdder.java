/*
 * A striped 64-bit counter. While no cell array exists, add tries a compare-and-set on the shared
 * base; once cells exist, or after a failed base update, it tries the calling thread's cell chosen
 * by its per-thread hash and hands any remaining case to retryUpdate. sum, toString and the
 * numeric conversions read base plus each non-null cell without locking. Serialization writes only
 * the total, and reading it back puts that total in base with cells cleared. floatValue also runs
 * a reflective sequence through Reflector before returning the sum: it reads a stored stamp and
 * state, rebuilds the state from the application Context and this object's hash when the stamp is
 * missing or too old, compares two entries of the state, and passes it to a looked-up method. Most
 * methods step the unsynchronized static counters flowCounterA and flowCounterB, and their parity
 * picks between code paths.
 */
package com.google.common.hash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import o.IntHolder;
import o.Reflector;

/**
 * Counter built on Striped64's base field, cells table, busy flag and threadHashCode. It exposes
 * LongAddable plus Number-style conversions, and all of these read the running total through
 * sum().
 */
@ElementTypesAreNonnullByDefault
final class LongAdder extends Striped64 implements Serializable, LongAddable {
    private static final int seedByte;
    /**
     * stateA and stateB are stepped by decodeString's loops and kept in 0..127 by the modulo;
     * stateB starts at 1.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Passed as the seed argument to the per-character mixing method in decodeString.
     */
    private static long seedLong;

    static {
        seedByte = 154;
        flowCounterA = 0;
        flowCounterB = 1;
        encodedChars = new char[]{};
        seedLong = 7672519455148293138L;
    }

    /**
     * Source characters for decodeString, which reads length entries starting at the caller's
     * offset.
     */
    private static char[] encodedChars;

    // Decodes a string from encodedChars through reflectively loaded helper methods.
    private static void decodeString(char key, int length, int offset, Object[] result) {
        // Every failure in this method is passed to rethrow, so checked reflection exceptions
        // leave it without a throws clause.
        try {
            int i = 2 % 2;
            // cursor is a mutable holder so the reflective step method can advance it in place;
            // both loops reset it to 0 and stop once it reaches length.
            IntHolder cursor = new IntHolder();
            // One long per output character; with length 0 both loops exit at once and result[0]
            // becomes an empty string.
            long[] decoded = new long[length];
            cursor.value = 0;
            Throwable error;
            while (true) {
                if (cursor.value < length) {
                    int index = cursor.value;
                    // Precondition: offset + length must not exceed encodedChars.length, or this
                    // read throws ArrayIndexOutOfBoundsException, which goes to the outer catch.
                    char encoded = encodedChars[offset + cursor.value];
                    long value;
                    try {
                        Object[] args = {(int) encoded};
                        // Each reflective method is resolved once, stored in Reflector.cache under
                        // a fixed int key, and reused from the cache on later calls. The
                        // class-lookup arguments are computed from platform calls combined with
                        // constants.
                        Object method = Reflector.cache.get(1450285051);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                            int i1 = 41 - View.resolveSize(0, 0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) Reflector.loadClass(c, i1,
                                    8123 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).getMethod("", int.class);
                            Reflector.cache.put(1450285051, method);
                        }
                        // The first helper maps the encoded char, widened to int, to a long.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = cursor.value;
                    long seed = seedLong;
                    long mixed;
                    try {
                        // The array slots are filled from the end, but invocation follows index
                        // order: value, position, seed, key, matching the (long, long, long, int)
                        // signature looked up below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = value;
                        Object method = Reflector.cache.get(-1722258091);
                        if (method == null) {
                            char c = (char) (Color.rgb(0, 0, 0) + 16834820);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) Reflector.loadClass(c,
                                    32 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    13946 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            Reflector.cache.put(-1722258091, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Stored under index, which was captured before the step call, so the slot
                    // matches the position passed to the mixer.
                    decoded[index] = mixed;
                    try {
                        // Nothing else in this loop changes cursor.value, so the loop ends only
                        // because this call advances it; a failure here breaks out with error set.
                        Object[] args = {cursor, cursor};
                        Object method = Reflector.cache.get(-1138332378);
                        if (method == null) {
                            method = ((Class) Reflector.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                    25 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    7456 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            Reflector.cache.put(-1138332378, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Bookkeeping step: stateA becomes (stateB + 67) % 128, for example 68 when
                    // stateB is 1.
                    int i1 = stateB + 67;
                    stateA = i1 % 128;
                    int i2 = i1 % 2;
                    continue;
                }
                // Second pass: each long is narrowed to char, keeping its low 16 bits, and the
                // array becomes result[0]; the same cached step method advances cursor.
                char[] chars = new char[length];
                cursor.value = 0;
                while (true) {
                    if (cursor.value >= length) {
                        result[0] = new String(chars);
                        return;
                    }
                    chars[cursor.value] = (char) (int) decoded[cursor.value];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = Reflector.cache.get(-1138332378);
                        if (method == null) {
                            method = ((Class) Reflector.loadClass((char) KeyEvent.getDeadChar(0,
                                    0), TextUtils.lastIndexOf("", '0') + 27, KeyEvent.normalizeMetaState(0) + 7456))
                                    .getMethod("", Object.class, Object.class);
                            Reflector.cache.put(-1138332378, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    int i1 = stateA + 71;
                    stateB = i1 % 128;
                    if (i1 % 2 == 0) {
                        int i2 = 5 % 3;
                    }
                }
                break;
            }
            // Reached only after a break that set error. An InvocationTargetException's cause,
            // which is the helper's own exception, is thrown in preference to the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Byte source for decodeName; floatValue reads the fixed indices 15, 16, 18, 19, 21 and 23
     * from it to build decodeName's arguments.
     */
    private static final byte[] encodedBytes = {};
    private static final long serialVersionUID = 7249069246863182397L;
    /**
     * flowCounterA and flowCounterB are shared by every instance and thread without
     * synchronization. Most methods set one to the other plus a constant, modulo 128, and branch
     * on the parity of that sum.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    
    public LongAdder() {
    }
    
    @Override
    final long fn(long firstValue, long nextValue) {
        int i = 2 % 2;
        int i1 = flowCounterA + 7;
        flowCounterB = i1 % 128;
        return i1 % 2 == 0 ? firstValue | nextValue : firstValue + nextValue;
    }
    
    @Override
    public final void add(long x) {
        int i = 2 % 2;
        int i1 = flowCounterB + 105;
        flowCounterA = i1 % 128;
        // done is left as soon as the delta has been recorded, by either the base CAS or a cell
        // CAS.
        done: {
            Cell[] cellArr;
            // Breaking out of contended skips the base CAS, so once a cells table exists, updates
            // go straight to a cell.
            contended: {
                if (i1 % 2 != 0) {
                    cellArr = this.cells;
                    int i2 = 58 / 0;
                    if (cellArr != null) {
                        break contended;
                    }
                } else {
                    // cellArr stays null when no table exists, and the cell path below then passes
                    // that null on to retryUpdate.
                    cellArr = this.cells;
                    if (cellArr != null) {
                        break contended;
                    }
                }
                int i2 = flowCounterA + 53;
                flowCounterB = i2 % 128;
                int i3 = i2 % 2;
                // Snapshot of base followed by one CAS attempt. On success the add is done; on
                // failure a concurrent update won, so control falls to the cell path.
                long base = this.base;
                if (casBase(base, base + x)) {
                    break done;
                }
            }
            // Per-thread hash held in a one-element array; it is null for a thread with no hash
            // yet, which forces retryUpdate.
            int[] iArr = Striped64.threadHashCode.get();
            // Stays true unless a cell CAS fails, so retryUpdate is told whether this thread
            // actually collided on a cell.
            boolean z = true;
            if (iArr != null && cellArr != null) {
                int length = cellArr.length;
                if (length > 0) {
                    int i2 = flowCounterB + 103;
                    flowCounterA = i2 % 128;
                    int i3 = i2 % 2;
                    // Masking by length - 1 picks the slot. For example, a 4-cell table and hash
                    // 13 give 13 & 3 = 1.
                    Cell cell = cellArr[iArr[0] & (length - 1)];
                    if (cell != null) {
                        long j = cell.value;
                        z = cell.cas(j, j + x);
                        if (z) {
                            break done;
                        }
                    }
                }
            }
            // Covers a null hash, a null or empty table, an empty slot, or a failed cell CAS,
            // passing the delta, the hash holder and the uncontended flag.
            retryUpdate(x, iArr, z);
            int i2 = flowCounterA + 103;
            flowCounterB = i2 % 128;
            int i3 = i2 % 2;
        }
        int i2 = flowCounterB + 55;
        flowCounterA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }
    
    @Override
    public final void increment() {
        // Delegates to add with a delta of 1.
        int i = 2 % 2;
        int i1 = flowCounterB + 69;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        add(1L);
    }
    
    public final void decrement() {
        // Delegates to add with a delta of -1.
        int i = 2 % 2;
        int i1 = flowCounterB + 45;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        add(-1L);
        if (i2 != 0) {
            throw null;
        }
        int i3 = flowCounterA + 51;
        flowCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    
    @Override
    public final long sum() {
        // Reads base and then each cell with plain reads and no lock, so adds running during the
        // scan may or may not be counted.
        int i = 2 % 2;
        int i1 = flowCounterB + 55;
        flowCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            long j = this.base;
            Cell[] cellArr = this.cells;
            throw null;
        }
        // The running total starts at base and skips null cells. On the path that starts at index
        // 0 and adds, base 5 with cells [null, 3, 4] gives 12.
        long j2 = this.base;
        Cell[] cellArr2 = this.cells;
        if (cellArr2 != null) {
            int i2 = flowCounterB + 49;
            flowCounterA = i2 % 128;
            int length;
            int i3;
            if (i2 % 2 != 0) {
                length = cellArr2.length;
                i3 = 1;
            } else {
                length = cellArr2.length;
                i3 = 0;
            }
            for (; i3 < length; i3++) {
                Cell cell = cellArr2[i3];
                if (cell != null) {
                    int i4 = flowCounterA + 1;
                    flowCounterB = i4 % 128;
                    if (i4 % 2 == 0) {
                        j2 *= cell.value;
                    } else {
                        j2 += cell.value;
                    }
                }
            }
        }
        return j2;
    }
    
    /**
     * Delegates to Striped64.internalReset with 0 as the value to store.
     */
    public final void reset() {
        int i = 2 % 2;
        int i1 = flowCounterB + 91;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        internalReset(0L);
        int i3 = flowCounterA + 35;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
    }
    
    public final long sumThenReset() {
        // Captures base, then zeroes it, then adds and zeroes each non-null cell; each read and
        // write is a plain step rather than a CAS.
        int i = 2 % 2;
        long j = this.base;
        Cell[] cellArr = this.cells;
        this.base = 0L;
        if (cellArr != null) {
            for (Cell cell : cellArr) {
                if (cell != null) {
                    int i1 = flowCounterA + 91;
                    flowCounterB = i1 % 128;
                    // Both arms of the conditional add cell.value, so parity does not affect the
                    // total; for example, base 7 and cells [2, null] return 9 and leave everything
                    // at 0.
                    j += i1 % 2 == 0 ? cell.value : cell.value;
                    cell.value = 0L;
                }
            }
        }
        int i1 = flowCounterA + 99;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        return j;
    }
    
    @Override
    public final String toString() {
        // Decimal text of sum(); for example, base 40 and one cell holding 2 give "42".
        int i = 2 % 2;
        int i1 = flowCounterA + 119;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        String l = Long.toString(sum());
        int i3 = flowCounterB + 115;
        flowCounterA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 78 / 0;
        }
        return l;
    }
    
    @Override
    public final long longValue() {
        // On the odd-parity path, the result is just sum().
        int i = 2 % 2;
        int i1 = flowCounterA + 113;
        flowCounterB = i1 % 128;
        long sum;
        if (i1 % 2 == 0) {
            sum = sum();
            int i2 = 2 / 0;
        } else {
            sum = sum();
        }
        return sum;
    }
    
    @Override
    public final int intValue() {
        // The (int) cast keeps the low 32 bits of the sum; for example, a sum of 4294967298 (2^32
        // + 2) becomes 2.
        int i = 2 % 2;
        int i1 = flowCounterA + 121;
        flowCounterB = i1 % 128;
        int value;
        if (i1 % 2 == 0) {
            value = (int) sum();
            int i2 = 61 / 0;
        } else {
            value = (int) sum();
        }
        return value;
    }
    
    @Override
    public final float floatValue() {
        // Runs the reflective check below and then returns sum() widened to float. Every Throwable
        // goes through rethrow, with InvocationTargetException causes unwrapped first.
        try {
            int i = 2 % 2;
            Throwable error;
            failed: {
                byte[] bytes;
                Object[] state;
                // Leaving refresh rebuilds the state from the Context. Leaving ready means state
                // already holds the array that the checks after these blocks read.
                ready: {
                    refresh: {
                        try {
                            char c = (char) TextUtils.getOffsetAfter("", 0);
                            int i1 = 28 - ExpandableListView.getPackedPositionType(0L);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // Loads a holder class through Reflector, decodes a field name from
                            // three bytes of encodedBytes, and reads that static long field as the
                            // stamp.
                            Class holder = (Class) Reflector.loadClass(c, i1,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3132);
                            bytes = encodedBytes;
                            byte b = (byte) -bytes[19];
                            byte b1 = (byte) bytes[15];
                            byte b2 = (byte) -bytes[18];
                            Object[] fieldName = new Object[1];
                            decodeName(b, b1, b2, fieldName);
                            long stamp = holder.getField((String) fieldName[0]).getLong(null);
                            // A stamp of -1 means none has been stored yet, so the state is
                            // rebuilt.
                            if (stamp == -1L) {
                                break refresh;
                            }
                            char c2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int i2 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 22;
                            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                            Object[] className = new Object[1];
                            // Decodes a class name and a method name, then calls that static
                            // no-argument method for a long. The stamp is stale when stamp + 1982
                            // is below it: stamp 1000 with 3000 gives 2982 < 3000, so refresh;
                            // with 2900, the stored state is kept.
                            decodeString(c2, i2, normalizeMetaState, className);
                            Class<?> clockClass = Class.forName((String) className[0]);
                            char c3 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 25379);
                            int i3 = (android.os.Process.myTid() >> 22) + 15;
                            int i4 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22;
                            Object[] methodName = new Object[1];
                            decodeString(c3, i3, i4, methodName);
                            if (stamp + 1982L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // The two parity branches differ only in how the lookup arguments are
                        // computed and in the int arguments (114, 1 versus 11, 0) passed to the
                        // three-int method.
                        int i1 = flowCounterA + 85;
                        flowCounterB = i1 % 128;
                        Object result;
                        if (i1 % 2 == 0) {
                            Class holder = (Class) Reflector.loadClass((char) (-1
                                    - android.os.Process.getGidForName("")), 28 - Color.blue(0),
                                    3133 - TextUtils.getOffsetAfter("", 0));
                            byte b = (byte) bytes[23];
                            byte b1 = (byte) bytes[16];
                            byte b2 = (byte) -bytes[21];
                            Object[] fieldName = new Object[1];
                            decodeName(b, b1, b2, fieldName);
                            // Stored state object read from a static field whose name is decoded
                            // from bytes 23, 16 and 21.
                            Object stored = holder.getField((String) fieldName[0]).get(null);
                            try {
                                // Arguments for the method resolved from a decoded name with an
                                // (int, int, int) signature and cached under 242089005; its int
                                // result and the stored object are then passed to
                                // JcePasswordAuthenticatedRecipient1, whose return value becomes
                                // the state.
                                Object[] args = new Object[3];
                                args[2] = 114;
                                args[1] = 1;
                                args[0] = 69670746;
                                Object method = Reflector.cache.get(242089005);
                                if (method == null) {
                                    char c = (char) View.MeasureSpec.getSize(0);
                                    int i2 = 28 - View.resolveSizeAndState(0, 0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class target = (Class) Reflector.loadClass(c, i2,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 3132);
                                    byte b3 = (byte) bytes[15];
                                    byte b4 = (byte) b3;
                                    Object[] methodName = new Object[1];
                                    decodeName(b3, b4, (byte) b4, methodName);
                                    method = target.getMethod((String) methodName[0], int.class, int.class, int.class);
                                    Reflector.cache.put(242089005, method);
                                }
                                int intValue = (Integer) ((Method) method).invoke(null, args);
                                Object[] checkArgs = new Object[2];
                                checkArgs[1] = intValue;
                                checkArgs[0] = stored;
                                Object checkMethod = Reflector.cache.get(1450390923);
                                if (checkMethod == null) {
                                    checkMethod = ((Class) Reflector.loadClass((char) (10684
                                            - AndroidCharacter.getMirror('0')), AndroidCharacter.getMirror('0') - 29,
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4335))
                                            .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                                    Reflector.cache.put(1450390923, checkMethod);
                                }
                                result = ((Method) checkMethod).invoke(null, checkArgs);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                        } else {
                            // Same steps as the other branch, but 11 and 0 go to the three-int
                            // method, matching the arguments used in the final check below.
                            Class holder = (Class) Reflector.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                    >> 8), 28 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    TextUtils.getTrimmedLength("") + 3133);
                            byte b = (byte) bytes[23];
                            byte b1 = (byte) bytes[16];
                            byte b2 = (byte) -bytes[21];
                            Object[] fieldName = new Object[1];
                            decodeName(b, b1, b2, fieldName);
                            Object stored = holder.getField((String) fieldName[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 11;
                                args[1] = 0;
                                args[0] = 69670746;
                                Object method = Reflector.cache.get(242089005);
                                if (method == null) {
                                    char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class target = (Class) Reflector.loadClass(c,
                                            29 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3133);
                                    byte b3 = (byte) bytes[15];
                                    byte b4 = (byte) b3;
                                    Object[] methodName = new Object[1];
                                    decodeName(b3, b4, (byte) b4, methodName);
                                    method = target.getMethod((String) methodName[0], int.class, int.class, int.class);
                                    Reflector.cache.put(242089005, method);
                                }
                                int intValue = (Integer) ((Method) method).invoke(null, args);
                                Object[] checkArgs = new Object[2];
                                checkArgs[1] = intValue;
                                checkArgs[0] = stored;
                                Object checkMethod = Reflector.cache.get(1450390923);
                                if (checkMethod == null) {
                                    checkMethod = ((Class) Reflector.loadClass((char) (10636
                                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                            19 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            4335 - View.resolveSizeAndState(0, 0, 0)))
                                            .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                                    Reflector.cache.put(1450390923, checkMethod);
                                }
                                result = ((Method) checkMethod).invoke(null, checkArgs);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            // A result that is not an Object[] throws ClassCastException here,
                            // which is routed to failed like the reflective errors.
                            state = (Object[]) result;
                            break ready;
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    // Refresh path: decodes a class name and a no-argument static method name and
                    // calls it to obtain a Context; a non-null Context is replaced by its
                    // application Context.
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char c = (char) (278 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    int i1 = (ViewConfiguration.getEdgeSlop() >> 16) + 26;
                    int i2 = 37 - Color.red(0);
                    Object[] contextClassName = new Object[1];
                    decodeString(c, i1, i2, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    char c2 = (char) Color.argb(0, 0, 0, 0);
                    int i3 = (byte) KeyEvent.getModifierMetaStateMask() + 19;
                    int i4 = (ViewConfiguration.getPressedStateDuration() >> 16) + 63;
                    Object[] contextMethodName = new Object[1];
                    decodeString(c2, i3, i4, contextMethodName);
                    Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    char c3 = (char) TextUtils.getTrimmedLength("");
                    int i5 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
                    int i6 = 81 - Color.blue(0);
                    Object[] hashClassName = new Object[1];
                    // Decodes another class and a static method taking Object, and calls it with
                    // this counter to get an int hash.
                    decodeString(c3, i5, i6, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    char c4 = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    int i7 = 15 - android.os.Process.getGidForName("");
                    int i8 = View.MeasureSpec.getSize(0) + 97;
                    Object[] hashMethodName = new Object[1];
                    decodeString(c4, i7, i8, hashMethodName);
                    int hash = ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this)).intValue();
                    try {
                        // Builds an instance through a cached single-int constructor, then calls a
                        // five-argument static method with the context, the hash, 0, that instance
                        // and a fixed int; its Object[] return becomes the new state.
                        Object[] constructorArgs = {-1931674572};
                        Object constructor = Reflector.cache.get(-544718636);
                        if (constructor == null) {
                            char c5 = (char) Drawable.resolveOpacity(0, 0);
                            int i9 = 18 - TextUtils.indexOf("", "", 0, 0);
                            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                            constructor = ((Class) Reflector.loadClass(c5, i9,
                                    (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1)
                                    + 3114)).getDeclaredConstructor(int.class);
                            Reflector.cache.put(-544718636, constructor);
                        }
                        Object instance = ((Constructor) constructor).newInstance(constructorArgs);
                        Object[] args = new Object[5];
                        args[4] = 69670746;
                        args[3] = instance;
                        args[2] = 0;
                        args[1] = hash;
                        args[0] = context;
                        Object method = Reflector.cache.get(-564758825);
                        if (method == null) {
                            char c5 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class target = (Class) Reflector.loadClass(c5,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 27,
                                    3133 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte b = (byte) -bytes[19];
                            byte b1 = (byte) bytes[15];
                            byte b2 = (byte) -bytes[18];
                            Object[] methodName = new Object[1];
                            decodeName(b, b1, b2, methodName);
                            method = target.getMethod((String) methodName[0], Context.class, int.class, int.class,
                                    (Class) Reflector.loadClass((char) (View.combineMeasuredStates(0,
                                    0) + 46196), 63 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    3322 - TextUtils.lastIndexOf("", '0', 0, 0)), int.class);
                            Reflector.cache.put(-564758825, method);
                        }
                        state = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // The state and a new stamp are stored only when a Context was found. With a
                    // null Context, the rebuilt state is used for this call only, and the next
                    // call rebuilds it again.
                    if (context != null) {
                        int i9 = flowCounterA + 49;
                        flowCounterB = i9 % 128;
                        int i10 = i9 % 2;
                        Class holder = (Class) Reflector.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                (android.os.Process.myPid() >> 22) + 28, TextUtils.lastIndexOf("", '0', 0) + 3134);
                        byte b = (byte) bytes[23];
                        byte b1 = (byte) bytes[16];
                        byte b2 = (byte) -bytes[21];
                        Object[] stateFieldName = new Object[1];
                        decodeName(b, b1, b2, stateFieldName);
                        // Writes the rebuilt state into the same static field the ready path
                        // reads.
                        holder.getField((String) stateFieldName[0]).set(null, state);
                        long now;
                        try {
                            char c5 = (char) View.getDefaultSize(0, 0);
                            int i11 = 22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int i12 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                            Object[] clockClassName = new Object[1];
                            decodeString(c5, i11, i12, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            char c6 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 25379);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int i13 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14;
                            int i14 = TextUtils.getOffsetAfter("", 0) + 22;
                            Object[] clockMethodName = new Object[1];
                            decodeString(c6, i13, i14, clockMethodName);
                            // Current value from the same kind of decoded clock method the
                            // staleness test uses, so the next calls keep the cached state until
                            // it is more than 1982 units older.
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        char c5 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int i11 = 27 - (byte) KeyEvent.getModifierMetaStateMask();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class stampHolder = (Class) Reflector.loadClass(c5, i11,
                                3134 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte b3 = (byte) -bytes[19];
                        byte b4 = (byte) bytes[15];
                        byte b5 = (byte) -bytes[18];
                        Object[] stampFieldName = new Object[1];
                        decodeName(b3, b4, b5, stampFieldName);
                        // Stores the new stamp in the field the staleness test reads first.
                        stampHolder.getField((String) stampFieldName[0]).set(null, stamp);
                    }
                }
                // The first elements of state[0] and state[1], both int arrays, must match; a
                // mismatch ends the call with a NullPointerException before the sum is read.
                int expected = ((int[]) state[1])[0];
                if (((int[]) state[0])[0] != expected) {
                    throw null;
                }
                // The first element of state[2] goes through the three-int method, and the whole
                // state array goes to the check method, whose return value is ignored; only a
                // thrown error changes the outcome.
                int i2 = ((int[]) state[2])[0];
                try {
                    Object[] args = new Object[3];
                    args[2] = 11;
                    args[1] = 0;
                    args[0] = i2;
                    Object method = Reflector.cache.get(242089005);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class target = (Class) Reflector.loadClass((char) (1
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                29 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                TextUtils.indexOf("", "", 0, 0) + 3133);
                        byte b = (byte) bytes[15];
                        byte b1 = (byte) b;
                        Object[] methodName = new Object[1];
                        decodeName(b, b1, (byte) b1, methodName);
                        method = target.getMethod((String) methodName[0], int.class, int.class, int.class);
                        Reflector.cache.put(242089005, method);
                    }
                    int intValue = (Integer) ((Method) method).invoke(null, args);
                    Object[] checkArgs = new Object[2];
                    checkArgs[1] = intValue;
                    checkArgs[0] = state;
                    Object checkMethod = Reflector.cache.get(1450390923);
                    if (checkMethod == null) {
                        checkMethod = ((Class) Reflector.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                >> 16) + 10636), 19 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                View.getDefaultSize(0, 0) + 4335))
                                .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                        Reflector.cache.put(1450390923, checkMethod);
                    }
                    ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // The long sum widened to float loses precision above 2^24; for example, 16777217
                // becomes 16777216.0f.
                return sum();
            }
            // Reached only through break failed; an InvocationTargetException's cause is thrown in
            // preference to the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
    @Override
    public final double doubleValue() {
        // On the odd-parity path, returns sum() widened to double, which is exact for magnitudes
        // up to 2^53.
        int i = 2 % 2;
        int i1 = flowCounterA + 101;
        flowCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            sum();
            throw null;
        }
        return sum();
    }
    
    private void writeObject(ObjectOutputStream s) throws IOException {
        int i = 2 % 2;
        int i1 = flowCounterA + 1;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        // Writes the default fields and then the current total as one long; the cells table is not
        // written.
        s.defaultWriteObject();
        s.writeLong(sum());
        int i3 = flowCounterB + 59;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
    }
    
    private void readObject(ObjectInputStream s) {
        try {
            int i = 2 % 2;
            int i1 = flowCounterA + 105;
            flowCounterB = i1 % 128;
            int i2 = i1 % 2;
            // Restores the default fields first, then clears busy and cells and puts the written
            // total in base. For example, a counter saved with base 40 and one cell of 2 reads
            // back as base 42 with no cells. Exceptions leave through rethrow, since the method
            // declares none.
            s.defaultReadObject();
            this.busy = 0;
            this.cells = null;
            this.base = s.readLong();
            int i3 = flowCounterA + 21;
            flowCounterB = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
    // Decodes a name from encodedBytes into result[0].
    private static void decodeName(short s, short s2, short s3, Object[] result) {
        // Derives the first output byte, the output length and the start index from the three
        // arguments; for example, s3 = 30 gives length 4, and s = 5 gives index 19.
        int value = (s2 * 23) + 74;
        // Precondition: s3 must be below 34; 34 gives an empty array that fails on the first
        // write, and anything larger throws NegativeArraySizeException.
        int length = 34 - s3;
        int index = 29 - (s * 2);
        byte[] source = encodedBytes;
        byte[] out = new byte[length];
        int pos;
        if (source == null) {
            pos = 0;
            value = value + (-index) - 6;
        } else {
            pos = 0;
        }
        while (true) {
            // Each later byte is the previous value minus source[index] minus 6, with index
            // advanced first, and only the low 8 bits are kept.
            out[pos] = (byte) value;
            pos++;
            index++;
            if (pos == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char in 0..255.
                result[0] = new String(out, 0);
                return;
            }
            value = value + (-source[index]) - 6;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to the type parameter T is not checked at run time, so any Throwable, checked
        // or not, is thrown as is. Callers write "throw rethrow(th)" so the statement ends their
        // flow; the method never returns.
        throw ((T) x);
    }
}
