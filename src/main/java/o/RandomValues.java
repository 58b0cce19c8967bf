/*
 * Produces an array of secure random ints and then reshapes the entry at index i. The byte[]
 * returned by Attribute.EncodeSubjectPublicKeyInfo and the bytes of the 128-byte buffer it is
 * given choose which case runs. Along the way the two static counters are stepped mod 128, and
 * their parity picks between alternative bounds and checks. Most cases redraw values[i] from 0 to
 * 255 until it falls below 80 or above an upper bound; one case instead folds it into 80 to 120.
 */
package o;

import java.security.SecureRandom;

import util.d.dd.Attribute;

public final class RandomValues {
    // Opaque branch counters.
    private static int counter = 1;
    private static int shadowCounter = 0;
    /**
     * One shared generator supplies both the extra length and every redraw below.
     */
    private static final SecureRandom random = new SecureRandom();

    static {
        // Runs once at class load with counter at 1: step is 96, so shadowCounter starts at 96,
        // and the even step means the NullPointerException is not thrown.
        int step = counter + 95;
        shadowCounter = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    // Builds a random int array and redraws values[i] while it lies in the guarded range.
    public static int[] generate(int i) {
        // Counter updates like this one only feed later parity checks; they change no array entry.
        shadowCounter = (counter + 21) % 128;
        // The requested length is i + 1 plus 0 to 127 extra entries, so index i lies inside it;
        // for i = 5 it asks for 6 to 133 ints. A negative i fails with
        // ArrayIndexOutOfBoundsException once values[i] is read.
        int size = i + 1;
        int extra = random.nextInt(128);
        int[] values = SecurityUtils.randomBytes(size + extra);
        byte[] buffer = new byte[128];
        // The buffer is handed to this call and read back further down, where entries of the
        // returned array serve as positions into it; a null return skips both cases and goes
        // straight to the last redraw loop.
        byte[] indices = Attribute.EncodeSubjectPublicKeyInfo(buffer, "ddl_sc", true);
        if (indices != null) {
            int step = counter + 23;
            int state = step % 128;
            shadowCounter = state;
            // First case: exactly three entries with a zero first entry. It redraws only when the
            // third entry is also zero and either the counter sum is even or the second entry is
            // zero; otherwise control drops to the second case.
            if (indices.length == 3 && indices[0] == 0) {
                int check = state + 125;
                counter = check % 128;
                if ((check % 2 == 0 || indices[1] == 0) && indices[2] == 0) {
                    while (true) {
                        int value = values[i];
                        // Each pass keeps the value if it is under 80 or above the parity-chosen
                        // bound, and otherwise redraws it; with bound 108, a value of 95 is
                        // replaced and one of 130 is kept.
                        if (value < 80) {
                            break;
                        }
                        int next = shadowCounter + 35;
                        counter = next % 128;
                        if (next % 2 == 0 ? value > 108 : value > 120) {
                            break;
                        }
                        // A fresh draw from 0 to 255 can land in the range again, in which case
                        // the loop repeats; there is no cap on the number of passes.
                        values[i] = random.nextInt(256);
                        counter = (shadowCounter + 69) % 128;
                    }
                    shadowCounter = (counter + 95) % 128;
                    return values;
                }
            }
        }
        // Second case, reached when the first did not return. Every check down to the
        // first-versus-third test must hold; any failure there sends control to the final loop at
        // the end.
        if (indices != null) {
            int base = counter;
            int step = base + 71;
            shadowCounter = step % 128;
            // The parity of base + 71 picks whether exactly two or exactly three entries are
            // required; with counter 0 the step is 71, which is odd, so two are required.
            if (step % 2 != 0 ? indices.length == 2 : indices.length == 3) {
                int lengthStep = base + 95;
                int state = lengthStep % 128;
                shadowCounter = state;
                // The first two entries must be non-negative before they are used as buffer
                // positions.
                if (indices[0] >= 0) {
                    byte second = indices[1];
                    if (second >= 0) {
                        int signStep = state + 113;
                        int signState = signStep % 128;
                        counter = signState;
                        // The parity of signStep picks whether the entry at index 3 or the one at
                        // index 2 must also be non-negative.
                        if (signStep % 2 == 0 ? indices[3] >= 0 : indices[2] >= 0) {
                            int orderStep = signState + 93;
                            shadowCounter = orderStep % 128;
                            // Continues only when this step is even and the first two entries
                            // differ; the next check then requires, by parity, either the first
                            // entry to differ from the one at index 4 or the second to differ from
                            // the third.
                            if (orderStep % 2 == 0 && indices[0] != second) {
                                int distinctStep = signState + 119;
                                shadowCounter = distinctStep % 128;
                                if (distinctStep % 2 != 0 ? indices[0] != indices[4] : second != indices[2]) {
                                    byte first = indices[0];
                                    byte third = indices[2];
                                    // Once inside this block the method never reaches the final
                                    // loop: it returns or throws from the branches below or from
                                    // the loop after them.
                                    if (first != third) {
                                        // Buffer entries are signed bytes, so low, mid and high
                                        // each lie in -128 to 127, which is why the non-negative
                                        // checks below matter.
                                        byte low = buffer[first];
                                        byte mid = buffer[second];
                                        byte high = buffer[third];
                                        if (low < mid) {
                                            int rangeStep = signState + 65;
                                            shadowCounter = rangeStep % 128;
                                            // An odd step throws a NullPointerException before any
                                            // range check, so the remaining branches run only on
                                            // an even step.
                                            if (rangeStep % 2 != 0) {
                                                throw new NullPointerException();
                                            }
                                            // Requires low in 0 to 100, mid at most 40 or 100, and
                                            // high in 0 to 72 or 0 to 100, the bounds chosen by
                                            // parity; a failure of any of these goes to the loop
                                            // after this block.
                                            if (low >= 0 && low <= 100) {
                                                int boundStep = signState + 117;
                                                int boundState = boundStep % 128;
                                                shadowCounter = boundState;
                                                if ((boundStep % 2 != 0 ? mid <= 40 : mid <= 100) && high >= 0) {
                                                    int limitStep = boundState + 119;
                                                    counter = limitStep % 128;
                                                    if (limitStep % 2 == 0 ? high <= 72 : high <= 100) {
                                                        // When high is below low the value is redrawn as in
                                                        // the other loops, except that each redraw's range
                                                        // is picked by parity.
                                                        if (high < low) {
                                                            while (true) {
                                                                int value = values[i];
                                                                if (value < 80) {
                                                                    break;
                                                                }
                                                                shadowCounter = (counter + 65) % 128;
                                                                if (value > 120) {
                                                                    break;
                                                                }
                                                                int pick = shadowCounter + 51;
                                                                counter = pick % 128;
                                                                // An even pick draws from 0 to 3418, so a draw above
                                                                // 120 ends the loop at the next check; an odd pick
                                                                // draws from 0 to 255, as elsewhere.
                                                                if (pick % 2 == 0) {
                                                                    values[i] = random.nextInt(3419);
                                                                } else {
                                                                    values[i] = random.nextInt(256);
                                                                }
                                                                counter = (shadowCounter + 69) % 128;
                                                            }
                                                            int end = shadowCounter + 1;
                                                            counter = end % 128;
                                                            // An even end value throws instead of returning the
                                                            // array, the same pattern used at several other
                                                            // exits.
                                                            if (end % 2 == 0) {
                                                                throw new NullPointerException();
                                                            }
                                                            return values;
                                                        }
                                                        // Since low < mid, reaching here means high ≥ low.
                                                        // If high ≥ mid, only counter is updated and control
                                                        // falls through to the remap below; if low ≤ high <
                                                        // mid, the redraw loop runs.
                                                        if (high >= mid) {
                                                            counter = (boundState + 23) % 128;
                                                        } else if (high >= low) {
                                                            while (true) {
                                                                int value = values[i];
                                                                if (value < 80) {
                                                                    break;
                                                                }
                                                                shadowCounter = (counter + 61) % 128;
                                                                if (value > 120) {
                                                                    break;
                                                                }
                                                                shadowCounter = (counter + 87) % 128;
                                                                values[i] = random.nextInt(256);
                                                                shadowCounter = (counter + 101) % 128;
                                                            }
                                                            counter = (shadowCounter + 23) % 128;
                                                            return values;
                                                        }
                                                        // Folds the value into 80 to 120 for a non-negative
                                                        // input: 200 % 41 is 36, giving 116. A negative
                                                        // value keeps its sign under %, so -5 becomes 75.
                                                        values[i] = values[i] % 41 + 80;
                                                        int end = boundState + 95;
                                                        counter = end % 128;
                                                        if (end % 2 == 0) {
                                                            throw new NullPointerException();
                                                        }
                                                        return values;
                                                    }
                                                }
                                            }
                                        }
                                        // Fallback when the first and third entries differ but the
                                        // buffer checks fail; the upper bound is 126 on an even
                                        // step and 120 otherwise.
                                        while (true) {
                                            int value = values[i];
                                            if (value < 80) {
                                                break;
                                            }
                                            int next = shadowCounter + 15;
                                            counter = next % 128;
                                            if (next % 2 == 0 ? value > 126 : value > 120) {
                                                break;
                                            }
                                            shadowCounter = (counter + 25) % 128;
                                            values[i] = random.nextInt(256);
                                            shadowCounter = (counter + 97) % 128;
                                        }
                                        int end = shadowCounter + 19;
                                        counter = end % 128;
                                        // An even end throws ArithmeticException instead of
                                        // returning.
                                        if (end % 2 == 0) {
                                            throw new ArithmeticException();
                                        }
                                        return values;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Final fallback, used when the call above returned null or neither case returned: values
        // from 80 to 120 are redrawn until they fall outside that range.
        while (true) {
            int value = values[i];
            if (value < 80) {
                break;
            }
            int state = (shadowCounter + 43) % 128;
            counter = state;
            if (value > 120) {
                break;
            }
            shadowCounter = (state + 107) % 128;
            values[i] = random.nextInt(256);
            counter = (shadowCounter + 51) % 128;
        }
        // As in the other cases, the parity of this sum decides between returning the array and
        // throwing.
        int end = shadowCounter + 71;
        counter = end % 128;
        if (end % 2 == 0) {
            throw new NullPointerException();
        }
        return values;
    }
}
