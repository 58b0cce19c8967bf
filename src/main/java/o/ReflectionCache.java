/*
 * Supplies classes and methods found at run time. loadClass and the shared cache field pass
 * through to guard.ClassResolver. invokeReflective chains four reflectively found methods, storing
 * each Method object in MethodCache.cache under a fixed Integer key so that it is looked up only
 * while absent. parseDate turns ISO date or date-time text into a LocalDate. Two static counters
 * are stepped on each invokeReflective call, and their parity picks both the code path and whether
 * the call ends by returning or throwing.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ReflectionCache {
    // Opaque branch counters.
    private static int guardCounter = 0;
    /**
     * Written only inside invokeReflective; together with guardCounter it decides the path taken
     * there.
     */
    private static int guardParity = 1;

    // Cache and class lookup of the obfuscator's runtime, kept by guard.ClassResolver.
    public static final java.util.Map<Integer, Object> cache = guard.ClassResolver.cache;

    /**
     * Passes its three arguments unchanged to guard.ClassResolver.lookup and returns whatever that
     * yields.
     */
    public static Object loadClass(char key, int length, int offset) {
        return guard.ClassResolver.lookup(key, length, offset);
    }

    // Reads a key from the given value, looks it up through reflectively resolved accessors
    // and returns the result. The resolved methods are cached by integer key.
    public static Comparable invokeReflective(Comparable comparable) {
        try {
            // With calls made one at a time and guardCounter starting at 0, step is 119, so parity
            // is 1 and the path after the if below runs. The exit step then leaves guardCounter
            // even (48, then 96, then 16), which keeps parity at 1 on every later call.
            int step = guardCounter + 119;
            guardParity = step % 128;
            int parity = step % 2;
            // Each key names one slot in MethodCache.cache; both paths use the same four keys, so
            // a Method stored by one path is reused by the other.
            Integer resultKey = -1023770734;
            Integer lookupKey = -527041695;
            Integer instanceKey = 389643710;
            Integer getterKey = 401985182;
            Comparable result;
            try {
                if (parity == 0) {
                    Object getter = MethodCache.cache.get(getterKey);
                    if (getter == null) {
                        getter = ((Class<?>) MethodCache.resolveClass((char) (View.MeasureSpec.getSize(0) + 23182),
                                29 - TextUtils.indexOf("", "", 0), (KeyEvent.getMaxKeyCode() >> 16) + 5375))
                                .getMethod("OptionalProviderExternalSyntheticLambda1", (Class<?>[]) null);
                        MethodCache.cache.put(getterKey, getter);
                    }
                    Object key = ((Method) getter).invoke(comparable, (Object[]) null);
                    Object factory = MethodCache.cache.get(instanceKey);
                    if (factory == null) {
                        char c = (char) TextUtils.indexOf("", "", 0);
                        int length = TextUtils.lastIndexOf("", '0') + 32;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        factory = ((Class<?>) MethodCache.resolveClass(c, length, Long.signum(elapsedRealtime) + 23530))
                                .getMethod("getCheckAfter", (Class<?>[]) null);
                        MethodCache.cache.put(instanceKey, factory);
                    }
                    Object instance = ((Method) factory).invoke(null, (Object[]) null);
                    Object lookup = MethodCache.cache.get(lookupKey);
                    if (lookup == null) {
                        lookup = ((Class<?>) MethodCache.resolveClass((char) (ExpandableListView.getPackedPositionGroup(0L)
                                + 60762), (android.os.Process.myPid() >> 22) + 19,
                                22692 - View.MeasureSpec.getSize(0))).getMethod("getCheckAfter", String.class);
                        MethodCache.cache.put(lookupKey, lookup);
                    }
                    Object found = ((Method) lookup).invoke(instance, new Object[]{key});
                    Object resultGetter = MethodCache.cache.get(resultKey);
                    if (resultGetter == null) {
                        resultGetter = ((Class<?>) MethodCache.resolveClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                12 - View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", '0') + 20677))
                                .getMethod("getCheckAfter", (Class<?>[]) null);
                        MethodCache.cache.put(resultKey, resultGetter);
                    }
                    ((Method) resultGetter).invoke(found, (Object[]) null);
                    // This path never hands back a value.
                    throw new NullPointerException();
                }
                // Main path: a no-argument method called on the given value yields the key; a
                // no-argument method called with no target, so it must be static, yields an
                // instance; a one-String method on that instance looks the key up; and a
                // no-argument method on the found object gives the result.
                Object getter = MethodCache.cache.get(getterKey);
                if (getter == null) {
                    // The class is resolved and getMethod called only on a cache miss; getMethod
                    // throws NoSuchMethodException if the name or parameter list does not match,
                    // and the catch below rethrows it.
                    char c = (char) (23182 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    getter = ((Class<?>) MethodCache.resolveClass(c, Long.signum(globalActionKeyTimeout) + 28,
                            5375 - TextUtils.getCapsMode("", 0, 0)))
                            .getMethod("OptionalProviderExternalSyntheticLambda1", (Class<?>[]) null);
                    MethodCache.cache.put(getterKey, getter);
                }
                Object key = ((Method) getter).invoke(comparable, (Object[]) null);
                Object factory = MethodCache.cache.get(instanceKey);
                if (factory == null) {
                    char c = (char) (-1 - MotionEvent.axisFromString(""));
                    int length = (KeyEvent.getMaxKeyCode() >> 16) + 31;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    factory = ((Class<?>) MethodCache.resolveClass(c, length,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23530))
                            .getMethod("getCheckAfter", (Class<?>[]) null);
                    MethodCache.cache.put(instanceKey, factory);
                }
                Object instance = ((Method) factory).invoke(null, (Object[]) null);
                Object lookup = MethodCache.cache.get(lookupKey);
                if (lookup == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    lookup = ((Class<?>) MethodCache.resolveClass((char) (Long.signum(packedPositionForChild) + 60763),
                            TextUtils.indexOf("", '0', 0, 0) + 20, Color.argb(0, 0, 0, 0) + 22692))
                            .getMethod("getCheckAfter", String.class);
                    MethodCache.cache.put(lookupKey, lookup);
                }
                // The looked-up method takes a String, so the key produced above must be a String
                // or null at run time; anything else makes invoke throw IllegalArgumentException.
                Object found = ((Method) lookup).invoke(instance, new Object[]{key});
                Object resultGetter = MethodCache.cache.get(resultKey);
                if (resultGetter == null) {
                    char c = (char) View.resolveSize(0, 0);
                    int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    resultGetter = ((Class<?>) MethodCache.resolveClass(c, length, 20677 - Long.signum(elapsedRealtime)))
                            .getMethod("getCheckAfter", (Class<?>[]) null);
                    MethodCache.cache.put(resultKey, resultGetter);
                }
                // The result is cast to Comparable; an object of another type raises
                // ClassCastException, which leaves through the same catches.
                result = (Comparable) ((Method) resultGetter).invoke(found, (Object[]) null);
            } catch (Throwable e) {
                // Method.invoke wraps a callee's exception in InvocationTargetException, and
                // rethrowing the cause surfaces the callee's own exception. Any other throwable
                // that has a cause is unwrapped the same way, and one without a cause is rethrown
                // as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // On the main path guardParity is odd here (119, 39, 87 on successive calls), so exit
            // is even and the method returns result rather than throwing.
            int exit = guardParity + 57;
            guardCounter = exit % 128;
            if (exit % 2 != 0) {
                throw new ArithmeticException();
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and
            // checked exceptions leave without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a document date (issue_date / expiry_date) from its value's text: a full-date
     * ("2024-01-31") or a date-time ("2024-01-31T10:00:00Z", whose date is taken in UTC).
     */
    public static Comparable parseDate(Comparable value) {
        String text = String.valueOf(value);
        // Text without a 'T' is parsed as an ISO date, and other text as an ISO date-time with an
        // offset. A null value becomes the text "null", which has no 'T' and makes LocalDate.parse
        // throw DateTimeParseException.
        if (text.indexOf('T') < 0) {
            return java.time.LocalDate.parse(text);
        }
        // Converting to UTC can change the day: 23:30 at offset -02:00 is 01:30 the next day in
        // UTC, so the next day's date is returned. Date-time text without an offset throws
        // DateTimeParseException.
        return java.time.OffsetDateTime.parse(text).atZoneSameInstant(java.time.ZoneOffset.UTC).toLocalDate();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
