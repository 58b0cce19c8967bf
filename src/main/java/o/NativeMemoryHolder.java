/*
 * Manages a set of JNA native memory blocks that are linked into chains of pointers and handed to
 * a native routine, whose int result readInt returns. allocateBlocks builds one chain, either when
 * called directly or lazily through getPointer: a pointer block, a block holding an address 88
 * bytes into it, and an encoded copy of that second block's address. readInt builds a parallel
 * chain from an int-sized block and passes a masked address of it to the native call, together
 * with mainBlock, trailerBlock and the encoded block. Almost every method also steps the two
 * shared static counters seedState and backupSeed by adding constants modulo 128, and throws a
 * runtime exception when an intermediate sum has a given parity. Blocks are freed when they are
 * replaced or in finalize, and each field is nulled in a finally so the holder drops its reference
 * even when dispose throws.
 */
package o;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

public final class NativeMemoryHolder {
    /**
     * Shared by every instance and every method here. Updates add a constant and take % 128, and
     * many of them are written as bit identities such as (a & b) + (a | b) or ((a | b) << 1) - (a
     * ^ b), both of which equal a + b.
     */
    static int backupSeed;
    static int seedState = 1;
    int counter = 0;
    /**
     * Package-visible blocks. readInt refuses to run unless mainBlock and trailerBlock are
     * non-null, and finalize frees whichever of these are set.
     */
    NativeBlock headerBlock = null;
    NativeBlock dataBlock = null;
    NativeBlock mainBlock = null;
    NativeBlock keyBlock = null;
    NativeBlock trailerBlock = null;
    /**
     * Allocated by allocateBlocks with Native.POINTER_SIZE + 141 bytes, which is 149 bytes with
     * 8-byte pointers. getPointer reads the pointer value stored at its offset 88.
     */
    private NativeBlock pointerBlock = null;
    /**
     * A long-sized block whose only content is the address pointerBlock + 88.
     */
    private NativeBlock nestedBlock = null;
    /**
     * Holds the encodeBlock form of nestedBlock's address and is passed as the last argument of
     * the native call in readInt.
     */
    private NativeBlock nestedEncodedBlock = null;
    /**
     * Sized at int size + 143 bytes, so 147 bytes with 4-byte ints. readInt reads the native
     * call's int result from its offset 88.
     */
    private NativeBlock thirdBlock = null;
    /**
     * A long-sized block holding the address thirdBlock + 88.
     */
    private NativeBlock fourthBlock = null;
    /**
     * Holds fourthBlock's address XORed by wrapBlock and is passed as the first argument of the
     * native call.
     */
    private NativeBlock fifthBlock = null;

    /**
     * A JNA Memory that allocates size bytes of native memory. dispose is overridden so that
     * freeing also steps the class-wide counters.
     */
    final class NativeBlock extends Memory {
        /**
         * Static, so every block of every holder shares these two counters.
         */
        private static int disposeState = 1;
        private static int tempValue = 0;
        /**
         * Refers back to the holder that created the block.
         */
        private NativeMemoryHolder owner;

        public NativeBlock(long size) {
            super(size);
            this.owner = NativeMemoryHolder.this;
        }

        @Override // com.sun.jna.Memory
        public final void dispose() {
            // Computes tempValue = (disposeState + 123) % 128 and then disposeState = (tempValue +
            // 57) % 128, the second sum being spelled through tmp3 to tmp5. Starting from
            // disposeState 1, this gives 124 and then 53. The native memory is released by
            // super.dispose().
            int tmp = disposeState;
            tempValue = ((tmp ^ 123) + ((tmp & 123) << 1)) % 128;
            super.dispose();
            int tmp2 = tempValue;
            int tmp3 = tmp2 ^ 57;
            int tmp4 = ((tmp2 & 57) | tmp3) << 1;
            int tmp5 = -tmp3;
            disposeState = (((tmp4 | tmp5) << 1) - (tmp4 ^ tmp5)) % 128;
        }
    }

