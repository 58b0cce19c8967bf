/*
 * Decrypts a stream made of fixed-size blocks: each block is XORed byte by byte with one 64-bit
 * keystream word, which SeedStateGenerator.mix updates just before use, cycling through four
 * words. It reads one byte ahead so it knows when a block is the last one, whose final byte gives
 * the count of padding bytes to drop. When encryptedPerCycle is less than cycleLength, only the
 * first encryptedPerCycle blocks of each cycle are decrypted and the rest pass through raw. Input
 * whose length is not a whole number of blocks throws IllegalStateException.
 */
package o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the underlying stream block by block, XOR-ing blocks with a generated keystream. */
public class KeystreamInputStream extends FilterInputStream {
    /**
     * Index of the keystream word used for the next block, kept in 0..3.
     */
    private short wordIndex;
    /**
     * One-based position of the current block within its cycle.
     */
    private int blockCounter;
    /**
     * Look-ahead byte: Integer.MAX_VALUE means not yet read, and a negative value means the
     * underlying stream has ended.
     */
    private int nextByte;
    private final int blockSize;
    private byte[] buffer;
    private long[] keystream;
    private long[] key;
    private int position;
    private int limit;
    private final int encryptedPerCycle;
    private final int cycleLength;

    public KeystreamInputStream(InputStream inputStream, int stateSeed, int keySeed, short requestedBlockSize, int keyParam, int mask) {
        // Equal defaults of 100 take the decrypt-every-block path in fillBuffer.
        this(inputStream, stateSeed, keySeed, requestedBlockSize, keyParam, mask, 100, 100);
    }

    public KeystreamInputStream(InputStream inputStream, int stateSeed, int keySeed, short requestedBlockSize, int keyParam, int mask, int encryptedPerCycle, int cycleLength) {
        super(new BufferedInputStream(inputStream, 4096));
        this.blockCounter = 1;
        this.nextByte = Integer.MAX_VALUE;
        // Clamped to 4..8 because one long word supplies at most 8 bytes; for example 2 becomes 4
        // and 16 becomes 8.
        this.blockSize = Math.min(Math.max(requestedBlockSize, 4), 8);
        this.buffer = new byte[this.blockSize];
        this.keystream = new long[4];
        this.key = new long[4];
        // Starting at blockSize forces the first fillBuffer call to load a block.
        this.position = this.blockSize;
        this.limit = this.blockSize;
        // The mask is XORed into both arguments of each generated state.
        this.keystream = SeedStateGenerator.generate(stateSeed ^ mask, this.blockSize ^ mask);
        this.key = SeedStateGenerator.generate(keySeed ^ mask, keyParam ^ mask);
        this.encryptedPerCycle = encryptedPerCycle;
        this.cycleLength = cycleLength;
    }

    @Override
    public int read() throws IOException {
        int end = fillBuffer();
        int current = this.position;
        if (current >= end) {
            return -1;
        }
        byte[] block = this.buffer;
        this.position = current + 1;
        return block[current] & 255;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int stop = offset + length;
        int index = offset;
        while (index < stop) {
            int end = fillBuffer();
            int current = this.position;
            if (current >= end) {
                // Returns the bytes copied so far, index - offset; for example offset 2, length 5
                // and end at index 5 give 5 - (7 - 5) = 3.
                return index == offset ? -1 : length - (stop - index);
            }
            byte[] block = this.buffer;
            this.position = current + 1;
            target[index] = block[current];
            index++;
        }
        return length;
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = 0;
        // Skipping reads byte by byte, so skipped bytes are still decrypted and move the keystream
        // and cycle counters forward.
        while (skipped < count && read() != -1) {
            skipped++;
        }
        return skipped;
    }

    @Override
    public int available() throws IOException {
        // Counts only the rest of the current block and may block, because fillBuffer can read
        // from the stream.
        return fillBuffer() - this.position;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void decryptBlock() {
        SeedStateGenerator.mix(this.keystream, this.key, this.wordIndex);
        for (int i = 0; i < this.blockSize; i++) {
            // Byte i uses bits 8i to 8i+7 of the word; for example i = 2 shifts by 16, and & 255
            // removes the sign bits from the shift.
            this.buffer[i] = (byte) ((int) ((((long) this.buffer[i]) ^ (this.keystream[this.wordIndex] >> (i << 3))) & 255));
        }
        // Wraps 3 back to 0, so the four words are used in turn.
        this.wordIndex = (short) ((this.wordIndex + 1) % 4);
    }

    /** Loads and decrypts the next block once the current one is used up; returns the readable end. */
    private int fillBuffer() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = in.read();
        }
        if (this.position == this.blockSize) {
            this.buffer[0] = (byte) this.nextByte;
            // An empty underlying stream reaches this point on the first read and throws instead
            // of returning -1.
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int i = 1;
            // Loops because a single read may return fewer bytes than asked.
            do {
                int read = in.read(this.buffer, i, this.blockSize - i);
                if (read <= 0) {
                    break;
                }
                i += read;
            } while (i < this.blockSize);
            if (i < this.blockSize) {
                throw new IllegalStateException("unexpected block size");
            } else if (this.encryptedPerCycle == this.cycleLength) {
                decryptBlock();
            } else {
                // Example with 2 and 5: blocks 1 and 2 are decrypted, blocks 3 to 5 pass through
                // raw, and the counter then goes back to 1.
                if (this.blockCounter <= this.encryptedPerCycle) {
                    decryptBlock();
                }
                advanceCounter();
            }
            // This look-ahead read is what marks the current block as the last one.
            this.nextByte = in.read();
            this.position = 0;
            if (this.nextByte < 0) {
                // Last block: its final byte holds the padding length.
                this.limit = this.blockSize - (this.buffer[this.blockSize - 1] & 255);
            } else {
                this.limit = this.blockSize;
            }
        }
        return this.limit;
    }

    private void advanceCounter() {
        if (this.blockCounter < this.cycleLength) {
            this.blockCounter++;
        } else {
            this.blockCounter = 1;
        }
    }
}
