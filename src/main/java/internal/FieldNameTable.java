/*
 * Maps an integer index to a JSON property name: write looks the index up in the static names
 * table and emits it with JsonWriter.name. The table is filled once in the static initializer,
 * which sets key through initKey first and then decodes six character arrays with decryptString,
 * each under its own seed. decryptString makes two passes over an IntTriple whose second field is
 * the position: the first turns each character into a long through a reflected method and XORs it
 * with a mask derived from key, and the second narrows those longs back to chars. Both passes rely
 * on a reflected call to move the position forward.
 */
package internal;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.gson.stream.JsonWriter;

import o.JsonIntWriter;

import java.io.IOException;
import java.lang.reflect.Method;

public final class FieldNameTable implements JsonIntWriter {
    /**
     * Mixed into every decoded value, so initKey must run before any decryptString call.
     */
    private static long key;
    private static final byte[] encodedBytes = {};
    private static final int seedOffset = 247;
    /**
     * Index order is the contract of write: index i writes names[i], and an index outside 0 to 5
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] names;

    @Override
    public final void write(final JsonWriter writer, final int i) throws IOException {
        writer.name(names[i]);
    }

    /**
     * The decoded String is delivered through result[0]; seed becomes state.first, and the
     * reflected transform receives the whole state.
     */
    private static void decryptString(final int seed, final char[] encoded, final Object[] result) {
        try {
            final IntTriple state = new IntTriple();
            state.first = seed;
            final long[] decoded = new long[encoded.length];
            state.second = 0;
            try {
                while (state.second < encoded.length) {
                    final int index = state.second;
                    // The same IntTriple is passed as both Object parameters.
                    final Object[] transformArgs = {(int) encoded[state.second], state, state};
                    Object transform = ReflectionCache.members.get(-1456875041);
                    if (transform == null) {
                        final char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 39791);
                        final float length = PointF.length(0.0F, 0.0F);
                        transform = ((Class) ReflectionCache.loadClass(classKey,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16056))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.members.put(-1456875041, transform);
                    }
                    final long value = (Long) ((Method) transform).invoke(null, transformArgs);
                    // Once initKey has run, key ^ 0x206c34f9b54182eaL is a fixed mask, and each
                    // decoded long is the transform's output XORed with it.
                    decoded[index] = value ^ (key ^ 0x206c34f9b54182eaL);

                    // Moves the decoder state on to the next character
                    final Object[] advanceArgs = {state, state};
                    Object advance = ReflectionCache.members.get(1759448256);
                    if (advance == null) {
                        final char classKey = (char) (TextUtils.indexOf("", '0') + 45397);
                        final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        final Class advanceClass = (Class) ReflectionCache.loadClass(classKey,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 3,
                                android.os.Process.getGidForName("") + 3096);
                        // The advance method's name is produced by decodeBytes into methodName[0]
                        // before the lookup.
                        final byte zero = (byte) 0;
                        final Object[] methodName = new Object[1];
                        decodeBytes(zero, zero, zero, methodName);
                        advance = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.members.put(1759448256, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                }
                final char[] chars = new char[decoded.length];
                // The second pass resets the position to 0; the char cast keeps only the low 16
                // bits of each long.
                state.second = 0;
                while (state.second < encoded.length) {
                    chars[state.second] = (char) decoded[state.second];

                    final Object[] advanceArgs = {state, state};
                    Object advance = ReflectionCache.members.get(1759448256);
                    // This uses the same cache key as the first pass, so once the method is cached
                    // this branch is skipped.
                    if (advance == null) {
                        final char classKey = (char) (45396 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        final long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        final Class advanceClass = (Class) ReflectionCache.loadClass(classKey,
                                (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 2,
                                3095 - Drawable.resolveOpacity(0, 0));
                        final byte zero = (byte) 0;
                        final Object[] methodName = new Object[1];
                        decodeBytes(zero, zero, zero, methodName);
                        advance = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.members.put(1759448256, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                }
                result[0] = new String(chars);
            }
            catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKey() {
        key = -7992278602216317276L;
    }


    /**
     * Builds a string of length * 4 + 1 bytes as a running sum: the first byte is base * 2 + 118,
     * and each later byte adds the next entry of encodedBytes, starting at index 4 - offset * 4.
     * For example, offset 1, length 1 and base 1 give a start index of 0, a size of 5 and a first
     * byte of 120.
     */
    private static void decodeBytes(final byte offset, final short length, final byte base, final Object[] result) {
        int index = 4 - offset * 4;
        final byte[] encodedBytes = FieldNameTable.encodedBytes;
        final int size = length * 4 + 1;
        int value = base * 2 + 118;
        final byte[] decoded = new byte[size];
        int pos;

        // On a null table the starting value is raised by size and the start index moves forward
        // by one.
        if (encodedBytes == null) {
            value = size + value;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            final int next = pos + 1;
            decoded[pos] = (byte) value;
            if (next == size) {
                // The String(byte[], int hibyte) constructor puts 0 in each char's high byte, so
                // every byte becomes a char from 0 to 255.
                result[0] = new String(decoded, 0);
                return;
            }
            // value is an int, but each store keeps only its low byte, so the sums wrap modulo
            // 256.
            value += encodedBytes[index];
            index++;
            pos = next;
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs first because every decryptString call below reads key.
        initKey();
        final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        final char[] chars0 = "".toCharArray();
        final Object[] holder0 = new Object[1];
        // longPressTimeout >> 16 drops the low 16 bits, so a timeout such as 500 adds 0 to the
        // seed.
        decryptString(29567 + (longPressTimeout >> 16), chars0, holder0);
        final String str0 = (String) holder0[0];
        final int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        final char[] chars1 = "".toCharArray();
        final Object[] holder1 = new Object[1];
        decryptString(9781 - (fadingEdgeLength >> 16), chars1, holder1);
        final String str1 = (String) holder1[0];
        final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        final char[] chars2 = "".toCharArray();
        final Object[] holder2 = new Object[1];
        decryptString(26083 - makeMeasureSpec, chars2, holder2);
        final String str2 = (String) holder2[0];
        final int mode = View.MeasureSpec.getMode(0);
        final char[] chars3 = "".toCharArray();
        final Object[] holder3 = new Object[1];
        decryptString(24821 + mode, chars3, holder3);
        final String str3 = (String) holder3[0];
        final int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        final char[] chars4 = "".toCharArray();
        final Object[] holder4 = new Object[1];
        decryptString(3631 + (maximumFlingVelocity >> 16), chars4, holder4);
        final String str4 = (String) holder4[0];
        final int secondFadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        final char[] chars5 = "".toCharArray();
        final Object[] holder5 = new Object[1];
        decryptString(46327 - (secondFadingEdgeLength >> 16), chars5, holder5);
        // This order, not the decoding order, decides what each index returns: index 0 gives str3
        // and index 5 gives str1.
        names = new String[]{str3, str2, str4, (String) holder5[0], str0, str1};
    }
}
