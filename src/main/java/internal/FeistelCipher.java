/*
 * crypt runs the rounds on the halves R0 and R1 and writes the resulting halves to out[0] and
 * out[1], leaving key in its original order.
 */
package internal;

/**
 * Blowfish-style Feistel rounds over one 64-bit block. The subkey array is
 * reversed in place for decryption and restored afterwards.
 */
public class FeistelCipher {

    public static void crypt(int R0, int R1, boolean isEncrypt, int rounds, int[] key, int[][] sBox, int[] out) {
        int swap;

        // Reversing key in place lets the same loop read subkeys last to first; the second reverse
        // restores it, so one key array must not be used by two calls at once.
        if (!isEncrypt) {
            reverseArray(key);
        }

        for (int i = 0; i < rounds; i++) {
            swap = R0 ^ key[i];
            R0 = R1 ^ roundFunction(swap, sBox);
            R1 = swap;

        }

        // The last two entries of key whiten the output, and the halves swap roles once more here.
        swap = R0 ^ key[key.length - 2];
        R0 = R1 ^ key[key.length - 1];   //output whitenings
        R1 = swap;

        if (!isEncrypt) {
            reverseArray(key);
        }

        out[0] = R0;
        out[1] = R1;
    }

    private static void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    private static int roundFunction(int x, int[][] sBox) {
        // x >>> 24 keeps the top byte unsigned, and each & 0xff selects one byte, so each of the
        // four tables needs at least 256 entries.
        return (sBox[0][x >>> 24] + sBox[1][(x >>> 16) & 0xff]
                ^ sBox[2][(x >>> 8) & 0xff]) + sBox[3][x & 0xff];
    }
}
