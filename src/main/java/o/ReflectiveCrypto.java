/*
 * Calls methods and a constructor of classes found through ClassResolver.resolveClass, by
 * reflection. Each public method first looks up its Method or Constructor in
 * ClassResolver.memberCache under a fixed int key. On a miss it resolves the member and stores it,
 * so later calls skip resolution. Exceptions are unwrapped to their cause, and rethrow lets
 * checked ones leave undeclared. The static counter and seed are shared by all the methods and
 * change on most calls; their parity picks the mode in invokeWithArrayInt and whether some methods
 * return or throw.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Invokes crypto helpers that are resolved by reflection and cached in {@link ClassResolver}.
 */
public class ReflectiveCrypto {
    /**
     * Starts at 1. Every public method reads or rewrites it, so the order of calls changes the
     * branches taken later.
     */
    private static int counter = 1;
    private static int seed;

    /**
     * @param bytes the bytes handed to the resolved method
     * @return the result of the resolved method
     */
    public static Comparable deriveFromBytes(byte[] bytes) {
        try {
            int i = counter;
            int i2 = (i ^ 87) + ((i & 87) << 1);
            seed = i2 % 128;
            // i2 is counter + 87. From counter 1 it is 88, which is even, so marker is 63 and the
            // call returns its result.
            int marker = i2 % 2 != 0 ? 44 : 63;
            Comparable result;
            try {
                Object[] args = {bytes};
                Object method = ClassResolver.memberCache.get(-2128559710);
                if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Each argument folds a runtime value into a constant. elapsedRealtime is
                    // positive on a running device, so its sign adds 1 to give 23182.
                    // getOffsetAfter on an empty string gives 0, and myPid() >> 22 is 0 for
                    // process ids below 2^22.
                    method = ((Class) ClassResolver.resolveClass((char) ((elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1) + 23181), TextUtils.getOffsetAfter("", 0) + 29,
                            5375 - (android.os.Process.myPid() >> 22))).getMethod("JCERSAPublicKey", byte[].class);
                    ClassResolver.memberCache.put(-2128559710, method);
                }
                result = (Comparable) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Unwrap the exception thrown by the invoked method
                Throwable cause = e.getCause();
                // Any Throwable whose cause is null is rethrown as it is; any Throwable with a
                // cause is replaced by that cause, not only InvocationTargetException.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (marker == 44) {
                throw new NullPointerException();
            }
            int i3 = seed;
            // The expression equals seed + 41. With seed 88, counter returns to 1, so repeated
            // calls starting from 1 keep taking the returning path.
            counter = ((i3 & ~41 | ~i3 & 41) - ~((i3 & 41) << 1) - 1) % 128;
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * @param s the string handed to the resolved method
     * @return the result of the resolved method
     */
    public static Comparable lookupByName(String s) {
        try {
            seed = (counter + 55) % 128;
            Comparable result;
            try {
                Object[] args = {s};
                Object method = ClassResolver.memberCache.get(-707505216);
                if (method == null) {
                    // The shifted key-repeat timeout is 0 for timeouts below 65536 ms. The two
                    // sign terms are 1 for a positive friction and a positive CPU time, giving
                    // 23182, 29 and 5375.
                    char c = (char) (23182 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    method = ((Class) ClassResolver.resolveClass(c,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 28,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5374))
                            .getMethod("addByteArrays", String.class);
                    ClassResolver.memberCache.put(-707505216, method);
                }
                result = (Comparable) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Unwrap the exception thrown by the invoked method
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i = counter;
            // i2 is counter + 53. It is even, and the result is returned, only when counter is
            // odd, as it is at its initial 1.
            int i2 = ((i | 53) << 1) - (i ^ 53);
            seed = i2 % 128;
            if (i2 % 2 == 0) {
                return result;
            }
            throw new NullPointerException();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Wraps the {@link PublicKey} in a reflectively resolved holder and returns the bytes it produces.
     *
     * @param key the {@link PublicKey} to wrap
     * @return the produced array of bytes
     */
    public static byte[] extractEncoded(PublicKey key) {
        try {
            byte[] encoded;
            try {
                // The constructor receives the key and a null PrivateKey. getCheckAfter is then
                // invoked on the new holder instance.
                Object[] args = {key, null};
                Object constructor = ClassResolver.memberCache.get(842795797);
                if (constructor == null) {
                    // The shifted fade duration and combineMeasuredStates(0, 0) are both 0 for
                    // usual values, giving the arguments 0, 32 and 656.
                    constructor = ((Class) ClassResolver.resolveClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                            >> 16), View.combineMeasuredStates(0, 0) + 32,
                            656 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getDeclaredConstructor(PublicKey.class, PrivateKey.class);
                    ClassResolver.memberCache.put(842795797, constructor);
                }
                Object holder = ((Constructor) constructor).newInstance(args);
                Object method = ClassResolver.memberCache.get(2054532211);
                if (method == null) {
                    method = ((Class) ClassResolver.resolveClass((char) (-1
                            - MotionEvent.axisFromString("")), 31 - ImageFormat.getBitsPerPixel(0),
                            656 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("getCheckAfter", null);
                    ClassResolver.memberCache.put(2054532211, method);
                }
                encoded = (byte[]) ((Method) method).invoke(holder, null);
            } catch (Throwable e) {
                // Unwrap the exception thrown by the invoked method
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // counter becomes seed + 119, using the seed left by whichever method ran before.
            // After deriveFromBytes from counter 1, seed is 88 and counter becomes 79.
            counter = (seed + 119) % 128;
            return encoded;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs InvocationGuard.check() before resolving anything, then calls the resolved static
     * method with the bytes and a mode. i3 is counter + 33: from counter 1 it is 34, which is
     * even, so mode is 24. i6 is then 95, which is odd, so the result is returned and counter
     * becomes 95.
     */
    public static Comparable invokeWithArrayInt(byte[] bytes) {
        try {
            int i = counter;
            int i1 = i ^ 33;
            int i2 = (i & 33) << 1;
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            seed = i3 % 128;
            int mode;
            if (i3 % 2 != 0) {
                InvocationGuard.check();
                mode = 82;
            } else {
                InvocationGuard.check();
                mode = 24;
            }
            Comparable result;
            try {
                Object[] args = new Object[2];
                // The mode is boxed to Integer, and Method.invoke unboxes it for the int
                // parameter.
                args[1] = mode;
                args[0] = bytes;
                Object method = ClassResolver.memberCache.get(781635640);
                if (method == null) {
                    method = ((Class) ClassResolver.resolveClass((char) (Color.alpha(0) + 23182),
                            TextUtils.indexOf("", "", 0, 0) + 29, TextUtils.indexOf("", '0', 0, 0) + 5376))
                            .getMethod("CipherOutputStream", Object.class, int.class);
                    ClassResolver.memberCache.put(781635640, method);
                }
                result = (Comparable) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Unwrap the exception thrown by the invoked method
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i5 = seed;
            int i6 = (i5 ^ 61) + ((i5 & 61) << 1);
            counter = i6 % 128;
            if (i6 % 2 != 0) {
                return result;
            }
            throw new NullPointerException();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked Throwable leave the public methods without a throws
        // clause.
        throw (T) thrown;
    }
}
