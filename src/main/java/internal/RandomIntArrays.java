/*
 * Builds int tables through SecurityUtils.randomBytes and then sets the entry at the caller's
 * index according to the result of outside checks: SecurityChecks.verifyContext,
 * ReflectionBridge.evaluate, Attribute.check and Attribute.fill, DecodePKCS8RSA.transform and
 * Debug.isDebuggerConnected. On a passing check the entry is reduced modulo 41, and in two methods
 * it is then shifted into a fixed band. On a failing check the entry is redrawn from the shared
 * SecureRandom inside loops whose exit depends on its value. Every method reads and rewrites the
 * static counters cursor and phase, usually as an addition kept modulo 128. The parity of those
 * sums picks among branches, and some parities end the call with NullPointerException, so the
 * result of each call depends on the calls made before it.
 */
package internal;

import android.content.Context;
import android.os.Debug;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.medl.LightArrayList;

import java.security.SecureRandom;
import java.util.Random;

import util.d.dd.Attribute;
import util.d.dd.DecodePKCS8RSA;
import util.d.dd.ReflectionBridge;
import util.d.dd.SecurityChecks;

import o.SecurityUtils;

/**
 * Most expressions in this class are additions written with bit identities: ((a | b) << 1) - (a ^
 * b), (a ^ b) + ((a & b) << 1) and (a & b) + (a | b) all equal a + b. ~x + (x << 1) equals x - 1,
 * -~x equals x + 1, and a - ~b - 1 equals a + b.
 */
public class RandomIntArrays {
    // Two counters that are stepped on every branch; their parity picks between equivalent paths.
    private static int cursor;
    /**
     * Starting at -1 means that, for any real clock value, now - lastTime reaches 5000 on the
     * first call to nextTable, so the first call always runs the full check.
     */
    private static long lastTime = -1L;
    /**
     * Shared by all methods for size offsets and for redrawn entries, so the draws depend on how
     * many calls were made before.
     */
    private static final SecureRandom secureRandom = new SecureRandom();
    private static int phase = 1;

    static {
        // Static initializers run in textual order, so phase is first set to 1 and then replaced
        // here; cursor is still 0, so this gives (126 - 63) % 128 = 63.
        phase = (((cursor | 63) << 1) - (cursor ^ 63)) % 128;
    }

    /**
     * Returns a table whose entry at index is 80 plus the entry modulo 41 when verifyContext
     * reports the expected value, and a redrawn entry otherwise; index must be a valid position in
     * the returned array.
     */
    public static int[] createScrambledTable(Context context, int index) {
        LightArrayList list = new LightArrayList();
        list.add("fh");
        list.add("rd");
        list.add("xn");
        String joined = Attribute.join(list);
        int length = joined.length();
        // The second argument is length + index; the check counts as passed when verifyContext
        // returns exactly that sum, which is recomputed at the if below.
        int expected = SecurityChecks.verifyContext(context, (length ^ index) + ((length & index) << 1));
        int length1 = joined.length();
        int common = length1 & index;
        // This reduces to length + index + 2, and the next line subtracts one, so size is length +
        // index + 1.
        int sum = ((length1 ^ index | common) << 1) - ~-((length1 | index) & ~common) + 1;
        int size = ~sum + (sum << 1);
        int nextInt = secureRandom.nextInt(128);
        int mixed = size ^ nextInt;
        // The argument works out to size + nextInt. For example, a joined string of 6 characters
        // with index 2 and nextInt 10 passes 9 + 10 = 19.
        int[] table = SecurityUtils.randomBytes(((size & nextInt | mixed) << 1) - mixed);
        int length2 = joined.length();
        int diff = ~index & length2 | ~length2 & index;
        int carry = (length2 & index) << 1;
        // Both sides reduce to length + index, computed from a third call to joined.length(), so
        // the comparison is expected != length + index.
        if (expected != (diff & carry) + (carry | diff)) {
            // Check failed: the entry is re-rolled until it leaves the expected range.
            while (true) {
                int value = table[index];
                // Entries below 80 leave the loop unchanged; only values of 80 or more go on to be
                // redrawn or accepted.
                if (value < 80) {
                    break;
                }
                int state = phase;
                int low = state & 0x57;
                int high = state ^ 0x57 | low;
                // next is phase + 87. With phase 63, next is 150, cursor becomes 22 and the even
                // branch below applies.
                int next = ((low | high) << 1) - (high ^ low);
                int counter = next % 128;
                cursor = counter;
                // The value here is at least 80. An odd next always exits, while an even next
                // exits only above 120, so values from 80 to 120 under an even next are redrawn.
                if (next % 2 != 0 ? value > 21 : value > 120) {
                    break;
                }
                int andPart = counter & 0x3d;
                int orPart = counter ^ 0x3d | andPart;
                // total is cursor + 61. Its parity chooses the bound for the redraw: 0 to 955 or 0
                // to 255.
                int total = (andPart & orPart) + (andPart | orPart);
                phase = total % 128;
                if (total % 2 == 0) {
                    table[index] = secureRandom.nextInt(956);
                } else {
                    table[index] = secureRandom.nextInt(256);
                }
                phase = (cursor + 75) % 128;
            }
        } else {
            // Java's % keeps the sign of the entry, so a negative entry gives a remainder from -40
            // to 0.
            int reduced = -~(table[index] % 41);
            int shifted = ((reduced | 0x50) << 1) - (reduced ^ 0x50);
            // shifted is reduced + 80 and this stores shifted - 1, which is entry % 41 + 80. For
            // example, 100 becomes 18 + 80 = 98; a non-negative entry always lands in 80 to 120.
            table[index] = ~shifted + (shifted << 1);
            cursor = (phase + 3) % 128;
        }
        int state = cursor;
        int andPart = state & 0x13;
        int orPart = state ^ 0x13 | andPart;
        // phase becomes cursor + 19 modulo 128, the same closing step whichever branch ran.
        phase = ((andPart & orPart) + (orPart | andPart)) % 128;
        return table;
    }

