/*
 * Builds and encodes one tag-length-value element: a numeric tag is kept in offset, a value is
 * kept in data, and getKey lays them out as tag bytes, then length bytes, then value bytes. The
 * two private builders take a Position, which either fixes the width of the tag and length fields
 * or, with -1, asks for the smallest width that holds the number. toString hex-encodes the result
 * using the shared Position.INSTANCE, and getData hands out a copy of the value through dispatch.
 * getLength returns the tag only after a reflective check whose result is kept in static fields
 * and recomputed when its stored stamp is too old. Most methods also step the static counters
 * stateA, stateB, indexA and indexB modulo 128, so these counters are shared by every instance.
 */
package tlv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import o.HexCodec;
import o.IntHolder;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class TlvElement {

    /**
     * counterHigh and counterLow are stepped only inside decodeString. Each is set to the other
     * plus a constant, taken modulo 128.
     */
    private static int counterHigh;
    private static int counterLow = 1;
    /**
     * stateA and stateB are rewritten from each other modulo 128 by dispatch, buildLength,
     * buildKey, getKey, getLength and toString. Their parity picks branches in several of those
     * methods.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * decryptString reads this array as a table of step values. getLength passes bytes taken from
     * fixed positions of it as the seeds for decryptString.
     */
    private static final byte[] encodedTable = {};
    /**
     * Set once by the static block. getLength derives decryptString seeds from it with a right
     * shift by two or a mask with 0xad.
     */
    private static final int tableSeed;
    /**
     * A second pair of counters kept below 128. Each is updated by adding a constant to the other
     * one, in the constructors and in most methods.
     */
    private static int indexA;
    private static int indexB;
    /**
     * Four 16-bit constants set in the static block. decodeString mixes charKeyA and charKeyC with
     * a long constant, and passes charKeyB and charKeyD to its reflected round method.
     */
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyA;
    private static char charKeyD;

    /**
     * Numeric tag of the element. The one-argument constructor sets it to 83, and the two-argument
     * one builds it from the tag bytes. buildKey encodes it and getLength returns it.
     */
    private int offset;
    /**
     * Private copy of the value bytes. It stays null when a constructor receives a null value, yet
     * getKey and getData both read it, so such an element cannot be encoded or copied.
     */
    private byte[] data;

    static {
        tableSeed = 118;
        indexA = 0;
        indexB = 1;
        charKeyB = '\uf179';
        charKeyC = '\uee10';
        charKeyA = '\ue76b';
        charKeyD = '\u7d4c';
    }

    /**
     * Takes the element from args[0], which must be a TlvElement or the cast throws
     * ClassCastException. It returns a clone of that element's data, so callers can change the
     * result without touching the element, and a null data array makes the clone throw
     * NullPointerException.
     */
    public static Object dispatch(Object[] args, int arg0, int arg1, int arg2) {
        TlvElement element = (TlvElement) args[0];
        int i3 = 2 % 2;
        int i4 = indexA + 111;
        indexB = i4 % 128;
        int i5 = i4 % 2;
        int i6 = stateB;
        // The form ((a | b) << 1) - (a ^ b) equals a + b, so stateA becomes stateB + 0x4F modulo
        // 128. With stateB at 1, for example, stateA becomes 80.
        stateA = (((i6 | 0x4f) << 1) - (i6 ^ 0x4f)) % 128;
        byte[] copy = (byte[]) element.data.clone();
        int i7 = stateA;
        int i8 = (i7 ^ 0x35 | i7 & 0x35) << 1;
        int i9 = -(i7 & ~0x35 | ~i7 & 0x35);
        // i8 + i9 reduces to stateA + 0x35, so with stateA at 80 the new stateB is 133 % 128 = 5.
        stateB = ((i8 & i9) + (i9 | i8)) % 128;
        int i10 = indexA + 109;
        indexB = i10 % 128;
        int i11 = i10 % 2;
        return copy;
    }

    /**
     * Creates an element with the fixed tag 83 and a copy of value, so later writes to the
     * caller's array do not reach this element.
     */
    public TlvElement(byte[] value) {
        offset = 83;
        if (value != null) {
            data = Arrays.copyOf(value, value.length);
            int i = indexB + 119;
            indexA = i % 128;
            if (i % 2 != 0) {
                int i1 = 4 % 5;
            } else {
                int i1 = 2 % 2;
            }
        }
        int i = indexA + 47;
        indexB = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds the tag number from the tag bytes and copies value. tag must not be null, because its
     * length is read before anything else.
     */
    public TlvElement(byte[] tag, byte[] value) {
        int i = 0;
        offset = 0;
        int length = tag.length;
        // The tag bytes are read as a big-endian number.
        while (i < length) {
            int i1 = indexB + 35;
            int i2 = indexA = i1 % 128;
            int i3 = i1 % 2;
            byte b = tag[i];
            int i4 = offset << 8;
            int i5 = b & 0xff;
            // The bit expression is (a | b) * 2 - (a ^ b), which equals a + b. Because the low
            // eight bits of i4 are zero, this is the same as i4 | i5. With tag {0x9F, 0x02},
            // offset goes 0, then 0x9F, then 0x9F02 (40706). Beyond four bytes, the earliest bytes
            // are shifted out of the int.
            offset = ((i4 | i5) << 1) - (i5 ^ i4);
            // This step adds -9 (0xfffffff7) and the next adds 10, so i grows by exactly one per
            // tag byte.
            int i6 = ((i | 0xfffffff7) << 1) - (i ^ 0xfffffff7);
            i = (i6 & 0xa) + (i6 | 0xa);
            int i7 = i2 + 49;
            indexB = i7 % 128;
            if (i7 % 2 == 0) {
                continue;
            }
            int i8 = 2 % 2;
        }
        if (value != null) {
            int i1 = indexB + 123;
            indexA = i1 % 128;
            int i2 = i1 % 2;
            // A null value leaves data null, the same as in the one-argument constructor.
            data = Arrays.copyOf(value, value.length);
        }
        int i1 = indexA + 105;
        indexB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    // Lengths up to 127 take one byte; longer ones take 0x80 | count followed by the big-endian bytes.
    private static byte[] buildLength(int value, Position position) {
        int i1 = 2 % 2;
        int i2 = stateA;
        int i3 = (i2 & ~5 | ~i2 & 5) - ~((i2 & 5) << 1) - 1;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = position.lengthIndex;
            throw new NullPointerException();
        }
        // bytes receives the encoded length field. Its size depends on position.lengthIndex, as
        // the two branches below show.
        byte[] bytes;
        // -1 asks for the minimal short or long form. Any other lengthIndex gives a fixed-width
        // big-endian field with no 0x80 marker byte.
        if (position.lengthIndex == -1) {
            int i4 = stateA;
            int i5 = i4 & 0x65;
            int i6 = (((i4 ^ 0x65 | i5) << 1) - (~i5 & (i4 | 0x65))) % 128;
            stateB = i6;
            // The comparison is signed, so a value of 5 gives the single byte 05, and a negative
            // value such as -1 also lands here and gives FF.
            if (value <= 127) {
                int i7 = i4 & 0x7b;
                int i8 = i7 - ~(i4 ^ 0x7b | i7) - 1;
                int i9 = i8 % 128;
                stateB = i9;
                int i10 = i8 % 2;
                bytes = new byte[]{(byte) value};
                int i11 = i9 & 0x5f;
                int i12 = (i9 ^ 0x5f | i11) << 1;
                int i13 = -(~i11 & (i9 | 0x5f));
                stateA = (((i12 | i13) << 1) - (i13 ^ i12)) % 128;
            } else {
                stateA = ((i6 ^ 0x27) + ((i6 & 0x27) << 1)) % 128;
                int count = 1;
                // count ends as the number of bytes the value needs. For 300 (0x12C), 300 >>> 8 is
                // 1, so count becomes 2, and 300 >>> 16 is 0, so the loop stops.
                while (value >>> (count << 3) != 0) {
                    int i8 = stateB;
                    int i9 = (i8 ^ 0x17) + ((i8 & 0x17) << 1);
                    stateA = i9 % 128;
                    if (i9 % 2 != 0) {
                        int i10 = indexA + 89;
                        indexB = i10 % 128;
                        if (i10 % 2 != 0) {
                            count = ((count & 0x68) << 1) + (count ^ 0x68);
                            continue;
                        }
                    }
                    // On this path the three statements first subtract 114 and then 1, and then
                    // add 116, a net increase of one in count.
                    count -= 114;
                    int i10 = -2 - ~count;
                    int i11 = i10 & 0x74;
                    count = ((i10 ^ 0x74 | i11) << 1) - ~-((i10 | 0x74) & ~i11) - 1;
                }
                int i8 = indexA + 23;
                indexB = i8 % 128;
                int i9 = i8 % 2;
                int i10 = count ^ 1;
                int i11 = (count & 1) << 1;
                // (count ^ 1) + ((count & 1) << 1) equals count + 1: one header byte plus count
                // value bytes. For 300 that is three bytes.
                bytes = new byte[((i10 | i11) << 1) - (i10 ^ i11)];
                // The same add-through-bits form gives 0x80 + count, which for count 2 is 0x82.
                // This header byte tells a reader how many length bytes follow.
                bytes[0] = (byte) (((count | 0x80) << 1) - (count ^ 0x80));
                int i12 = stateB;
                int i13 = i12 ^ 0x55;
                int i14 = (i12 & 0x55) << 1;
                stateA = ((i13 ^ i14) + ((i14 & i13) << 1)) % 128;
                // Fills bytes[count] down to bytes[1], starting from the low byte of value, so
                // bytes[0] keeps the header. For 300 the result is 82 01 2C.
                while (count > 0) {
                    int i15 = indexA + 31;
                    indexB = i15 % 128;
                    int i16 = i15 % 2;
                    int i17 = stateB;
                    int i18 = i17 & 0x47;
                    int i19 = (((i17 | 0x47) & ~i18) - ~(i18 << 1) - 1) % 128;
                    stateA = i19;
                    bytes[count] = (byte) value;
                    value >>>= 8;
                    // Adds -93 (0xffffffa3) and then 92, so count drops by one on each pass until
                    // it reaches 0.
                    int i20 = ((count | 0xffffffa3) << 1) - (count ^ 0xffffffa3);
                    count = (i20 & 0x5c) + (i20 | 0x5c);
                    stateB = ((i19 & 0x6d) + (i19 | 0x6d)) % 128;
                }
                int i15 = stateA;
                int i16 = i15 & 0x5f;
                stateB = (((i15 | 0x5f) & ~i16) + (i16 << 1)) % 128;
            }
        } else {
            // Fixed width: exactly lengthIndex bytes, so higher bytes of value are dropped.
            // lengthIndex 2 with value 300 gives 01 2C, lengthIndex 1 gives only 2C, and
            // lengthIndex 0 gives an empty array.
            bytes = new byte[position.lengthIndex];
            int i4 = position.lengthIndex;
            // ~(~i4 | i4) is ~(-1), which is 0, so i5 starts at lengthIndex - 1, the last index.
            int i5 = i4 - ~(~i4 | i4) - 1;
            int i6 = stateB;
            stateA = (((i6 | 0x2c) << 1) - (i6 ^ 0x2c) - 1) % 128;
            while (i5 >= 0) {
                int i7 = indexB + 93;
                int i8 = i7 % 128;
                indexA = i8;
                int i9 = i7 % 2;
                int i10 = stateA;
                int i11 = ~i10;
                int i12 = i10 & ~0x73 | i11 & 0x73;
                int i13 = (i10 & 0x73) << 1;
                int i14 = ((i12 | i13) << 1) - (i12 ^ i13);
                stateB = i14 % 128;
                l2: {
                    if (i14 % 2 == 0) {
                        i8 += 53;
                        int i15 = i8 % 128;
                        indexB = i15;
                        if (i8 % 2 != 0) {
                            i15 += 85;
                            indexA = i15 % 128;
                            int i16 = i15 % 2;
                            bytes[i5] = (byte) value;
                            int i17 = value & ~0x15;
                            int i18 = (i5 & 0x89) + (i5 | 0x89) - 1;
                            i5 = (i18 ^ 0xffffffe1) + ((i18 & ~0x1e) << 1) - 1;
                            value = i17 + (value ^ 0xffffffea | i17);
                            break l2;
                        }
                    }
                    bytes[i5] = (byte) value;
                    // The shift is signed, so for a negative value the upper bytes fill with FF
                    // rather than 00.
                    value >>= 8;
                    int i15 = (i5 ^ 0xffffff90 | i5 & ~0x6f) << 1;
                    int i16 = -(~i5 & ~0x6f | i5 & 0x6f);
                    int i17 = (i15 & i16) + (i16 | i15);
                    // The bit steps above reduce to i5 - 1. Starting from 3 they give 2, so the
                    // array fills from its end toward index 0.
                    i5 = ((i17 | 0x6f) << 1) - (i17 & ~0x6f | ~i17 & 0x6f);
                }
                stateB = ((i10 & ~0x5b | i11 & 0x5b) - ~((i10 & 0x5b) << 1) - 1) % 128;
            }
            int i7 = indexB + 49;
            indexA = i7 % 128;
            int i8 = i7 % 2;
        }
        int i4 = stateA;
        int i5 = i4 & ~0x43 | ~i4 & 0x43;
        int i6 = (i4 & 0x43) << 1;
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        stateB = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = indexA + 87;
            indexB = i8 % 128;
            int i9 = i8 % 2;
            throw new NullPointerException();
        }
        return bytes;
    }

    /**
     * Turns energyKeys into a string made of the first index characters. It handles the chars two
     * at a time: each pair goes through 16 rounds, and each round calls a cached reflected static
     * method twice, first to replace the high char and then the low char. The finished pair is
     * written back into chars at the same positions.
     */
    private static void decodeString(int index, char[] energyKeys, Object[] result) {
        try {
            int i1 = 2 % 2;
            // local.value is the read position. It is handed to the reflected advance method,
            // which is the only code here that can move it, so the outer loop ends only once that
            // call has carried it past the end of energyKeys.
            IntHolder local = new IntHolder();
            char[] chars = new char[energyKeys.length];
            local.value = 0;
            char[] block = new char[2];
            while (local.value < energyKeys.length) {
                int i2 = counterLow + 119;
                counterHigh = i2 % 128;
                int i3 = i2 % 2;
                int delta = 58224;
                if (i3 != 0) {
                    block[0] = energyKeys[local.value];
                    block[0] = energyKeys[local.value << 1];
                } else {
                    block[0] = energyKeys[local.value];
                    block[1] = energyKeys[local.value + 1];
                }
                int round = 0;
                while (true) {
                    Throwable e;
                    l2: {
                        if (round < 16) {
                            char high = block[1];
                            char low = block[0];
                            // Each round term combines the other half of the pair with delta, with
                            // itself shifted left by four, and with a key char mixed with a fixed
                            // long. The shifted-right half and a second key char are passed along
                            // as separate arguments.
                            int i6 = low + delta ^ (low << 4) + (char) (int) (charKeyA ^ 0x93d7e6da4d9cbbf7L);
                            int i7 = low >>> 5;
                            char keyB = charKeyB;
                            char mixedHigh;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) keyB;
                                roundArgs[2] = i7;
                                roundArgs[1] = i6;
                                roundArgs[0] = (int) high;
                                // Method lookups are kept in ReflectionLoader.methodCache under
                                // fixed int keys. Later calls reuse the stored Method instead of
                                // loading the class and calling getMethod again.
                                Object method = ReflectionLoader.methodCache.get(-1082163158);
                                if (method == null) {
                                    method = ((Class) ReflectionLoader.loadClass((char) (ViewConfiguration.getPressedStateDuration()
                                            >> 16), 8 - TextUtils.indexOf("", "", 0),
                                            12636 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionLoader.methodCache.put(-1082163158, method);
                                }
                                // The reflected result is unboxed as a Character and becomes the
                                // new high char. Its arguments are the current high char, the
                                // mixed term i6, low >>> 5 and keyB.
                                mixedHigh = (Character) ((Method) method).invoke(null, roundArgs);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            block[1] = mixedHigh;
                            char first = block[0];
                            int i8 = mixedHigh + delta
                                    ^ (mixedHigh << 4) + (char) (int) (charKeyC ^ 0x93d7e6da4d9cbbf7L);
                            int i9 = mixedHigh >>> 5;
                            char keyD = charKeyD;
                            char mixedLow;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) keyD;
                                roundArgs[2] = i9;
                                roundArgs[1] = i8;
                                roundArgs[0] = (int) first;
                                Object method = ReflectionLoader.methodCache.get(-1082163158);
                                if (method == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    char seed = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                    int i10 = ExpandableListView.getPackedPositionType(0L) + 8;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionLoader.loadClass(seed, i10,
                                            12637 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionLoader.methodCache.put(-1082163158, method);
                                }
                                // The second call of the round uses the freshly replaced high char
                                // to produce the new low char, so the two calls must stay in this
                                // order.
                                mixedLow = (Character) ((Method) method).invoke(null, roundArgs);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            block[0] = mixedLow;
                            // delta starts at 58224 and falls by 40503 each round without any
                            // reduction. After the first round it is 17721, and after the second
                            // it is already negative at -22782.
                            delta -= 40503;
                            round++;
                            continue;
                        }
                        // The pair is stored back at local.value and local.value + 1, which
                        // matches reading energyKeys two chars per pass.
                        chars[local.value] = block[0];
                        chars[local.value + 1] = block[1];
                        try {
                            Object[] advanceArgs = {local, local};
                            // The advance method receives local twice and is looked up once, then
                            // cached under its own key like the round method.
                            Object method = ReflectionLoader.methodCache.get(-1613407925);
                            if (method == null) {
                                char seed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionLoader.loadClass(seed,
                                        9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        11843 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionLoader.methodCache.put(-1613407925, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // Method.invoke wraps a failure of the called method in
                    // InvocationTargetException. When a cause is present it is rethrown, so the
                    // caller sees the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first index characters form the result, which is handed back through
            // result[0], since the method has no return value.
            String s = new String(chars, 0, index);
            int i2 = counterHigh + 97;
            counterLow = i2 % 128;
            int i3 = i2 % 2;
            result[0] = s;
        } catch (Throwable throwable) {
            // Checked exceptions also leave through sneakyThrow, without being declared on this
            // method.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Encodes the tag number big-endian, either into position.index bytes or, when index is -1,
     * into the fewest bytes that hold it.
     */
    private static byte[] buildKey(int tag, Position position) {
        int i1 = 2 % 2;
        int i2 = stateB;
        stateA = ((i2 & ~0x3f | ~i2 & 0x3f) + ((i2 & 0x3f) << 1)) % 128;
        int size;
        if (position.index == -1) {
            int i4 = indexA + 121;
            indexB = i4 % 128;
            int i5 = i4 % 2;
            int i6 = stateB;
            stateA = ((i6 ^ 0x19) - ~((i6 & 0x19) << 1) - 1) % 128;
            int i7 = (i6 & 0x10) + (i6 | 0x10);
            stateA = (~i7 + (i7 << 1)) % 128;
            size = 1;
            // The tag is widened to long, so shifts of 32 bits and more are real shifts. For
            // 0x9F02, >>> 8 gives 0x9F, so size becomes 2, and >>> 16 gives 0, which ends the
            // loop. A zero tag still takes one byte.
            while ((long) tag >>> (size << 3) != 0L) {
                int i8 = stateA;
                int i9 = i8 & 0x71;
                int i10 = i8 ^ 0x71 | i9;
                int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
                stateB = i11 % 128;
                if (i11 % 2 == 0) {
                    int i12 = size ^ 0x3a;
                    int i13 = (size & 0x3a | i12) << 1;
                    int i14 = -i12;
                    size = (i13 | i14) + (i13 & i14);
                    continue;
                }
                int i12 = indexB + 1;
                indexA = i12 % 128;
                if (i12 % 2 != 0) {
                    size += 109;
                    continue;
                }
                // On the usual path each pass adds one byte of width.
                size++;
            }
        } else {
            // A fixed index keeps only the low index bytes of the tag: 0x9F02 with index 1 becomes
            // 02, and index 0 yields an empty array.
            size = position.index;
            stateB = (stateA + 111) % 128;
        }
        byte[] bytes = new byte[size];
        // ~size + 2 * size equals size - 1, so the fill starts at the last index.
        int i4 = ~size + (size << 1);
        int i5 = stateB + 76;
        stateA = (~i5 + (i5 << 1)) % 128;
        while ((i4 >= 0 ? 1 : 0) != 0) {
            int i6 = indexB + 21;
            int i7 = i6 % 128;
            indexA = i7;
            int i8 = i6 % 2;
            int i9 = stateA;
            int i10 = (i9 ^ 0x59) + ((i9 & 0x59) << 1);
            stateB = i10 % 128;
            if (i10 % 2 == 0) {
                i7 += 97;
                int i11 = indexB = i7 % 128;
                int i12 = i7 % 2;
                int i13 = i11 + 119;
                indexA = i13 % 128;
                int i14 = i13 % 2;
                bytes[i4] = (byte) tag;
                tag >>>= 120;
                i4 = (i4 | 0x1e) + (i4 & 0x1e);
                continue;
            }
            // Low byte first into the last slot, with an unsigned shift after each byte, so 0x9F02
            // becomes 9F 02.
            bytes[i4] = (byte) tag;
            tag >>>= 8;
            i4--;
        }
        int i6 = stateA;
        int i7 = (i6 ^ 0x5b) - ~((i6 & 0x5b) << 1) - 1;
        stateB = i7 % 128;
        if (i7 % 2 == 0) {
            throw new ArithmeticException();
        }
        return bytes;
    }

    // Tag bytes, then length bytes, then the value.
    public final byte[] getKey(Position position) {
        int i = 2 % 2;
        int i1 = indexB + 97;
        indexA = i1 % 128;
        int i2 = i1 % 2;
        int i3 = stateA;
        stateB = ((i3 & 0x47) + (i3 | 0x47)) % 128;
        // The tag and length fields are built with the same Position, so both come out minimal
        // when position is Position.INSTANCE. data must be non-null here, since its length sizes
        // the length field.
        byte[] tagBytes = buildKey(offset, position);
        byte[] lengthBytes = buildLength(this.data.length, position);
        int length = tagBytes.length;
        int length1 = lengthBytes.length;
        // This reduces to the tag field length plus the length field length.
        int i4 = ((length | length1) << 1) - ~-(length ^ length1) - 1;
        int length2 = this.data.length;
        int i5 = i4 & length2;
        int i6 = length2 ^ i4 | i5;
        // The (x & y) + (x | y) form equals i4 + data length. For tag 0x9F02 and a 3-byte value,
        // that is 2 + 1 + 3 = 6 bytes.
        byte[] encoded = new byte[(i5 & i6) + (i6 | i5)];
        System.arraycopy(tagBytes, 0, encoded, 0, tagBytes.length);
        int length3 = tagBytes.length;
        // The length field goes straight after the tag bytes.
        System.arraycopy(lengthBytes, 0, encoded, length3, lengthBytes.length);
        int length4 = lengthBytes.length;
        int i7 = length3 & length4;
        int i8 = length4 ^ length3 | i7;
        byte[] data = this.data;
        // The value starts after both header fields, at tagBytes.length + lengthBytes.length. This
        // fills the array exactly to its end.
        System.arraycopy(data, 0, encoded, (i7 & i8) + (i8 | i7), data.length);
        int i9 = stateB;
        stateA = (((i9 | 0x57) << 1) - (i9 ^ 0x57)) % 128;
        int i10 = indexB + 11;
        indexA = i10 % 128;
        if (i10 % 2 != 0) {
            throw null;
        }
        return encoded;
    }

    /**
     * Returns the tag number, but only after a check. The check's result is taken from a static
     * store while that result is recent, and is computed afresh otherwise.
     */
    public final int getLength() {
        try {
            int i = 2 % 2;
            int i1 = indexA + 115;
            indexB = i1 % 128;
            int i2 = i1 % 2;
            // The nested labelled blocks act as jumps. l1 collects a failure from a reflected
            // call, l2 means a check result is in hand, l3 means the check must be run again, l4
            // turns a failure while reading the stamp or clock into a new RuntimeException, and l5
            // means a stamp was found to test for age.
            Throwable e;
            l1: {
                Object[] checkResult;
                l2: {
                    l3: {
                        l4: {
                            long timestamp;
                            Exception failure;
                            l5: {
                                l6: {
                                    try {
                                        if (i2 == 0) {
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            Class clazz = (Class) ReflectionLoader.loadClass((char) (50642
                                                    - (packedPositionForGroup < 0L ? -1
                                                    : packedPositionForGroup == 0L ? 0 : 1)),
                                                    3 - Drawable.resolveOpacity(0, 0),
                                                    KeyEvent.normalizeMetaState(0) + 3033);
                                            byte[] table = encodedTable;
                                            byte b = (byte) table[15];
                                            byte b1 = (byte) -table[30];
                                            byte b2 = (byte) table[33];
                                            Object[] fieldName = new Object[1];
                                            decryptString(b, b1, b2, fieldName);
                                            // A static long field on a reflectively loaded class
                                            // holds the stamp of the last stored check. Its name
                                            // comes from decryptString.
                                            timestamp = clazz.getField((String) fieldName[0]).getLong(null);
                                            break l6;
                                        }
                                        Class clazz = (Class) ReflectionLoader.loadClass((char) (50642
                                                - (ViewConfiguration.getScrollBarSize() >> 8)),
                                                2 - TextUtils.indexOf("", '0'),
                                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 3033);
                                        byte[] table = encodedTable;
                                        byte b = (byte) table[15];
                                        byte b1 = (byte) -table[30];
                                        byte b2 = (byte) table[33];
                                        Object[] fieldName = new Object[1];
                                        decryptString(b, b1, b2, fieldName);
                                        timestamp = clazz.getField((String) fieldName[0]).getLong(null);
                                    } catch (Exception e2) {
                                        failure = e2;
                                        break l4;
                                    }
                                    // Any stamp other than -1 leads to the age test below, while
                                    // -1 goes straight to a fresh check.
                                    if (timestamp != -1L) {
                                        break l5;
                                    }
                                    break l3;
                                }
                                try {
                                    try {
                                        int i3 = 12 / 0;
                                    } catch (Exception e2) {
                                        failure = e2;
                                        break l4;
                                    }
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                                if (timestamp == -1L) {
                                    break l3;
                                }
                            }
                            int i3 = indexA + 3;
                            indexB = i3 % 128;
                            int i4 = i3 % 2;
                            long expiry;
                            long now;
                            try {
                                // Worked example: with a stamp of 5000, expiry is 7010, so a clock
                                // reading of 6500 reuses the stored result, while a reading of
                                // 8000 runs the check again.
                                expiry = timestamp + 2010L;
                                int i5 = 22 - TextUtils.indexOf("", "", 0);
                                char[] chars = {};
                                Object[] className = new Object[1];
                                decodeString(i5, chars, className);
                                Class<?> clockClass = Class.forName((String) className[0]);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int i6 = 16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                char[] chars1 = {};
                                Object[] methodName = new Object[1];
                                decodeString(i6, chars1, methodName);
                                // The clock method is looked up by name on a class loaded by name.
                                // It must take no arguments and return a Long.
                                now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                            } catch (Exception e2) {
                                failure = e2;
                                break l4;
                            }
                            // A stored result younger than about two seconds is reused.
                            if (expiry >= now) {
                                int i5 = indexB + 53;
                                indexA = i5 % 128;
                                Object cached;
                                // Counter parity chooses between two branches. Both read the same
                                // store field and use the same cached key and decode methods; they
                                // differ only in the seeds passed to loadClass and in the second
                                // key argument, which is 1 here and 0 in the other branch.
                                if (i5 % 2 != 0) {
                                    char seed = (char) (50641 - ExpandableListView.getPackedPositionChild(0L));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class storeClass = (Class) ReflectionLoader.loadClass(seed,
                                            4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            Color.rgb(0, 0, 0) + 16780249);
                                    byte[] table = encodedTable;
                                    byte b = (byte) table[49];
                                    byte b1 = (byte) -table[20];
                                    int i6 = tableSeed;
                                    Object[] fieldName = new Object[1];
                                    decryptString(b, b1, (byte) (i6 >>> 2), fieldName);
                                    // The stored object is read from a static field and passed,
                                    // together with a key from the key method, to the reflected
                                    // decode method. Whatever that returns becomes the check
                                    // result.
                                    Object stored = storeClass.getField((String) fieldName[0]).get(null);
                                    try {
                                        Object[] keyArgs = new Object[2];
                                        keyArgs[1] = 1;
                                        keyArgs[0] = 1308311030;
                                        Object keyMethod = ReflectionLoader.methodCache.get(-879205740);
                                        if (keyMethod == null) {
                                            char seed2 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6)
                                                    + 50642);
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            Class keyClass = (Class) ReflectionLoader.loadClass(seed2,
                                                    (packedPositionForGroup < 0L ? -1
                                                    : packedPositionForGroup == 0L ? 0 : 1) + 3,
                                                    3033 - TextUtils.getOffsetBefore("", 0));
                                            byte b2 = (byte) (table[23] + 1);
                                            byte b3 = (byte) -table[62];
                                            Object[] methodName = new Object[1];
                                            decryptString(b2, b3, (byte) (i6 & 0xad), methodName);
                                            keyMethod = keyClass.getMethod((String) methodName[0], int.class, int.class);
                                            ReflectionLoader.methodCache.put(-879205740, keyMethod);
                                        }
                                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                        Object[] decodeArgs = new Object[2];
                                        decodeArgs[1] = key;
                                        decodeArgs[0] = stored;
                                        Object decodeMethod = ReflectionLoader.methodCache.get(188944842);
                                        if (decodeMethod == null) {
                                            char seed2 = (char) (53291 - MotionEvent.axisFromString(""));
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                                            decodeMethod = ((Class) ReflectionLoader.loadClass(seed2,
                                                    22 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                    4250 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1)))
                                                    .getMethod("CipherOutputStream", Object[].class, int.class);
                                            ReflectionLoader.methodCache.put(188944842, decodeMethod);
                                        }
                                        cached = ((Method) decodeMethod).invoke(null, decodeArgs);
                                    } catch (Throwable e2) {
                                        e = e2;
                                        break l1;
                                    }
                                } else {
                                    Class storeClass = (Class) ReflectionLoader.loadClass((char) (50642
                                            - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                            3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            TextUtils.indexOf("", '0', 0) + 3034);
                                    byte[] table = encodedTable;
                                    byte b = (byte) table[49];
                                    byte b1 = (byte) -table[20];
                                    int i6 = tableSeed;
                                    Object[] fieldName = new Object[1];
                                    decryptString(b, b1, (byte) (i6 >>> 2), fieldName);
                                    Object stored = storeClass.getField((String) fieldName[0]).get(null);
                                    try {
                                        Object[] keyArgs = new Object[2];
                                        keyArgs[1] = 0;
                                        keyArgs[0] = 1308311030;
                                        Object keyMethod = ReflectionLoader.methodCache.get(-879205740);
                                        if (keyMethod == null) {
                                            Class keyClass = (Class) ReflectionLoader.loadClass((char) (50641
                                                    - TextUtils.lastIndexOf("", '0', 0, 0)),
                                                    ExpandableListView.getPackedPositionChild(0L) + 4,
                                                    3032 - MotionEvent.axisFromString(""));
                                            byte b2 = (byte) (table[23] + 1);
                                            byte b3 = (byte) -table[62];
                                            Object[] methodName = new Object[1];
                                            decryptString(b2, b3, (byte) (i6 & 0xad), methodName);
                                            keyMethod = keyClass.getMethod((String) methodName[0], int.class, int.class);
                                            ReflectionLoader.methodCache.put(-879205740, keyMethod);
                                        }
                                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                        Object[] decodeArgs = new Object[2];
                                        decodeArgs[1] = key;
                                        decodeArgs[0] = stored;
                                        Object decodeMethod = ReflectionLoader.methodCache.get(188944842);
                                        if (decodeMethod == null) {
                                            char seed = (char) (53292 - (KeyEvent.getMaxKeyCode() >> 16));
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            decodeMethod = ((Class) ReflectionLoader.loadClass(seed,
                                                    22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                                    4249 - Color.red(0)))
                                                    .getMethod("CipherOutputStream", Object[].class, int.class);
                                            ReflectionLoader.methodCache.put(188944842, decodeMethod);
                                        }
                                        cached = ((Method) decodeMethod).invoke(null, decodeArgs);
                                    } catch (Throwable e2) {
                                        e = e2;
                                        break l1;
                                    }
                                }
                                try {
                                    // A result that is not an Object[] fails this cast and leaves
                                    // through l1, where the exception is rethrown.
                                    checkResult = (Object[]) cached;
                                    break l2;
                                } catch (Throwable e2) {
                                    e = e2;
                                    break l1;
                                }
                            }
                            // Reached when the stored result has expired (expiry < now), so the
                            // check is run again below.
                            break l3;
                        }
                        // Any exception while reading the stamp or the clock ends here, as a new
                        // RuntimeException.
                        throw new RuntimeException();
                    }
                    int i3 = ExpandableListView.getPackedPositionGroup(0L) + 26;
                    char[] chars = {};
                    Object[] providerName = new Object[1];
                    decodeString(i3, chars, providerName);
                    Class<?> providerClass = Class.forName((String) providerName[0]);
                    int i4 = TextUtils.getCapsMode("", 0, 0) + 18;
                    char[] chars1 = {};
                    Object[] providerMethodName = new Object[1];
                    decodeString(i4, chars1, providerMethodName);
                    // A provider method found by name is called with no arguments and must return
                    // a Context or null. A non-null Context is replaced by its application
                    // context.
                    Context context = (Context) providerClass.getMethod((String) providerMethodName[0]).invoke(null, null);
                    if (context != null) {
                        int i5 = indexA + 17;
                        indexB = i5 % 128;
                        if (i5 % 2 == 0) {
                            context.getApplicationContext();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        context = context.getApplicationContext();
                    }
                    int i5 = TextUtils.lastIndexOf("", '0', 0, 0) + 17;
                    char[] chars2 = {};
                    Object[] hashClassName = new Object[1];
                    decodeString(i5, chars2, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    int i6 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
                    char[] chars3 = {};
                    Object[] hashMethodName = new Object[1];
                    decodeString(i6, chars3, hashMethodName);
                    // An int is computed from this element by a reflected static method that takes
                    // an Object, and that int is passed to the check.
                    int intValue = ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this)).intValue();
                    int i7 = 64 - TextUtils.indexOf("", "", 0, 0);
                    char[] chars4 = {};
                    String[] values = new String[1];
                    Object[] decodedValue = new Object[1];
                    decodeString(i7, chars4, decodedValue);
                    values[0] = (String) decodedValue[0];
                    try {
                        // The check receives the context, a one-element string array, that int, 0
                        // and a fixed constant. It returns an Object[] whose entries 0, 1, 2 and 4
                        // are later read as int arrays.
                        Object[] checkArgs = new Object[5];
                        checkArgs[4] = 1308311030;
                        checkArgs[3] = 0;
                        checkArgs[2] = intValue;
                        checkArgs[1] = values;
                        checkArgs[0] = context;
                        Object checkMethod = ReflectionLoader.methodCache.get(-1476395468);
                        if (checkMethod == null) {
                            Class checkClass = (Class) ReflectionLoader.loadClass((char) (50641
                                    - ExpandableListView.getPackedPositionChild(0L)),
                                    3 - (KeyEvent.getMaxKeyCode() >> 16), 3032 - TextUtils.indexOf("", '0', 0, 0));
                            byte b = (byte) encodedTable[33];
                            byte b1 = (byte) b;
                            Object[] methodName = new Object[1];
                            decryptString(b, b1, (byte) (b1 | 0x1d), methodName);
                            checkMethod = checkClass.getMethod((String) methodName[0], Context.class, String[].class, int.class, int.class,
                                    int.class);
                            ReflectionLoader.methodCache.put(-1476395468, checkMethod);
                        }
                        checkResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    int i8 = ((int[]) checkResult[1])[0];
                    int i9 = ((int[]) checkResult[0])[0];
                    // The new result and the current clock reading are written back only when a
                    // Context was found. Without one, the static store is not refreshed, and the
                    // next call tests the older stamp again.
                    if (context != null) {
                        Class storeClass = (Class) ReflectionLoader.loadClass((char) (50642
                                - Color.alpha(0)), Color.argb(0, 0, 0, 0) + 3, 3033 - View.resolveSize(0, 0));
                        byte[] table = encodedTable;
                        byte b = (byte) table[49];
                        byte b1 = (byte) -table[20];
                        byte b2 = (byte) (tableSeed >>> 2);
                        Object[] fieldName = new Object[1];
                        decryptString(b, b1, b2, fieldName);
                        // This is the same field the cache path reads, so a later call within the
                        // time window reuses checkResult.
                        storeClass.getField((String) fieldName[0]).set(null, checkResult);
                        long elapsed;
                        try {
                            int i10 = ExpandableListView.getPackedPositionType(0L) + 22;
                            char[] chars5 = {};
                            Object[] clockClassName = new Object[1];
                            decodeString(i10, chars5, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int i11 = (KeyEvent.getMaxKeyCode() >> 16) + 15;
                            char[] chars6 = {};
                            Object[] clockMethodName = new Object[1];
                            decodeString(i11, chars6, clockMethodName);
                            elapsed = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e1) {
                            throw new RuntimeException();
                        }
                        Long stamp = elapsed;
                        Class timeStoreClass = (Class) ReflectionLoader.loadClass((char) (50641
                                - TextUtils.lastIndexOf("", '0')), (KeyEvent.getMaxKeyCode() >> 16) + 3,
                                ExpandableListView.getPackedPositionType(0L) + 3033);
                        byte b3 = (byte) table[15];
                        byte b4 = (byte) -table[30];
                        byte b5 = (byte) table[33];
                        Object[] timeFieldName = new Object[1];
                        decryptString(b3, b4, b5, timeFieldName);
                        // The stamp is written last, so the age test on the next call starts from
                        // the time of this check.
                        timeStoreClass.getField((String) timeFieldName[0]).set(null, stamp);
                    }
                }
                // Entries 0 and 1 of the check result are compared. When they match, the result is
                // decoded with a key built from entry 4 or entry 2, depending on counter parity.
                int i3 = ((int[]) checkResult[1])[0];
                int i4 = ((int[]) checkResult[0])[0];
                Object[] decoded;
                if (i4 == i3) {
                    int i5 = indexA + 11;
                    indexB = i5 % 128;
                    Object decodedObject;
                    if (i5 % 2 == 0) {
                        int i6 = ((int[]) checkResult[4])[0];
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = i6;
                            Object keyMethod = ReflectionLoader.methodCache.get(-879205740);
                            if (keyMethod == null) {
                                Class keyClass = (Class) ReflectionLoader.loadClass((char) (50642
                                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                        2 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        View.getDefaultSize(0, 0) + 3033);
                                byte[] table = encodedTable;
                                byte b = (byte) (table[23] + 1);
                                byte b1 = (byte) -table[62];
                                byte b2 = (byte) (tableSeed & 0xad);
                                Object[] methodName = new Object[1];
                                decryptString(b, b1, b2, methodName);
                                keyMethod = keyClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionLoader.methodCache.put(-879205740, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] decodeArgs = new Object[2];
                            decodeArgs[1] = key;
                            decodeArgs[0] = checkResult;
                            Object decodeMethod = ReflectionLoader.methodCache.get(188944842);
                            if (decodeMethod == null) {
                                char seed = (char) (53291 - ExpandableListView.getPackedPositionChild(0L));
                                int i7 = 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                decodeMethod = ((Class) ReflectionLoader.loadClass(seed, i7,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 4248)).getMethod("CipherOutputStream", Object[].class, int.class);
                                ReflectionLoader.methodCache.put(188944842, decodeMethod);
                            }
                            decodedObject = ((Method) decodeMethod).invoke(null, decodeArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    } else {
                        // This branch builds its key from entry 2 and otherwise calls the same
                        // cached key and decode methods as the branch above.
                        int i6 = ((int[]) checkResult[2])[0];
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = i6;
                            Object keyMethod = ReflectionLoader.methodCache.get(-879205740);
                            if (keyMethod == null) {
                                Class keyClass = (Class) ReflectionLoader.loadClass((char) (50642
                                        - (android.os.Process.myTid() >> 22)), 2 - TextUtils.lastIndexOf("", '0'),
                                        3033 - Drawable.resolveOpacity(0, 0));
                                byte[] table = encodedTable;
                                byte b = (byte) (table[23] + 1);
                                byte b1 = (byte) -table[62];
                                byte b2 = (byte) (tableSeed & 0xad);
                                Object[] methodName = new Object[1];
                                decryptString(b, b1, b2, methodName);
                                keyMethod = keyClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionLoader.methodCache.put(-879205740, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] decodeArgs = new Object[2];
                            decodeArgs[1] = key;
                            decodeArgs[0] = checkResult;
                            Object decodeMethod = ReflectionLoader.methodCache.get(188944842);
                            if (decodeMethod == null) {
                                decodeMethod = ((Class) ReflectionLoader.loadClass((char) (53292
                                        - View.resolveSizeAndState(0, 0, 0)), TextUtils.indexOf("", '0', 0) + 22,
                                        4249 - TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("CipherOutputStream", Object[].class, int.class);
                                ReflectionLoader.methodCache.put(188944842, decodeMethod);
                            }
                            decodedObject = ((Method) decodeMethod).invoke(null, decodeArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    try {
                        // A decode result that is not an Object[] fails this cast and leaves
                        // through l1.
                        decoded = (Object[]) decodedObject;
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                } else {
                    int[] is = new int[i4];
                    int i5 = i4 - 1;
                    is[i5] = 1;
                    Toast.makeText(null, is[i4 * i5 % 2 - 1], 1).show();
                    int i6 = ((int[]) checkResult[2])[0];
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = i6;
                        Object keyMethod = ReflectionLoader.methodCache.get(-879205740);
                        if (keyMethod == null) {
                            char seed = (char) (View.MeasureSpec.getSize(0) + 50642);
                            int i7 = TextUtils.indexOf("", "", 0) + 3;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class keyClass = (Class) ReflectionLoader.loadClass(seed, i7,
                                    3034 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte[] table = encodedTable;
                            byte b = (byte) (table[23] + 1);
                            byte b1 = (byte) -table[62];
                            byte b2 = (byte) (tableSeed & 0xad);
                            Object[] methodName = new Object[1];
                            decryptString(b, b1, b2, methodName);
                            keyMethod = keyClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionLoader.methodCache.put(-879205740, keyMethod);
                        }
                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] decodeArgs = new Object[2];
                        decodeArgs[1] = key;
                        decodeArgs[0] = checkResult;
                        Object decodeMethod = ReflectionLoader.methodCache.get(188944842);
                        if (decodeMethod == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            decodeMethod = ((Class) ReflectionLoader.loadClass((char) (53293
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    AndroidCharacter.getMirror('0') - 27,
                                    4249 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("CipherOutputStream", Object[].class, int.class);
                            ReflectionLoader.methodCache.put(188944842, decodeMethod);
                        }
                        decoded = (Object[]) ((Method) decodeMethod).invoke(null, decodeArgs);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                }
                int i5 = stateB + 41;
                int i6 = i5 % 128;
                stateA = i6;
                if (i5 % 2 != 0) {
                    int i7 = indexB + 73;
                    indexA = i7 % 128;
                    if (i7 % 2 != 0) {
                        int i8 = 2 % 4;
                    }
                    throw new NullPointerException();
                }
                // result is the tag number. It is returned only if the test on decoded[2][0] below
                // passes.
                int result = this.offset;
                int i7 = i6 & 0x17;
                int i8 = i6 ^ 0x17 | i7;
                int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                stateB = i9 % 128;
                int i10 = i9 % 2 == 0 ? 7 : 68;
                // decoded[2][0] is pushed through a fixed integer formula. If 29240 divided by the
                // formula result times 215 differs from i10 (7 or 68, by parity),
                // NullPointerException is thrown, and a zero divisor throws ArithmeticException.
                // Since 29240 is 215 × 136, a formula result of 2 gives 68.
                int i11 = ((int[]) decoded[2])[0];
                int i12 = i11 * i11 - ~-(33258363 * i11) - 1;
                int i13 = -(i11 * 641071363);
                int i14 = (i12 & i13) + (i13 | i12) - -1263508353;
                int i15 = i14 >> 18;
                int i16 = ((i15 ^ 0xffff8001) + ((i15 & ~0x7ffe) << 1)) / 16384;
                int i17 = ((i16 | 1) << 1) - (i16 ^ 1);
                int i18 = i14 >> 17;
                int i19 = -((i14 ^ i17) + ((i17 & i14) << 1) ^ ((~0xfffe & i18) + (i18 | 0xffff0001)) / 32768 + 1);
                int i20 = (i19 & 2) + (2 | i19);
                int i21 = ((i20 >> 16) - 131071) / 65536;
                int i22 = ((i21 | 1) << 1) - (i21 ^ 1);
                if (i10 != 29240 / ((-(((i22 | 1) << 1) - (i22 ^ 1)) & i20) * 215)) {
                    throw new NullPointerException();
                }
                return result;
            }
            // Failures from the reflected calls land here. As in decodeString, the wrapped cause
            // is rethrown when present, and otherwise the failure itself is rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        int i1 = indexB + 53;
        indexA = i1 % 128;
        int i2 = i1 % 2;
        stateA = (stateB + 27) % 128;
        // Uses the shared Position.INSTANCE, so both the tag and the length take their smallest
        // form. Tag 0x9F02 with value 01 02 03 prints as the hex of 9F 02 03 01 02 03.
        String s = HexCodec.toHex(getKey(Position.INSTANCE));
        int i3 = stateA;
        int i4 = i3 & 9;
        int i5 = (i3 ^ 9 | i4) << 1;
        int i6 = -((i3 | 9) & ~i4);
        stateB = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
        int i7 = indexB + 41;
        indexA = i7 % 128;
        if (i7 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return s;
    }

    public final byte[] getData() {
        // Goes through dispatch with the element as the single array entry. dispatch returns a
        // clone of data, so the caller never holds the element's own array.
        return (byte[]) dispatch(new Object[]{this}, -1524091485, 1524091485, System.identityHashCode(this));
    }

    /**
     * Builds a string of 34 - lengthSeed chars from three seeds and encodedTable. The first byte
     * is 103 - valueSeed, and each following byte is the previous one minus 7 minus the next table
     * entry, reading forward from index 47 - offsetSeed.
     */
    private static void decryptString(int offsetSeed, short lengthSeed, int valueSeed, Object[] result) {
        int value = 103 - valueSeed;
        int position = 47 - offsetSeed;
        byte[] table = encodedTable;
        byte[] out = new byte[34 - lengthSeed];
        // last is the final index of out. Filling stops once that index has been written.
        int last = 33 - lengthSeed;
        l1: {
            int step;
            int next;
            if (table == null) {
                step = last;
                next = 0;
            } else {
                int current = 0;
                out[current] = (byte) value;
                next = current + 1;
                if (current == last) {
                    break l1;
                }
                step = table[position];
            }
            while (true) {
                position++;
                // Byte arithmetic wraps when cast. With a previous byte of 50 and a table entry of
                // 3, the next byte is 40; with 10 and 20, it is stored as (byte) -17.
                value = value + -step - 7;
                int current = next;
                out[current] = (byte) value;
                next = current + 1;
                if (current == last) {
                    break;
                }
                step = table[position];
            }
        }
        // new String(byte[], int) is the deprecated constructor that uses the int as the high byte
        // of each char. With 0, each char is the unsigned value of its byte.
        result[0] = new String(out, 0);
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it, because the cast to T is
     * erased and not checked at run time. It never returns; the RuntimeException return type only
     * lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Encoding options; -1 selects the smallest size that fits.
    public static final class Position {
        /**
         * flowState and flowSeed are counters kept below 128. getLengthIndex, equals and hashCode
         * rewrite them from each other.
         */
        private static int flowState;
        /**
         * The only instance. The constructor is private and only the static block calls it, so
         * every Position here has index and lengthIndex set to -1.
         */
        public static final Position INSTANCE;
        private static int flowSeed;
        /**
         * Width of the tag field in bytes, or -1 for the minimal width that buildKey works out.
         */
        public final int index;
        /**
         * Width of the length field in bytes, or -1 for the short or 0x80-prefixed long form that
         * buildLength works out.
         */
        public final int lengthIndex;
        /**
         * Stored hash built once in the constructor from the same -1 values the two width fields
         * receive.
         */
        private final int hash;

        static {
            flowSeed = 1;
            INSTANCE = new Position();
            // flowState still holds its default 0 here, so flowSeed becomes 0 + 0x21 = 33.
            int i = flowState;
            int i1 = i & ~0x21 | ~i & 0x21;
            int i2 = (i & 0x21) << 1;
            flowSeed = ((i1 & i2) + (i2 | i1)) % 128;
        }

        private Position() {
            index = -1;
            lengthIndex = -1;
            // Joining the two -1 values with a comma gives "-1,-1". Its String hash is stored, so
            // hashCode need not rebuild the text.
            hash = new StringBuilder().append(Integer.toString(-1)).append(',')
                    .append(Integer.toString(-1)).toString().hashCode();
        }

        public final int getLengthIndex() {
            int i = flowState;
            // Equals flowState + 0x49, taken modulo 128.
            int i1 = (((i | 0x49) << 1) - (i ^ 0x49)) % 128;
            flowSeed = i1;
            int i2 = lengthIndex;
            int i3 = (i1 & 0x73) + (i1 | 0x73);
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                throw new NullPointerException();
            }
            return i2;
        }

        /**
         * Two Positions are equal when both index and lengthIndex match. null gives false, and an
         * argument that is not a Position fails the cast with ClassCastException.
         */
        @Override
        public final boolean equals(Object other) {
            int seed = flowSeed;
            int i = seed + 69;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
            boolean equal = false;
            if (other == null) {
                int i1 = seed & 0x57;
                // i1 + (seed ^ 0x57 | i1) equals seed + 0x57, so flowState becomes seed + 0x57
                // modulo 128.
                flowState = (i1 + (seed ^ 0x57 | i1)) % 128;
                return false;
            }
            int i1 = index;
            Position position = (Position) other;
            int i2;
            if (i1 == position.index) {
                int i3 = (seed ^ 0x12) + ((seed & 0x12) << 1);
                // Together with the line above, this gives seed + 0x12 - 1, that is seed + 17.
                int i4 = ~i3 + (i3 << 1);
                int i5 = i4 % 128;
                flowState = i5;
                if (i4 % 2 != 0) {
                    int i6 = position.lengthIndex;
                    throw new NullPointerException();
                }
                // Equality needs both widths to match. A mismatch in either one takes the else
                // paths and leaves equal false.
                if (lengthIndex == position.lengthIndex) {
                    int i6 = i5 & 7;
                    int i7 = i5 ^ 7 | i6;
                    flowSeed = ((i6 & i7) + (i6 | i7)) % 128;
                    equal = true;
                } else {
                    i2 = seed & 0x13;
                    flowState = (((seed | 0x13) & ~i2) - ~(i2 << 1) - 1) % 128;
                }
            } else {
                i2 = seed & 0x13;
                flowState = (((seed | 0x13) & ~i2) - ~(i2 << 1) - 1) % 128;
            }
            int i3 = flowState;
            int i4 = i3 & 0x75;
            flowSeed = (i4 + (i3 ^ 0x75 | i4)) % 128;
            return equal;
        }

        @Override
        public final int hashCode() {
            // Returns the stored hash. Every Position is built with the same -1 widths, so equal
            // Positions always report the same value.
            int seed = flowSeed;
            int i = seed & 0x55;
            int i1 = seed | 0x55;
            // (i & i1) + (i1 | i) equals seed + 0x55, so flowState becomes that sum modulo 128.
            int i2 = (i & i1) + (i1 | i);
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                throw new ArithmeticException();
            }
            return hash;
        }
    }
}
