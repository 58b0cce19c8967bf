/*
 * Reads an integer and two strings from a Comparable through reflective calls, keeps them with an
 * API name, and later passes them back through a reflectively obtained chain of calls that yields
 * a new Comparable. Reflected Method objects are cached in ClassResolver.methodCache under fixed
 * integer keys, so only the first call for a key resolves a class and looks the method up. Each
 * reflective failure is unwrapped to its cause and rethrown unchecked through sneakyThrow. The
 * private accessors and getValue advance the shared static stateCounter, and resolveComparable
 * reads it both to pick its branch and to decide whether to return.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * All four instance fields are final and are assigned only in the constructors, so an instance
 * does not change after construction.
 */
public final class CertificateInfo implements ValueProvider {
    /**
     * Returned by getValue; create takes it from its argument, while the public constructor sets
     * it to "webApi".
     */
    private final String apiName;
    /**
     * Passed as the first argument of the getCheckAfter chain in resolveComparable; it is 1 from
     * the public constructor, otherwise the Integer returned by getSavePassword.
     */
    private final int checkAfter;
    /**
     * Second argument of that chain; it comes from list index 1 in create, or from
     * getCertificateNotAfter(1) in the public constructor.
     */
    private final String firstValue;
    // Control-flow state updated on every accessor call
    private static int stateCounter = 0;
    /**
     * Third argument of that chain; it comes from list index 2 in create, or from
     * getCertificateNotAfter(2) in the public constructor.
     */
    private final String secondValue;

