package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import internal.FeistelCipher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CipherBlockInputStream (8-byte Feistel blocks, ECB / CBC) and KeystreamInputStream: last byte = padding length. */
@RunWith(RobolectricTestRunner.class)
public class DecryptingStreamsTest {
    private static final int[] KEY = {0x01234567, 0x89abcdef, 0x0f1e2d3c, 0x4b5a6978};
    private static final byte[] IV = {9, 8, 7, 6, 5, 4, 3, 2};
    private static final byte[] TEXT = "mdoc reader: 21 bytes".getBytes(StandardCharsets.US_ASCII);

    /** Pads to whole blocks, the last byte giving the padding length. */
    private static byte[] padded(byte[] text, int block) {
        int pad = block - text.length % block;
        byte[] out = Arrays.copyOf(text, text.length + pad);
        out[out.length - 1] = (byte) pad;
        return out;
    }

    /** Encrypts with the stream's own key schedule, Feistel rounds in the forward direction. */
    private static byte[] feistelEncrypt(byte[] plain, int rounds, boolean cbc) {
        AsymmetricCipherKeyPair keys = new AsymmetricCipherKeyPair(KEY, rounds, true, true);
        byte[] out = new byte[plain.length];
        byte[] chain = IV.clone();
        int[] half = new int[2];
        for (int at = 0; at < plain.length; at += 8) {
            byte[] b = Arrays.copyOfRange(plain, at, at + 8);
            for (int i = 0; cbc && i < 8; i++) {
                b[i] ^= chain[i];
            }
            FeistelCipher.crypt(word(b, 0), word(b, 4), true, rounds, keys.JCERSAPublicKey,
                    keys.JcePasswordAuthenticatedRecipient1, half);
            for (int i = 0; i < 8; i++) {
                out[at + i] = (byte) (half[i / 4] >> (24 - 8 * (i % 4)));
            }
            chain = Arrays.copyOfRange(out, at, at + 8);
        }
        return out;
    }

    private static int word(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }

    /** XORs each block with the keystream KeystreamInputStream derives from the same seeds. */
    private static byte[] keystreamEncrypt(byte[] plain, int blockSize, int stateSeed, int keySeed, int keyParam, int mask) {
        long[] stream = SeedStateGenerator.generate(stateSeed ^ mask, blockSize ^ mask);
        long[] key = SeedStateGenerator.generate(keySeed ^ mask, keyParam ^ mask);
        byte[] out = plain.clone();
        for (int block = 0; block * blockSize < out.length; block++) {
            int word = block % 4;
            SeedStateGenerator.mix(stream, key, word);
            for (int i = 0; i < blockSize; i++) {
                out[block * blockSize + i] ^= (byte) (stream[word] >> (i << 3));
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        byte[] buffer = new byte[64];
        int n = in.read(buffer, 0, buffer.length);
        return Arrays.copyOf(buffer, Math.max(n, 0));
    }

    private static CipherBlockInputStream cbc(byte[] cipher) {
        return new CipherBlockInputStream(new ByteArrayInputStream(cipher), KEY, IV, 16, true, 2);
    }

    @Test
    public void blockAndKeystreamStreamsDecryptPaddedInput() throws IOException {
        byte[] plain = padded(TEXT, 8);
        assertArrayEquals(TEXT, readAll(cbc(feistelEncrypt(plain, 16, true))));
        assertArrayEquals(TEXT, readAll(new CipherBlockInputStream(
                new ByteArrayInputStream(feistelEncrypt(plain, 16, false)), KEY, null, 16, true, 1)));

        byte[] cipher = keystreamEncrypt(padded(TEXT, 6), 6, 11, 22, 33, 0x5a5a);
        assertArrayEquals(TEXT, readAll(new KeystreamInputStream(new ByteArrayInputStream(cipher), 11, 22, (short) 6, 33, 0x5a5a)));
    }

    @Test
    public void cbcChainsBlocksAndEcbDoesNot() throws IOException {
        byte[] cipher = feistelEncrypt(padded(TEXT, 8), 16, true);
        byte[] asEcb = readAll(new CipherBlockInputStream(new ByteArrayInputStream(cipher), KEY, null, 16, true, 1));
        byte[] first = Arrays.copyOf(TEXT, 8);
        for (int i = 0; i < 8; i++) {
            first[i] ^= IV[i];
        }
        assertArrayEquals(first, Arrays.copyOf(asEcb, 8));
    }

    @Test
    public void onlyTheFirstBlocksOfEachCycleAreDecrypted() throws IOException {
        byte[] plain = padded(TEXT, 8);
        byte[] cipher = feistelEncrypt(plain, 16, false);
        System.arraycopy(plain, 8, cipher, 8, 8);
        assertArrayEquals(TEXT, readAll(new CipherBlockInputStream(new ByteArrayInputStream(cipher), KEY, null, 16, true, 1, 1, 2)));
    }

    @Test
    public void roundsAreClampedToThreeThroughSixteen() throws IOException {
        byte[] cipher = feistelEncrypt(padded(TEXT, 8), 3, true);
        assertArrayEquals(TEXT, readAll(new CipherBlockInputStream(new ByteArrayInputStream(cipher), KEY, IV, 1, true, 2)));
    }

    @Test
    public void paddingByteSetsHowManyBytesOfTheLastBlockAreDropped() throws IOException {
        // A whole block of padding (8) gives back only the blocks before it.
        byte[] eight = padded(Arrays.copyOf(TEXT, 16), 8);
        assertEquals(24, eight.length);
        assertArrayEquals(Arrays.copyOf(TEXT, 16), readAll(cbc(feistelEncrypt(eight, 16, true))));

        // A padding byte of 0 keeps the last block whole; reading past it finds no next block.
        byte[] zero = Arrays.copyOf(TEXT, 16);
        zero[15] = 0;
        CipherBlockInputStream in = cbc(feistelEncrypt(zero, 16, true));
        byte[] whole = new byte[16];
        assertEquals(16, in.read(whole, 0, 16));
        assertArrayEquals(zero, whole);
        assertThrows(IllegalStateException.class, in::read);
    }

    @Test
    public void inputThatIsNotWholeBlocksIsRefused() {
        byte[] cipher = feistelEncrypt(padded(TEXT, 8), 16, true);
        assertThrows(IllegalStateException.class, () -> readAll(cbc(Arrays.copyOf(cipher, 20))));
        assertThrows(IllegalStateException.class, () -> cbc(new byte[0]).read());
        assertThrows(IllegalStateException.class, () -> readAll(
                new KeystreamInputStream(new ByteArrayInputStream(new byte[10]), 1, 2, (short) 8, 3, 0)));
    }
}
