/*
 * Unchecked exception whose default message comes from a private string routine. The routine
 * passes a fixed seed and the input characters to a method resolved reflectively, then runs an XOR
 * pass over the result. The no-argument constructor stores the routine's output as the message.
 * The int constructor runs the routine, discards its output, keeps the given code and leaves the
 * message null.
 */
package com.welrotec.ledl;

import android.graphics.PointF;
import android.view.View;

import java.lang.reflect.Method;

import reflection.ReflectionCache;

public class EnvironmentException extends RuntimeException {

    private String message;
    /**
     * Stays 100 unless the int constructor replaces it.
     */
    private int errorCode = 100;

    public EnvironmentException() {
        message = decodeString("").intern();
    }

    public EnvironmentException(int code) {
        decodeString("").intern();
        this.errorCode = code;
        message = null;
    }

    private static String decodeString(String s) {
        try {
            char[] chars = s.toCharArray();
            long seed = 2500450181784712692L;
            char[] decoded;
            // The first decoding step is resolved reflectively and cached.
            try {
                Object[] args = new Object[2];
                args[1] = chars;
                args[0] = seed;
                // The resolved method is cached under a fixed key, so only the first call pays for
                // the class and method lookup.
                Object method = ReflectionCache.cache.get(1160608770);
                if (method == null) {
                    float length = PointF.length(0.0F, 0.0F);
                    method = ((Class) ReflectionCache.resolveClass((char) (41244
                            - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), 11 - View.MeasureSpec.getSize(0),
                            View.combineMeasuredStates(0, 0) + 1229))
                            .getMethod("", long.class, char[].class);
                    ReflectionCache.cache.put(1160608770, method);
                }
                decoded = (char[]) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflective invocation wraps target failures, so the underlying cause is rethrown
                // when one exists.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The first four chars act as a key and are dropped from the returned string. Each
            // later char at index i is XORed with key char i % 4 and with seed * (i - 4); the cast
            // keeps the low 16 bits. At i = 4 the seed term is zero, so that char is XORed only
            // with char 0.
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char)(decoded[i] ^ decoded[i % 4] ^  seed * (i - 4));
            }

            return new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
