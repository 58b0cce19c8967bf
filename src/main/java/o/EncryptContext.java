package o;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * Native memory for one NativeCrypto.decrypt call: the key, its length, the data, its length and
 * the iv, each reached by the native side through a masked handle, plus an output pointer cell and
 * a result cell. run() hands them to the library and returns the plaintext length it reports.
 */
final class EncryptContext extends MaskedCells {
    // Counters NativeCrypto.decrypt advances; guard starts even, which keeps its checks quiet.
    static int guard;
    static int state = 1;
    int keyLength = 0;
    Buffer keyBuffer = null;
    Buffer keyPointer = null;
    Buffer keyHandle = null;
    Buffer keyLengthBuffer = null;
    Buffer keyLengthHandle = null;
    int dataLength = 0;
    Buffer dataBuffer = null;
    Buffer dataPointer = null;
    Buffer dataHandle = null;
    Buffer dataLengthBuffer = null;
    Buffer dataLengthHandle = null;
    int ivLength = 0;
    Buffer ivBuffer = null;
    Buffer ivPointer = null;
    Buffer ivHandle = null;
    private Buffer outputBuffer = null;
    private Buffer outputPointer = null;
    private Buffer outputHandle = null;

    final Buffer wrapKey(long address) {
        return mask(address, 0x3a61c25fL);
    }

    final Buffer wrapKeyLength(long address) {
        return mask(address, 0x5b0e9d14L);
    }

    private Buffer wrapData(long address) {
        return mask(address, 0x2dc3f871L);
    }

    final Buffer wrapDataLength(long address) {
        return mask(address, 0x6e4a1b39L);
    }

    private Buffer wrapIv(long address) {
        return mask(address, 0x17f5a6c2L);
    }

    // Sizes dataBuffer for length bytes at offset 74 and rebuilds its pointer cell and handle.
    final void prepareData(int length) {
        this.dataLength = length;
        if (this.dataBuffer != null) {
            this.dataBuffer.dispose();
        }
        this.dataBuffer = new Buffer(length + 113L);
        if (this.dataPointer != null) {
            this.dataPointer.dispose();
        }
        this.dataPointer = new Buffer(Native.getNativeSize(Long.TYPE));
        this.dataPointer.setPointer(0L, new Pointer(Pointer.nativeValue(this.dataBuffer) + 74L));
        if (this.dataHandle != null) {
            this.dataHandle.dispose();
        }
        this.dataHandle = wrapData(Pointer.nativeValue(this.dataPointer));
    }

    // Sizes ivBuffer for length bytes at offset 96 and rebuilds its pointer cell and handle.
    final void prepareIv(int length) {
        this.ivLength = length;
        if (this.ivBuffer != null) {
            this.ivBuffer.dispose();
        }
        this.ivBuffer = new Buffer(length + 121L);
        if (this.ivPointer != null) {
            this.ivPointer.dispose();
        }
        this.ivPointer = new Buffer(Native.getNativeSize(Long.TYPE));
        this.ivPointer.setPointer(0L, new Pointer(Pointer.nativeValue(this.ivBuffer) + 96L));
        if (this.ivHandle != null) {
            this.ivHandle.dispose();
        }
        this.ivHandle = wrapIv(Pointer.nativeValue(this.ivPointer));
    }

    // Allocates the cell the library fills with the address of its output.
    final void reset() {
        if (this.outputBuffer != null) {
            this.outputBuffer.dispose();
        }
        this.outputBuffer = new Buffer(Native.POINTER_SIZE + 91L);
        if (this.outputPointer != null) {
            this.outputPointer.dispose();
        }
        this.outputPointer = new Buffer(Native.getNativeSize(Long.TYPE));
        this.outputPointer.setPointer(0L, new Pointer(Pointer.nativeValue(this.outputBuffer) + 78L));
        if (this.outputHandle != null) {
            this.outputHandle.dispose();
        }
        this.outputHandle = mask(Pointer.nativeValue(this.outputPointer), 0x4f2b7a03L);
    }

    // Runs the native decryption once every handle is set; returns the plaintext length, or a
    // value of zero or less when the library refuses.
    final int run() throws IOException {
        if (this.keyHandle == null || this.keyLengthHandle == null || this.dataHandle == null
                || this.dataLengthHandle == null || this.ivHandle == null || this.outputHandle == null) {
            throw new IOException("must call all parameters declaration methods first");
        }
        Buffer resultHandle = resultCell(97L, 84L, 0x71d8e4a6L);
        NativeLibrary.INSTANCE._8yWjdjdKK5GNmGXk2WMFohCRnimRaTF8y(resultHandle, this.keyHandle, this.keyLengthHandle,
                this.dataHandle, this.dataLengthHandle, this.ivHandle, this.outputHandle);
        return resultInt(84L);
    }

    // The address the library wrote into the output cell.
    final Pointer result() {
        return this.outputBuffer.getPointer(78L);
    }
}
