/*
 * Maps JSON property names to small integer codes. The static initializer decodes six names with
 * decodeString and stores them with the codes 0 to 5, and read looks up the next name from a
 * JsonReader, giving -1 for a name not in the table. initKey runs first because decoding reads
 * key. Decoding goes through BitPermutation and two methods found by reflection and cached in
 * ClassResolver.methodCache, and any failure is rethrown unchecked through sneakyThrow.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class CodeTable implements JsonIntReader {
    /**
     * Combined with a fixed constant for BitPermutation.permute and also passed to the
     * per-character method.
     */
    private static long key;
    private static final Map<String, Integer> codes;

    static {
        initKey();
        Map<String, Integer> map = new HashMap<>();
        // Each seed is the sign of a system reading (-1, 0 or 1), or 1 minus a colour channel of
        // 0; Color.green(0) and Color.red(0) are 0, giving 1.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] out = new Object[1];
        decodeString(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, new char[]{}, out);
        // If two names decode to the same string, the later put replaces the earlier code, since
        // HashMap keeps one value per key.
        map.put((String) out[0], 2);
        out = new Object[1];
        decodeString(TextUtils.indexOf("", "", 0) + 1, new char[]{}, out);
        map.put((String) out[0], 1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        out = new Object[1];
        decodeString(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1, new char[]{}, out);
        map.put((String) out[0], 5);
        out = new Object[1];
        decodeString(1 - Color.green(0), new char[]{}, out);
        map.put((String) out[0], 3);
        long uptimeMillis = SystemClock.uptimeMillis();
        out = new Object[1];
        decodeString(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, new char[]{}, out);
        map.put((String) out[0], 4);
        out = new Object[1];
        decodeString(1 - Color.red(0), new char[]{}, out);
        map.put((String) out[0], 0);
        // The table is assigned only after all six puts.
        codes = map;
    }

    /**
     * Decodes an encoded name into {@code out[0]}; each character after the
     * four-character header is unmasked by a reflectively resolved method.
     */
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        try {
            BitPermutation cursor = new BitPermutation();
            // The first four characters of the permuted array act as a header: they are mixed into
            // later positions and left out of the result.
            char[] chars = BitPermutation.permute(key ^ 0x504f6d91966cd20aL, encoded, seed);
            cursor.first = 4;
            // The loop has no increment of its own; it can end only after the second reflective
            // call changes cursor.first.
            while (cursor.first < chars.length) {
                cursor.second = cursor.first - 4;
                int position = cursor.first;
                // Position p is mixed with header character p % 4, so positions 4 to 8 use header
                // characters 0, 1, 2, 3 and 0.
                long mixed = chars[cursor.first] ^ chars[cursor.first % 4];
                long offset = cursor.second;
                long currentKey = key;
                Throwable failure;
                invoke: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = currentKey;
                        args[1] = offset;
                        args[0] = mixed;
                        // Each Method is resolved once per id and then reused from the cache; its
                        // arguments are the mixed character, the offset past the header and the
                        // key.
                        Object method = ClassResolver.methodCache.get(1335980942);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve((char) (KeyEvent.normalizeMetaState(0) + 5696),
                                    TextUtils.indexOf("", '0', 0, 0) + 20,
                                    9247 - (android.os.Process.myPid() >> 22)))
                                    .getMethod("", long.class, long.class, long.class);
                            ClassResolver.methodCache.put(1335980942, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        // Leaving the labelled block skips the write to chars and goes to the
                        // unwrapping code below.
                        break invoke;
                    }
                    chars[position] = charValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ClassResolver.methodCache.get(955170280);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve((char) (View.resolveSize(0, 0) + 41641),
                                    ImageFormat.getBitsPerPixel(0) + 43,
                                    12841 - Gravity.getAbsoluteGravity(0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            ClassResolver.methodCache.put(955170280, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue returns to the loop test, so the failure handling below runs
                        // only after an exception.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // the cause is rethrown when present and the caught throwable otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave decodeString without being declared or
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read(JsonReader jsonReader) throws IOException {
        // nextName consumes the property name and throws IllegalStateException if the reader is
        // not positioned at one; a name missing from the table gives -1.
        Integer num = codes.get(jsonReader.nextName());
        return num == null ? -1 : num;
    }

    static void initKey() {
        key = -8141395800012044507L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
