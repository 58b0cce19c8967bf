/*
 * Reorders characters by a bit mask: characters whose mask bit equals step fill slots 0 to 3, and
 * the rest fill from slot 4 on.
 */
package o;

public class BitPermutation {
    public int first;
    public int second;

    public static char[] permute(final long mask, final char[] text, final int step) {
        final char[] permutation = new char[text.length];
        int p1 = 0, p2 = 4;

        for (int i = 0; i < text.length; i++) {
            if ((mask >>> i & 1L) == step && p1 < 4) {
                permutation[p1] = text[i];
                p1++;
            } else if (p2 < permutation.length) {
                permutation[p2] = text[i];
                p2++;
            } else {
                permutation[p1] = text[i];
                p1++;
            }
        }
        return permutation;
    }
}
