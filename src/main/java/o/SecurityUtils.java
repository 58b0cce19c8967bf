/*
 * Offers static helpers that copy the start of an array, draw random byte values from
 * SecureRandom, and read the class names of stack frames 3 to 5. Each helper also updates two
 * shared static counters with arithmetic on fixed constants. The parity checks in truncate and
 * randomBytes throw when the counter sum comes out even. The counters are plain static fields
 * shared by every call.
 */
package o;

import java.security.SecureRandom;
import java.util.Random;

public class SecurityUtils {
    // Opaque control-flow counters.
    private static int flowState = 0;
    private static int flowIndex = 1;

    /**
     * Copies the first length bytes; a negative length, or data shorter than length, makes the
     * allocation or arraycopy throw.
     */
    public static byte[] truncate(byte[] data, int length) {
        int index = flowIndex;
        flowState = ((index & 1) + (index | 1)) % 128;
        byte[] result = new byte[length];
        System.arraycopy(data, 0, result, 0, length);
        int state = flowState;
        int left = (state ^ 47 | state & 47) << 1;
        int right = -(state & ~47 | ~state & 47);
        int sum = (left ^ right) + ((right & left) << 1);
        flowIndex = sum % 128;
        // The copy is already made when this check throws, so its result is lost.
        if (sum % 2 == 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    /** Returns the given number of random values in the range 0..255. */
    public static int[] randomBytes(int count) {
        // A new SecureRandom is created on each call; nextInt(256) below yields 0..255.
        Random secureRandom = new SecureRandom();
        int[] values = new int[count];
        int state = flowState;
        flowIndex = ((state ^ 119) - ~((state & 119) << 1) - 1) % 128;
        int i = 0;
        while (i < count) {
            int before = flowState;
            flowIndex = ((before & 123) + (before | 123)) % 128;
            values[i] = secureRandom.nextInt(256);
            i++;
            int after = flowState;
            flowIndex = ((after ^ 114) + ((after & 114) << 1) - 1) % 128;
        }
        int last = flowState;
        int mixed = ((last | 97) << 1) - (last ^ 97);
        flowIndex = mixed % 128;
        if (mixed % 2 == 0) {
            throw new NullPointerException();
        }
        return values;
    }

    public static void inspectCallers() {
        try {
            // Frames 3 to 5 are read and their name segments dropped; with fewer frames the index
            // error is caught below.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            lastSegment(stackTrace[3].getClassName());
            StackTraceElement stackTraceElement = stackTrace[3];
            lastSegment(stackTrace[4].getClassName());
            StackTraceElement stackTraceElement2 = stackTrace[4];
            lastSegment(stackTrace[5].getClassName());
            StackTraceElement stackTraceElement3 = stackTrace[5];
        } catch (Exception e) {
            e.getLocalizedMessage();
            int index = flowIndex;
            flowState = ((index ^ 3) + ((3 & index) << 1)) % 128;
            return;
        }
        int state = flowState;
        flowIndex = ((state & 91) + (state | 91)) % 128;
        int index = flowIndex;
        flowState = ((index ^ 3) + ((3 & index) << 1)) % 128;
    }

    private static String lastSegment(String className) {
        int mixed = flowIndex + 103;
        flowState = mixed % 128;
        String segment;
        // The parity of flowIndex + 103 chooses the first or last dot-separated segment; for
        // example "a.b.C" gives "a" when odd and "C" when even.
        if (mixed % 2 != 0) {
            String[] parts = className.split("\\.");
            int length = parts.length;
            segment = parts[0];
        } else {
            String[] parts = className.split("\\.");
            segment = parts[parts.length - 1];
        }
        return segment;
    }
}