    /**
     * Used only by create, once all four values have been read; the arguments are stored as given,
     * with no null checks.
     */
    private CertificateInfo(String apiName, int checkAfter, String firstValue, String secondValue) {
        this.apiName = apiName;
        this.checkAfter = checkAfter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Reads both strings the same way: getCertificateNotAfter is called on the argument with 1 and
     * then with 2, and OptionalProviderExternalSyntheticLambda1 is called on each result. The
     * final fields are assigned inside the labelled block, so any failure leaves through the
     * rethrow path before construction completes.
     */
    public CertificateInfo(Comparable comparable) {
        try {
            this.apiName = "webApi";
            this.checkAfter = 1;
            Throwable failure;
            // Each inner catch records the Throwable and breaks out of this block. The code after
            // the block runs only on failure, because the success path returns at its end.
            failed: {
                String first;
                try {
                    Object[] args = {1};
                    // Methods are looked up once and cached by key
                    Object partMethod = ClassResolver.methodCache.get(306699850);
                    if (partMethod == null) {
                        partMethod = ((Class) ClassResolver.resolve((char) (23182
                                - ExpandableListView.getPackedPositionGroup(0L)), TextUtils.indexOf("", '0', 0, 0) + 30,
                                ExpandableListView.getPackedPositionGroup(0L) + 5375))
                                .getMethod("getCertificateNotAfter", int.class);
                        ClassResolver.methodCache.put(306699850, partMethod);
                    }
                    // The boxed 1 in args selects the first value; the result is an intermediate
                    // object, not yet the string.
                    Object part = ((Method) partMethod).invoke(comparable, args);
                    Object textMethod = ClassResolver.methodCache.get(401985182);
                    if (textMethod == null) {
                        textMethod = ((Class) ClassResolver.resolve((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                + 23183), TextUtils.lastIndexOf("", '0') + 30,
                                (byte) KeyEvent.getModifierMetaStateMask() + 5376))
                                .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                        ClassResolver.methodCache.put(401985182, textMethod);
                    }
                    // The cast throws ClassCastException if the method returns something other
                    // than a String, and that is caught like any other failure.
                    first = (String) ((Method) textMethod).invoke(part, null);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                this.firstValue = first;
                String second;
                try {
                    Object[] args = {2};
                    // This is the same key as in the first read, so the lookup is normally a cache
                    // hit by now.
                    Object partMethod = ClassResolver.methodCache.get(306699850);
                    if (partMethod == null) {
                        partMethod = ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getScrollDefaultDelay()
                                >> 16) + 23182), View.combineMeasuredStates(0, 0) + 29,
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 5375))
                                .getMethod("getCertificateNotAfter", int.class);
                        ClassResolver.methodCache.put(306699850, partMethod);
                    }
                    Object part = ((Method) partMethod).invoke(comparable, args);
                    Object textMethod = ClassResolver.methodCache.get(401985182);
                    if (textMethod == null) {
                        textMethod = ((Class) ClassResolver.resolve((char) (-16754034
                                - Color.rgb(0, 0, 0)), TextUtils.getOffsetAfter("", 0) + 29,
                                5374 - MotionEvent.axisFromString("")))
                                .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                        ClassResolver.methodCache.put(401985182, textMethod);
                    }
                    second = (String) ((Method) textMethod).invoke(part, null);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                this.secondValue = second;
                // On success the constructor returns here and skips the failure handling that
                // follows the block.
                return;
            }
            // Rethrow the underlying cause of a failed reflective call
            Throwable cause = failure.getCause();
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // whose cause is the original exception. A failure without a cause, such as
            // NoSuchMethodException from the lookup, is rethrown as it is.
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // The outer catch also receives the rethrown cause and passes it through sneakyThrow,
            // so checked exceptions escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an instance named s from the list returned by the argument's getEndX. Item 0 supplies
     * checkAfter through getSavePassword, and items 1 and 2 supply the two strings through
     * OptionalProviderExternalSyntheticLambda1. A list with fewer than three items throws
     * IndexOutOfBoundsException, and a result that is not a List throws ClassCastException; both
     * reach the outer catch and are rethrown unchanged.
     */
    public static CertificateInfo create(String s, Comparable comparable) {
        try {
            Throwable failure;
            failed: {
                Object values;
                try {
                    Object listMethod = ClassResolver.methodCache.get(-929597958);
                    if (listMethod == null) {
                        char seedChar = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 23182);
                        int seedLength = 28 - TextUtils.lastIndexOf("", '0');
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        listMethod = ((Class) ClassResolver.resolve(seedChar, seedLength,
                                5376 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                .getMethod("getEndX", null);
                        ClassResolver.methodCache.put(-929597958, listMethod);
                    }
                    values = ((Method) listMethod).invoke(comparable, null);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                List list = (List) values;
                Object firstItem = list.get(0);
                int checkAfter;
                try {
                    Object intMethod = ClassResolver.methodCache.get(-1147461483);
                    if (intMethod == null) {
                        char seedChar = (char) (23182 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        int seedLength = 28 - TextUtils.lastIndexOf("", '0');
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        intMethod = ((Class) ClassResolver.resolve(seedChar, seedLength,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5374))
                                .getMethod("getSavePassword", null);
                        ClassResolver.methodCache.put(-1147461483, intMethod);
                    }
                    // Unboxing to int throws NullPointerException if getSavePassword returns null.
                    checkAfter = (Integer) ((Method) intMethod).invoke(firstItem, null);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // Items are read by fixed index, and any items after index 2 are ignored.
                Object secondItem = list.get(1);
                String firstValue;
                try {
                    // Key 401985182 is shared with the constructor and with the third item below,
                    // so whichever call runs first fills the cache.
                    Object textMethod = ClassResolver.methodCache.get(401985182);
                    if (textMethod == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float minVolume = AudioTrack.getMinVolume();
                        textMethod = ((Class) ClassResolver.resolve((char) (23182
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 29, View.resolveSize(0, 0) + 5375))
                                .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                        ClassResolver.methodCache.put(401985182, textMethod);
                    }
                    firstValue = (String) ((Method) textMethod).invoke(secondItem, null);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                Object thirdItem = list.get(2);
                String secondValue;
                try {
                    Object textMethod = ClassResolver.methodCache.get(401985182);
                    if (textMethod == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char seedChar = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23181);
                        int seedLength = (byte) KeyEvent.getModifierMetaStateMask() + 30;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        textMethod = ((Class) ClassResolver.resolve(seedChar, seedLength,
                                5376 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                        ClassResolver.methodCache.put(401985182, textMethod);
                    }
                    secondValue = (String) ((Method) textMethod).invoke(thirdItem, null);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // The object is built only after every read has succeeded, so a failure never
                // produces a partly filled instance.
                CertificateInfo info = new CertificateInfo(s, checkAfter, firstValue, secondValue);
                int state = stateCounter;
                // The expression equals 2*(state|5) - (state^5), which is state + 5. With
                // stateCounter at 0 that gives 5, which is odd, so info is returned; an odd
                // stateCounter gives an even sum and an ArithmeticException instead. stateCounter
                // itself is not changed here.
                int next = ((state | 5) << 1) - (state ^ 5);
                int nextState = next % 128;
                if (next % 2 == 0) {
                    throw new ArithmeticException();
                }
                return info;
            }
            // Rethrow the underlying cause of a failed reflective call
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns checkAfter and advances stateCounter. The first expression equals state + 74 - 1,
     * and the xor, shifted-and and add steps below add 0x33, so the new state is ((state + 73) %
     * 128 + 51) % 128. From 0 that gives 73 and then 124.
     */
    private int checkAfterValue() {
        int state = stateCounter;
        int next = ((state ^ 0x4a) + ((state & 0x4a) << 1) - 1) % 128;
        int checkAfter = this.checkAfter;
        int mixed = next ^ 0x33;
        int carry = (next & 0x33) << 1;
        stateCounter = ((mixed ^ carry) + ((carry & mixed) << 1)) % 128;
        return checkAfter;
    }

    /**
     * Returns firstValue and advances stateCounter. The shifted term is 2*(state|0x77), and the ~-
     * term cancels so that state^0x77 is subtracted, which makes next (state + 119) % 128. The
     * state is stored before the parity test, so an odd following throws NullPointerException with
     * stateCounter already moved. From 124, next is 115 and following is 210, which is even, so
     * stateCounter becomes 82 and the value is returned.
     */
    private String firstValue() {
        int state = stateCounter;
        int next = (((state ^ 0x77 | state & 0x77) << 1) - ~-(state & ~0x77 | ~state & 0x77) - 1) % 128;
        String firstValue = this.firstValue;
        int following = next + 95;
        stateCounter = following % 128;
        if (following % 2 != 0) {
            throw new NullPointerException();
        }
        return firstValue;
    }

    /**
     * Returns secondValue and advances stateCounter, with no parity test. (state & 0x69) + (state
     * | 0x69) is state + 105, and (mixed & carry) + (carry | mixed) adds the xor part and the
     * carry part, which adds 53. From 82 this gives 59 and then 112.
     */
    private String secondValue() {
        int state = stateCounter;
        int common = state & 0x69;
        int next = (common + (state ^ 0x69 | common)) % 128;
        String secondValue = this.secondValue;
        int mixed = next ^ 0x35;
        int carry = (next & 0x35) << 1;
        stateCounter = ((mixed & carry) + (carry | mixed)) % 128;
        return secondValue;
    }

    /**
     * Rebuilds a Comparable. A static JCERSAPublicKey call returns a starting object, then
     * getCheckAfter(Object) is called three times, each time on the previous result, with
     * checkAfter, firstValue and secondValue in that order. The accessors run between the steps,
     * so on both branches stateCounter moves in that same order.
     */
    public final Comparable resolveComparable() {
        try {
            int state = stateCounter;
            int common = state & 0x45;
            int merged = state ^ 0x45 | common;
            // This reduces to state + 69 (twice state|0x45 minus state^0x45), so parity is 0
            // exactly when stateCounter is odd. From 0 the sum is 69, which is odd, so the main
            // path below is taken.
            int next = ((common | merged) << 1) - (merged ^ common);
            int nextState = next % 128;
            int parity = next % 2;
            // Both keys index ClassResolver.methodCache; chainKey serves all three chain steps, so
            // only the first of them looks the method up.
            Integer factoryKey = 1052532489;
            Integer chainKey = 276604853;
            Throwable failure;
            failed: {
                Object evenStart;
                mainPath: {
                    Object start;
                    try {
                        // An even sum breaks out of mainPath to the code after that block, which
                        // repeats the chain starting from evenStart.
                        if (parity == 0) {
                            Object factoryMethod = ClassResolver.methodCache.get(factoryKey);
                            if (factoryMethod == null) {
                                char seedChar = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 23182);
                                int seedLength = MotionEvent.axisFromString("") + 30;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                factoryMethod = ((Class) ClassResolver.resolve(seedChar, seedLength,
                                        5376 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                        .getMethod("JCERSAPublicKey", null);
                                ClassResolver.methodCache.put(factoryKey, factoryMethod);
                            }
                            // The receiver is null, so JCERSAPublicKey has to be static;
                            // Method.invoke throws NullPointerException for an instance method,
                            // and that is handled as a failure.
                            evenStart = ((Method) factoryMethod).invoke(null, null);
                            break mainPath;
                        }
                        Object factoryMethod = ClassResolver.methodCache.get(factoryKey);
                        if (factoryMethod == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            factoryMethod = ((Class) ClassResolver.resolve((char) (23183
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 28,
                                    5375 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getMethod("JCERSAPublicKey", null);
                            ClassResolver.methodCache.put(factoryKey, factoryMethod);
                        }
                        start = ((Method) factoryMethod).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // Boxed here because the reflective argument array holds objects.
                    Integer checkAfterArg = checkAfterValue();
                    Object withCheckAfter;
                    try {
                        Object[] args = {checkAfterArg};
                        Object chainMethod = ClassResolver.methodCache.get(chainKey);
                        if (chainMethod == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            chainMethod = ((Class) ClassResolver.resolve((char) (23183
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    TextUtils.getTrimmedLength("") + 29, Gravity.getAbsoluteGravity(0, 0) + 5375))
                                    .getMethod("getCheckAfter", Object.class);
                            ClassResolver.methodCache.put(chainKey, chainMethod);
                        }
                        withCheckAfter = ((Method) chainMethod).invoke(start, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    String first = firstValue();
                    Object withFirst;
                    try {
                        Object[] args = {first};
                        Object chainMethod = ClassResolver.methodCache.get(chainKey);
                        if (chainMethod == null) {
                            char seedChar = (char) (ImageFormat.getBitsPerPixel(0) + 23183);
                            int seedLength = Color.rgb(0, 0, 0) + 16777245;
                            float maxVolume = AudioTrack.getMaxVolume();
                            chainMethod = ((Class) ClassResolver.resolve(seedChar, seedLength,
                                    5376 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("getCheckAfter", Object.class);
                            ClassResolver.methodCache.put(chainKey, chainMethod);
                        }
                        withFirst = ((Method) chainMethod).invoke(withCheckAfter, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    String second = secondValue();
                    Comparable comparable;
                    try {
                        Object[] args = {second};
                        Object chainMethod = ClassResolver.methodCache.get(chainKey);
                        if (chainMethod == null) {
                            chainMethod = ((Class) ClassResolver.resolve((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                    + 23183), 29 - Color.alpha(0), KeyEvent.getDeadChar(0, 0) + 5375))
                                    .getMethod("getCheckAfter", Object.class);
                            ClassResolver.methodCache.put(chainKey, chainMethod);
                        }
                        // Only this last result is cast to Comparable; the earlier links are kept
                        // as plain objects.
                        comparable = (Comparable) ((Method) chainMethod).invoke(withFirst, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // -2 - ~x equals x - 1, so finalState is stateCounter + 3, read after the
                    // three accessors have updated it. From a starting state of 0 the accessors
                    // leave 112, finalState is 115, which is odd, and the chain's result is
                    // returned; an even value throws NullPointerException instead.
                    int finalState = -2 - ~(stateCounter + 4);
                    int finalNextState = finalState % 128;
                    if (finalState % 2 == 0) {
                        throw new NullPointerException();
                    }
                    return comparable;
                }
                // Reached only when parity was 0. The same three steps run on evenStart and on its
                // results, the last result is discarded, and the method then throws
                // NullPointerException unless a step fails first.
                Integer checkAfterArg = checkAfterValue();
                Object withCheckAfter;
                try {
                    Object[] args = {checkAfterArg};
                    Object chainMethod = ClassResolver.methodCache.get(chainKey);
                    if (chainMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        chainMethod = ((Class) ClassResolver.resolve((char) ((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) + 23181), ImageFormat.getBitsPerPixel(0) + 30,
                                5375 - Gravity.getAbsoluteGravity(0, 0))).getMethod("getCheckAfter", Object.class);
                        ClassResolver.methodCache.put(chainKey, chainMethod);
                    }
                    withCheckAfter = ((Method) chainMethod).invoke(evenStart, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                String first = firstValue();
                Object withFirst;
                try {
                    Object[] args = {first};
                    Object chainMethod = ClassResolver.methodCache.get(chainKey);
                    if (chainMethod == null) {
                        chainMethod = ((Class) ClassResolver.resolve((char) (23182 - Color.green(0)),
                                View.combineMeasuredStates(0, 0) + 29,
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5375))
                                .getMethod("getCheckAfter", Object.class);
                        ClassResolver.methodCache.put(chainKey, chainMethod);
                    }
                    withFirst = ((Method) chainMethod).invoke(withCheckAfter, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                String second = secondValue();
                try {
                    Object[] args = {second};
                    Object chainMethod = ClassResolver.methodCache.get(chainKey);
                    if (chainMethod == null) {
                        char seedChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 23183);
                        int seedLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 29;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        chainMethod = ((Class) ClassResolver.resolve(seedChar, seedLength,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5374))
                                .getMethod("getCheckAfter", Object.class);
                        ClassResolver.methodCache.put(chainKey, chainMethod);
                    }
                    ((Method) chainMethod).invoke(withFirst, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                throw new NullPointerException();
            }
            // Rethrow the underlying cause of a failed reflective call
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns apiName and advances stateCounter by 9 twice, taking modulo 128 each time; from 112
     * it becomes 121 and then 2.
     */
    @Override
    public final String getValue() {
        int next = (stateCounter + 9) % 128;
        String apiName = this.apiName;
        stateCounter = (next + 9) % 128;
        return apiName;
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked and erased, so the original Throwable is
        // thrown unchanged. The declared RuntimeException return lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
