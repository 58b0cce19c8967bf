/*
 * Orders Comparable values in the reverse of their natural order through one shared instance,
 * whose min and max calls hand off to the natural ordering's opposite operation. Each typed
 * comparison first runs a reflective check. It reads a stored timestamp and a stored state object
 * from resolved classes and reuses that state while the timestamp is recent. Otherwise it builds a
 * new state from a reflectively obtained Context and, when that Context is present, stores it with
 * a fresh timestamp; only then is right compared against left. Class, field and method names for
 * the check are rebuilt at run time by decodeName, decodeShortName and decodeString, and resolved
 * methods are kept in RuntimeResolver.methodCache under integer keys. Most methods also advance
 * the shared counters flowState and flowCounter, each kept in 0 to 127 by taking a sum modulo 128.
 */
package com.google.common.collect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Iterator;

import o.CounterPair;
import support.RuntimeResolver;

/**
 * Singleton ordering: the constructor is private, INSTANCE is built once in the static
 * initializer, and readResolve maps deserialized copies back to it, so reverse() and toString()
 * can describe it as a fixed expression.
 */
@ElementTypesAreNonnullByDefault
final class ReverseNaturalOrdering extends Ordering implements Serializable {
    /**
     * Mask input for decodeString, which XORs every decoded value with this key XORed with a
     * constant; it is set by initDecodeKey in the static initializer before INSTANCE exists, so no
     * decode can run with it unset.
     */
    private static long decodeKey;
    private static final long serialVersionUID = 0L;
    /**
     * Byte table walked by decodeShortName, which adds successive entries to a running value to
     * produce each output byte.
     */
    private static final byte[] shortNameBytes = {};
    private static final int shortNameSeed;
    /**
     * decodeFlow and decodeCounter are advanced only inside decodeString, each assignment taking
     * the other plus a constant modulo 128, so both stay in 0 to 127.
     */
    private static int decodeFlow;
    private static int decodeCounter;
    /**
     * Byte table that both supplies decodeName's arguments (compare reads entries at indexes 2,
     * 20, 28, 30, 33, 44, 56 and 62) and is walked by decodeName to build each name.
     */
    private static final byte[] nameBytes;
    private static final int nameSeed;
    /**
     * flowState and flowCounter are shared by nearly every method; each update sets one to the
     * other plus an odd constant modulo 128, and the parity of that sum selects a branch.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * Shared instance created after the counters and decodeKey are set, so any later call finds
     * them initialized.
     */
    static final ReverseNaturalOrdering INSTANCE;

    static {
        shortNameSeed = 249;
        decodeFlow = 0;
        decodeCounter = 1;
        nameBytes = new byte[]{};
        nameSeed = 131;
        flowState = 0;
        flowCounter = 1;
        // Must run before any call reaches decodeString, because that method reads decodeKey for
        // every character it produces.
        initDecodeKey();
        INSTANCE = new ReverseNaturalOrdering();
        // Starting from flowState 0, the sum is 99, so flowCounter becomes 99 once class setup
        // finishes.
        int i = flowState + 99;
        flowCounter = i % 128;
        int i1 = i % 2;
    }

    /**
     * Untyped entry point required by Ordering; both arguments are cast to Comparable, so a
     * non-Comparable argument fails with ClassCastException before any check runs.
     */
    @Override
    public final int compare(Object left, Object right) {
        int i = 2 % 2;
        int i1 = flowState + 5;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // Resolves to the typed compare below, which performs the reflective check and the
        // reversed comparison.
        int compare = compare((Comparable) left, (Comparable) right);
        int i3 = flowState + 7;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return compare;
    }

