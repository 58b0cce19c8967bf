package o;

import internal.FeistelCipher;

/**
 * Key schedule of CipherBlockInputStream's Feistel cipher: JCERSAPublicKey holds rounds + 2
 * subkeys, taken from the key words in turn, and JcePasswordAuthenticatedRecipient1 a copy of the
 * four SBoxTables boxes. With expand set, a zero block is encrypted over and over, Blowfish-style,
 * each result replacing the next two subkeys and, with keyedBoxes set, then the next two S-box words.
 */
final class AsymmetricCipherKeyPair {
    final int[] JCERSAPublicKey;
    final int[][] JcePasswordAuthenticatedRecipient1;

    AsymmetricCipherKeyPair(int[] key, int rounds, boolean expand, boolean keyedBoxes) {
        JCERSAPublicKey = new int[rounds + 2];
        for (int i = 0; i < JCERSAPublicKey.length; i++) {
            JCERSAPublicKey[i] = key[i % key.length];
        }
        JcePasswordAuthenticatedRecipient1 = new int[4][];
        for (int i = 0; i < 4; i++) {
            JcePasswordAuthenticatedRecipient1[i] = SBoxTables.instance.boxes[i].clone();
        }
        if (expand) {
            int[] block = new int[2];
            refill(JCERSAPublicKey, rounds, block);
            if (keyedBoxes) {
                for (int[] box : JcePasswordAuthenticatedRecipient1) {
                    refill(box, rounds, block);
                }
            }
        }
    }

    private void refill(int[] words, int rounds, int[] block) {
        for (int i = 0; i < words.length; i += 2) {
            FeistelCipher.crypt(block[0], block[1], true, rounds, JCERSAPublicKey,
                    JcePasswordAuthenticatedRecipient1, block);
            words[i] = block[0];
            if (i + 1 < words.length) {
                words[i + 1] = block[1];
            }
        }
    }
}
