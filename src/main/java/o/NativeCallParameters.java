/*
 * Prepares the native memory for a single call into EngagementCryptoLibrary and runs it. init
 * allocates an output buffer, stores an address inside it in a second buffer, and keeps a masked
 * copy of that buffer's own address. getResult does the same for a result buffer, then passes both
 * masked addresses and five argument buffers to the native method and reads an int back. The
 * static counters stepCounter and checkCounter are shared by every method, and each call steps
 * them. Many methods test the parity of a counter sum and throw when it comes out the other way.
 * finalize disposes every buffer that is still held.
 */
package o;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

public final class NativeCallParameters {

    // Counters driving the opaque consistency checks spread through this class.
    static int stepCounter = 1;
    /**
     * Starts at 0, but the static initializer sets it to 50 (stepCounter 1 plus 49) before any
     * instance code runs.
     */
    static int checkCounter;
    int firstSpareValue = 0;
    NativeBuffer firstSpareBuffer = null;
    NativeBuffer secondSpareBuffer = null;
    /**
     * The five argument buffers are package-visible; getResult checks that all five are non-null
     * and passes them first to fifth.
     */
    NativeBuffer firstArgument = null;
    NativeBuffer thirdSpareBuffer = null;
    NativeBuffer secondArgument = null;
    int secondSpareValue = 0;
    NativeBuffer fourthSpareBuffer = null;
    NativeBuffer fifthSpareBuffer = null;
    NativeBuffer thirdArgument = null;
    NativeBuffer sixthSpareBuffer = null;
    NativeBuffer fourthArgument = null;
    int thirdSpareValue = 0;
    NativeBuffer seventhSpareBuffer = null;
    NativeBuffer eighthSpareBuffer = null;
    NativeBuffer fifthArgument = null;
    /**
     * Holds POINTER_SIZE + 137 bytes; the pointer-sized slot at offset 94 is what outputPointer
     * addresses and what getPointer reads.
     */
    private NativeBuffer outputBuffer = null;
    /**
     * A native-long-sized buffer holding the address outputBuffer + 94.
     */
    private NativeBuffer outputPointer = null;
    /**
     * Holds outputPointer's own address XOR-masked by createBuffer6; this masked value, not
     * outputPointer, is what the native call receives.
     */
    private NativeBuffer encodedOutputPointer = null;
    /**
     * Holds Integer.SIZE-bytes + 129 bytes (133 for a 4-byte int); getResult reads its answer from
     * offset 100.
     */
    private NativeBuffer resultBuffer = null;
    private NativeBuffer resultPointer = null;
    /**
     * Holds resultPointer's address encoded by createBuffer7; getResult passes it as the first
     * native argument.
     */
    private NativeBuffer encodedResultPointer = null;

