package o;

/**
 * The four 256-word S-boxes of the Feistel rounds (BlockCipherHelper.mix, the key schedule in
 * AsymmetricCipherKeyPair, and EncodeSubjectPublicKeyInfo.transform, which the first commit reads
 * as ToBytes.INSTANCE.sBoxes). The first commit holds no table values: these come from a fixed
 * linear congruential sequence, so they are not the original ones, and ComputeLength.decrypt,
 * which reads them, decodes no hidden string.
 */
public final class SBoxTables {
    public static final SBoxTables instance = new SBoxTables();

    public final int[][] boxes = new int[4][256];

    private SBoxTables() {
        int value = 1;
        for (int[] box : boxes) {
            for (int i = 0; i < box.length; i++) {
                value = value * 1664525 + 1013904223;
                box[i] = value;
            }
        }
    }
}
