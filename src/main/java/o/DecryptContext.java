package o;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * Native memory for one NativeCrypto.readBuffer call: a buffer the library fills with random
 * bytes and the length asked for, each reached through a masked handle, plus a result cell.
 */
final class DecryptContext extends MaskedCells {
    // Counters NativeCrypto.readBuffer advances; guard starts odd, which keeps its checks quiet.
    static int guard = 1;
    static int state;
    int length = 0;
    Buffer buffer = null;
    Buffer pointer = null;
    Buffer handle = null;
    Buffer lengthBuffer = null;
    Buffer lengthHandle = null;

    final Buffer wrapBuffer(long address) {
        return mask(address, 0x0c7e5b92L);
    }

    final Buffer wrapLength(long address) {
        return mask(address, 0x63a9d41eL);
    }

    // Runs the native call once both handles are set; 1 means the buffer was filled.
    final int execute() throws IOException {
        if (this.handle == null || this.lengthHandle == null) {
            throw new IOException("must call all parameters declaration methods first");
        }
        Buffer resultHandle = resultCell(101L, 90L, 0x25f0c3b7L);
        NativeBridge.INSTANCE._F9sDkdS2hkafrAZj57axqMZSJ9r1safVz(resultHandle, this.handle, this.lengthHandle);
        return resultInt(90L);
    }

    // The bytes at offset 104, where the pointer cell sends the library.
    final byte[] readBytes(int count) throws IOException {
        if (this.buffer == null) {
            throw new IOException("must call all parameters declaration methods first");
        }
        return this.buffer.getByteArray(104L, count);
    }
}