    /**
     * In reverse order the greatest element is the naturally smallest, so this goes through
     * maxOfIterable, which asks NaturalOrdering for its min.
     */
    @Override
    public final Object max(Iterable iterable) {
        int i = 2 % 2;
        int i1 = flowCounter + 75;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            maxOfIterable(iterable);
            ((Object) null).hashCode();
            throw null;
        }
        // Result is the naturally smallest element, e.g. 1 for the values 3, 1 and 2.
        return maxOfIterable(iterable);
    }

    /**
     * Casts both values and calls the generic max, which returns NaturalOrdering's min of the
     * pair.
     */
    @Override
    public final Object max(Object left, Object right) {
        int i = 2 % 2;
        int i1 = flowCounter + 71;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        Comparable comparable = (Comparable) left;
        Comparable comparable2 = (Comparable) right;
        if (i2 != 0) {
            max(comparable, comparable2);
            throw null;
        }
        return max(comparable, comparable2);
    }

    /**
     * The trailing array is cast to Comparable[], so an array whose runtime type is Object[] fails
     * with ClassCastException even if every element is Comparable.
     */
    @Override
    public final Object max(Object include, Object first, Object second, Object[] exclude) {
        int i = 2 % 2;
        int i1 = flowState + 39;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Comparable max = max((Comparable) include, (Comparable) first, (Comparable) second, (Comparable[]) exclude);
        int i3 = flowCounter + 121;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return max;
    }

    /**
     * Delegates to maxOfIterator, which consumes the iterator through NaturalOrdering's min.
     */
    @Override
    public final Object max(Iterator it) {
        int i = 2 % 2;
        int i1 = flowCounter + 91;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        Comparable max_2 = maxOfIterator(it);
        int i3 = flowCounter + 75;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return max_2;
    }

    /**
     * Reverse-order min is the natural max, reached through minOfIterable.
     */
    @Override
    public final Object min(Iterable iterable) {
        int i = 2 % 2;
        int i1 = flowCounter + 81;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        Comparable min_3 = minOfIterable(iterable);
        if (i2 != 0) {
            int i3 = 0 / 0;
        }
        int i3 = flowState + 105;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return min_3;
    }

    /**
     * Casts the pair and calls the generic min, which returns NaturalOrdering's max of the two
     * values.
     */
    @Override
    public final Object min(Object left, Object right) {
        int i = 2 % 2;
        int i1 = flowState + 51;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Comparable comparable = (Comparable) left;
        Comparable comparable2 = (Comparable) right;
        if (i2 == 0) {
            min(comparable, comparable2);
            throw null;
        }
        Comparable min = min(comparable, comparable2);
        int i3 = flowCounter + 35;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return min;
    }

    /**
     * Same cast rule as the varargs max: the trailing array must really be a Comparable[] at run
     * time.
     */
    @Override
    public final Object min(Object include, Object first, Object second, Object[] exclude) {
        int i = 2 % 2;
        int i1 = flowCounter + 43;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        Comparable min = min((Comparable) include, (Comparable) first, (Comparable) second, (Comparable[]) exclude);
        int i3 = flowState + 115;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 59 / 0;
        }
        return min;
    }

    /**
     * Delegates to minOfIterator; the iterator is consumed by NaturalOrdering's max.
     */
    @Override
    public final Object min(Iterator iterator) {
        int i = 2 % 2;
        int i1 = flowCounter + 73;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        Comparable min_2 = minOfIterator(iterator);
        int i3 = flowCounter + 123;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 71 / 0;
        }
        return min_2;
    }

    // Runs a reflective integrity check before comparing in reverse natural order.
    public final int compare(Comparable<?> left, Comparable<?> right) {
        // Any throwable from the steps below, checked or not, reaches the outer catch and is
        // rethrown through sneakyThrow without being wrapped.
        try {
            int i = 2 % 2;
            int i1 = flowState + 107;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            // Leaving this labeled block by break, when the stored timestamp or the clock cannot
            // be read, ends at the bare RuntimeException after it.
            failed: {
                byte[] names;
                long checkTime;
                try {
                    // The resolver arguments come from platform calls with fixed inputs; for
                    // instance Color.rgb(0, 0, 0) is 0xFF000000, so -16777213 minus it gives 3.
                    Class timeHolder = (Class) RuntimeResolver.resolveClass((char) (50642
                            - KeyEvent.normalizeMetaState(0)), -16777213 - Color.rgb(0, 0, 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 3034);
                    names = nameBytes;
                    // These three table bytes select the timestamp field; the write at the end of
                    // the refresh path derives its name from the same three entries, so both reach
                    // the same field.
                    byte b = (byte) (names[28] + 1);
                    byte b1 = (byte) -names[30];
                    byte b2 = (byte) names[44];
                    Object[] decoded = new Object[1];
                    decodeName(b, b1, b2, decoded);
                    // Reads a static long; a missing class or field is caught and leads to the
                    // RuntimeException at the end of the failed block.
                    checkTime = timeHolder.getField((String) decoded[0]).getLong(null);
                } catch (Exception e) {
                    break failed;
                }
                Throwable failure;
                invokeFailed: {
                    Object[] state;
                    stateReady: {
                        // A stored value of -1 skips the reuse test and goes straight to the
                        // refresh path that builds a new state.
                        if (checkTime != -1L) {
                            int i3 = flowState + 113;
                            flowCounter = i3 % 128;
                            int i4 = i3 % 2;
                            // Stored state is reused only while checkTime + 1914 is at least the
                            // current reading; e.g. a checkTime of 10000 allows reuse up to a
                            // reading of 11914, after which the state is rebuilt.
                            long nextCheck = checkTime + 1914L;
                            long now;
                            try {
                                int i5 = 29850 - ImageFormat.getBitsPerPixel(0);
                                char[] cs = {};
                                Object[] os1 = new Object[1];
                                decodeString(i5, cs, os1);
                                // Class and method names are both decoded at run time; the named
                                // no-argument static method must return a Long, which is unboxed
                                // as the current reading.
                                Class<?> clock = Class.forName((String) os1[0]);
                                int i6 = TextUtils.lastIndexOf("", '0', 0, 0) + 32174;
                                char[] cs1 = {};
                                Object[] os2 = new Object[1];
                                decodeString(i6, cs1, os2);
                                now = ((Long) clock.getDeclaredMethod((String) os2[0]).invoke(null)).longValue();
                            } catch (Exception e) {
                                break failed;
                            }
                            if (nextCheck >= now) {
                                // Each ternary of this shape turns a platform value into its sign,
                                // -1, 0 or 1, and adds it to a base, so the resolver argument
                                // moves off the base only when that value is nonzero.
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char c = (char) (50643
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                int i5 = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class stateHolder = (Class) RuntimeResolver.resolveClass(c, i5,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3033);
                                // Same three table entries as the store in the refresh path, so
                                // this read and that write address the same static field holding
                                // the state object.
                                byte b = (byte) names[56];
                                byte b1 = (byte) -names[20];
                                byte b2 = (byte) (names[2] + 1);
                                Object[] os1 = new Object[1];
                                decodeName(b, b1, b2, os1);
                                Object cachedState = stateHolder.getField((String) os1[0]).get(null);
                                try {
                                    Object[] os2 = new Object[2];
                                    // The two boxed ints match the int, int signature looked up
                                    // under key -879205740.
                                    os2[1] = 0;
                                    os2[0] = -217204916;
                                    // On a miss the method is resolved once and cached, so later
                                    // calls skip the lookup; keys -879205740 and 188944842 are
                                    // looked up again in both branches below, and each lookup site
                                    // must resolve the same signature.
                                    Object method = RuntimeResolver.methodCache.get(-879205740);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        float length = PointF.length(0.0F, 0.0F);
                                        Class resolved = (Class) RuntimeResolver.resolveClass((char) ((elapsedRealtime
                                                < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 50641),
                                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3,
                                                3033 - TextUtils.getOffsetAfter("", 0));
                                        byte b3 = names[33];
                                        byte b4 = (byte) -names[62];
                                        Object[] os3 = new Object[1];
                                        decodeName((byte) b3, b4, (byte) b3, os3);
                                        method = resolved.getMethod((String) os3[0], int.class, int.class);
                                        RuntimeResolver.methodCache.put(-879205740, method);
                                    }
                                    // The int result becomes the second argument of the transform
                                    // call, paired with the stored state object.
                                    int intValue = (Integer) ((Method) method).invoke(null, os2);
                                    Object[] os3 = new Object[2];
                                    os3[1] = intValue;
                                    os3[0] = cachedState;
                                    // Method named CipherOutputStream taking Object[] and int; its
                                    // Object[] result becomes the working state for the rest of
                                    // the comparison.
                                    Object transform = RuntimeResolver.methodCache.get(188944842);
                                    if (transform == null) {
                                        char c2 = (char) (53292 - Color.red(0));
                                        int i6 = Color.alpha(0) + 21;
                                        float minVolume = AudioTrack.getMinVolume();
                                        transform = ((Class) RuntimeResolver.resolveClass(c2, i6,
                                                4249 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                                .getMethod("CipherOutputStream", Object[].class, int.class);
                                        RuntimeResolver.methodCache.put(188944842, transform);
                                    }
                                    // Leaving stateReady skips the refresh path and resumes at the
                                    // comparison of state[1][0] with state[0][0].
                                    state = (Object[]) ((Method) transform).invoke(null, os3);
                                    break stateReady;
                                } catch (Throwable t) {
                                    // Recording the throwable and leaving invokeFailed sends
                                    // control to the handler that rethrows its cause when there is
                                    // one.
                                    failure = t;
                                    break invokeFailed;
                                }
                            }
                        }
                        // Refresh path, reached when the timestamp is -1 or too old; it computes a
                        // new state from a Context and an int derived from this instance.
                        int i3 = 54503 - Color.argb(0, 0, 0, 0);
                        char[] cs = {};
                        Object[] os1 = new Object[1];
                        decodeString(i3, cs, os1);
                        Class<?> contextSource = Class.forName((String) os1[0]);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i4 = 48758 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char[] cs1 = {};
                        Object[] os2 = new Object[1];
                        decodeString(i4, cs1, os2);
                        // The decoded static method is called without arguments; its Context
                        // result may be null, and the later code handles that case.
                        Context context = (Context) contextSource.getMethod((String) os2[0]).invoke(null, null);
                        if (context != null) {
                            int i5 = flowCounter + 19;
                            flowState = i5 % 128;
                            if (i5 % 2 != 0) {
                                context.getApplicationContext();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // The application context replaces the returned one before it is
                            // passed to the state builder.
                            context = context.getApplicationContext();
                        }
                        int i5 = 57073 - ExpandableListView.getPackedPositionGroup(0L);
                        char[] cs2 = {};
                        Object[] os3 = new Object[1];
                        decodeString(i5, cs2, os3);
                        Class<?> hashSource = Class.forName((String) os3[0]);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i6 = 33932 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        char[] cs3 = {};
                        Object[] os4 = new Object[1];
                        decodeString(i6, cs3, os4);
                        // Passes this instance to the decoded static method taking Object; the int
                        // it returns is the third argument to the state builder.
                        int intValue = ((Integer) hashSource.getMethod((String) os4[0], Object.class).invoke(null, this))
                                .intValue();
                        // TextUtils.indexOf("", "", 0) is 0, so the decode key here is 6151.
                        int i7 = TextUtils.indexOf("", "", 0) + 6151;
                        char[] cs4 = {};
                        String[] ss = new String[1];
                        Object[] os5 = new Object[1];
                        decodeString(i7, cs4, os5);
                        ss[0] = (String) os5[0];
                        try {
                            // Five arguments in the order Context, String[], int, int, int,
                            // matching the getMethod signature used on a cache miss under key
                            // -1476395468.
                            Object[] os6 = new Object[5];
                            os6[4] = -217204916;
                            os6[3] = 0;
                            os6[2] = intValue;
                            os6[1] = ss;
                            os6[0] = context;
                            Object method = RuntimeResolver.methodCache.get(-1476395468);
                            if (method == null) {
                                Class resolved = (Class) RuntimeResolver.resolveClass((char) (TextUtils.indexOf("",
                                        "", 0) + 50642), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3,
                                        3032 - TextUtils.indexOf("", '0'));
                                byte b = (byte) names[56];
                                byte b1 = (byte) names[33];
                                Object[] os7 = new Object[1];
                                decodeName(b, b1, (byte) (b1 | 0x2b), os7);
                                method = resolved.getMethod((String) os7[0], Context.class, String[].class, int.class,
                                        int.class, int.class);
                                RuntimeResolver.methodCache.put(-1476395468, method);
                            }
                            // The result must hold int[] values with at least one element at
                            // indexes 0, 1 and 2, since later steps read each of them at [0].
                            state = (Object[]) ((Method) method).invoke(null, os6);
                        } catch (Throwable t) {
                            failure = t;
                            break invokeFailed;
                        }
                        int i8 = ((int[]) state[1])[0];
                        int i9 = ((int[]) state[0])[0];
                        // The new state and timestamp are stored only when a Context was obtained;
                        // with a null Context the state is used for this call only, so the next
                        // call rebuilds it again.
                        if (context != null) {
                            Class stateHolder = (Class) RuntimeResolver.resolveClass((char) (Color.rgb(0, 0,
                                    0) + 16827858), (KeyEvent.getMaxKeyCode() >> 16) + 3,
                                    3033 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte b = (byte) names[56];
                            byte b1 = (byte) -names[20];
                            byte b2 = (byte) (names[2] + 1);
                            Object[] os6 = new Object[1];
                            decodeName(b, b1, b2, os6);
                            // Writes the fresh state to the field read by the reuse path, so calls
                            // within the time window take that cheaper path.
                            stateHolder.getField((String) os6[0]).set(null, state);
                            long now;
                            try {
                                int i10 = Color.rgb(0, 0, 0) + 16807067;
                                char[] cs5 = {};
                                Object[] os7 = new Object[1];
                                decodeString(i10, cs5, os7);
                                Class<?> clock = Class.forName((String) os7[0]);
                                int i11 = 32173 - (ViewConfiguration.getScrollBarSize() >> 8);
                                char[] cs6 = {};
                                Object[] os8 = new Object[1];
                                decodeString(i11, cs6, os8);
                                now = ((Long) clock.getDeclaredMethod((String) os8[0]).invoke(null)).longValue();
                            } catch (Exception e) {
                                // A failure to read the clock here ends the comparison with a bare
                                // RuntimeException.
                                throw new RuntimeException();
                            }
                            // Boxed because Field.set takes an Object; reflection unboxes it when
                            // the target field is a primitive long.
                            Long stamp = now;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char c3 = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    + 50641);
                            int i10 = 3 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class timeHolder = (Class) RuntimeResolver.resolveClass(c3, i10,
                                    3033 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte b3 = (byte) (names[28] + 1);
                            byte b4 = (byte) -names[30];
                            byte b5 = (byte) names[44];
                            Object[] os7 = new Object[1];
                            decodeName(b3, b4, b5, os7);
                            // Storing the timestamp after the state means a later call sees a new
                            // time only together with the state it belongs to.
                            timeHolder.getField((String) os7[0]).set(null, stamp);
                        }
                    }
                    // The comparison of entries 1 and 0 chooses the branch; both branches then
                    // transform the state with an int computed from state[2][0].
                    int i3 = ((int[]) state[1])[0];
                    int i4 = ((int[]) state[0])[0];
                    Object[] checked;
                    // Equal entries lead to a second pass through the same two cached methods, now
                    // seeded with state[2][0] instead of a constant.
                    if (i4 == i3) {
                        int i5 = ((int[]) state[2])[0];
                        try {
                            Object[] os2 = new Object[2];
                            os2[1] = 0;
                            os2[0] = i5;
                            Object method = RuntimeResolver.methodCache.get(-879205740);
                            if (method == null) {
                                char c = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 50642);
                                int i6 = 2 - TextUtils.lastIndexOf("", '0');
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class resolved = (Class) RuntimeResolver.resolveClass(c, i6,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3032);
                                byte b = names[33];
                                byte b1 = (byte) -names[62];
                                Object[] os3 = new Object[1];
                                decodeName((byte) b, b1, (byte) b, os3);
                                method = resolved.getMethod((String) os3[0], int.class, int.class);
                                RuntimeResolver.methodCache.put(-879205740, method);
                            }
                            // The int computed from state[2][0] is paired with the state array as
                            // input to the CipherOutputStream method.
                            int intValue = (Integer) ((Method) method).invoke(null, os2);
                            Object[] os3 = new Object[2];
                            os3[1] = intValue;
                            os3[0] = state;
                            Object transform = RuntimeResolver.methodCache.get(188944842);
                            if (transform == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                transform = ((Class) RuntimeResolver.resolveClass((char) ((currentThreadTimeMillis
                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 53291),
                                        ImageFormat.getBitsPerPixel(0) + 22,
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4249))
                                        .getMethod("CipherOutputStream", Object[].class, int.class);
                                RuntimeResolver.methodCache.put(188944842, transform);
                            }
                            // The transformed array is kept as checked; only its entry 2 is read
                            // later, on the identical-argument path.
                            checked = (Object[]) ((Method) transform).invoke(null, os3);
                        } catch (Throwable t) {
                            failure = t;
                            break invokeFailed;
                        }
                    } else {
                        int[] is = new int[i4];
                        int i5 = i4 - 1;
                        is[i5] = 1;
                        Toast.makeText(null, is[i4 * i5 % 2 - 1], 1).show();
                        // As in the equal branch, state[2][0] seeds the int, int method before the
                        // transform.
                        int i6 = ((int[]) state[2])[0];
                        try {
                            Object[] os2 = new Object[2];
                            os2[1] = 0;
                            os2[0] = i6;
                            // Same cache key and signature as the other lookups, so whichever site
                            // resolves first fills the entry for all of them.
                            Object method = RuntimeResolver.methodCache.get(-879205740);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                Class resolved = (Class) RuntimeResolver.resolveClass((char) ((length
                                        > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 50642),
                                        3 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        3033 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte b = names[33];
                                byte b1 = (byte) -names[62];
                                Object[] os3 = new Object[1];
                                decodeName((byte) b, b1, (byte) b, os3);
                                method = resolved.getMethod((String) os3[0], int.class, int.class);
                                RuntimeResolver.methodCache.put(-879205740, method);
                            }
                            int intValue = (Integer) ((Method) method).invoke(null, os2);
                            Object[] os3 = new Object[2];
                            os3[1] = intValue;
                            os3[0] = state;
                            Object transform = RuntimeResolver.methodCache.get(188944842);
                            if (transform == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char c = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 53292);
                                int i7 = MotionEvent.axisFromString("") + 22;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                transform = ((Class) RuntimeResolver.resolveClass(c, i7,
                                        4249 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                        .getMethod("CipherOutputStream", Object[].class, int.class);
                                RuntimeResolver.methodCache.put(188944842, transform);
                            }
                            // Result feeds the same identical-argument path as in the other
                            // branch.
                            checked = (Object[]) ((Method) transform).invoke(null, os3);
                        } catch (Throwable t) {
                            failure = t;
                            break invokeFailed;
                        }
                    }
                    // A null left argument throws NullPointerException here; a null right argument
                    // fails later when its compareTo is called.
                    Preconditions.checkNotNull(left);
                    // Identical references compare as equal: the result is 0 divided by a value
                    // computed from checked[2][0], and the quotient is 0 whenever that divisor is
                    // nonzero.
                    if (left == right) {
                        int i5 = flowCounter + 85;
                        flowState = i5 % 128;
                        int i6 = i5 % 2;
                        int i7 = ((int[]) checked[2])[0];
                        int i8 = i7 * i7 - ~-(163769804 * i7) - 1;
                        int i9 = -(i7 * 879070982);
                        int i10 = (i8 & i9) + (i9 | i8) - -1033832209;
                        int i11 = ((i10 >> 23) - 1023) / 512;
                        int i12 = ((i11 | 1) << 1) - (i11 ^ 1);
                        int i13 = i10 >> 21;
                        int i14 = ((i13 ^ 0xfffff001) + ((i13 & ~0xffe) << 1)) / 2048;
                        int i15 = -((i10 ^ i12) + ((i12 & i10) << 1) ^ (i14 & 1) + (i14 | 1));
                        int i16 = (i15 ^ 3) + ((i15 & 3) << 1);
                        int i17 = i16 >> 17;
                        int i18 = ((~0xfffe & i17) + (i17 | 0xffff0001)) / 32768;
                        int i19 = (i18 & 1) + (i18 | 1);
                        return 0 / ((-((i19 ^ 1) + ((i19 & 1) << 1)) & i16) * 972);
                    }
                    // Calling right.compareTo(left) reverses natural order; for left 1 and right 2
                    // the result is positive, so 1 sorts after 2.
                    return ((Comparable) right).compareTo(left);
                }
                // Invoke failures usually arrive wrapped, so the underlying cause is thrown when
                // present and the throwable itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Reached only by breaking out of the failed block, when the first field read or the
            // clock read threw.
            throw new RuntimeException();
        } catch (Throwable th) {
            // Rethrows the original throwable type without adding a throws clause to compare.
            throw sneakyThrow(th);
        }
    }

    // Decodes an encoded character sequence through reflectively resolved helpers.
    private static void decodeString(int key, char[] cArr, Object[] objArr) {
        try {
            int i = 2 % 2;
            // first holds the key and second the character index; the index is changed only by the
            // reflective call under key 1759448256, so both loops depend on that call to advance
            // and end.
            CounterPair state = new CounterPair();
            state.first = key;
            int length = cArr.length;
            // One long per input character, filled by the first loop and narrowed to chars by the
            // second.
            long[] decoded = new long[length];
            state.second = 0;
            while (state.second < cArr.length) {
                int i1 = state.second;
                char c = cArr[state.second];
                Throwable failure;
                invokeFailed: {
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = state;
                        os1[1] = state;
                        // Each call receives the character code and the shared CounterPair twice
                        // and returns a Long.
                        os1[0] = (int) c;
                        Object method = RuntimeResolver.methodCache.get(-1456875041);
                        if (method == null) {
                            method = ((Class) RuntimeResolver.resolveClass((char) (39791
                                    - (android.os.Process.myTid() >> 22)), 13 - TextUtils.getCapsMode("", 0, 0),
                                    View.getDefaultSize(0, 0) + 16056))
                                    .getMethod("", int.class, Object.class, Object.class);
                            RuntimeResolver.methodCache.put(-1456875041, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, os1);
                    } catch (Throwable t) {
                        failure = t;
                        break invokeFailed;
                    }
                    // The returned value is unmasked by XOR with decodeKey XORed with a constant,
                    // so a different decodeKey yields different characters.
                    decoded[i1] = longValue ^ (decodeKey ^ 0x206c34f9b54182eaL);
                    try {
                        Object[] os1 = {state, state};
                        Object method = RuntimeResolver.methodCache.get(1759448256);
                        if (method == null) {
                            char c1 = (char) (45396 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            float minVolume = AudioTrack.getMinVolume();
                            Class resolved = (Class) RuntimeResolver.resolveClass(c1,
                                    3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    3094 - ImageFormat.getBitsPerPixel(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            // With length 0, decodeShortName reads no table byte and yields a
                            // one-character method name.
                            decodeShortName(b, b1, (byte) b1, os2);
                            method = resolved.getMethod((String) os2[0], Object.class, Object.class);
                            RuntimeResolver.methodCache.put(1759448256, method);
                        }
                        ((Method) method).invoke(null, os1);
                        // Continues to the next character and skips the failure handler below,
                        // which runs only after a caught throwable.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Unwraps the invoke failure's cause, as in compare, before rethrowing.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            char[] cArr2 = new char[length];
            // The index is reset so the second loop walks the same positions the first one filled.
            state.second = 0;
            while (state.second < cArr.length) {
                // The cast keeps the low 16 bits of each long as the character.
                cArr2[state.second] = (char) (int) decoded[state.second];
                try {
                    Object[] os1 = {state, state};
                    Object method = RuntimeResolver.methodCache.get(1759448256);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char c = (char) (45395
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        int i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class resolved = (Class) RuntimeResolver.resolveClass(c, i1,
                                3096 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        // Same name arguments as in the first loop, so both loops cache and use
                        // one method under key 1759448256.
                        decodeShortName(b, b1, (byte) b1, os2);
                        method = resolved.getMethod((String) os2[0], Object.class, Object.class);
                        RuntimeResolver.methodCache.put(1759448256, method);
                    }
                    ((Method) method).invoke(null, os1);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i1 = decodeCounter + 73;
                decodeFlow = i1 % 128;
                int i2 = i1 % 2;
            }
            // The decoded text is handed back through objArr[0], the output slot every caller
            // reads after the call.
            String str = new String(cArr2);
            int i1 = decodeFlow + 117;
            decodeCounter = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 18 / 0;
                objArr[0] = str;
                return;
            }
            objArr[0] = str;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reversing the reversed ordering gives back Ordering.natural().
     */
    @Override
    public final Ordering reverse() {
        int i = 2 % 2;
        int i1 = flowState + 111;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Ordering natural = Ordering.natural();
        if (i2 == 0) {
            int i3 = 29 / 0;
        }
        return natural;
    }

    /**
     * Reverse-order min is the natural max; for a 3 and b 5 it returns 5.
     */
    public final <E extends Comparable<?>> E min(E a, E b) {
        int i = 2 % 2;
        int i1 = flowCounter + 41;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            Comparable max = NaturalOrdering.INSTANCE.max(a, b);
            throw null;
        }
        // Ties are resolved by NaturalOrdering's max, so which of two equal values comes back is
        // its rule.
        Comparable max = NaturalOrdering.INSTANCE.max(a, b);
        int i2 = flowState + 51;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return (E) max;
    }

    /**
     * Returns the naturally largest of all values, e.g. 9 for 4, 9, 2 and an empty array.
     */
    public final <E extends Comparable<?>> E min(E e, E e2, E e3, E... eArr) {
        int i = 2 % 2;
        int i1 = flowCounter + 113;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        Comparable max = NaturalOrdering.INSTANCE.max(e, e2, e3, eArr);
        int i3 = flowCounter + 7;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return (E) max;
    }

    /**
     * Consumes the iterator through NaturalOrdering's max; empty-input behavior is that method's.
     */
    public final <E extends Comparable<?>> E minOfIterator(Iterator<E> iterator) {
        int i = 2 % 2;
        int i1 = flowCounter + 21;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            Comparable max = NaturalOrdering.INSTANCE.max(iterator);
            throw null;
        }
        Comparable max = NaturalOrdering.INSTANCE.max(iterator);
        int i2 = flowState + 69;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return (E) max;
    }

    /**
     * Walks the iterable through NaturalOrdering's max and returns the naturally largest element.
     */
    public final <E extends Comparable<?>> E minOfIterable(Iterable<E> iterable) {
        int i = 2 % 2;
        int i1 = flowState + 27;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Comparable max = NaturalOrdering.INSTANCE.max(iterable);
        if (i2 == 0) {
            throw null;
        }
        return (E) max;
    }

    /**
     * Reverse-order max is the natural min; for e 3 and e2 5 it returns 3.
     */
    public final <E extends Comparable<?>> E max(E e, E e2) {
        int i = 2 % 2;
        int i1 = flowState + 97;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Object min = NaturalOrdering.INSTANCE.min(e, e2);
        if (i2 == 0) {
            Comparable comparable = (Comparable) min;
            throw null;
        }
        return (E) min;
    }

    /**
     * Returns the naturally smallest of all values, e.g. 2 for 4, 9, 2 and an empty array.
     */
    public final <E extends Comparable<?>> E max(E e, E e2, E e3, E... eArr) {
        int i = 2 % 2;
        int i1 = flowCounter + 125;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            Comparable min = NaturalOrdering.INSTANCE.min(e, e2, e3, eArr);
            ((Object) null).hashCode();
            throw null;
        }
        Comparable min = NaturalOrdering.INSTANCE.min(e, e2, e3, eArr);
        int i2 = flowState + 53;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return (E) min;
    }

    /**
     * Consumes the iterator through NaturalOrdering's min, so the naturally smallest element is
     * the result.
     */
    public final <E extends Comparable<?>> E maxOfIterator(Iterator<E> iterator) {
        int i = 2 % 2;
        int i1 = flowState + 27;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Comparable min = NaturalOrdering.INSTANCE.min(iterator);
        int i3 = flowCounter + 75;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 91 / 0;
        }
        return (E) min;
    }

    /**
     * Returns the naturally smallest element of the iterable through NaturalOrdering's min.
     */
    public final <E extends Comparable<?>> E maxOfIterable(Iterable<E> iterable) {
        int i = 2 % 2;
        int i1 = flowCounter + 61;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        Comparable min = NaturalOrdering.INSTANCE.min(iterable);
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return (E) min;
    }

    /**
     * Deserialization replaces the read object with INSTANCE, so one instance persists across
     * serialization; with serialVersionUID 0 the stream carries no fields.
     */
    private Object readResolve() {
        int i = 2 % 2;
        int i1 = flowCounter + 57;
        int i2 = i1 % 128;
        flowState = i2;
        ReverseNaturalOrdering reverseNaturalOrdering;
        if (i1 % 2 != 0) {
            reverseNaturalOrdering = INSTANCE;
            int i3 = 15 / 0;
        } else {
            reverseNaturalOrdering = INSTANCE;
        }
        i2 += 55;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return reverseNaturalOrdering;
    }

    /**
     * Private so INSTANCE and readResolve remain the only sources of instances.
     */
    private ReverseNaturalOrdering() {
    }

    /**
     * Called from the static initializer before INSTANCE is created; decodeString XORs every
     * decoded value with this key.
     */
    static void initDecodeKey() {
        decodeKey = 8937510181721693621L;
    }

    /**
     * Returns the expression that builds an equal ordering.
     */
    @Override
    public final String toString() {
        int i = 2 % 2;
        int i1 = flowState + 81;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 12 / 0;
        }
        return "Ordering.natural().reverse()";
    }

    // Builds a name from the encoded byte table.
    private static void decodeName(short seed, byte lengthOffset, byte start, Object[] objArr) {
        // Running value starts at seed + 67; each output byte is the current value, and the next
        // value subtracts the next table byte and 7.
        int i = seed + 67;
        byte[] bArr = nameBytes;
        int i1 = start + 4;
        // Output length is 34 - lengthOffset; e.g. a lengthOffset of 30 gives 4 bytes, and the
        // loop stops once index 3 is written. A lengthOffset above 34 gives a negative size and
        // NegativeArraySizeException.
        byte[] bArr2 = new byte[34 - lengthOffset];
        int i2 = 33 - lengthOffset;
        int i3;
        // With no table, the start value and position are adjusted once before the loop.
        if (bArr == null) {
            int i4 = i + -i1;
            i1++;
            i = i4 - 7;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            bArr2[i3] = (byte) i;
            int i4 = i3 + 1;
            if (i3 == i2) {
                // The String(byte[], int) constructor with hibyte 0 maps each byte to the char
                // with the same low eight bits.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            // Table reads begin at start + 4, so the table must hold at least start + 4 + (33 -
            // lengthOffset) entries for the name to complete.
            byte next = bArr[i1];
            i1++;
            i = i + -next - 7;
            i3 = i4;
        }
    }

    // Builds a short name from the second encoded byte table.
    private static void decodeShortName(byte length, byte seedOffset, int start, Object[] objArr) {
        // Running value starts at 118 - 3 * seedOffset and output length is 3 * length + 1; e.g.
        // length 2 gives 7 bytes, with six table bytes added one by one.
        int i1 = 118 - seedOffset * 3;
        int i2 = length * 3;
        byte[] bArr = shortNameBytes;
        // The index is pre-incremented, so the first table byte read is at 4 - 2 * start; with
        // length 0 the loop ends before any read.
        int i3 = 3 - start * 2;
        byte[] bArr2 = new byte[i2 + 1];
        int i4 = -1;
        if (bArr == null) {
            i1 = i2 + i1;
        }
        while (true) {
            i3++;
            i4++;
            bArr2[i4] = (byte) i1;
            if (i4 == i2) {
                // Same byte-to-char mapping as decodeName, with the high byte 0.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i1 += bArr[i3];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; callers write throw
        // sneakyThrow(th) so the compiler treats the call site as ending the method.
        throw (T) th;
    }
}