    /**
     * Returns a table whose entry at index ends within -40 to 40 when the ReflectionBridge check
     * passes or was skipped within the last five seconds; when the check fails, the entry ends
     * negative or above 40.
     */
    public static int[] nextTable(Context context, int index) {
        phase = (cursor + 67) % 128;
        long now = System.currentTimeMillis();
        int incremented = -~index;
        // 126 - ~(index + 1) is index + 128; the ReflectionBridge result is compared against this
        // value.
        int expectedSize = 126 - ~incremented;
        byte[] buffer = new byte[expectedSize];
        int sizePlusOne = ((expectedSize | 1) << 1) - (expectedSize ^ 1);
        int offset = -~secureRandom.nextInt(128);
        // sizePlusOne is index + 129 and offset is nextInt + 1, so the argument is index + 129 +
        // nextInt. With index 0 and nextInt 0 it is 129.
        int[] table = SecurityUtils.randomBytes((sizePlusOne & offset) + (sizePlusOne | offset) - 1);
        int nextPhase;
        // The check runs at most once every five seconds.
        if (now - lastTime >= 5000L) {
            int state = phase;
            int andPart = state & 0x7b;
            int xorPart = (state | 0x7b) & ~andPart;
            int carry = andPart << 1;
            // sum is phase + 123. An odd sum ends the call with NullPointerException after a
            // single call to Attribute.check.
            int sum = ((xorPart | carry) << 1) - (xorPart ^ carry);
            cursor = sum % 128;
            if (sum % 2 != 0) {
                Attribute.check("su*");
                throw new NullPointerException();
            }
            int seed;
            if (!Attribute.check("su*")) {
                int counter = cursor;
                // This value (counter + 39) is replaced two lines later by counter + 71.
                phase = ((counter & ~0x27 | ~counter & 0x27) - ~((counter & 0x27) << 1) - 1) % 128;
                int step = ((counter | 0x48) << 1) - (counter ^ 0x48) - 1;
                phase = step % 128;
                // An even step gives 31102 shifted right by index, for example 3887 for index 3.
                // An odd step gives index + 128, the same value as expectedSize.
                seed = step % 2 == 0 ? 31102 >> index : (incremented & 0x80) + (incremented | 0x80) - 1;
            } else {
                int current = phase;
                int andBits = current & 0x69;
                int doubled = (current ^ 0x69 | andBits) << 1;
                int negated = -((current | 0x69) & ~andBits);
                cursor = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                // The cast keeps only the low 32 bits of the millisecond clock.
                seed = (int) System.currentTimeMillis();
                int counter = cursor;
                phase = (((counter | 0x35) << 1) - (counter ^ 0x35)) % 128;
            }
            // A mismatch leaves lastTime unchanged, so the next call repeats the full check
            // instead of using the five-second skip.
            if (ReflectionBridge.evaluate(context, seed) != expectedSize) {
                while (true) {
                    int value = table[index];
                    // Negative entries exit at once and are returned as they are.
                    if (value < 0) {
                        break;
                    }
                    int counter = cursor;
                    int andBits = counter & 0xf;
                    int doubled = (counter ^ 0xf | andBits) << 1;
                    int negated = -((counter | 0xf) & ~andBits);
                    int wrapped = ((doubled & negated) + (negated | doubled)) % 128;
                    phase = wrapped;
                    // The loop continues only while the entry is within 0 to 40. Both redraw
                    // bounds give non-negative values, so the loop ends once a draw exceeds 40.
                    if (value > 40) {
                        break;
                    }
                    int low = wrapped & 0x4b;
                    int high = wrapped ^ 0x4b | low;
                    int step = ((low | high) << 1) - (low ^ high);
                    cursor = step % 128;
                    // step is cursor + 15 + 75. Its parity selects a bound of 31987 or 256 for the
                    // redraw.
                    if (step % 2 != 0) {
                        table[index] = secureRandom.nextInt(31987);
                        continue;
                    }
                    table[index] = secureRandom.nextInt(256);
                }
                int counter = cursor;
                int shifted = ((counter | 0x14) << 1) - (counter ^ 0x14);
                // nextPhase is cursor + 20 - 1 = cursor + 19; the modulo is applied once, at the
                // end of the method.
                nextPhase = ~shifted + (shifted << 1);
            } else {
                // Recording the time only on a pass starts the five-second window in which later
                // calls reduce the entry without calling evaluate.
                lastTime = now;
                cursor = (phase + 19) % 128;
                // The remainder takes the sign of the entry, so the result is between -40 and 40.
                table[index] %= 41;
                nextPhase = cursor + 123;
            }
        } else {
            table[index] %= 41;
            nextPhase = cursor + 123;
        }
        phase = nextPhase % 128;
        return table;
    }

