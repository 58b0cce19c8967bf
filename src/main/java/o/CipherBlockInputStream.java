/*
 * Reads a wrapped stream in 8-byte blocks, runs each block through FeistelCipher.crypt with a key
 * pair built from the caller's key, and serves the result byte by byte. fillBuffer is the one
 * place that pulls blocks: it keeps one byte of lookahead to recognise the final block and trims
 * that block's padding, and read and available call it before touching block. In CBC mode
 * processBlock chains blocks through iv.
 */
package o;

import internal.FeistelCipher;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an <code>InputStream</code> and passes its data through the block
 * cipher in 8-byte blocks.
 */
public class CipherBlockInputStream extends FilterInputStream {

    private AsymmetricCipherKeyPair keyPair;
    private int[] workspace;
    private int mode;
    private int account = 1;
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; afterwards it holds the byte
     * following the current block, or -1 at end of stream.
     */
    private int nextByte = Integer.MAX_VALUE;
    private byte[] block;
    private int blockPos;
    private int blockLength;
    private byte[] savedBlock;
    private byte[] iv;
    private final int maxCount;
    private final int rounds;
    private final int resetPeriod;

    public CipherBlockInputStream(InputStream in, int[] key, byte[] commonIv, int rounds,
                                  boolean useSBoxes, int mode) {
        this(in, key, commonIv, rounds, useSBoxes, mode, 100, 100);
    }

    public CipherBlockInputStream(InputStream in, int[] key, byte[] commonIv, int rounds,
                                  boolean useSBoxes, int mode, int resetPeriod, int maxCount) {
        super(new BufferedInputStream(in, 4096));
        this.rounds = Math.min(Math.max(rounds, 3), 16); // 3 <= rounds <= 16
        block = new byte[8];
        iv = new byte[8];
        savedBlock = new byte[8];
        workspace = new int[2];
        // Starting blockPos at the block size marks the block as used up, so the first read pulls
        // a block.
        blockPos = block.length;
        blockLength = blockPos;
        this.mode = mode;
        if (mode == MODE_CBC) {
            System.arraycopy(commonIv, 0, iv, 0, iv.length);
        }
        keyPair = new AsymmetricCipherKeyPair(key, this.rounds, true, useSBoxes);
        this.resetPeriod = resetPeriod;
        this.maxCount = maxCount;
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (blockPos < blockLength) {
            return block[blockPos++] & 0xFF;
        }
        return -1;
    }

    @Override
    public int read(byte[] readBuffer, int offset, int length) throws IOException {
        int endIndex = offset + length;
        for (int i = offset; i < endIndex; i++) {
            fillBuffer();
            if (blockPos < blockLength) {
                readBuffer[i] = block[blockPos++];
            } else {
                // i - offset bytes were copied before the data ran out; e.g. offset 2, length 5,
                // stopping at i 4 gives 2. The result is -1 only when nothing was copied.
                return i == offset ? -1 : length - (endIndex - i);
            }
        }
        return length;
    }

    @Override
    public long skip(long n) throws IOException {
        long i = 0;
        for (; i < n; i++) {
            if (read() == -1) {
                break;
            }
        }
        return i;
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return blockLength - blockPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void processBlock() {
        if (mode == MODE_CBC) {
            // The input block is kept before the cipher overwrites it in place, because it becomes
            // the next block's iv.
            System.arraycopy(block, 0, savedBlock, 0, block.length);
        }

        /* Build left and right parts as "big endian" integers */
        int left =
                ((int)block[0] << 24) & 0xFF000000 |
                ((int)block[1] << 16) & 0x00FF0000 |
                ((int)block[2] <<  8) & 0x0000FF00 |
                ((int)block[3]      ) & 0x000000FF;
        int right =
                ((int)block[4] << 24) & 0xFF000000 |
                ((int)block[5] << 16) & 0x00FF0000 |
                ((int)block[6] <<  8) & 0x0000FF00 |
                ((int)block[7]      ) & 0x000000FF;

        // Run the block through the cipher
        FeistelCipher.crypt(left, right, false, rounds, keyPair.JCERSAPublicKey, keyPair.JcePasswordAuthenticatedRecipient1, workspace);

        // Write the result back into the block
        left = workspace[0];
        right = workspace[1];
        block[0] = (byte)(left >> 24);
        block[1] = (byte)(left >> 16);
        block[2] = (byte)(left >>  8);
        block[3] = (byte)(left      );
        block[4] = (byte)(right >> 24);
        block[5] = (byte)(right >> 16);
        block[6] = (byte)(right >>  8);
        block[7] = (byte)(right      );
        if (mode == MODE_CBC) {
            xorIv();
            // The output is the cipher result XORed with the previous input block, and only then
            // does this input block become the iv, which is the CBC decryption order; swapping the
            // two steps would XOR with the wrong iv.
            System.arraycopy(savedBlock, 0, iv, 0, savedBlock.length);
        }
    }

    private void xorIv() {
        for (int i = 0; i < 8; i++) {
            block[i] ^= iv[i];
        }
    }

    private int fillBuffer() throws IOException {
        /*
         * Once the current block is used up, read the next full block from the
         * underlying stream. The last block's final byte holds the padding length.
         */
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (blockPos == block.length) {
            block[0] = (byte)nextByte;
            // Reaching a block boundary with no data left, including an empty underlying stream,
            // throws instead of returning end of stream.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int index = 1;
            do {
                int n = in.read(block, index, block.length - index);
                if (n <= 0) {
                    break;
                }
                index += n;
            } while (index < block.length);
            // A stream whose length is not a multiple of 8 ends with this exception.
            if (index < block.length) {
                throw new IllegalStateException("unexpected block size");
            }
            // When resetPeriod equals maxCount every block is transformed; otherwise only blocks
            // 1..resetPeriod of each maxCount-block cycle are, e.g. resetPeriod 2 and maxCount 4
            // transform blocks 1, 2, 5, 6 and pass 3, 4, 7, 8 through unchanged.
            if (this.resetPeriod == this.maxCount) {
                processBlock();
            } else {
                if (account <= this.resetPeriod) {
                    processBlock();
                }
                advanceCounter();
            }
            nextByte = in.read();
            blockPos = 0;
            // With no byte after this block it is the last one, and its final byte, read after
            // transformation, says how many trailing bytes to hide, e.g. 3 leaves 5 readable.
            blockLength = nextByte >= 0 ? block.length :
                block.length - (block[block.length - 1] & 0xFF);
        }
        return blockLength;
    }

    private void advanceCounter() {
        if (account < this.maxCount) {
            account++;
        } else {
            account = 1;
        }
    }

    private static final int MODE_CBC = 2;
}