    /**
     * Disposes every non-null buffer field, clearing each field in a finally block so it is nulled
     * even if dispose throws. The parity checks throughout pass only if checkCounter is even on
     * entry. For example, with 50 on entry the sums 77 and 99 are odd, so i2 becomes 7 and i8
     * becomes 4, and the checks near the end do not throw. Any exception thrown partway stops the
     * remaining disposals, and the JVM ignores exceptions that escape finalize.
     */
    @Override
    protected final void finalize() {
        int i = checkCounter;
        // (i ^ 0x1b) + 2*(i & 0x1b) equals i + 27, so stepCounter becomes (checkCounter + 27) %
        // 128.
        int i1 = (i & ~0x1b | ~i & 0x1b) + ((i & 0x1b) << 1);
        stepCounter = i1 % 128;
        // i2 is kept until the end; it is 72 only when checkCounter + 27 is even, and that case
        // throws at the final checks.
        int i2 = i1 % 2 == 0 ? 72 : 7;
        int i3 = i | 0x31;
        int i4 = i3 << 1;
        // i4 plus i5 works out to 2*(i | 0x31) - (i ^ 0x31), which is i + 49.
        int i5 = -(~(i & 0x31) & i3);
        int i6 = (i4 & i5) + (i5 | i4);
        int i7 = i6 % 128;
        stepCounter = i7;
        // i8 is 4 only when checkCounter + 49 is odd; any other value throws once all buffers are
        // handled.
        int i8 = i6 % 2 == 0 ? 9 : 4;
        int i9 = i7 & 0x7d;
        // (a & b) + ((a ^ b) | (a & b)) equals a + b, so this is i7 + 125; it is even only when i7
        // is odd.
        int i10 = i9 + (i7 ^ 0x7d | i9);
        checkCounter = i10 % 128;
        if (i10 % 2 != 0) {
            throw new NullPointerException();
        }
        NativeBuffer memory = firstSpareBuffer;
        if (memory != null) {
            int i11 = i7 & 0x6b;
            // The masked form reduces to i7 + 107; like the other counter updates inside the
            // disposal blocks, it changes only the counters.
            checkCounter = (((i7 | 0x6b) & ~i11) - ~(i11 << 1) - 1) % 128;
            try {
                memory.dispose();
            } finally {
                firstSpareBuffer = null;
            }
            checkCounter = (stepCounter + 61) % 128;
        }
        NativeBuffer secondSpareBuffer = this.secondSpareBuffer;
        if (secondSpareBuffer != null) {
            int i11 = checkCounter;
            int i12 = (i11 & 0x1d) + (i11 | 0x1d);
            stepCounter = i12 % 128;
            int i13 = i12 % 2;
            // Both branches dispose the buffer, but only the branch that breaks out of the label
            // skips the NullPointerException below. Here checkCounter + 29 must be odd for
            // finalize to carry on.
            checked: {
                try {
                    if (i13 != 0) {
                        secondSpareBuffer.dispose();
                        break checked;
                    }
                    secondSpareBuffer.dispose();
                } finally {
                    this.secondSpareBuffer = null;
                }
                throw new NullPointerException();
            }
        }
        NativeBuffer memory1 = firstArgument;
        if (memory1 != null) {
            int i11 = checkCounter;
            int i12 = i11 & ~0x6f | ~i11 & 0x6f;
            int i13 = (i11 & 0x6f) << 1;
            stepCounter = (((i12 | i13) << 1) - (i13 ^ i12)) % 128;
            try {
                memory1.dispose();
            } finally {
                firstArgument = null;
            }
            int i14 = stepCounter;
            int i15 = i14 & 0x3b;
            int i16 = i14 ^ 0x3b | i15;
            checkCounter = ((i15 ^ i16) + ((i16 & i15) << 1)) % 128;
        }
        int i11 = checkCounter;
        stepCounter = (i11 + 69) % 128;
        // This equals i11 + 33, so finalize carries on only if checkCounter is odd at this point.
        int i12 = ((i11 | 0x21) << 1) - (i11 ^ 0x21);
        int i13 = i12 % 128;
        stepCounter = i13;
        if (i12 % 2 == 0) {
            throw new NullPointerException();
        }
        NativeBuffer thirdSpareBuffer = this.thirdSpareBuffer;
        if (thirdSpareBuffer != null) {
            int i14 = i13 | 0x39;
            checkCounter = ((i14 << 1) - ~-(~(i13 & 0x39) & i14) - 1) % 128;
            try {
                thirdSpareBuffer.dispose();
            } finally {
                this.thirdSpareBuffer = null;
            }
            int i15 = stepCounter;
            int i16 = ((i15 | 0x46) << 1) - (i15 ^ 0x46);
            checkCounter = (~i16 + (i16 << 1)) % 128;
        }
        NativeBuffer secondArgument = this.secondArgument;
        if (secondArgument != null) {
            stepCounter = (checkCounter + 29) % 128;
            try {
                secondArgument.dispose();
            } finally {
                this.secondArgument = null;
            }
            int i14 = stepCounter;
            checkCounter = ((i14 & 0x5b) + (i14 | 0x5b)) % 128;
        }
        int i14 = stepCounter;
        int i15 = i14 & 0x31;
        int i16 = i14 ^ 0x31 | i15;
        // Both this sum (stepCounter + 49) and the next one (stepCounter + 25) have the same
        // parity, so the two checks pass or fail together.
        int i17 = (i15 & i16) + (i15 | i16);
        checkCounter = i17 % 128;
        if (i17 % 2 != 0) {
            throw new NullPointerException();
        }
        int i18 = ((i14 | 0x1a) << 1) - (i14 ^ 0x1a) - 1;
        checkCounter = i18 % 128;
        if (i18 % 2 != 0) {
            throw new NullPointerException();
        }
        NativeBuffer fourthSpareBuffer = this.fourthSpareBuffer;
        if (fourthSpareBuffer != null) {
            try {
                fourthSpareBuffer.dispose();
            } finally {
                this.fourthSpareBuffer = null;
            }
            int i19 = stepCounter;
            int i20 = i19 ^ 0x37;
            checkCounter = (((i19 & 0x37 | i20) << 1) - i20) % 128;
        }
        NativeBuffer memory2 = fifthSpareBuffer;
        if (memory2 != null) {
            int i19 = stepCounter;
            int i20 = i19 & 0xf;
            int i21 = i19 ^ 0xf | i20;
            checkCounter = ((i20 ^ i21) + ((i21 & i20) << 1)) % 128;
            try {
                memory2.dispose();
            } finally {
                fifthSpareBuffer = null;
            }
            int i22 = checkCounter;
            int i23 = i22 & 0x4d;
            int i24 = (i22 ^ 0x4d | i23) << 1;
            int i25 = -((i22 | 0x4d) & ~i23);
            stepCounter = (((i24 | i25) << 1) - (i25 ^ i24)) % 128;
        }
        NativeBuffer thirdArgument = this.thirdArgument;
        if (thirdArgument != null) {
            int i19 = stepCounter;
            int i20 = (i19 ^ 0x11) + ((i19 & 0x11) << 1);
            checkCounter = i20 % 128;
            int i21 = i20 % 2;
            checked: {
                try {
                    if (i21 == 0) {
                        thirdArgument.dispose();
                        break checked;
                    }
                    thirdArgument.dispose();
                } finally {
                    this.thirdArgument = null;
                }
                throw new NullPointerException();
            }
        }
        int i19 = checkCounter;
        // The sum is checkCounter + 53 and must be odd to continue; the line after it sets
        // checkCounter to stepCounter + 65.
        int i20 = (i19 ^ 0x35) + ((i19 & 0x35) << 1);
        int i21 = i20 % 128;
        stepCounter = i21;
        if (i20 % 2 == 0) {
            throw new NullPointerException();
        }
        checkCounter = (((i21 | 0x42) << 1) - (i21 ^ 0x42) - 1) % 128;
        NativeBuffer sixthSpareBuffer = this.sixthSpareBuffer;
        if (sixthSpareBuffer != null) {
            // i21 is reused here as stepCounter + 37; if the result is even, the block ends by
            // throwing after disposal.
            i21 += 37;
            checkCounter = i21 % 128;
            int i22 = i21 % 2;
            checked: {
                try {
                    if (i22 == 0) {
                        sixthSpareBuffer.dispose();
                        break checked;
                    }
                    sixthSpareBuffer.dispose();
                } finally {
                    this.sixthSpareBuffer = null;
                }
                throw new NullPointerException();
            }
            int i23 = checkCounter;
            stepCounter = (-2 - ~((i23 ^ 0x28) + ((i23 & 0x28) << 1))) % 128;
        }
        NativeBuffer fourthArgument = this.fourthArgument;
        if (fourthArgument != null) {
            int i22 = stepCounter;
            int i23 = i22 | 0x7d;
            int i24 = i23 << 1;
            int i25 = -(~(i22 & 0x7d) & i23);
            checkCounter = ((i24 & i25) + (i25 | i24)) % 128;
            try {
                fourthArgument.dispose();
            } finally {
                this.fourthArgument = null;
            }
            int i26 = stepCounter;
            checkCounter = ((i26 ^ 0x58) + ((i26 & 0x58) << 1) - 1) % 128;
        }
        int i22 = checkCounter;
        stepCounter = (i22 + 7) % 128;
        // stepCounter is first set to checkCounter + 7 and then overwritten with checkCounter +
        // 35; only the second value is tested.
        int i23 = i22 + 35;
        stepCounter = i23 % 128;
        if (i23 % 2 == 0) {
            throw new ArithmeticException();
        }
        NativeBuffer seventhSpareBuffer = this.seventhSpareBuffer;
        if (seventhSpareBuffer != null) {
            // 2*(i22 | 0x55) - (i22 ^ 0x55) reduces to i22 + 85.
            stepCounter = (((i22 | 0x55) << 1) - (i22 & ~0x55 | ~i22 & 0x55)) % 128;
            try {
                seventhSpareBuffer.dispose();
            } finally {
                this.seventhSpareBuffer = null;
            }
            // -2 - ~x equals x - 1, so checkCounter becomes stepCounter + 99.
            checkCounter = (-2 - ~(stepCounter + 100)) % 128;
        }
        NativeBuffer memory3 = eighthSpareBuffer;
        if (memory3 != null) {
            int i24 = checkCounter;
            int i25 = (i24 ^ 0x62) + ((i24 & 0x62) << 1) - 1;
            stepCounter = i25 % 128;
            int i26 = i25 % 2;
            checked: {
                try {
                    if (i26 != 0) {
                        memory3.dispose();
                        break checked;
                    }
                    memory3.dispose();
                } finally {
                    eighthSpareBuffer = null;
                }
                throw new NullPointerException();
            }
            int i27 = checkCounter;
            int i28 = i27 & 0x6d;
            int i29 = i27 | 0x6d;
            stepCounter = ((i28 & i29) + (i29 | i28)) % 128;
        }
        NativeBuffer memory4 = fifthArgument;
        if (memory4 != null) {
            int i24 = checkCounter + 3;
            stepCounter = i24 % 128;
            int i25 = i24 % 2;
            checked: {
                try {
                    if (i25 != 0) {
                        memory4.dispose();
                        break checked;
                    }
                    memory4.dispose();
                } finally {
                    fifthArgument = null;
                }
                throw new NullPointerException();
            }
        }
        int i24 = stepCounter;
        int i25 = i24 & 0x73;
        int i26 = (i24 ^ 0x73 | i25) << 1;
        int i27 = -(~i25 & (i24 | 0x73));
        checkCounter = ((i26 ^ i27) + ((i27 & i26) << 1)) % 128;
        int i28 = i24 & 0x79;
        // The second update overwrites the first; it reduces to i24 + 121.
        int i29 = (((i24 ^ 0x79 | i28) << 1) - ~-((i24 | 0x79) & ~i28) - 1) % 128;
        checkCounter = i29;
        // The output trio comes next: the buffer, the pointer into it, then the masked pointer.
        NativeBuffer memory5 = outputBuffer;
        if (memory5 != null) {
            int i30 = i29 & 0x55;
            int i31 = i29 | 0x55;
            stepCounter = ((i30 & i31) + (i30 | i31)) % 128;
            try {
                memory5.dispose();
            } finally {
                outputBuffer = null;
            }
            int i32 = checkCounter;
            int i33 = i32 ^ 0x3d;
            int i34 = (i32 & 0x3d) << 1;
            stepCounter = ((i33 ^ i34) + ((i34 & i33) << 1)) % 128;
        }
        NativeBuffer memory6 = outputPointer;
        if (memory6 != null) {
            int i30 = checkCounter;
            int i31 = i30 & 0x4f;
            stepCounter = (i31 + (i30 ^ 0x4f | i31)) % 128;
            try {
                memory6.dispose();
            } finally {
                outputPointer = null;
            }
            int i32 = checkCounter;
            int i33 = i32 & 0x2d;
            int i34 = (i32 | 0x2d) & ~i33;
            int i35 = i33 << 1;
            stepCounter = (((i34 | i35) << 1) - (i34 ^ i35)) % 128;
        }
        NativeBuffer encodedOutputPointer = this.encodedOutputPointer;
        if (encodedOutputPointer != null) {
            int i30 = stepCounter;
            checkCounter = ((i30 & 0x77) - ~(i30 | 0x77) - 1) % 128;
            try {
                encodedOutputPointer.dispose();
            } finally {
                this.encodedOutputPointer = null;
            }
            int i31 = checkCounter;
            stepCounter = ((i31 & 0x79) + (i31 | 0x79)) % 128;
        }
        int i30 = stepCounter;
        int i31 = i30 & ~0x17 | ~i30 & 0x17;
        int i32 = (i30 & 0x17) << 1;
        // This is i30 + 23; it must be even, and then adding 113 makes i34 odd, so the next check
        // also passes.
        int i33 = ((i31 | i32) << 1) - (i32 ^ i31);
        int i34 = i33 % 128;
        checkCounter = i34;
        if (i33 % 2 != 0) {
            throw new ArithmeticException();
        }
        i34 += 113;
        stepCounter = i34 % 128;
        if (i34 % 2 == 0) {
            throw new NullPointerException();
        }
        // The result trio created by getResult is disposed last, in the same order as the output
        // trio.
        NativeBuffer resultBuffer = this.resultBuffer;
        if (resultBuffer != null) {
            try {
                resultBuffer.dispose();
            } finally {
                this.resultBuffer = null;
            }
            int i35 = checkCounter;
            int i36 = i35 ^ 0xd;
            int i37 = (i35 & 0xd) << 1;
            stepCounter = ((i36 ^ i37) + ((i37 & i36) << 1)) % 128;
        }
        NativeBuffer resultPointer = this.resultPointer;
        if (resultPointer != null) {
            int i35 = checkCounter;
            int i36 = i35 & ~0x5b | ~i35 & 0x5b;
            int i37 = (i35 & 0x5b) << 1;
            stepCounter = ((i36 ^ i37) + ((i37 & i36) << 1)) % 128;
            try {
                resultPointer.dispose();
            } finally {
                this.resultPointer = null;
            }
            int i38 = stepCounter;
            checkCounter = (((i38 ^ 0x4d | i38 & 0x4d) << 1) - (i38 & ~0x4d | ~i38 & 0x4d)) % 128;
        }
        NativeBuffer memory7 = encodedResultPointer;
        if (memory7 != null) {
            stepCounter = (checkCounter + 11) % 128;
            try {
                memory7.dispose();
            } finally {
                encodedResultPointer = null;
            }
            stepCounter = (checkCounter + 47) % 128;
        }
        int i35 = stepCounter;
        int i36 = i35 & 0x61;
        // This is i35 + 97. Next come the checks on i8 and i2, set at entry, and a final check
        // that i38 + 1 is even.
        int i37 = (((i35 ^ 0x61 | i36) << 1) - ((i35 | 0x61) & ~i36)) % 128;
        checkCounter = i37;
        if (i8 != 4) {
            throw new NullPointerException();
        }
        i37 += 47;
        int i38 = i37 % 128;
        stepCounter = i38;
        if (i2 == 72) {
            throw new NullPointerException();
        }
        int i39 = (i38 & 1) + (i38 | 1);
        checkCounter = i39 % 128;
        if (i39 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    // Stores the value masked with a fixed key.
    final NativeBuffer createBuffer1(long j) {
        // Native.getNativeSize(Long.TYPE) is 8 in JNA, so the buffer holds exactly one long.
        NativeBuffer nativeBuffer = new NativeBuffer(Native.getNativeSize(Long.TYPE));
        // XOR with the constant can be undone by applying it again; for example, j = 0 stores the
        // constant itself.
        nativeBuffer.setLong(0L, j ^ 0x1d254c2eL);
        int i = checkCounter;
        // This is checkCounter + 11; with the initial 50 it is 61, which is odd, so no exception.
        int i1 = (i ^ 0xb) + ((i & 0xb) << 1);
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
        return nativeBuffer;
    }

    // Splits the value into bytes, scrambles them with a rolling key and stores the reassembled value.
    final NativeBuffer createBuffer2(long j) {
        int nativeSize = Native.getNativeSize(Long.TYPE);
        NativeBuffer nativeBuffer = new NativeBuffer(nativeSize);
        // One array slot for each byte of a native long, which is 8 slots.
        byte[] bArr = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
        int i = checkCounter;
        stepCounter = (-2 - ~((i & 0x3e) + (i | 0x3e))) % 128;
        int i1 = 0;
        int i2 = 0;
        while (i2 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i3 = stepCounter;
            // This is stepCounter + 27; the loop takes the branch below only when that sum is
            // even.
            int i4 = ((i3 | 0x1c) << 1) - (i3 ^ 0x1c) - 1;
            checkCounter = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = i2 | 0xffffff9b;
                int i6 = i5 << 1;
                int i7 = -(i5 & ~(i2 & ~0x64));
                bArr[i2] = (byte) (int) (j - (255L << ((i6 | i7) << 1) - (i7 ^ i6)) >>> (i2 ^ 0x2c) + ((i2 & 0x2c) << 1));
                int i8 = i2 & 0xa5;
                int i9 = i2 | 0xa5;
                int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
                int i11 = i10 & ~0x77;
                int i12 = i10 ^ 0xffffff88 | i11;
                i2 = ((i11 & i12) << 1) + (i11 ^ i12);
                continue;
            }
            // Extracts byte i2 of j counting from the least significant end, so index 0 gets bits
            // 0 to 7; the cast drops any sign extension from the shift at index 7.
            int i5 = i2 << 3;
            bArr[i2] = (byte) (int) ((255L << i5 & j) >> i5);
            int i6 = i2 | 1;
            int i7 = i6 << 1;
            int i8 = -(~(i2 & 1) & i6);
            // 2*(i2 | 1) - (i2 ^ 1) equals i2 + 1.
            i2 = ((i7 | i8) << 1) - (i8 ^ i7);
        }
        int i3 = checkCounter;
        int i4 = i3 & 0x35;
        int i5 = i3 ^ 0x35 | i4;
        stepCounter = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
        // Seed for the rolling key; only its low byte is used to mask each byte.
        int i6 = 1004786459;
        int i7 = 0;
        while (i7 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i8 = stepCounter;
            int i9 = i8 & 0x45;
            checkCounter = (((i8 | 0x45) & ~i9) + (i9 << 1)) % 128;
            byte b = bArr[i7];
            byte b1 = (byte) i6;
            int i10 = b & b1;
            // (b ^ b1 | b & b1) & ~(b & b1) is plain b ^ b1, so each byte is XORed with the key's
            // current low byte.
            bArr[i7] = (byte) ((b ^ b1 | i10) & ~i10);
            int i11 = i6 << i7 % (Native.getNativeSize(Integer.TYPE) << 3);
            int i12 = Native.getNativeSize(Integer.TYPE) << 3;
            int i13 = ~i12;
            int i14 = (i12 | i13) << 1;
            int i15 = -i13;
            // With a 32-bit int the right-shift amount reduces to 31 - (i7 % 32); i11 is the key
            // shifted left by i7 % 32.
            int i16 = i6 >>> -2 - ~((i14 & i15) + (i14 | i15) - ~-(i7 % (Native.getNativeSize(Integer.TYPE) << 3)));
            int i17 = i11 & i16;
            int i18 = (i16 | i11) & ~i17;
            // OR-ing the two shifted keys and multiplying by the complement of the unmasked byte b
            // gives the next key, so every later byte depends on all earlier plain bytes.
            i6 = (i18 ^ i17 | i18 & i17) * ~(b & 0xff);
            // The nested arithmetic reduces to i7 + 1.
            i7 = -2 - ~(((i7 | 2) << 1) - (i7 ^ 2));
            stepCounter = (checkCounter + 1) % 128;
        }
        int i8 = stepCounter;
        int i9 = i8 & ~0x4d | ~i8 & 0x4d;
        int i10 = (i8 & 0x4d) << 1;
        checkCounter = ((i9 ^ i10) + ((i10 & i9) << 1)) % 128;
        long j2 = 0L;
        while (i1 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i11 = stepCounter + 63;
            int i12 = i11 % 128;
            checkCounter = i12;
            if (i11 % 2 != 0) {
                j2 %= (long) (bArr[i1] & 0x50c6) >> i1 % 88;
                int i13 = i1 & 0x80;
                int i14 = (i1 | 0x80) & ~i13;
                int i15 = i13 << 1;
                i1 = -2 - ~((i14 & i15) + (i14 | i15) - 73);
            } else {
                // Reassembles the masked bytes in the same little-endian order they were split, so
                // byte 0 returns to bits 0 to 7.
                j2 |= (long) (bArr[i1] & 0xff) << (i1 << 3);
                int i13 = i1 & ~1 | ~i1 & 1;
                int i14 = (i1 & 1) << 1;
                i1 = ((i13 | i14) << 1) - (i14 ^ i13);
            }
            int i13 = (i12 ^ 0x6f | i12 & 0x6f) << 1;
            int i14 = -(i12 & ~0x6f | ~i12 & 0x6f);
            stepCounter = ((i13 & i14) + (i13 | i14)) % 128;
        }
        nativeBuffer.setLong(0L, j2);
        int i11 = checkCounter;
        int i12 = ((i11 | 0x63) << 1) - (i11 ^ 0x63);
        stepCounter = i12 % 128;
        // This is checkCounter + 99; an even result throws instead of returning the buffer.
        if (i12 % 2 == 0) {
            throw new NullPointerException();
        }
        return nativeBuffer;
    }

    /**
     * Same layout as createBuffer1, with a different XOR constant; it throws an
     * ArithmeticException unless stepCounter + 9 is even.
     */
    final NativeBuffer createBuffer3(long j) {
        NativeBuffer nativeBuffer = new NativeBuffer(Native.getNativeSize(Long.TYPE));
        nativeBuffer.setLong(0L, j ^ 0x14ffc886L);
        int i = stepCounter;
        int i1 = i & 9;
        int i2 = (i | 9) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        checkCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw new ArithmeticException();
        }
        return nativeBuffer;
    }