    /**
     * Returns a table whose entry at index is reduced modulo 41 only when Attribute.fill returns
     * three distinct non-negative indices whose buffer values are in order, with first < second <=
     * third, and pass the range checks; other outcomes redraw the entry or throw
     * NullPointerException.
     */
    public static int[] buildFromList(LightArrayList list, int index) {
        int flipped = index & ~1 | ~index & 1;
        int carry = (index & 1) << 1;
        // flipped + carry is index + 1 and the rest adds nextInt, so the argument is index + 1 +
        // nextInt. For example, index 4 and nextInt 7 give 12.
        int[] table = SecurityUtils.randomBytes((flipped ^ carry) + ((flipped & carry) << 1) - ~secureRandom.nextInt(128) - 1);
        byte[] buffer = new byte[128];
        Random random = new SecureRandom();
        random.nextBoolean();
        // Attribute.fill gets a new random boolean, the 128-byte buffer and the list; a null
        // result skips both index checks and goes straight to the final redraw loop.
        byte[] indices = Attribute.fill(random.nextBoolean(), buffer, list);
        if (indices != null) {
            int state = phase;
            int step = ((state | 9) << 1) - (state ^ 9);
            cursor = step % 128;
            // step is phase + 9. Its parity decides whether five or three indices are required,
            // and the first index must be zero.
            if ((step % 2 != 0 ? indices.length == 5 : indices.length == 3) && indices[0] == 0) {
                state += 89;
                int counter = state % 128;
                cursor = counter;
                if (indices[1] == 0) {
                    int doubled = (counter | 0x3d) << 1;
                    int negated = -(counter ^ 0x3d);
                    int next = ((doubled | negated) << 1) - (negated ^ doubled);
                    phase = next % 128;
                    // The branch taken here requires the first three indices to all be zero.
                    if (next % 2 == 0 ? indices[2] == 0 : indices[2] == 0) {
                        while (true) {
                            int value = table[index];
                            if (value < 0) {
                                break;
                            }
                            int current = cursor;
                            int andBits = current & 0x4b;
                            int sum = andBits + (current ^ 0x4b | andBits);
                            int wrapped = sum % 128;
                            phase = wrapped;
                            // The exit bound depends on parity: above 2 for an even sum and above
                            // 40 for an odd one, so an entry may be returned after fewer redraws
                            // on one path than on the other.
                            if (sum % 2 == 0 ? value > 2 : value > 40) {
                                break;
                            }
                            cursor = ((wrapped ^ 0x77) + ((wrapped & 0x77) << 1)) % 128;
                            table[index] = secureRandom.nextInt(256);
                            int latest = cursor;
                            // phase becomes cursor + 97 modulo 128, the same sum used after the
                            // loop.
                            phase = ((latest & ~0x61 | ~latest & 0x61) - ~((latest & 0x61) << 1) - 1) % 128;
                        }
                        int current = cursor;
                        int xorBits = current ^ 0x61;
                        int carryBits = (current & 0x61) << 1;
                        phase = ((xorBits ^ carryBits) + ((carryBits & xorBits) << 1)) % 128;
                        return table;
                    }
                }
            }
        }
        if (indices != null) {
            int state = phase;
            int andBits = state & 0x57;
            cursor = (andBits + (state ^ 0x57 | andBits)) % 128;
            int doubled = (state ^ 0x2b | state & 0x2b) << 1;
            int negated = -(~state & 0x2b | state & ~0x2b);
            // step is phase + 43; the length test that follows requires exactly three indices on
            // either parity.
            int step = ((doubled | negated) << 1) - (doubled ^ negated);
            cursor = step % 128;
            if (step % 2 != 0 ? indices.length == 3 : indices.length == 3) {
                int next = state + 55;
                cursor = next % 128;
                // next is phase + 55 and must be even to continue; an odd value falls through to
                // the final redraw loop.
                if (next % 2 == 0) {
                    byte first = indices[0];
                    if (first >= 0) {
                        int low = state & 0x2f;
                        int high = state ^ 0x2f | low;
                        int sum = (low ^ high) + ((low & high) << 1);
                        cursor = sum % 128;
                        if (sum % 2 != 0 ? first >= 0 : indices[1] >= 0) {
                            byte third = indices[2];
                            if (third >= 0) {
                                state += 79;
                                int counter = state % 128;
                                cursor = counter;
                                byte second = indices[1];
                                // The three indices must differ pairwise before the buffer is
                                // read.
                                if (first != second) {
                                    phase = (counter + 91) % 128;
                                    if (second != third) {
                                        int andPart = counter & 0x5f;
                                        int total = andPart + (counter ^ 0x5f | andPart);
                                        int wrapped = total % 128;
                                        phase = wrapped;
                                        if (total % 2 == 0 ? second != indices[4] : first != third) {
                                            // The three distinct indices point into the filled buffer.
                                            byte firstValue = buffer[first];
                                            // Each index is at least 0 and at most 127, the
                                            // largest byte, so every read stays within the
                                            // 128-byte buffer.
                                            byte secondValue = buffer[second];
                                            byte thirdValue = buffer[third];
                                            // The first buffer value must be below the second, and
                                            // the first and second must both be between 0 and 100;
                                            // any failed test drops to the redraw loop after this
                                            // block.
                                            if (firstValue < secondValue) {
                                                cursor = ((wrapped ^ 1) + ((wrapped & 1) << 1)) % 128;
                                                if (firstValue >= 0) {
                                                    int lowBits = wrapped & 0x1d;
                                                    int highBits = wrapped | 0x1d;
                                                    // afterFirst is wrapped + 29 modulo 128, stored in
                                                    // cursor at the same time.
                                                    int afterFirst = cursor = (((lowBits | highBits) << 1)
                                                            - (highBits ^ lowBits)) % 128;
                                                    if (firstValue <= 100) {
                                                        int afterSecond = (afterFirst + 1) % 128;
                                                        phase = afterSecond;
                                                        if (secondValue >= 0) {
                                                            int check = afterSecond + 117;
                                                            cursor = check % 128;
                                                            // check is phase + 117. An odd check caps the second
                                                            // value at 66 and an even check at 100; the third
                                                            // value must also be non-negative.
                                                            if ((check % 2 != 0 ? secondValue <= 66 : secondValue <= 100)
                                                                    && thirdValue >= 0) {
                                                                int afterThird = (afterSecond + 3) % 128;
                                                                cursor = afterThird;
                                                                if (thirdValue <= 100) {
                                                                    int mixed = (afterThird & ~0x2b | ~afterThird & 0x2b)
                                                                            + ((afterThird & 0x2b) << 1);
                                                                    int mixedWrapped = mixed % 128;
                                                                    phase = mixedWrapped;
                                                                    // mixed is afterThird + 43. An even result ends the
                                                                    // call with NullPointerException once all three
                                                                    // values have passed their range checks.
                                                                    if (mixed % 2 == 0) {
                                                                        throw new NullPointerException();
                                                                    }
                                                                    // This ordering, third < first < second, redraws the
                                                                    // entry until it is negative or above 40 and returns
                                                                    // early.
                                                                    if (thirdValue < firstValue) {
                                                                        while (true) {
                                                                            int value = table[index];
                                                                            if (value < 0) {
                                                                                break;
                                                                            }
                                                                            int current = phase;
                                                                            int xorBits = current ^ 0x1b;
                                                                            int commonBits = current & 0x1b;
                                                                            cursor = (xorBits - ~(commonBits << 1) - 1) % 128;
                                                                            if (value > 40) {
                                                                                break;
                                                                            }
                                                                            int unionBits = xorBits | commonBits;
                                                                            int advanced = (commonBits & unionBits) + (unionBits | commonBits);
                                                                            cursor = advanced % 128;
                                                                            // advanced is phase + 27, and its parity sets the
                                                                            // redraw bound to 23125 or 256.
                                                                            if (advanced % 2 != 0) {
                                                                                table[index] = secureRandom.nextInt(23125);
                                                                            } else {
                                                                                table[index] = secureRandom.nextInt(256);
                                                                            }
                                                                            int latest = phase;
                                                                            int latestBits = latest & 0x77;
                                                                            cursor = (latestBits + (latest ^ 0x77 | latestBits)) % 128;
                                                                        }
                                                                        int current = cursor;
                                                                        phase = (((current | 0x11) << 1) - (current ^ 0x11)) % 128;
                                                                        return table;
                                                                    }
                                                                    // Here first < second <= third. The call takes no
                                                                    // further branch and goes on to reduce the entry at
                                                                    // the end of the block.
                                                                    if (thirdValue >= secondValue) {
                                                                        int lowPart = mixedWrapped & 0x2f;
                                                                        int highPart = mixedWrapped ^ 0x2f | lowPart;
                                                                        cursor = ((lowPart ^ highPart) + ((lowPart & highPart) << 1)) % 128;
                                                                    } else if (thirdValue >= firstValue) {
                                                                        int lowPart = afterThird & 1;
                                                                        int highPart = afterThird ^ 1 | lowPart;
                                                                        int combined = (lowPart & highPart) + (lowPart | highPart);
                                                                        phase = combined % 128;
                                                                        if (combined % 2 == 0) {
                                                                            throw new NullPointerException();
                                                                        }
                                                                        if (thirdValue < secondValue) {
                                                                            while (true) {
                                                                                int value = table[index];
                                                                                if (value < 0) {
                                                                                    break;
                                                                                }
                                                                                int current = phase;
                                                                                int commonBits = current & 0x11;
                                                                                int unionBits = current ^ 0x11 | commonBits;
                                                                                int wrappedCounter = (((commonBits | unionBits) << 1)
                                                                                        - (unionBits ^ commonBits)) % 128;
                                                                                cursor = wrappedCounter;
                                                                                if (value > 40) {
                                                                                    break;
                                                                                }
                                                                                wrappedCounter += 55;
                                                                                phase = wrappedCounter % 128;
                                                                                // wrappedCounter is phase + 17 + 55 before the
                                                                                // modulo; an even value chooses the bound 9105.
                                                                                if (wrappedCounter % 2 == 0) {
                                                                                    table[index] = secureRandom.nextInt(9105);
                                                                                } else {
                                                                                    table[index] = secureRandom.nextInt(256);
                                                                                }
                                                                                phase = (cursor + 67) % 128;
                                                                            }
                                                                            int current = phase;
                                                                            int commonBits = current & 0x31;
                                                                            cursor = (commonBits + (current ^ 0x31 | commonBits)) % 128;
                                                                            return table;
                                                                        }
                                                                    }
                                                                    // Only the first < second <= third ordering reaches
                                                                    // this point, and it leaves the entry between -40
                                                                    // and 40.
                                                                    table[index] %= 41;
                                                                    int current = phase;
                                                                    cursor = ((current ^ 0x20) + ((current & 0x20) << 1) - 1) % 128;
                                                                    return table;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when any buffer value falls outside its
                                            // range or out of order; the entry is redrawn from 0
                                            // to 255 until it is negative or above 40.
                                            while (true) {
                                                int value = table[index];
                                                if (value < 0) {
                                                    break;
                                                }
                                                int current = cursor;
                                                phase = (current + 95) % 128;
                                                if (value > 40) {
                                                    break;
                                                }
                                                int shifted = ((current | 0x4c) << 1) - (current ^ 0x4c);
                                                phase = (~shifted + (shifted << 1)) % 128;
                                                table[index] = secureRandom.nextInt(256);
                                                int latest = cursor;
                                                phase = ((latest & 0x30) + (latest | 0x30) - 1) % 128;
                                            }
                                            int current = cursor;
                                            int doubledBits = (current ^ 0x29 | current & 0x29) << 1;
                                            int negatedBits = -(current & ~0x29 | ~current & 0x29);
                                            // phase becomes cursor + 41 modulo 128.
                                            phase = ((doubledBits ^ negatedBits) + ((negatedBits & doubledBits) << 1)) % 128;
                                            return table;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared fallback for every failed index test. The exit bound is 103 for an even step
        // (cursor + 97) and 40 for an odd step.
        while (true) {
            int value = table[index];
            if (value < 0) {
                break;
            }
            int current = cursor;
            int step = ((current | 0x61) << 1) - (current ^ 0x61);
            phase = step % 128;
            if (step % 2 == 0 ? value > 103 : value > 40) {
                break;
            }
            int xorBits = current ^ 0x17;
            int doubled = (current & 0x17 | xorBits) << 1;
            int negated = -xorBits;
            phase = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
            table[index] = secureRandom.nextInt(256);
            int latest = cursor;
            // This reduces to cursor + 105 modulo 128.
            phase = (((latest | 0x69) << 1) - ~-(latest & ~0x69 | ~latest & 0x69) - 1) % 128;
        }
        int state = phase;
        int andBits = state & 0x13;
        // cursor becomes phase + 19 modulo 128 before the table is returned.
        cursor = (andBits + (state ^ 0x13 | andBits)) % 128;
        return table;
    }

    /**
     * Returns a table whose entry at index is set to 160 plus the entry modulo 41 when no debugger
     * is connected and DecodePKCS8RSA.transform returns its input unchanged; otherwise the entry
     * is redrawn.
     */
    public static int[] createArray(int index) {
        int state = phase;
        int xorBits = state ^ 0x55;
        int carry = (state & 0x55) << 1;
        int sum = (xorBits & carry) + (carry | xorBits);
        cursor = sum % 128;
        int[] table;
        notDebugged: {
            // sum is phase + 85. An odd sum passes 0 to SecurityUtils.randomBytes and discards one
            // random draw; an even sum passes index + 1 + nextInt.
            if (sum % 2 != 0) {
                secureRandom.nextInt(13889);
                table = SecurityUtils.randomBytes(0);
                if (!Debug.isDebuggerConnected()) {
                    break notDebugged;
                }
            } else {
                int low = index & 1;
                int high = index | 1;
                // low | high is index | 1 and low ^ high is index ^ 1, so size is index + 1. For
                // example, index 6 gives 7.
                int size = ((low | high) << 1) - (low ^ high);
                int nextInt = secureRandom.nextInt(128);
                int common = size & nextInt;
                // The argument reduces to size + nextInt.
                table = SecurityUtils.randomBytes(common - ~(nextInt ^ size | common) - 1);
                if (!Debug.isDebuggerConnected()) {
                    break notDebugged;
                }
            }
            // A debugger is attached.
            while (true) {
                int value = table[index];
                if (value < 160) {
                    break;
                }
                int current = phase;
                int step = (current ^ 0x44) + ((current & 0x44) << 1) - 1;
                cursor = step % 128;
                // step is phase + 67. An odd step lets the loop end only above 4258, which no
                // redraw from 0 to 255 reaches, so it ends when a draw is below 160; an even step
                // also ends above 200.
                if (step % 2 != 0 ? value > 4258 : value > 200) {
                    break;
                }
                table[index] = secureRandom.nextInt(256);
                // -2 - ~(cursor + 100) is cursor + 99.
                phase = (-2 - ~(cursor + 100)) % 128;
            }
            int next = cursor + 71;
            phase = next % 128;
            // With a debugger attached, the method throws NullPointerException when cursor + 71 is
            // even; otherwise it returns the table.
            if (next % 2 == 0) {
                throw new NullPointerException();
            }
            return table;
        }
        int random = new SecureRandom().nextInt();
        // The check passes only when transform returns its random input unchanged.
        if (DecodePKCS8RSA.transform(random) != random) {
            while (true) {
                int value = table[index];
                if (value < 160) {
                    break;
                }
                int current = phase;
                int andBits = current & 5;
                int step = andBits - ~(current ^ 5 | andBits) - 1;
                cursor = step % 128;
                // step is phase + 5. As in the debugger loop, the odd bound of 32671 is above any
                // redraw, so only an entry below 160 or, on an even step, above 200 ends the loop.
                if (step % 2 != 0 ? value > 32671 : value > 200) {
                    break;
                }
                int low = current & 0xb;
                int high = current ^ 0xb | low;
                cursor = (((low | high) << 1) - (low ^ high)) % 128;
                table[index] = secureRandom.nextInt(256);
                int latest = cursor;
                int lowBits = latest & 0x19;
                int highBits = latest ^ 0x19 | lowBits;
                phase = ((lowBits & highBits) + (highBits | lowBits)) % 128;
            }
            int current = cursor;
            phase = ((current ^ 0x78) + ((current & 0x78) << 1) - 1) % 128;
            return table;
        }
        int reduced = table[index] % 41;
        // This is reduced + 160. For example, entry 300 gives 300 % 41 = 13, which becomes 173; a
        // non-negative entry always lands in 160 to 200.
        table[index] = ((reduced | 0xa0) << 1) - (reduced ^ 0xa0);
        int current = phase;
        cursor = ((current & 0xd) + (current | 0xd)) % 128;
        return table;
    }

    /**
     * Runs Attribute.check with the pattern "su*". When it returns true, only the counters change;
     * when it returns false, CheckFailure.report is called and then, depending on parity, either
     * NullPointerException is thrown or the method returns normally.
     */
    public static void checkEnvironment() throws GeneralException {
        int state = phase;
        int xorBits = state & ~0x39 | ~state & 0x39;
        int one = 1;
        int carry = (state & 0x39) << 1;
        // cursor becomes phase + 57 modulo 128; the branches below read it or overwrite it.
        cursor = (((xorBits | carry) << 1) - (carry ^ xorBits)) % 128;
        if (Attribute.check("su*")) {
            int current = phase;
            cursor = (((current | 0x21) << 1) - (current ^ 0x21)) % 128;
        } else {
            int counter = cursor;
            // This value, counter + 83, is overwritten on the next line with counter + 1.
            phase = (((counter ^ 0x53 | counter & 0x53) << 1) - ~-(counter & ~0x53 | ~counter & 0x53) - 1) % 128;
            int next = (phase = ((counter ^ 1) + ((counter & 1) << 1)) % 128) + 53;
            cursor = next % 128;
            // next is phase + 53. An odd next sets flag to 0, which causes the throw after report;
            // an even next returns normally.
            int flag = next % 2 != 0 ? 0 : one;
            CheckFailure.report();
            if (flag == 0) {
                throw new NullPointerException();
            }
        }
        int counter = cursor;
        int low = counter & 0x1d;
        int high = counter | 0x1d;
        // phase becomes cursor + 29 modulo 128 on both paths that return.
        phase = ((low & high) + (high | low)) % 128;
    }
}
