package o;

public class BlockCipherHelper {
    public int first;
    public int second;

    public int third;

    /**
     * Reverses in place. The middle element stays for odd lengths, for example [1,2,3] becomes
     * [3,2,1]. An empty array is left unchanged.
     */
    public static void reverse(int[] iArr) {
        int i = 0;
        while (i < iArr.length / 2) {
            int i2 = iArr[i];
            iArr[i] = iArr[(iArr.length - i) - 1];
            iArr[(iArr.length - i) - 1] = i2;
            i++;
        }
    }

    // Combines the four table lookups for the bytes of i, from the most significant down.
    public static int mix(int i) {
        // Because + binds tighter than ^, this computes ((b0 + b1) ^ b2) + b3, with int arithmetic
        // wrapping on overflow.
        return (SBoxTables.instance.boxes[0][(i >>> 24) & 255] + SBoxTables.instance.boxes[1][(i >>> 16) & 255] ^ SBoxTables.instance.boxes[2][(i >>> 8) & 255]) + SBoxTables.instance.boxes[3][i & 255];
    }
}
