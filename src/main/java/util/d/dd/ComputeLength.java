/*
 * Converts a byte array to text. Each run that starts with an accepted lead byte is copied out and
 * decoded with a charset whose name comes from decrypt. Bytes that fail to decode, or that are not
 * accepted leads, are appended through formatByte as a decrypted prefix plus a formatted value.
 * leadLength reads the top bits of a byte through bitAt to count the continuation bytes that a
 * UTF-8-style lead announces. decrypt turns int arrays into chars with a 16-round Feistel network
 * over keySchedule. stepCounter and flowCounter are static and are rewritten on most calls, so
 * each method reads the state left by the previous one.
 */
package util.d.dd;

import android.os.Process;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

public class ComputeLength {
    // Counters feeding the parity checks below.
    private static int stepCounter = 1;
    private static int flowCounter = 0;
    /**
     * Eighteen subkeys: sixteen for the rounds and two for the final XOR. decrypt clones the array
     * before reversing it, so this static copy keeps its order.
     */
    private static int[] keySchedule = new int[]{390757903, 2080294169, -46286083, 246338343, 283456923, 1232423500, -2108983620, -1098215844, -1670589320, 1611558792, 928793264, 318927973, -1401971414, 2123395245, 78030002, -301989211, -1298200177, 370060508};

    public static String toText(byte[] input) {
        StringBuilder builder = new StringBuilder();
        flowCounter = (stepCounter + 53) % 128;
        int i = 0;
        // Each pass consumes at least one byte: the decoded chunk, the bytes up to the next
        // accepted lead, or one rejected byte.
        while (i < input.length) {
            byte current = input[i];
            if (isValidLead(current)) {
                stepCounter = (flowCounter + 105)%128;
                // A lead plus its continuation count. For example, a byte 1110xxxx gives 2 + 1 = 3
                // bytes.
                int length = leadLength(current) + 1;
                // Near the end of input the chunk is cut to the bytes that remain, and it is still
                // handed to the decoder; if decoding fails it goes to the catch branch.
                if (length > input.length - i) {
                    length = input.length - i;
                }

                byte[] chunk = new byte[length];
                System.arraycopy(input, i, chunk, 0, length);

                try {
                    int[] encodedName = {2056066794, -1195270049, -1200608753, -1727248605};
                    // The decrypted charset name keeps 4 minus this group id chars, out of the
                    // eight chars that decrypt produces from four ints.
                    int gid = Process.getGidForName("");
                    Object[] decoded = new Object[1];
                    decrypt(encodedName, 4 - gid, decoded);
                    // A decoder from newDecoder reports malformed or unmappable input by throwing
                    // instead of substituting, and that throw is what sends a bad chunk to the
                    // catch branch.
                    builder.append(Charset.forName((String) decoded[0]).newDecoder().decode(ByteBuffer.wrap(chunk)));
                    i += length;
                    continue;
                } catch (CharacterCodingException e) {
                    // The lead is emitted formatted, followed by each later chunk byte that is not
                    // a lead. Scanning stops at the first accepted lead inside the chunk, and the
                    // next pass retries it. Example: in a 3-byte chunk whose second byte is a
                    // lead, consumed stays 1 and i advances by 1.
                    builder.append(formatByte(chunk[0]));
                    int consumed = 1;

                    while (true) {
                        if (consumed < length) {
                            if (!isValidLead(chunk[consumed])) {
                                builder.append(formatByte(chunk[consumed]));
                                ++consumed;
                                continue;
                            }
                        }

                        i += consumed;
                        flowCounter = (stepCounter + 41)%128;
                        break;
                    }
                }
            } else {
                // Bytes for which leadLength gives -1, such as continuation bytes 10xxxxxx, are
                // formatted one at a time.
                builder.append(formatByte(current));
                ++i;
            }
        }

        return builder.toString();
    }