    /**
     * Same layout as createBuffer1, with another XOR constant; stepCounter + 49 must be even,
     * otherwise a NullPointerException is thrown.
     */
    final NativeBuffer createBuffer4(long j) {
        NativeBuffer nativeBuffer = new NativeBuffer(Native.getNativeSize(Long.TYPE));
        nativeBuffer.setLong(0L, j ^ 0x54545e13L);
        int i = stepCounter;
        int i1 = (i ^ 0x31 | i & 0x31) << 1;
        int i2 = -(i & ~0x31 | ~i & 0x31);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        checkCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw new NullPointerException();
        }
        return nativeBuffer;
    }

    /**
     * Same three phases as createBuffer2 with a different seed: split j into little-endian bytes,
     * XOR each with a rolling key, then reassemble.
     */
    final NativeBuffer createBuffer5(long j) {
        NativeBuffer nativeBuffer = new NativeBuffer(Native.getNativeSize(Long.TYPE));
        byte[] bArr = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
        int i = stepCounter;
        int i1 = i & 0x63;
        int i2 = i ^ 0x63 | i1;
        checkCounter = ((i1 & i2) + (i2 | i1)) % 128;
        int i3 = 0;
        int i4 = 0;
        while (i4 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i5 = checkCounter;
            int i6 = i5 & 0x15;
            int i7 = (i5 ^ 0x15 | i6) << 1;
            int i8 = -(~i6 & (i5 | 0x15));
            stepCounter = ((i7 ^ i8) + ((i8 & i7) << 1)) % 128;
            int i9 = i4 << 3;
            // The split loop has no branch here; every byte comes from bits 8*i4 to 8*i4+7 of j.
            bArr[i4] = (byte) (int) ((255L << i9 & j) >> i9);
            int i10 = i4 & 1;
            int i11 = i4 ^ 1 | i10;
            i4 = ((i10 | i11) << 1) - (i11 ^ i10);
            stepCounter = (((i5 | 0x2b) << 1) - (i5 ^ 0x2b)) % 128;
        }
        int i5 = checkCounter;
        int i6 = (i5 ^ 9 | i5 & 9) << 1;
        int i7 = -(i5 & ~9 | ~i5 & 9);
        stepCounter = ((i6 ^ i7) + ((i7 & i6) << 1)) % 128;
        // The seed is positive, so at index 0 the right shift by 31 adds nothing. If byte 0 is 0,
        // the multiply by ~0 = -1 makes the next key -762336126.
        int i8 = 762336126;
        int i9 = 0;
        while (i9 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i10 = stepCounter;
            checkCounter = ((i10 & 0x76) + (i10 | 0x76) - 1) % 128;
            byte b = bArr[i9];
            byte b1 = (byte) i8;
            // ~(b & b1) & (b | b1) is b XOR b1.
            bArr[i9] = (byte) (~(b & b1) & (b | b1));
            int i11 = i8 << i9 % (Native.getNativeSize(Integer.TYPE) << 3);
            int nativeSize = Native.getNativeSize(Integer.TYPE);
            int i12 = ~(nativeSize << 3) + (nativeSize << 4);
            int i13 = -~-(i9 % (Native.getNativeSize(Integer.TYPE) << 3));
            // i12 is 8n - 1 (31 for n = 4) and i13 is 1 - x, so the shift amount is 31 - (i9 %
            // 32).
            int i14 = i8 >>> ((i12 | i13) << 1) - (i13 ^ i12) - 1;
            int i15 = ~i14 & i11 | ~i11 & i14;
            int i16 = i14 & i11;
            // (i16 ^ i15 | i16 & i15) is i14 | i11, multiplied by the complement of the unmasked
            // byte.
            i8 = (i16 ^ i15 | i16 & i15) * ~(b & 0xff);
            int i17 = i9 & 0x55 | ~i9 & ~0x55;
            int i18 = (i9 & ~0x55) << 1;
            int i19 = (i17 ^ i18) + ((i18 & i17) << 1);
            int i20 = i19 & 0x57;
            int i21 = i19 | 0x57;
            // The two steps compute i9 - 86 and then add 87, so the index rises by one.
            i9 = (i20 ^ i21) + ((i20 & i21) << 1);
            int i22 = stepCounter;
            int i23 = i22 & ~0x51 | ~i22 & 0x51;
            int i24 = (i22 & 0x51) << 1;
            checkCounter = ((i23 ^ i24) + ((i24 & i23) << 1)) % 128;
        }
        int i10 = checkCounter;
        int i11 = i10 & 0x53;
        stepCounter = (i11 + (i10 ^ 0x53 | i11)) % 128;
        long j2 = 0L;
        while (i3 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i12 = stepCounter;
            int i13 = i12 & 0x35;
            int i14 = i12 ^ 0x35 | i13;
            int i15 = ((i13 | i14) << 1) - (i13 ^ i14);
            checkCounter = i15 % 128;
            if (i15 % 2 != 0) {
                j2 ^= (long) (bArr[i3] ^ 0x3d6c) << i3 % 122;
                int i16 = i3 & 0x2e;
                int i17 = i16 - ~(i3 ^ 0x2e | i16) - 1;
                int i18 = i17 & 0x42;
                i3 = i18 - ~(i17 ^ 0x42 | i18) - 1;
            } else {
                // The branch taken is chosen by the parity of stepCounter + 53; this branch
                // rebuilds the long little-endian.
                j2 |= (long) (bArr[i3] & 0xff) << (i3 << 3);
                int i16 = i3 & 1;
                int i17 = i3 ^ 1 | i16;
                i3 = ((i16 | i17) << 1) - (i17 ^ i16);
            }
            int i16 = i12 & 0x79;
            int i17 = (i12 ^ 0x79 | i16) << 1;
            int i18 = -((i12 | 0x79) & ~i16);
            checkCounter = ((i17 ^ i18) + ((i18 & i17) << 1)) % 128;
        }
        nativeBuffer.setLong(0L, j2);
        int i12 = checkCounter;
        int i13 = (i12 & 3) + (i12 | 3);
        stepCounter = i13 % 128;
        if (i13 % 2 == 0) {
            throw new ArithmeticException();
        }
        return nativeBuffer;
    }

    /**
     * Used by init to mask outputPointer's address; it sets checkCounter to stepCounter + 95 and
     * has no parity check.
     */
    private NativeBuffer createBuffer6(long j) {
        NativeBuffer nativeBuffer = new NativeBuffer(Native.getNativeSize(Long.TYPE));
        nativeBuffer.setLong(0L, j ^ 0x4c2eda6bL);
        int i = stepCounter;
        int i1 = i & 0x5f;
        int i2 = i | 0x5f;
        checkCounter = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        return nativeBuffer;
    }

    /**
     * A third byte-rolling encoder with its own seed. getResult uses it for resultPointer's
     * address, and the reassembly loop has no alternative branch.
     */
    private NativeBuffer createBuffer7(long j) {
        NativeBuffer nativeBuffer = new NativeBuffer(Native.getNativeSize(Long.TYPE));
        byte[] bArr = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
        int i = stepCounter;
        int i1 = i ^ 0x77;
        int i2 = (i & 0x77) << 1;
        checkCounter = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        int i3 = 0;
        int i4 = 0;
        while (i4 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i5 = stepCounter;
            int i6 = i5 & 0x17;
            int i7 = i5 ^ 0x17 | i6;
            int i8 = (((i6 | i7) << 1) - (i7 ^ i6)) % 128;
            checkCounter = i8;
            int i9 = i4 << 3;
            // Bytes are taken least significant first, the same order the final loop uses to
            // reassemble them.
            bArr[i4] = (byte) (int) ((255L << i9 & j) >> i9);
            int i10 = i4 & 1;
            int i11 = i4 ^ 1 | i10;
            i4 = ((i10 | i11) << 1) - (i11 ^ i10);
            int i12 = i8 & 7;
            stepCounter = (i12 + (i8 ^ 7 | i12)) % 128;
        }
        int i5 = checkCounter;
        int i6 = i5 & 0x49;
        int i7 = (i5 ^ 0x49 | i6) << 1;
        int i8 = -((i5 | 0x49) & ~i6);
        stepCounter = ((i7 ^ i8) + ((i8 & i7) << 1)) % 128;
        int i9 = 1141462723;
        int i10 = 0;
        while (i10 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i11 = stepCounter;
            checkCounter = ((i11 & 0x2e) + (i11 | 0x2e) - 1) % 128;
            byte b = bArr[i10];
            byte b1 = (byte) i9;
            // (b | b1) & ~(b & b1) is b XOR b1, using the rolling key's low byte.
            bArr[i10] = (byte) ((b | b1) & ~(b & b1));
            int i12 = i9 << i10 % (Native.getNativeSize(Integer.TYPE) << 3);
            int nativeSize = Native.getNativeSize(Integer.TYPE);
            int i13 = ~(nativeSize << 3) - ~(nativeSize << 4) - 1;
            int i14 = -(i10 % (Native.getNativeSize(Integer.TYPE) << 3));
            int i15 = i13 & i14;
            int i16 = i14 ^ i13 | i15;
            // The shift reduces to 31 - (i10 % 32), as in the other two encoders.
            int i17 = i9 >>> ((i15 | i16) << 1) - (i16 ^ i15);
            int i18 = i12 & i17;
            // The expression collapses to i17 | i12, which is then multiplied by the complement of
            // the unmasked byte.
            i9 = ((i17 | i12) & ~i18 | i18) * ~(b & 0xff);
            i10 += 78;
            int i19 = -2 - ~i10;
            int i20 = i19 & ~0x4b;
            int i21 = (i19 | 0xffffffb4) & ~i20;
            int i22 = i20 << 1;
            // Adding 78, subtracting 1, then the masked subtraction of 75 and of 1 nets to i10 +
            // 1.
            i10 = (i21 ^ i22) + ((i22 & i21) << 1);
            int i23 = checkCounter;
            stepCounter = (((i23 ^ 0x79 | i23 & 0x79) << 1) - ~-(i23 & ~0x79 | ~i23 & 0x79) - 1) % 128;
        }
        int i11 = checkCounter;
        stepCounter = ((i11 & 8) + (i11 | 8) - 1) % 128;
        long j2 = 0L;
        while (i3 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
            int i12 = stepCounter;
            int i13 = i12 | 0x45;
            checkCounter = ((i13 << 1) - ~-(~i12 & 0x45 | i12 & ~0x45) - 1) % 128;
            // Each masked byte goes back to bits 8*i3 onward, so the stored long has the same byte
            // order as j.
            j2 |= (long) (bArr[i3] & 0xff) << (i3 << 3);
            int i14 = i3 & 1;
            int i15 = (i3 | 1) & ~i14;
            int i16 = i14 << 1;
            i3 = (i15 ^ i16) + ((i15 & i16) << 1);
            int i17 = i12 & 0x45;
            checkCounter = (((i12 ^ 0x45 | i17) << 1) - (i13 & ~i17)) % 128;
        }
        nativeBuffer.setLong(0L, j2);
        int i12 = checkCounter;
        int i13 = (i12 & 0xd) + (i12 | 0xd);
        stepCounter = i13 % 128;
        // This is checkCounter + 13; an even sum throws an ArithmeticException.
        if (i13 % 2 == 0) {
            throw new ArithmeticException();
        }
        return nativeBuffer;
    }

    // Allocates the output buffer, a pointer into it and the masked form of that pointer.
    public final void init() {
        int i = stepCounter;
        // Sets checkCounter to stepCounter + 83; with stepCounter 1 that is 84.
        int i1 = ((i ^ 0x54) + ((i & 0x54) << 1) - 1) % 128;
        checkCounter = i1;
        // Any earlier buffers are disposed first, so calling init again replaces all three rather
        // than leaking them.
        NativeBuffer nativeBuffer = this.outputBuffer;
        if (nativeBuffer != null) {
            stepCounter = ((i1 & 0x2b) + (i1 | 0x2b)) % 128;
            try {
                nativeBuffer.dispose();
            } finally {
                this.outputBuffer = null;
            }
            int i2 = stepCounter;
            checkCounter = (((i2 | 0x41) << 1) - (i2 ^ 0x41)) % 128;
        }
        int i2 = Native.POINTER_SIZE;
        int i3 = i2 & 0x89;
        int i4 = (i2 ^ 0x89 | i3) << 1;
        int i5 = -((i2 | 0x89) & ~i3);
        // The size is POINTER_SIZE + 137, for example 145 on a 64-bit JVM, so an 8-byte pointer at
        // offset 94 (bytes 94 to 101) fits.
        this.outputBuffer = new NativeBuffer((i4 & i5) + (i5 | i4));
        NativeBuffer nativeBuffer2 = this.outputPointer;
        if (nativeBuffer2 != null) {
            int i6 = checkCounter + 45;
            stepCounter = i6 % 128;
            int i7 = i6 % 2;
            // Both paths dispose the previous outputPointer; if checkCounter + 45 is even, init
            // stops here with an ArithmeticException.
            checked: {
                try {
                    if (i7 != 0) {
                        nativeBuffer2.dispose();
                        break checked;
                    }
                    nativeBuffer2.dispose();
                } finally {
                    this.outputPointer = null;
                }
                throw new ArithmeticException();
            }
        }
        this.outputPointer = new NativeBuffer(Native.getNativeSize(Long.TYPE));

        this.outputPointer.setPointer(0L, new Pointer(Pointer.nativeValue(this.outputBuffer) + 94L));
        NativeBuffer nativeBuffer3 = this.encodedOutputPointer;
        if (nativeBuffer3 != null) {
            int i6 = stepCounter;
            int i7 = i6 & 0x41;
            int i8 = i6 | 0x41;
            checkCounter = ((i7 ^ i8) + ((i8 & i7) << 1)) % 128;
            try {
                nativeBuffer3.dispose();
            } finally {
                this.encodedOutputPointer = null;
            }
            int i9 = checkCounter;
            int i10 = i9 ^ 0x2b;
            stepCounter = (((i9 & 0x2b | i10) << 1) - ~-i10 - 1) % 128;
        }
        // Masks the address of the outputPointer buffer itself, not the value stored in it, so the
        // native side gets a masked pointer to a pointer.
        this.encodedOutputPointer = createBuffer6(Pointer.nativeValue(this.outputPointer));
        int i6 = checkCounter;
        // This is checkCounter + 81; an even sum throws after all three buffers are already
        // allocated.
        int i7 = -2 - ~(((i6 | 0x52) << 1) - (i6 ^ 0x52));
        stepCounter = i7 % 128;
        if (i7 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Returns the pointer value stored in the slot at offset 94 of outputBuffer, which is where
     * outputPointer's stored address points. If init has not run, it is called first.
     */
    public final Pointer getPointer() {
        int i = checkCounter;
        // Sets stepCounter to checkCounter + 57.
        int i1 = (-2 - ~(((i | 0x3a) << 1) - (i ^ 0x3a))) % 128;
        stepCounter = i1;

        if (this.outputBuffer == null) {
            int i2 = ((i1 ^ 0x57 | i1 & 0x57) << 1) - ~-(i1 & ~0x57 | ~i1 & 0x57) - 1;
            checkCounter = i2 % 128;
            // The parity of stepCounter + 87 is taken before init runs; when it is odd, init still
            // allocates everything and the exception follows.
            int i3 = i2 % 2 != 0 ? 1 : 0;
            init();
            if (i3 == 1) {
                throw new ArithmeticException();
            }
            int i4 = checkCounter;
            stepCounter = (((i4 | 0x3e) << 1) - (i4 ^ 0x3e) - 1) % 128;
        }
        // Reads a pointer-sized value from the buffer, not the buffer's own address.
        Pointer pointer = this.outputBuffer.getPointer(94L);

        int i2 = stepCounter;
        int i3 = i2 & 0x2d;
        int i4 = (i2 | 0x2d) & ~i3;
        int i5 = i3 << 1;
        // This is stepCounter + 45; an odd sum throws instead of returning.
        int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
        checkCounter = i6 % 128;
        if (i6 % 2 != 0) {
            throw new NullPointerException();
        }
        return pointer;
    }

    // Runs the native call once every argument buffer has been set and returns its int result.
    public final int getResult() throws IOException {
        // With i = stepCounter the three parity sums are i + 103, i + 101 and i + 19, so all three
        // pass only when stepCounter is odd; for example, 1 gives 104, 102 and 20.
        int i = stepCounter;
        int i1 = i & 0x67;
        int i2 = i1 - ~(i ^ 0x67 | i1) - 1;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        // Any null argument, or a missing encodedOutputPointer, falls through to the IOException
        // at the end.
        if (this.firstArgument != null && this.secondArgument != null) {
            int i3 = i + 101;
            checkCounter = i3 % 128;
            if (i3 % 2 != 0) {
                throw new ArithmeticException();
            }
            if (this.thirdArgument != null) {
                int i4 = i ^ 0x13;
                int i5 = (i & 0x13) << 1;
                int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
                int i7 = i6 % 128;
                checkCounter = i7;
                if (i6 % 2 != 0) {
                    throw new ArithmeticException();
                }
                if (this.fourthArgument != null && this.fifthArgument != null) {
                    stepCounter = (i7 + 3) % 128;
                    // encodedOutputPointer is set only by init, so init or getPointer must have
                    // run before getResult.
                    if (this.encodedOutputPointer != null) {
                        stepCounter = (((i7 | 0x59) << 1) - (i7 ^ 0x59)) % 128;
                        // Each call replaces the result trio, disposing the previous buffers
                        // first.
                        NativeBuffer nativeBuffer = this.resultBuffer;
                        if (nativeBuffer != null) {
                            int i8 = i7 & 0x21;
                            int i9 = (i7 | 0x21) & ~i8;
                            int i10 = i8 << 1;
                            int i11 = (i9 ^ i10) + ((i9 & i10) << 1);
                            stepCounter = i11 % 128;
                            int i12 = i11 % 2;
                            checked: {
                                try {
                                    if (i12 != 0) {
                                        nativeBuffer.dispose();
                                        break checked;
                                    }
                                    nativeBuffer.dispose();
                                } finally {
                                    this.resultBuffer = null;
                                }
                                throw new NullPointerException();
                            }
                        }
                        int nativeSize = Native.getNativeSize(Integer.TYPE);
                        int i8 = nativeSize & 0x81;
                        int i9 = (nativeSize | 0x81) & ~i8;
                        int i10 = i8 << 1;
                        // The size reduces to the int size plus 129, which is 133 bytes; an int at
                        // offset 100 occupies bytes 100 to 103.
                        this.resultBuffer = new NativeBuffer((i9 ^ i10) + ((i9 & i10) << 1));
                        NativeBuffer nativeBuffer3 = this.resultPointer;
                        if (nativeBuffer3 != null) {
                            int i11 = stepCounter;
                            int i12 = ((i11 | 0x46) << 1) - (i11 ^ 0x46) - 1;
                            checkCounter = i12 % 128;
                            int i13 = i12 % 2;
                            checked: {
                                try {
                                    if (i13 == 0) {
                                        nativeBuffer3.dispose();
                                        break checked;
                                    }
                                    nativeBuffer3.dispose();
                                } finally {
                                    this.resultPointer = null;
                                }
                                throw new NullPointerException();
                            }
                        }
                        this.resultPointer = new NativeBuffer(Native.getNativeSize(Long.TYPE));
                        // Like the output pointer, this must follow the new resultBuffer so the
                        // stored address is current.
                        this.resultPointer.setPointer(0L, new Pointer(Pointer.nativeValue(this.resultBuffer) + 100L));
                        NativeBuffer nativeBuffer4 = this.encodedResultPointer;
                        if (nativeBuffer4 != null) {
                            int i11 = stepCounter + 1;
                            checkCounter = i11 % 128;
                            int i12 = i11 % 2;
                            checked: {
                                try {
                                    if (i12 == 0) {
                                        nativeBuffer4.dispose();
                                        break checked;
                                    }
                                    nativeBuffer4.dispose();
                                } finally {
                                    this.encodedResultPointer = null;
                                }
                                throw new NullPointerException();
                            }
                        }
                        // Encodes the address of resultPointer itself with the rolling-key
                        // encoder.
                        NativeBuffer createBuffer7 = createBuffer7(Pointer.nativeValue(this.resultPointer));
                        this.encodedResultPointer = createBuffer7;

                        // Argument order: the encoded result pointer, first to fifth argument
                        // buffers, then the masked output pointer.
                        EngagementCryptoLibrary.instance._8yWjdjdKK5GV1aHwqLZSdodNpjDjq284W(createBuffer7, this.firstArgument, this.secondArgument, this.thirdArgument, this.fourthArgument, this.fifthArgument, this.encodedOutputPointer);
                        // Reads back the int at the same offset 100 that resultPointer's stored
                        // address refers to.
                        int result = this.resultBuffer.getInt(100L);
                        int i13 = checkCounter;
                        int i14 = i13 & 0x79;
                        stepCounter = (i14 - ~(i13 ^ 0x79 | i14) - 1) % 128;
                        return result;
                    }
                }
            }
        }
        // Reached whenever any required buffer is null.
        throw new IOException("must call all parameters declaration methods first");
    }

    /**
     * A JNA Memory subclass, and as a non-static inner class each instance holds a reference to
     * its enclosing NativeCallParameters.
     */
    final class NativeBuffer extends Memory {

        /**
         * Allocates j bytes of native memory through the Memory constructor.
         */
        public NativeBuffer(long j) {
            super(j);
        }

        /**
         * Widens dispose to public so finalize, init and getResult can release memory explicitly;
         * the actual freeing is Memory.dispose.
         */
        @Override
        public final void dispose() {

            int i = 29 % 128;
            int i2 = 29 % 2;
            super.dispose();
        }
    }

    static {
        // Runs after the stepCounter = 1 initializer: 1 + 49 gives checkCounter 50, which is even,
        // so class loading does not throw.
        int i = stepCounter;
        int i1 = i & 0x31;
        int i2 = (i ^ 0x31 | i1) << 1;
        int i3 = -((i | 0x31) & ~i1);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        checkCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw new NullPointerException();
        }
    }
}
