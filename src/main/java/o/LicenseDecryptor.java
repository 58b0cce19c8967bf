/*
 * Decrypts a license buffer through native blocks owned by a NativeMemoryHolder. decrypt copies
 * the input into a native block at offset 76 and stores a pointer to that data. It writes the
 * input length into a second block at offset 74 and keeps that int's address XORed with a fixed
 * constant, then calls allocateBlocks and readInt on the holder. A negative result length raises
 * GeneralException; otherwise that many bytes are read from the holder's pointer. Each block field
 * is disposed and cleared before it is replaced, and the shared static seedState and backupSeed
 * are advanced throughout.
 */
package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * Decryptor of the license configuration file
 */
public class LicenseDecryptor {

    /**
     * Decrypts the {@code encryptedLicense} byte array
     *
     * @param encryptedLicense the encrypted license configuration
     * @return the decrypted license configuration
     */
    public static byte[] decrypt(byte[] encryptedLicense) {
        try {
            byte[] decryptedLicense;
            try {
                NativeMemoryHolder decryption = new NativeMemoryHolder();
                // A new holder is made on each call, but seedState and backupSeed are static, so
                // their values carry over between calls.
                NativeMemoryHolder.backupSeed = (NativeMemoryHolder.seedState + 31) % 128;
                int length = encryptedLicense.length;
                int state = NativeMemoryHolder.backupSeed;
                int i = state & 3;
                int i1 = (i + (state ^ 3 | i)) % 128;
                NativeMemoryHolder.seedState = i1;
                decryption.counter = length;
                NativeMemoryHolder.NativeBlock inputBuffer = decryption.headerBlock;
                // dispose runs inside try and the field is nulled in finally, so even a failing
                // dispose leaves no stale block referenced for a second dispose.
                if (inputBuffer != null) {
                    NativeMemoryHolder.backupSeed = ((i1 & 111) + (i1 | 111)) % 128;
                    try {
                        inputBuffer.dispose();
                    } finally {
                        decryption.headerBlock = null;
                    }
                    NativeMemoryHolder.backupSeed = (NativeMemoryHolder.seedState + 43) % 128;
                }
                // Native.getNativeSize(byte.class) is 1, so i2 is the input length in bytes.
                int i2 = Native.getNativeSize(byte.class) * length;
                int i3 = i2 & 129;
                int i4 = i2 ^ 129 | i3;
                // The size expression equals i2 + 129. For a 100-byte input, i3 is 100 & 129 = 0
                // and i4 is 229, giving a 229-byte block that holds the 76-byte prefix plus the
                // data.
                decryption.headerBlock = decryption.new NativeBlock((i3 ^ i4) + ((i3 & i4) << 1));
                NativeMemoryHolder.NativeBlock inputPointer = decryption.dataBlock;
                if (inputPointer != null) {
                    int i5 = NativeMemoryHolder.seedState;
                    int i6 = (i5 & 2) + (i5 | 2) - 1;
                    NativeMemoryHolder.backupSeed = i6 % 128;
                    int i7 = i6 % 2;
                    released:
                    {
                        try {
                            // Both paths dispose the old block and clear the field. Only an odd i7
                            // falls through to the ArithmeticException below.
                            if (i7 == 0) {
                                inputPointer.dispose();
                                break released;
                            }
                            inputPointer.dispose();
                        } finally {
                            decryption.dataBlock = null;
                        }
                        try {
                            throw new ArithmeticException();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                // The input data starts 76 bytes into the input buffer
                (decryption.dataBlock = decryption.new NativeBlock(Native.getNativeSize(long.class)))
                        .setPointer(0L, new Pointer(Pointer.nativeValue(decryption.headerBlock) + 76L));
                NativeMemoryHolder.NativeBlock outputBuffer = decryption.mainBlock;
                if (outputBuffer != null) {
                    int i5 = NativeMemoryHolder.backupSeed + 91;
                    NativeMemoryHolder.seedState = i5 % 128;
                    int i6 = i5 % 2;
                    released:
                    {
                        try {
                            if (i6 != 0) {
                                outputBuffer.dispose();
                                break released;
                            }
                            outputBuffer.dispose();
                        } finally {
                            decryption.mainBlock = null;
                        }
                        try {
                            throw new ArithmeticException();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                // mainBlock is built from the address of dataBlock, so it depends on dataBlock
                // having just been allocated and filled with the input pointer.
                decryption.mainBlock = decryption.blockFromLong(Pointer.nativeValue(decryption.dataBlock));
                NativeMemoryHolder.seedState = (NativeMemoryHolder.backupSeed + 59) % 128;
                // The input bytes are copied right after the 76-byte prefix, which is where
                // dataBlock points. A null input has already failed when its length was read.
                decryption.headerBlock.write(76L, encryptedLicense, 0, encryptedLicense.length);
                int i5 = NativeMemoryHolder.seedState;
                int i6 = i5 & 123;
                NativeMemoryHolder.backupSeed = (i6 - ~(i5 ^ 123 | i6) - 1) % 128;
                int licenseLength = encryptedLicense.length;
                int i7 = NativeMemoryHolder.seedState;
                int i8 = i7 & 123;
                int i9 = ((i7 | 123) & ~i8) + (i8 << 1);
                NativeMemoryHolder.backupSeed = i9 % 128;
                // An odd i9 ends the call with ArithmeticException before the length block is
                // built.
                if (i9 % 2 != 0) {
                    NativeMemoryHolder.NativeBlock lengthBuffer = decryption.keyBlock;
                    try {
                        throw new ArithmeticException();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if (decryption.keyBlock != null) {
                    try {
                        decryption.keyBlock.dispose();
                    } finally {
                        decryption.keyBlock = null;
                    }
                    int i10 = NativeMemoryHolder.seedState;
                    int i11 = i10 & 63;
                    NativeMemoryHolder.backupSeed = (i11 - ~(i10 ^ 63 | i11) - 1) % 128;
                }
                int nativeSize = Native.getNativeSize(int.class);
                int i10 = nativeSize ^ 125;
                // The block size is nativeSize + 125, because (a ^ b) + ((a & b) << 1) is a + b.
                // With a 4-byte int this gives 129 bytes, which covers the int written at offset
                // 74.
                int i11 = (nativeSize & 125) << 1;
                (decryption.keyBlock = decryption.new NativeBlock((i10 ^ i11) + ((i11 & i10) << 1)))
                        .setInt(74L, licenseLength);
                NativeMemoryHolder.NativeBlock lengthPointer = decryption.trailerBlock;
                if (lengthPointer != null) {
                    int i12 = NativeMemoryHolder.seedState + 105;
                    NativeMemoryHolder.backupSeed = i12 % 128;
                    int i13 = i12 % 2;
                    released:
                    {
                        try {
                            if (i13 == 0) {
                                lengthPointer.dispose();
                                break released;
                            }
                            lengthPointer.dispose();
                        } finally {
                            decryption.trailerBlock = null;
                        }
                        try {
                            throw new ArithmeticException();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                // The address of the length is stored masked
                long lengthAddress = Pointer.nativeValue(decryption.keyBlock) + 74L;
                NativeMemoryHolder.NativeBlock maskedAddress =
                        decryption.new NativeBlock(Native.getNativeSize(long.class));
                // Applying the same XOR to the stored long gives back the address of the length
                // field.
                maskedAddress.setLong(0L, 0xd7bfd9L ^ lengthAddress);
                int i12 = NativeMemoryHolder.seedState;
                int i13 = i12 & 31;
                NativeMemoryHolder.backupSeed = (((i12 | 31) & ~i13) - ~(i13 << 1) - 1) % 128;
                decryption.trailerBlock = maskedAddress;
                int i14 = NativeMemoryHolder.seedState;
                int i15 = i14 & 23;
                int i16 = i15 - ~(i14 ^ 23 | i15) - 1;
                NativeMemoryHolder.backupSeed = i16 % 128;
                // An odd i16 throws before allocateBlocks, so the holder is never run on that
                // path.
                if (i16 % 2 != 0) {
                    try {
                        throw new ArithmeticException();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // All four blocks are filled before allocateBlocks is called, and readInt follows
                // it to give the length of the result.
                decryption.allocateBlocks();
                int resultLength = decryption.readInt();
                // A negative length is treated as failure. Zero reads no bytes.
                if (resultLength < 0) {
                    throw new GeneralException("decryptLicenseConfig failed");
                }
                decryptedLicense = decryption.getPointer().getByteArray(0L, resultLength);
            } catch (IOException e) {
                throw new GeneralException(e);
            } catch (Throwable e) {
                throw e;
            }
            int i = 33 % 128;
            return decryptedLicense;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked Throwable leave decrypt without a throws clause.
        throw (T) thrown;
    }
}