    /**
     * Gives the continuation count from the leading bits: 0xxxxxxx gives 0, 110xxxxx gives 1,
     * 1110xxxx gives 2, 11110xxx gives 3, and any other pattern gives -1.
     */
    private static int leadLength(byte value) {
        flowCounter = (stepCounter + 29)%128;
        if (bitAt(value, 7) == 0) {
            int next = flowCounter + 3;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                throw new ArithmeticException();
            }
            return 0;
        } else if (bitAt(value, 7) == 1 && bitAt(value, 6) == 1 && bitAt(value, 5) == 0) {
            return 1;
        } else if (bitAt(value, 7) == 1 && bitAt(value, 6) == 1 && bitAt(value, 5) == 1 && bitAt(value, 4) == 0) {
            flowCounter = (stepCounter + 67)%128;
            return 2;
        } else {
            if (bitAt(value, 7) == 1 && bitAt(value, 6) == 1 && bitAt(value, 5) == 1 && bitAt(value, 4) == 1) {
                stepCounter = (flowCounter + 117)%128;
                if (bitAt(value, 3) == 0) {
                    return 3;
                }
            }

            return -1;
        }
    }

    /**
     * True whenever leadLength gives anything other than -1.
     */
    private static boolean isValidLead(byte value) {
        int next = stepCounter + 103;
        flowCounter = next % 128;
        int length = leadLength(value);
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        if (length != -1) {
            return true;
        }
        int after = flowCounter + 1;
        stepCounter = after % 128;
        if (after % 2 == 0) {
            throw new NullPointerException();
        }
        return false;
    }


    /**
     * When the counter sum is even, the result is bit number `bit` of value, found by shift and
     * mask. Bit 7 is the byte's sign bit, and the mask reduces the arithmetic shift to 0 or 1.
     */
    private static int bitAt(byte value, int bit) {
        int next = stepCounter + 119;
        flowCounter = next % 128;
        return (next % 2 != 0) ? (value + bit | 1) : (value >> bit & 1);
    }

    /**
     * Builds the decrypted prefix followed by value formatted through a decrypted format string.
     * The lengths kept come from the pid and the thread priority: a pid below 4194304 gives 0 + 2
     * = 2 prefix chars, and a priority from -20 to 19 gives 4 - 0 = 4 format chars.
     */
    private static String formatByte(byte value) {
        StringBuilder builder = new StringBuilder();
        int[] encodedPrefix = {729173369, -1856423672};
        int pid = Process.myPid();
        Object[] prefix = new Object[1];
        decrypt(encodedPrefix, (pid >> 22) + 2, prefix);
        StringBuilder withPrefix = builder.append((String) prefix[0]);
        int[] encodedFormat = {-1849161266, -2092359419};
        int priority = Process.getThreadPriority(0);
        Object[] format = new Object[1];
        decrypt(encodedFormat, 4 - (priority + 20 >> 6), format);
        String result = withPrefix.append(String.format((String) format[0], Byte.valueOf(value))).toString();
        flowCounter = (stepCounter + 91)%128;
        return result;
    }

    // Block-decrypts the packed chars with the key schedule and keeps the first length chars.
    private static void decrypt(int[] data, int length, Object[] out) {
        String result;
        // The lock is held because index, left and right are static fields of
        // EncodeSubjectPublicKeyInfo that every caller shares.
        synchronized (EncodeSubjectPublicKeyInfo.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so one block of two ints gives four chars. data must have
            // an even length because each block reads data[index + 1].
            char[] output = new char[data.length << 1];
            int[] subkeys = (int[]) ComputeLength.keySchedule.clone();
            EncodeSubjectPublicKeyInfo.index = 0;
            while (EncodeSubjectPublicKeyInfo.index < data.length) {
                block[0] = (char) (data[EncodeSubjectPublicKeyInfo.index] >> 16);
                block[1] = (char) data[EncodeSubjectPublicKeyInfo.index];
                block[2] = (char) (data[EncodeSubjectPublicKeyInfo.index + 1] >> 16);
                block[3] = (char) data[EncodeSubjectPublicKeyInfo.index + 1];
                // The casts to char kept 16 bits each, so shifting and adding rebuilds the
                // original ints.
                EncodeSubjectPublicKeyInfo.left = (block[0] << 16) + block[1];
                EncodeSubjectPublicKeyInfo.right = (block[2] << 16) + block[3];
                // Reversing before the rounds applies the subkeys in backward order, which is how
                // a Feistel cipher is undone. The second reverse restores the order for the next
                // block.
                EncodeSubjectPublicKeyInfo.reverse(subkeys);
                for (int round = 0; round < 16; round++) {
                    EncodeSubjectPublicKeyInfo.left ^= subkeys[round];
                    EncodeSubjectPublicKeyInfo.right = EncodeSubjectPublicKeyInfo.transform(EncodeSubjectPublicKeyInfo.left)
                            ^ EncodeSubjectPublicKeyInfo.right;
                    int swap = EncodeSubjectPublicKeyInfo.left;
                    EncodeSubjectPublicKeyInfo.left = EncodeSubjectPublicKeyInfo.right;
                    EncodeSubjectPublicKeyInfo.right = swap;
                }
                // Undoes the swap made by the last round, then XORs on the two final subkeys.
                int swap = EncodeSubjectPublicKeyInfo.left;
                EncodeSubjectPublicKeyInfo.left = EncodeSubjectPublicKeyInfo.right;
                EncodeSubjectPublicKeyInfo.right = swap;
                EncodeSubjectPublicKeyInfo.right ^= subkeys[16];
                EncodeSubjectPublicKeyInfo.left ^= subkeys[17];
                int leftResult = EncodeSubjectPublicKeyInfo.left;
                int rightResult = EncodeSubjectPublicKeyInfo.right;
                block[0] = (char) (EncodeSubjectPublicKeyInfo.left >>> 16);
                block[1] = (char) EncodeSubjectPublicKeyInfo.left;
                block[2] = (char) (EncodeSubjectPublicKeyInfo.right >>> 16);
                block[3] = (char) EncodeSubjectPublicKeyInfo.right;
                EncodeSubjectPublicKeyInfo.reverse(subkeys);
                output[EncodeSubjectPublicKeyInfo.index << 1] = block[0];
                output[(EncodeSubjectPublicKeyInfo.index << 1) + 1] = block[1];
                output[(EncodeSubjectPublicKeyInfo.index << 1) + 2] = block[2];
                output[(EncodeSubjectPublicKeyInfo.index << 1) + 3] = block[3];
                EncodeSubjectPublicKeyInfo.index += 2;
            }
            // Only the first length chars are kept, so length may not exceed twice data.length.
            result = new String(output, 0, length);
        }
        out[0] = result;
    }
}