    static {
        // The sum is seedState + 77. With seedState at its initial 1, tmp3 is 77 and tmp4 is 1 +
        // 77 = 78, so backupSeed becomes 78, and the even result means no exception is thrown.
        int tmp = seedState;
        int tmp2 = tmp & 77;
        int tmp3 = (tmp ^ 77) | tmp2;
        int tmp4 = (tmp2 & tmp3) + (tmp3 | tmp2);
        backupSeed = tmp4 % 128;
        if (tmp4 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Runs when the holder is garbage-collected and frees each non-null block in a fixed order. An
     * exception thrown part way ends the method, so blocks later in the order are not freed here.
     */
    @Override
    protected final void finalize() {
        int state = backupSeed;
        seedState = (((state | 99) << 1) - (state ^ 99)) % 128;
        seedState = (state + 99) % 128;
        int tmp = (((state | 100) << 1) - (state ^ 100) - 1) % 128;
        seedState = tmp;
        NativeBlock nativeBlock = this.headerBlock;
        if (nativeBlock != null) {
            int tmp1 = tmp & 91;
            // tmp2 = tmp + 91. Continuing the example, 49 + 91 = 140, so backupSeed becomes 12 and
            // the even path is taken.
            int tmp2 = ((tmp | 91) & ~tmp1) + (tmp1 << 1);
            backupSeed = tmp2 % 128;
            int tmp3 = tmp2 % 2;
            // Both paths dispose the block, and the finally nulls the field. An even tmp2 breaks
            // out normally, while an odd one falls through to the throw after the block is already
            // freed.
            disposeHeader:
            {
                try {
                    if (tmp3 == 0) {
                        nativeBlock.dispose();
                        break disposeHeader;
                    }
                    nativeBlock.dispose();
                } finally {
                    this.headerBlock = null;
                }
                throw new ArithmeticException();
            }
            int state1 = backupSeed;
            int tmp4 = state1 ^ 61;
            int tmp5 = (state1 & 61) << 1;
            // seedState = (backupSeed + 61) % 128.
            seedState = ((tmp4 ^ tmp5) + ((tmp5 & tmp4) << 1)) % 128;
        }
        NativeBlock nativeBlock2 = this.dataBlock;
        if (nativeBlock2 != null) {
            int tmp1 = seedState;
            int tmp2 = tmp1 & 109;
            int tmp3 = tmp1 | 109;
            // tmp4 = seedState + 109. The parity test then decides between a normal exit and a
            // throw that comes after disposal.
            int tmp4 = (tmp2 & tmp3) + (tmp3 | tmp2);
            backupSeed = tmp4 % 128;
            int tmp5 = tmp4 % 2;
            disposeData:
            {
                try {
                    if (tmp5 == 0) {
                        nativeBlock2.dispose();
                        break disposeData;
                    }
                    nativeBlock2.dispose();
                } finally {
                    this.dataBlock = null;
                }
                throw new ArithmeticException();
            }
        }
        NativeBlock nativeBlock3 = this.mainBlock;
        if (nativeBlock3 != null) {
            int state1 = backupSeed;
            int tmp1 = state1 & 45;
            int tmp2 = (state1 ^ 45) | tmp1;
            // seedState = (backupSeed + 45) % 128.
            seedState = ((tmp1 & tmp2) + (tmp2 | tmp1)) % 128;
            try {
                nativeBlock3.dispose();
            } finally {
                this.mainBlock = null;
            }
            int tmp3 = seedState;
            int tmp4 = (tmp3 ^ 54) + ((tmp3 & 54) << 1);
            // ~tmp4 + 2 * tmp4 equals tmp4 - 1, so backupSeed = (seedState + 53) % 128.
            backupSeed = (~tmp4 + (tmp4 << 1)) % 128;
        }
        int state1 = backupSeed;
        // The sum equals backupSeed + 5. It is even exactly when backupSeed is odd, and the + 39
        // test below rejects the same case.
        int tmp1 = (((state1 ^ 5) | (state1 & 5)) << 1) - ((~state1 & 5) | (state1 & ~5));
        seedState = tmp1 % 128;
        if (tmp1 % 2 == 0) {
            throw new ArithmeticException();
        }
        state1 += 39;
        int tmp2 = state1 % 128;
        seedState = tmp2;
        if (state1 % 2 == 0) {
            throw new NullPointerException();
        }
        NativeBlock nativeBlock4 = this.keyBlock;
        if (nativeBlock4 != null) {
            int tmp3 = tmp2 & 75;
            int tmp4 = (tmp2 ^ 75) | tmp3;
            // tmp5 = seedState + 75.
            int tmp5 = (tmp3 ^ tmp4) + ((tmp4 & tmp3) << 1);
            backupSeed = tmp5 % 128;
            int tmp6 = tmp5 % 2;
            disposeKey:
            {
                try {
                    if (tmp6 == 0) {
                        nativeBlock4.dispose();
                        break disposeKey;
                    }
                    nativeBlock4.dispose();
                } finally {
                    this.keyBlock = null;
                }
                throw new ArithmeticException();
            }
        }
        NativeBlock nativeBlock5 = this.trailerBlock;
        if (nativeBlock5 != null) {
            int tmp3 = seedState;
            int tmp4 = tmp3 & 57;
            int tmp5 = ((tmp3 ^ 57) | tmp4) << 1;
            int tmp6 = -((tmp3 | 57) & ~tmp4);
            // tmp5 is 2 * (t | 57) and tmp6 is -(t ^ 57), so tmp7 = t + 57.
            int tmp7 = (tmp5 & tmp6) + (tmp6 | tmp5);
            backupSeed = tmp7 % 128;
            int tmp8 = tmp7 % 2;
            disposeTrailer:
            {
                try {
                    if (tmp8 == 0) {
                        nativeBlock5.dispose();
                        break disposeTrailer;
                    }
                    nativeBlock5.dispose();
                } finally {
                    this.trailerBlock = null;
                }
                throw new NullPointerException();
            }
            // -2 - ~x equals x - 1, so seedState = (backupSeed + 105) % 128.
            seedState = (-2 - ~(backupSeed + 106)) % 128;
        }
        int state2 = backupSeed;
        // The sum is backupSeed + 113, and it throws when that is even, which means an odd
        // backupSeed.
        int tmp3 = ((state2 & ~113) | (~state2 & 113)) + ((state2 & 113) << 1);
        seedState = tmp3 % 128;
        if (tmp3 % 2 == 0) {
            throw new NullPointerException();
        }
        state2 += 80;
        // The result is the old backupSeed + 79, reduced modulo 128.
        int tmp4 = (-2 - ~state2) % 128;
        seedState = tmp4;
        NativeBlock nativeBlock6 = this.pointerBlock;
        if (nativeBlock6 != null) {
            // backupSeed = (tmp4 + 89) % 128.
            backupSeed = (((tmp4 | 89) << 1) - (tmp4 ^ 89)) % 128;
            try {
                nativeBlock6.dispose();
            } finally {
                this.pointerBlock = null;
            }
            int state3 = backupSeed;
            // seedState = (backupSeed + 61) % 128.
            seedState = ((state3 & 61) + (state3 | 61)) % 128;
        }
        NativeBlock nativeBlock7 = this.nestedBlock;
        if (nativeBlock7 != null) {
            seedState = (backupSeed + 103) % 128;
            try {
                nativeBlock7.dispose();
            } finally {
                this.nestedBlock = null;
            }
            int state3 = backupSeed;
            int tmp5 = state3 & 103;
            int tmp6 = (state3 ^ 103) | tmp5;
            seedState = (((tmp5 | tmp6) << 1) - (tmp6 ^ tmp5)) % 128;
        }
        NativeBlock nativeBlock8 = this.nestedEncodedBlock;
        if (nativeBlock8 != null) {
            int state3 = backupSeed;
            int tmp5 = state3 & 5;
            int tmp6 = (state3 ^ 5) | tmp5;
            // tmp7 = backupSeed + 5. Unlike the earlier blocks, an odd value exits normally and an
            // even one throws after disposal.
            int tmp7 = (tmp5 ^ tmp6) + ((tmp6 & tmp5) << 1);
            seedState = tmp7 % 128;
            int tmp8 = tmp7 % 2;
            disposeNestedEncoded:
            {
                try {
                    if (tmp8 != 0) {
                        nativeBlock8.dispose();
                        break disposeNestedEncoded;
                    }
                    nativeBlock8.dispose();
                } finally {
                    this.nestedEncodedBlock = null;
                }
                throw new ArithmeticException();
            }
        }
        int state3 = backupSeed;
        int tmp5 = (state3 & 79) + (state3 | 79);
        int tmp6 = tmp5 % 128;
        seedState = tmp6;
        if (tmp5 % 2 == 0) {
            throw new NullPointerException();
        }
        int tmp7 = ((((tmp6 ^ 29) | (tmp6 & 29)) << 1) - ~-((tmp6 & ~29) | (~tmp6 & 29))) - 1;
        backupSeed = tmp7 % 128;
        if (tmp7 % 2 != 0) {
            throw new NullPointerException();
        }
        NativeBlock nativeBlock9 = this.thirdBlock;
        if (nativeBlock9 != null) {
            try {
                nativeBlock9.dispose();
            } finally {
                this.thirdBlock = null;
            }
            int tmp8 = seedState;
            // The expression works out to (seedState + 17) % 128.
            backupSeed = ((((tmp8 ^ 17) | (tmp8 & 17)) << 1) - ~-((tmp8 & ~17) | (~tmp8 & 17)) - 1) % 128;
        }
        NativeBlock nativeBlock10 = this.fourthBlock;
        if (nativeBlock10 != null) {
            backupSeed = (seedState + 19) % 128;
            try {
                nativeBlock10.dispose();
            } finally {
                this.fourthBlock = null;
            }
            int state4 = backupSeed;
            int tmp8 = state4 & 29;
            int tmp9 = (state4 | 29) & ~tmp8;
            int tmp10 = tmp8 << 1;
            seedState = ((tmp9 ^ tmp10) + ((tmp9 & tmp10) << 1)) % 128;
        }
        NativeBlock nativeBlock11 = this.fifthBlock;
        if (nativeBlock11 != null) {
            int state4 = backupSeed;
            int tmp8 = state4 & 19;
            // tmp9 = backupSeed + 19. An odd value breaks normally and an even one throws after
            // disposal.
            int tmp9 = tmp8 - ~((state4 ^ 19) | tmp8) - 1;
            seedState = tmp9 % 128;
            int tmp10 = tmp9 % 2;
            disposeFifth:
            {
                try {
                    if (tmp10 != 0) {
                        nativeBlock11.dispose();
                        break disposeFifth;
                    }
                    nativeBlock11.dispose();
                } finally {
                    this.fifthBlock = null;
                }
                throw new NullPointerException();
            }
        }
        int tmp8 = seedState;
        int tmp9 = tmp8 & 121;
        int tmp10 = (tmp8 ^ 121) | tmp9;
        int tmp11 = ((tmp9 | tmp10) << 1) - (tmp9 ^ tmp10);
        backupSeed = tmp11 % 128;
        if (tmp11 % 2 != 0) {
            throw new NullPointerException();
        }
        int tmp12 = ((tmp8 | 111) << 1) - ((tmp8 & ~111) | (~tmp8 & 111));
        int tmp13 = tmp12 % 128;
        backupSeed = tmp13;
        if (tmp12 % 2 != 0) {
            throw new ArithmeticException();
        }
        int tmp14 = tmp13 & 61;
        int tmp15 = (tmp13 ^ 61) | tmp14;
        // seedState = (backupSeed + 61) % 128.
        seedState = (((tmp14 | tmp15) << 1) - (tmp15 ^ tmp14)) % 128;
    }

    /**
     * Returns a new long-sized block holding a byte-mixed form of value. The value is split into
     * little-endian bytes, each byte is XORed with the low byte of a rolling key, and the bytes
     * are packed back into the same positions before setLong writes the result in native byte
     * order.
     */
    final NativeBlock blockFromLong(long value) {
        int size = Native.getNativeSize(Long.TYPE);
        NativeBlock stream1 = new NativeBlock(size);
        byte[] byte4 = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
        int state = backupSeed;
        int tmp = state & 83;
        // seedState = (backupSeed + 83) % 128.
        seedState = (tmp + ((state ^ 83) | tmp)) % 128;
        int packIndex = 0;
        int i = 0;
        // Split the value into its bytes
        while (i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int state1 = backupSeed;
            // tmp4 = backupSeed + 9. backupSeed is not written inside this loop, so every i takes
            // the same branch as the first.
            int tmp1 = ((state1 ^ 9) | (state1 & 9)) << 1;
            int tmp2 = ~state1;
            int tmp3 = -((state1 & ~9) | (tmp2 & 9));
            int tmp4 = (tmp1 & tmp3) + (tmp1 | tmp3);
            seedState = tmp4 % 128;
            if (tmp4 % 2 == 0) {
                byte4[i] = (byte) (((255L >> (i % 63)) | value) << (i / 18));
                int tmp5 = i & 65;
                int tmp6 = tmp5 - ~((i ^ 65) | tmp5) - 1;
                int tmp7 = tmp6 & 17;
                int tmp8 = (tmp6 ^ 17) | tmp7;
                i = (tmp7 ^ tmp8) + ((tmp7 & tmp8) << 1);
            } else {
                // Byte i is bits 8i to 8i+7 of value. For example, value 0x1234 gives byte4[0] =
                // 0x34 and byte4[1] = 0x12. The >> is arithmetic, but the byte cast keeps only the
                // low 8 bits, so the top byte is correct too.
                int tmp5 = i << 3;
                byte4[i] = (byte) (((255L << tmp5) & value) >> tmp5);
                i++;
            }
            int tmp5 = (tmp2 & 51) | (state1 & ~51);
            int tmp6 = (state1 & 51) << 1;
            // seedState = (backupSeed + 51) % 128.
            seedState = ((tmp5 & tmp6) + (tmp6 | tmp5)) % 128;
        }
        int tmp1 = seedState;
        int tmp2 = tmp1 & 29;
        // backupSeed = (seedState + 29) % 128.
        backupSeed = (((tmp1 | 29) & ~tmp2) + (tmp2 << 1)) % 128;
        int key = 1260365390;
        int mixIndex = 0;
        // Mix each byte with a rolling key
        while (mixIndex < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int tmp3 = seedState;
            int tmp4 = tmp3 & 115;
            int tmp5 = (tmp3 | 115) & ~tmp4;
            int tmp6 = tmp4 << 1;
            backupSeed = ((tmp5 & tmp6) + (tmp5 | tmp6)) % 128;
            byte b = byte4[mixIndex];
            byte keyByte = (byte) key;
            int tmp7 = b & keyByte;
            // ((b ^ k) | (b & k)) & ~(b & k) equals b ^ k, so each byte is XORed with the key's
            // low byte.
            byte4[mixIndex] = (byte) (((b ^ keyByte) | tmp7) & ~tmp7);
            int tmp8 = key << (mixIndex % (Native.getNativeSize(Integer.TYPE) << 3));
            int tmp9 = Native.getNativeSize(Integer.TYPE) << 3;
            int tmp10 = tmp9 - ~(~tmp9 | tmp9) - 1;
            int tmp11 = -(mixIndex % (Native.getNativeSize(Integer.TYPE) << 3));
            int tmp12 = key >>> ((((tmp10 ^ tmp11) | (tmp10 & tmp11)) << 1) - ((tmp10 & ~tmp11) | (~tmp10 & tmp11)));
            int tmp13 = (~tmp12 & tmp8) | (~tmp8 & tmp12);
            int tmp14 = tmp12 & tmp8;
            key = ((tmp14 ^ tmp13) | (tmp14 & tmp13)) * ~(b & 255);
            int tmp15 = mixIndex & 24;
            int tmp16 = ((mixIndex ^ 24) | tmp15) << 1;
            int tmp17 = -((mixIndex | 24) & ~tmp15);
            int tmp18 = (tmp16 & tmp17) + (tmp17 | tmp16);
            int tmp19 = tmp18 | -23;
            mixIndex = (tmp19 << 1) - ~-(tmp19 & ~(tmp18 & ~22)) - 1;
            int tmp20 = seedState;
            int tmp21 = ((tmp20 ^ 51) | (tmp20 & 51)) << 1;
            int tmp22 = -((tmp20 & ~51) | (~tmp20 & 51));
            // backupSeed = (seedState + 51) % 128.
            backupSeed = (((tmp21 | tmp22) << 1) - (tmp22 ^ tmp21)) % 128;
        }
        // backupSeed is fixed for the whole pack loop, so its branch is also the same for every
        // index.
        backupSeed = (seedState + 93) % 128;
        long finalTmp = 0L;
        // Reassemble the bytes into a long
        while (packIndex < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int state2 = backupSeed;
            int tmp3 = ((state2 | 1) << 1) - (state2 ^ 1);
            seedState = tmp3 % 128;
            if (tmp3 % 2 == 0) {
                finalTmp |= (long) (byte4[packIndex] & 6958) << (packIndex % 48);
                packIndex += 47;
                continue;
            }
            // & 255 stops bytes at 0x80 or above from sign-extending. Continuing the example,
            // byte4[1] = 0x12 lands at bits 8 to 15.
            finalTmp |= (long) (byte4[packIndex] & 255) << (packIndex << 3);
            int tmp4 = packIndex ^ 1;
            // tmp4 = packIndex ^ 1, and the expression equals 2 * (packIndex | 1) - tmp4, which is
            // packIndex + 1.
            packIndex = (((packIndex & 1) | tmp4) << 1) - ~-tmp4 - 1;
        }
        stream1.setLong(0L, finalTmp);
        int state3 = backupSeed;
        int tmp3 = state3 & 39;
        int tmp4 = (state3 | 39) & ~tmp3;
        int tmp5 = tmp3 << 1;
        // tmp6 = backupSeed + 39. An even result throws after the block is allocated, so the
        // caller never receives it.
        int tmp6 = (tmp4 & tmp5) + (tmp4 | tmp5);
        seedState = tmp6 % 128;
        if (tmp6 % 2 == 0) {
            throw new ArithmeticException();
        }
        return stream1;
    }

    /**
     * Uses the same split, XOR-with-rolling-key and repack steps as blockFromLong, with a
     * different starting key and different counter steps. allocateBlocks uses it to encode
     * nestedBlock's address.
     */
    private NativeBlock encodeBlock(long value) {
        NativeBlock stream1 = new NativeBlock(Native.getNativeSize(Long.TYPE));
        byte[] byte4 = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
        int tmp = seedState;
        // The expression works out to (seedState + 117) % 128.
        backupSeed = ((((tmp ^ 117) | (tmp & 117)) << 1) - ~-((tmp & ~117) | (~tmp & 117)) - 1) % 128;
        int packIndex = 0;
        int i = 0;
        // Split the value into its bytes
        while (i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int state = backupSeed;
            // tmp1 = backupSeed + 75. backupSeed stays fixed during this loop, so the same branch
            // is taken for every i.
            int tmp1 = ((state | 76) << 1) - (state ^ 76) - 1;
            seedState = tmp1 % 128;
            if (tmp1 % 2 == 0) {
                byte4[i] = (byte) ((value - (255L << (i / 118))) << (i / 2));
                i += 63;
                continue;
            }
            int tmp2 = i << 3;
            byte4[i] = (byte) (((255L << tmp2) & value) >> tmp2);
            int tmp3 = i & 96;
            int tmp4 = ((i | 96) & ~tmp3) + (tmp3 << 1);
            i = ((tmp4 | -95) << 1) - ~-((tmp4 & 94) | (~tmp4 & ~94)) - 1;
        }
        int tmp1 = seedState;
        // backupSeed = (seedState + 73) % 128.
        backupSeed = (((tmp1 | 73) << 1) - (tmp1 ^ 73)) % 128;
        int key = 666618478;
        int mixIndex = 0;
        // Mix each byte with a rolling key
        while (mixIndex < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int state = backupSeed;
            int tmp2 = state & 37;
            int tmp3 = (state | 37) & ~tmp2;
            int tmp4 = tmp2 << 1;
            // seedState = (backupSeed + 37) % 128.
            seedState = (((tmp3 | tmp4) << 1) - (tmp3 ^ tmp4)) % 128;
            byte b = byte4[mixIndex];
            // Taken from the unmixed byte before byte4[mixIndex] is overwritten, because the key
            // update needs the original.
            int tmp5 = ~(b & 255);
            byte keyByte = (byte) key;
            int tmp6 = ~keyByte & b;
            int tmp7 = ~b & keyByte;
            // (~b & k) | (~k & b) is b ^ k.
            byte4[mixIndex] = (byte) ((tmp7 ^ tmp6) | (tmp7 & tmp6));
            int tmp8 = key << (mixIndex % (Native.getNativeSize(Integer.TYPE) << 3));
            int intSize = Native.getNativeSize(Integer.TYPE);
            int tmp9 = ~(intSize << 3);
            int tmp10 = intSize << 4;
            int tmp11 = (tmp9 ^ tmp10) + ((tmp10 & tmp9) << 1);
            int tmp12 = -(mixIndex % (Native.getNativeSize(Integer.TYPE) << 3));
            int tmp13 = (~tmp12 & tmp11) | (~tmp11 & tmp12);
            int tmp14 = (tmp12 & tmp11) << 1;
            int tmp15 = key >>> ((tmp13 ^ tmp14) + ((tmp14 & tmp13) << 1));
            int tmp16 = tmp8 ^ tmp15;
            int tmp17 = tmp15 & tmp8;
            key = ((tmp17 ^ tmp16) | (tmp17 & tmp16)) * tmp5;
            mixIndex++;
            int tmp18 = seedState;
            int tmp19 = tmp18 ^ 91;
            int tmp20 = ((tmp18 & 91) | tmp19) << 1;
            int tmp21 = -tmp19;
            // backupSeed = (seedState + 91) % 128.
            backupSeed = ((tmp20 & tmp21) + (tmp20 | tmp21)) % 128;
        }
        backupSeed = (seedState + 75) % 128;
        long finalTmp = 0L;
        // Reassemble the bytes into a long
        while (packIndex < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int state = backupSeed;
            int tmp2 = state & 15;
            // tmp3 = backupSeed + 15, chosen afresh on each pass.
            int tmp3 = ((state | 15) & ~tmp2) - ~(tmp2 << 1) - 1;
            int tmp4 = tmp3 % 128;
            seedState = tmp4;
            if (tmp3 % 2 == 0) {
                finalTmp |= (long) (byte4[packIndex] & 22616) << (packIndex * 90);
                packIndex += 182;
                int tmp5 = -2 - ~packIndex;
                int tmp6 = tmp5 ^ -90;
                int tmp7 = ((tmp5 & ~89) | tmp6) << 1;
                int tmp8 = -tmp6;
                packIndex = (tmp7 & tmp8) + (tmp7 | tmp8);
            } else {
                finalTmp |= (long) (byte4[packIndex] & 255) << (packIndex << 3);
                // Adding 13 and then -12 advances packIndex by 1.
                packIndex += 13;
                packIndex = ((packIndex | -12) << 1) - (packIndex ^ -12);
            }
            // backupSeed becomes tmp4 + 21, which is the old value + 36 modulo 128. Since 36 is
            // even, parity is kept and every pass takes the same branch as the first.
            backupSeed = (-2 - ~((tmp4 ^ 22) + ((tmp4 & 22) << 1))) % 128;
        }
        stream1.setLong(0L, finalTmp);
        int tmp2 = seedState;
        int tmp3 = tmp2 & 97;
        int tmp4 = (tmp2 | 97) & ~tmp3;
        int tmp5 = tmp3 << 1;
        // backupSeed = (seedState + 97) % 128.
        backupSeed = ((tmp4 & tmp5) + (tmp4 | tmp5)) % 128;
        return stream1;
    }

    /**
     * Rebuilds the pointer chain and disposes any earlier blocks first. The order matters:
     * nestedBlock needs the new pointerBlock's address, and nestedEncodedBlock needs nestedBlock's
     * address.
     */
    public final void allocateBlocks() {
        int state = backupSeed;
        int tmp = state & 21;
        int tmp1 = ~tmp & (state | 21);
        int tmp2 = tmp << 1;
        // tmp1 is backupSeed ^ 21 and tmp2 is 2 * (backupSeed & 21), so seedState = backupSeed +
        // 21.
        seedState = (((tmp1 | tmp2) << 1) - (tmp2 ^ tmp1)) % 128;
        NativeBlock nativeBlock = this.pointerBlock;
        if (nativeBlock != null) {
            int tmp3 = (state & ~125) | (~state & 125);
            int tmp4 = (state & 125) << 1;
            // tmp5 = backupSeed + 125. An odd value breaks normally, and an even one throws
            // NullPointerException after the block is disposed and the field nulled.
            int tmp5 = (tmp3 ^ tmp4) + ((tmp4 & tmp3) << 1);
            seedState = tmp5 % 128;
            int tmp6 = tmp5 % 2;
            disposePointer:
            {
                try {
                    if (tmp6 != 0) {
                        nativeBlock.dispose();
                        break disposePointer;
                    }
                    nativeBlock.dispose();
                } finally {
                    this.pointerBlock = null;
                }
                throw new NullPointerException();
            }
            int state1 = backupSeed;
            seedState = ((state1 ^ 47) + ((state1 & 47) << 1)) % 128;
        }

        // 8-byte pointers give 149 bytes, so the 8-byte slot at offset 88 lies inside the block.
        this.pointerBlock = new NativeBlock(Native.POINTER_SIZE + 141);
        NativeBlock nativeBlock2 = this.nestedBlock;
        if (nativeBlock2 != null) {
            int state1 = backupSeed;
            // tmp3 = backupSeed + 87. An even value throws after disposal.
            int tmp3 = ((state1 | 87) << 1) - (state1 ^ 87);
            seedState = tmp3 % 128;
            int tmp4 = tmp3 % 2;
            disposeNested:
            {
                try {
                    if (tmp4 != 0) {
                        nativeBlock2.dispose();
                        break disposeNested;
                    }
                    nativeBlock2.dispose();
                } finally {
                    this.nestedBlock = null;
                }
                throw new ArithmeticException();
            }
        }
        this.nestedBlock = new NativeBlock(Native.getNativeSize(Long.TYPE));
        // Stores the raw address 88 bytes into pointerBlock, which is the slot getPointer later
        // reads.
        this.nestedBlock.setPointer(0L, new Pointer(Pointer.nativeValue(this.pointerBlock) + 88));
        NativeBlock nativeBlock3 = this.nestedEncodedBlock;
        if (nativeBlock3 != null) {
            int state1 = backupSeed;
            seedState = (((state1 | 85) << 1) - ((state1 & ~85) | (~state1 & 85))) % 128;
            try {
                nativeBlock3.dispose();
            } finally {
                this.nestedEncodedBlock = null;
            }
            int tmp3 = seedState;
            backupSeed = ((tmp3 & 67) + (tmp3 | 67)) % 128;
        }
        // The encoded value is derived from a runtime address, so it differs for each allocation.
        this.nestedEncodedBlock = encodeBlock(Pointer.nativeValue(this.nestedBlock));
        int tmp3 = seedState;
        int tmp4 = tmp3 & 89;
        int tmp5 = (tmp3 ^ 89) | tmp4;
        // tmp6 = seedState + 89. An odd value throws, but the three new blocks stay assigned.
        int tmp6 = ((tmp4 | tmp5) << 1) - (tmp5 ^ tmp4);
        backupSeed = tmp6 % 128;
        if (tmp6 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns the pointer value stored at offset 88 of pointerBlock, allocating the chain first
     * when pointerBlock is null. getPointer(88) reads memory there; it does not return
     * pointerBlock's address + 88.
     */
    public final Pointer getPointer() {
        Pointer pointer;
        int state = backupSeed;
        // tmp = backupSeed + 5, which must be odd to continue.
        int tmp = state + 5;
        seedState = tmp % 128;
        if (tmp % 2 == 0) {
            throw new NullPointerException();
        }
        if (this.pointerBlock == null) {
            int tmp1 = state ^ 19;
            int tmp2 = ((state & 19) | tmp1) << 1;
            int tmp3 = -tmp1;
            // tmp4 = backupSeed + 19.
            int tmp4 = (tmp2 ^ tmp3) + ((tmp2 & tmp3) << 1);
            seedState = tmp4 % 128;
            if (tmp4 % 2 == 0) {
                allocateBlocks();
                throw new ArithmeticException();
            }
            allocateBlocks();
        }
        pointer = this.pointerBlock.getPointer(88L);
        int tmp1 = seedState;
        // backupSeed = (seedState + 65) % 128.
        backupSeed = ((tmp1 ^ 65) + ((tmp1 & 65) << 1)) % 128;
        return pointer;
    }

    // Stores the value masked with a fixed constant
    private NativeBlock wrapBlock(long value) {
        // XOR is its own inverse, so XORing the stored long with the same constant gives back
        // value. readInt applies this to fourthBlock's address.
        NativeBlock stream1 = new NativeBlock(Native.getNativeSize(Long.TYPE));
        stream1.setLong(0L, value ^ 0x243b9bb9L);
        int tmp = seedState;
        int tmp2 = ((tmp ^ 107) | (tmp & 107)) << 1;
        int tmp3 = -((tmp & ~107) | (~tmp & 107));
        // tmp4 = seedState + 107, and an odd value throws after the block is allocated.
        int tmp4 = (tmp2 ^ tmp3) + ((tmp3 & tmp2) << 1);
        backupSeed = tmp4 % 128;
        if (tmp4 % 2 != 0) {
            throw new ArithmeticException();
        }
        return stream1;
    }

    /**
     * Returns the int the native call leaves at offset 88 of thirdBlock. mainBlock, trailerBlock
     * and nestedEncodedBlock must already be non-null, so allocateBlocks or getPointer has to run
     * first. Each call replaces thirdBlock, fourthBlock and fifthBlock with a fresh chain.
     */
    public final int readInt() throws IOException {
        int tmp = seedState;
        int tmp1 = tmp | 105;
        int tmp2 = tmp1 << 1;
        int tmp3 = -(~(tmp & 105) & tmp1);
        // tmp2 + tmp3 is 2 * (t | 105) - (t ^ 105), which equals t + 105.
        int state = (((tmp2 | tmp3) << 1) - (tmp3 ^ tmp2)) % 128;
        backupSeed = state;
        if (this.mainBlock != null) {
            // tmp4 = state + 3, and an even value throws.
            int tmp4 = (state & 3) + (state | 3);
            seedState = tmp4 % 128;
            if (tmp4 % 2 == 0) {
                throw new NullPointerException();
            }
            if (this.trailerBlock != null) {
                state += 89;
                int tmp5 = state % 128;
                seedState = tmp5;
                if (this.nestedEncodedBlock != null) {
                    backupSeed = ((tmp5 ^ 76) + ((tmp5 & 76) << 1) - 1) % 128;
                    int tmp6 = ((tmp5 | 124) << 1) - (tmp5 ^ 124) - 1;
                    int tmp7 = tmp6 % 128;
                    backupSeed = tmp7;
                    if (tmp6 % 2 != 0) {
                        throw new NullPointerException();
                    }
                    NativeBlock nativeBlock = this.thirdBlock;
                    if (nativeBlock != null) {
                        seedState = (((tmp7 | 35) << 1) - (tmp7 ^ 35)) % 128;
                        try {
                            nativeBlock.dispose();
                        } finally {
                            this.thirdBlock = null;
                        }
                        int state1 = backupSeed;
                        int tmp8 = state1 & 67;
                        seedState = (tmp8 - ~((state1 ^ 67) | tmp8) - 1) % 128;
                    }
                    int intSize = Native.getNativeSize(Integer.TYPE);
                    int tmp8 = intSize & 143;
                    int tmp9 = (intSize ^ 143) | tmp8;
                    // The size is intSize + 143, so 147 bytes with 4-byte ints. The int read at
                    // offset 88 fits inside that.
                    this.thirdBlock = new NativeBlock((tmp8 ^ tmp9) + ((tmp9 & tmp8) << 1));
                    NativeBlock nativeBlock2 = this.fourthBlock;
                    if (nativeBlock2 != null) {
                        int tmp10 = seedState;
                        // tmp11 = seedState + 117. An even value breaks normally, and an odd one
                        // throws after disposal.
                        int tmp11 = (tmp10 ^ 117) - ~((tmp10 & 117) << 1) - 1;
                        backupSeed = tmp11 % 128;
                        int tmp12 = tmp11 % 2;
                        disposeFourth:
                        {
                            try {
                                if (tmp12 == 0) {
                                    nativeBlock2.dispose();
                                    break disposeFourth;
                                }
                                nativeBlock2.dispose();
                            } finally {
                                this.fourthBlock = null;
                            }
                            throw new ArithmeticException();
                        }
                    }
                    this.fourthBlock = new NativeBlock(Native.getNativeSize(Long.TYPE));
                    // Links fourthBlock to the int slot at offset 88 of the new thirdBlock.
                    this.fourthBlock.setPointer(0L, new Pointer(Pointer.nativeValue(this.thirdBlock) + 88));
                    NativeBlock nativeBlock3 = this.fifthBlock;
                    if (nativeBlock3 != null) {
                        int state1 = backupSeed;
                        seedState = ((state1 & 27) + (state1 | 27)) % 128;
                        try {
                            nativeBlock3.dispose();
                        } finally {
                            this.fifthBlock = null;
                        }
                        int tmp10 = seedState;
                        backupSeed = ((tmp10 & 101) + (tmp10 | 101)) % 128;
                    }
                    this.fifthBlock = wrapBlock(Pointer.nativeValue(this.fourthBlock));
                    // The native call writes its result into the third block
                    EngagementDataLibraryAlt.instance._DfiS11N2RFUShKNu8jTe5hSQbXHDyW4A2q6W4wNwRNQ1(this.fifthBlock, this.mainBlock, this.trailerBlock, this.nestedEncodedBlock);
                    // Reads the address held by fourthBlock, which is where the native call places
                    // its result.
                    int int1 = this.thirdBlock.getInt(88L);
                    // seedState = (backupSeed + 25) % 128.
                    seedState = (-2 - ~(backupSeed + 26)) % 128;
                    return int1;
                }
            }
        }
        // Reached when mainBlock, trailerBlock or nestedEncodedBlock is null.
        throw new IOException("must call all parameters declaration methods first");
    }
}
