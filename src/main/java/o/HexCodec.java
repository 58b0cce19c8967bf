/*
 * Converts between byte arrays, hex strings and ints: fromHex parses character pairs, toHex passes
 * through encode, which calls hexChar once per nibble, and the int helpers wrap Integer and
 * ByteBuffer. Each method reads and rewrites the static counter and state, adding a constant and
 * reducing mod 128. So the parity checks in a call depend on every earlier call in the process.
 * Those checks pick a branch or raise an unchecked exception, so the order in which callers use
 * these methods changes what happens.
 */
package o;

import android.os.Build;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;

public class HexCodec {
    // Counters stirred on every call; their parity selects the guarded branches.
    private static int counter = 1;
    private static int state;

    /**
     * Returns null for a null or empty string; otherwise each character pair is parsed base 16
     * into one byte, e.g. "0A1B" gives {0x0A, 0x1B} and "ff" gives -1.
     */
    public static byte[] fromHex(String str) {
        int seed = counter;
        // Adds 0x77: state = (counter + 119) % 128, and an odd sum raises the exception.
        int next = (seed ^ 0x77) + ((seed & 0x77) << 1);
        state = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        byte[] bytes = null;
        if (str != null && str.length() > 0) {
            int current = counter;
            int common = current & 0x6f;
            // Reduces to counter + 111; an even sum takes the str.length() / 2 sizing.
            int sum = ((current ^ 0x6f | common) << 1) - ~-((current | 0x6f) & ~common) - 1;
            state = sum % 128;
            if (sum % 2 != 0) {
                int length = str.length();
                bytes = new byte[((length ^ 0xfffffffb | length & ~4) << 1) - ~-(length & 4 | ~length & ~4) - 1];
            } else {
                bytes = new byte[str.length() / 2];
            }
            int index = 0;
            // Stopping before the last index drops a trailing odd character, so "ABC" on the
            // halving path yields one byte.
            while (index < str.length() - 1) {
                state = (counter + 69) % 128;
                int low = index & 2;
                int rest = ~low & (index | 2);
                int carry = low << 1;
                // The end index works out to index + 2; Integer.parseInt throws
                // NumberFormatException on a pair that is not hex.
                bytes[index >> 1] = (byte) Integer.parseInt(str.substring(index, ((rest | carry) << 1) - (carry ^ rest)), 16);
                index += 2;
                int value = counter;
                int shared = value & 0x6d;
                int either = value ^ 0x6d | shared;
                state = ((shared ^ either) + ((either & shared) << 1)) % 128;
            }
        }
        int last = state;
        int shared = last & 0x41;
        int rest = (last | 0x41) & ~shared;
        int carry = shared << 1;
        // counter = (state + 65) % 128.
        counter = ((rest ^ carry) + ((rest & carry) << 1)) % 128;
        return bytes;
    }

