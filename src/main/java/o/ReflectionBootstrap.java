/*
 * Performs a one-time reflective object creation when the interface initialises: the initialized
 * field calls initialize, which fetches a no-argument constructor via ReflectionCache, caches it
 * under a fixed key and invokes it.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.ViewConfiguration;

import java.lang.reflect.Constructor;

public interface ReflectionBootstrap {
    boolean initialized = initialize();

    // Loads a class through the reflection cache and instantiates it with its no-argument constructor
    static boolean initialize() {
        try {
            try {
                Object obj = ReflectionCache.cache.get(-111129134);
                if (obj == null) {
                    float length = PointF.length(0.0f, 0.0f);
                    obj = ((Class) ReflectionCache.loadClass((char) ((length > 0.0f ? 1
                            : length == 0.0f ? 0 : -1) + 29135), Color.rgb(0, 0, 0) + 16777256,
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 20436)).getDeclaredConstructor(null);
                    // Later calls skip the class lookup.
                    ReflectionCache.cache.put(-111129134, obj);
                }
                ((Constructor) obj).newInstance(null);
            } catch (Throwable e) {
                // newInstance wraps a constructor's exception, so its cause is rethrown to surface
                // the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return true;
        } catch (Throwable th) {
            // rethrowUnchecked never returns; the throw only satisfies the compiler.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it
    static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
