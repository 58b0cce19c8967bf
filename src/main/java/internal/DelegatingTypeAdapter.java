/*
 * Gson type adapter that hands the real serialisation of each value to methods looked up by
 * reflection on classes loaded through ReflectionCache. write emits a JSON null for a null value;
 * otherwise it invokes a cached write method on the value itself, passing the Gson, the writer and
 * the stored JsonIntWriter. read consumes a JSON null and returns null; otherwise it builds a
 * fresh instance with a cached no-argument constructor and invokes a cached read method on it with
 * the Gson, the reader and the stored JsonIntReader. Resolved members are kept in
 * ReflectionCache.members under fixed integer keys, so later calls skip the lookup.
 */
package internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import o.JsonIntReader;
import o.JsonIntWriter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class DelegatingTypeAdapter extends TypeAdapter
{
    private Gson gson;
    /**
     * Handed only to the reflected read method, while start below is handed only to the reflected
     * write method.
     */
    private JsonIntReader calls;
    private JsonIntWriter start;



    public DelegatingTypeAdapter(final Gson gson, final JsonIntReader calls, final JsonIntWriter start) {
        this.gson = gson;
        this.calls = calls;
        this.start = start;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object o) {
        try {
            if (o == null) {
                jsonWriter.nullValue();
                return;
            }
            final Gson gson = this.gson;
            final JsonIntWriter start = this.start;
            try {
                final Object[] args = {gson, jsonWriter, start};
                // On a cache hit the stored Method is reused; on a miss the class is loaded, the
                // method is resolved by name and exact parameter types, and the result is stored
                // under the same key.
                Object writeMethod = ReflectionCache.members.get(-1256689990);
                if (writeMethod == null) {
                    // TextUtils.indexOf finds nothing in an empty string and returns -1, and
                    // combineMeasuredStates(0, 0) is 0, so this call passes (char) 0, 10 and 2576.
                    writeMethod = ((Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0, 0),
                            TextUtils.indexOf("", '0', 0, 0) + 11, 2575 - TextUtils.indexOf("", '0', 0)))
                            .getMethod("JCERSAPublicKey", Gson.class, JsonWriter.class, JsonIntWriter.class);
                    ReflectionCache.members.put(-1256689990, writeMethod);
                }
                ((Method) writeMethod).invoke(o, args);
            }
            catch (final Throwable t) {
                // Reflection wraps an exception thrown by the target in InvocationTargetException;
                // throwing its cause surfaces the original error, while a throwable without a
                // cause, such as a failed lookup, is rethrown unchanged.
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (final Throwable thrown) {
            // The override declares no checked exceptions, so rethrow passes IOException or any
            // other throwable through without wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object read(final JsonReader jsonReader) {
        try {
            // skipValue consumes the null token so the reader moves past it, and no instance is
            // created.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                return null;
            }
            try {
                Object constructor = ReflectionCache.members.get(1758574204);
                if (constructor == null) {
                    final float minVolume = AudioTrack.getMinVolume();
                    constructor = ((Class) ReflectionCache.loadClass((char) (minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1), 10 - Color.red(0),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 2576)).getDeclaredConstructor(null);
                    ReflectionCache.members.put(1758574204, constructor);
                }
                // A new instance is made for every non-null value and filled in place by the
                // reflected read method; that method's return value is ignored and the instance
                // itself is returned.
                final Object instance = ((Constructor) constructor).newInstance(null);
                final Gson gson = this.gson;
                final JsonIntReader calls = this.calls;
                final Object[] args = {gson, jsonReader, calls};
                Object readMethod = ReflectionCache.members.get(972976599);
                if (readMethod == null) {
                    readMethod = ((Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0, 0),
                            10 - TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", "", 0) + 2576))
                            .getMethod("addByteArrays", Gson.class, JsonReader.class, JsonIntReader.class);
                    ReflectionCache.members.put(972976599, readMethod);
                }
                ((Method) readMethod).invoke(instance, args);
                return instance;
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

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is and no
        // RuntimeException is ever returned; callers write throw rethrow(...) only to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