    /**
     * Writes two hex digits per byte, high nibble first, and an empty string for null. >> 4
     * sign-extends the byte but & 0xf keeps four bits, so -1 gives 15 and 15, i.e. "FF".
     */
    private static String encode(byte[] bytes) {
        int base = state;
        int common = base & 0x63;
        // sum = state + 99, and an even sum raises ArithmeticException.
        int sum = common - ~(base ^ 0x63 | common) - 1;
        int next = sum % 128;
        counter = next;
        if (sum % 2 == 0) {
            throw new ArithmeticException();
        }
        if (bytes == null) {
            state = (((next | 0x4d) << 1) - (next ^ 0x4d)) % 128;
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        int current = counter;
        state = ((current ^ 0x19) + ((current & 0x19) << 1)) % 128;
        int index = 0;
        while (index < bytes.length) {
            int seed = counter;
            int doubled = (seed ^ 0xf | seed & 0xf) << 1;
            int negated = -(seed & ~0xf | ~seed & 0xf);
            // state = (counter + 15) % 128.
            state = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
            sb.append(hexChar(bytes[index] >> 4 & 0xf));
            sb.append(hexChar(bytes[index] & 0xf));
            int length = bytes.length;
            // The right side reduces to length - 1, so this step runs for every byte but the last.
            if (index != length - ~(~length | length) - 1) {
                state = (counter + 55) % 128;
            }
            index++;
            int value = state;
            int shared = value & 0x71;
            // counter = (state + 113) % 128.
            counter = (((value ^ 0x71 | shared) << 1) - ~-((value | 0x71) & ~shared) - 1) % 128;
        }
        String string = sb.toString();
        int last = state;
        int xor = last ^ 0x5d;
        int doubled = (last & 0x5d | xor) << 1;
        int negated = -xor;
        counter = ((doubled ^ negated) + ((doubled & negated) << 1)) % 128;
        return string;
    }

    public static String toHex(byte[] bytes) {
        int seed = state + 119;
        counter = seed % 128;
        // Taken from state + 119 before encode rewrites the shared fields; the even case raises
        // the exception after encoding.
        int marker = seed % 2 == 0 ? 37 : 19;
        String encoded = encode(bytes);
        if (marker == 37) {
            throw new NullPointerException();
        }
        int base = state;
        int common = base & 0x65;
        // Adds 0x65: counter = (state + 101) % 128, and an even sum raises the exception.
        int sum = common - ~(base ^ 0x65 | common) - 1;
        counter = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
        return encoded;
    }

    /**
     * Uppercase hex, left-padded with one zero to an even length: 255 gives "FF", 4095 gives
     * "0FFF", and -1 gives "FFFFFFFF" because toHexString treats it as unsigned.
     */
    public static String intToHex(int value) {
        StringBuilder sb = new StringBuilder(Integer.toHexString(value).toUpperCase(Locale.US));
        if (sb.length() % 2 != 0) {
            int seed = counter;
            state = ((seed & 0x5d) + (seed | 0x5d)) % 128;
            sb.insert(0, "0");
            int current = counter;
            int xor = current ^ 0x4b;
            int carry = (current & 0x4b) << 1;
            state = (((xor | carry) << 1) - (carry ^ xor)) % 128;
        }
        String string = sb.toString();
        int shifted = state + 24;
        // ~s + 2s is s - 1, so counter = (state + 23) % 128.
        int next = ~shifted + (shifted << 1);
        counter = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return string;
    }

    /**
     * Maps 0-9 to '0'-'9' and 10-15 to 'A'-'F'; outside 0..15 it returns 'c' or 'X', depending on
     * the parity of state + 45.
     */
    private static char hexChar(int nibble) {
        int base = state;
        int shifted = base + 45;
        counter = shifted % 128;
        int marker = shifted % 2 == 0 ? 16 : 89;
        char c = 'c';
        done: {
            int fallback;
            if (marker != 89) {
                if (nibble < 0) {
                    break done;
                }
                fallback = 99;
            } else {
                fallback = 88;
                if ((nibble >= 0 ? 0 : 1) == 1) {
                    c = (char) fallback;
                    break done;
                }
            }
            counter = (-2 - ~(base + 62)) % 128;
            if (nibble < 16) {
                base += 69;
                int current = base % 128;
                counter = current;
                if (nibble < 10) {
                    int next = ((current & ~0x51 | ~current & 0x51) - ~((current & 0x51) << 1) - 1) % 128;
                    state = next;
                    // nibble + 48 is the ASCII digit.
                    c = (char) (nibble + 48);
                    int sum = (next & 0x4e) + (next | 0x4e);
                    counter = (~sum + (sum << 1)) % 128;
                } else {
                    int xor = nibble ^ 0x41;
                    int doubled = (nibble & 0x41 | xor) << 1;
                    int negated = -xor;
                    int letter = (doubled & negated) + (doubled | negated);
                    state = (((current | 0x63) << 1) - (current & ~0x63 | ~current & 0x63)) % 128;
                    // letter is nibble + 65 and the outer terms subtract 10, giving nibble + 55,
                    // so 10 becomes 'A' and 15 becomes 'F'.
                    c = (char) (-2 - ~((letter ^ 0xfffffff7) + ((letter & ~8) << 1)));
                }
            } else {
                c = (char) fallback;
            }
        }
        int last = state;
        int common = last & 0x67;
        int either = last ^ 0x67 | common;
        // end = state + 103, and an even end raises the exception.
        int end = (common ^ either) + ((either & common) << 1);
        counter = end % 128;
        if (end % 2 == 0) {
            throw new NullPointerException();
        }
        return c;
    }

    /**
     * Folds bytes big-endian, result = (result << 8) + (b & 0xff) for each byte visited. From
     * index 0, {0x01, 0x2C} gives 300. More than four bytes shift the earliest out, and four bytes
     * with the top bit set give a negative value.
     */
    public static int bytesToInt(byte[] bytes) {
        int seed = counter;
        int xor = seed ^ 0x25;
        int carry = (seed & 0x25) << 1;
        int sum = (xor & carry) + (carry | xor);
        int current = sum % 128;
        state = current;
        int parity = sum % 2;
        int length = bytes.length;
        int shared = current & 0x25;
        int rest = ~shared & (current | 0x25);
        int doubled = shared << 1;
        int next = (rest ^ doubled) + ((doubled & rest) << 1);
        counter = next % 128;
        int index;
        if (next % 2 == 0) {
            index = 1;
        } else {
            index = 0;
        }
        counter = ((current & ~0x57 | ~current & 0x57) - ~((current & 0x57) << 1) - 1) % 128;
        int result = index;
        while (index < length) {
            int base = state;
            int mixed = base ^ 0x45;
            int shifted = (base & 0x45) << 1;
            int step = ((mixed ^ shifted) + ((shifted & mixed) << 1)) % 128;
            counter = step;
            int high = result << 8;
            int low = bytes[(index << 1) - index] & 0xff;
            int both = high & low;
            int any = high ^ low | both;
            // Reduces to high + low, which equals high | low since low fits in the eight zero bits
            // of high.
            result = ((both | any) << 1) - (any ^ both);
            int bumped = (index & 0x75) + (index | 0x75) - 1;
            int cleared = bumped & ~0x72;
            int masked = (bumped | 0xffffff8d) & ~cleared;
            int twice = cleared << 1;
            // The steps amount to index + 1.
            index = (twice ^ masked) + ((twice & masked) << 1);
            int upper = (step ^ 0x41 | step & 0x41) << 1;
            int lower = -(~step & 0x41 | step & ~0x41);
            state = (((upper | lower) << 1) - (upper ^ lower)) % 128;
        }
        int last = counter;
        // state = (counter + 85) % 128, then counter = (state + 19) % 128.
        counter = ((state = ((last & 0x56) + (last | 0x56) - 1) % 128) + 19) % 128;
        return result;
    }

    /**
     * Big-endian bytes of value with leading zero bytes removed: 300 gives {0x01, 0x2C}, negative
     * values keep every byte, and 0 has no nonzero byte, so start stays 0 and the whole buffer is
     * returned.
     */
    public static byte[] intToBytes(int value) {
        int base = state;
        int doubled = (base | 0x11) << 1;
        int negated = -(base ^ 0x11);
        counter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        ByteBuffer buffer;
        if (Build.VERSION.SDK_INT >= 24) {
            int current = state;
            int shared = current & 0x33;
            int sum = ((current | 0x33) & ~shared) + (shared << 1);
            counter = sum % 128;
            if (sum % 2 == 0) {
                buffer = ByteBuffer.allocate(5);
            } else {
                buffer = ByteBuffer.allocate(4);
            }
            int later = state;
            int mixed = (later ^ 0x68) + ((later & 0x68) << 1);
            counter = (~mixed + (mixed << 1)) % 128;
        } else {
            buffer = ByteBuffer.allocate(4);
            int current = state;
            int shared = current & 7;
            counter = (((current ^ 7 | shared) << 1) - ~-((current | 7) & ~shared) - 1) % 128;
        }
        buffer.putInt(value);
        byte[] bytes = buffer.array();
        int seed = counter;
        int both = seed & 0x53;
        int any = seed | 0x53;
        state = ((both & any) + (any | both)) % 128;
        int start = 0;
        int index = 0;
        // Skips leading zero bytes.
        while (index < bytes.length) {
            int current = state;
            int xor = current & ~0x71 | ~current & 0x71;
            int carry = (current & 0x71) << 1;
            int step = ((xor & carry) + (carry | xor)) % 128;
            counter = step;
            if (bytes[index] == 0) {
                int low = index & ~0x17;
                int mixed = index ^ 0xffffffe8 | low;
                int sum = (low ^ mixed) + ((mixed & low) << 1) + 26;
                // Reduces to index + 1.
                index = ~sum + (sum << 1);
                state = ((step & 0x2f) + (step | 0x2f)) % 128;
                continue;
            }
            int low = step & 0x1b;
            int mixed = step ^ 0x1b | low;
            int sum = (low ^ mixed) + ((low & mixed) << 1);
            state = sum % 128;
            if (sum % 2 != 0) {
                // The first nonzero byte raises this exception when step + 27 is odd.
                throw new ArithmeticException();
            }
            step += 58;
            state = (-2 - ~step) % 128;
            // Everything from the first nonzero byte on is kept, later zeros included.
            start = index;
            break;
        }
        byte[] trimmed = Arrays.copyOfRange(bytes, start, bytes.length);
        int last = state;
        int end = (last ^ 3) + ((last & 3) << 1);
        counter = end % 128;
        if (end % 2 == 0) {
            throw new NullPointerException();
        }
        return trimmed;
    }

    /**
     * Four bytes in ByteBuffer's default big-endian order with zeros kept: 300 gives {0, 0, 1,
     * 0x2C}.
     */
    public static byte[] intToBytesBigEndian(int value) {
        state = (counter + 7) % 128;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(0, value);
        byte[] bytes = buffer.array();
        int base = state;
        counter = (((base ^ 0x5f | base & 0x5f) << 1) - ~-(base & ~0x5f | ~base & 0x5f) - 1) % 128;
        return bytes;
    }
}
