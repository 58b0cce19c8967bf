/*
 * Shared state and helpers for ComputeLength.decrypt: index, left and right carry per-block
 * progress under lock, reverse flips the key schedule, and transform is the round function.
 */
package util.d.dd;

public final class EncodeSubjectPublicKeyInfo {
    public static int index;

    public static int left;

    public static int right;
    public static final Object lock = new Object();

    /**
     * Reverses in place, and the middle element of an odd-length array stays put.
     */
    public static void reverse(int[] arr) {
        for (int i = 0; i < arr.length / 2; i++) {
            int temp = arr[i];
            arr[i] = arr[arr.length - i - 1];
            arr[arr.length - i - 1] = temp;
        }
    }

    // Round function combining one lookup in each of the four S-boxes.
    public static int transform(int n) {
        o.SBoxTables bytes = o.SBoxTables.instance;
        // n >>> 24 already lies in 0 to 255, so only the lower three bytes need masking. The
        // additions wrap on overflow.
        return (bytes.boxes[0][n >>> 24]
                + bytes.boxes[1][n >>> 16 & 255]
                ^ bytes.boxes[2][n >>> 8 & 255])
                + bytes.boxes[3][n & 255];
    }
}
