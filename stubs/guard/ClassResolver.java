/*
 * Stand-in for the obfuscator's runtime (not part of the product's sources): caches as maps and a class
 * lookup that decodes nothing. The project hides its class and member names behind (char, int, int)
 * keys; by the project's rule no hidden name is decoded, so every lookup ends in ClassNotFoundException.
 */
package guard;

import java.util.HashMap;
import java.util.Map;

public class ClassResolver {
    public static final Map<Integer, Object> cache = new HashMap<>();
    public static final Map<Integer, Object> methodCache = new HashMap<>();
    public static final Map<Integer, Object> memberCache = new HashMap<>();
    public static final Map<Integer, Object> members = new HashMap<>();

    protected ClassResolver() {
    }

    public static Object resolve(char key, int length, int offset) {
        return lookup(key, length, offset);
    }

    public static Object resolveClass(char key, int length, int offset) {
        return lookup(key, length, offset);
    }

    public static Object loadClass(char key, int length, int offset) {
        return lookup(key, length, offset);
    }

    /** Every hidden name stays hidden: the lookup throws ClassNotFoundException (unchecked here, as in the callers). */
    public static Object lookup(char key, int length, int offset) {
        return ClassResolver.<RuntimeException>raise(new ClassNotFoundException(
                "hidden class name (" + (int) key + ", " + length + ", " + offset + ") is not decoded"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Object raise(Throwable failure) throws T {
        throw (T) failure;
    }
}
