package o;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * Native memory for one NativeCrypto.digest call: the input and its length, an output buffer and
 * its length, each reached through a masked handle, plus a result cell. The library picks the hash
 * by the output length.
 */
final class HashContext extends MaskedCells {
    // Counters NativeCrypto.digest advances; state starts odd, which keeps its checks quiet.
    static int guard;
    static int state = 1;
    int inputLength = 0;
    Buffer inputBuffer = null;
    Buffer inputPointer = null;
    Buffer inputHandle = null;
    Buffer inputLengthBuffer = null;
    Buffer inputLengthHandle = null;
    int outputLength = 0;
    Buffer outputBuffer = null;
    Buffer outputPointer = null;
    Buffer outputHandle = null;
    Buffer outputLengthBuffer = null;
    Buffer outputLengthHandle = null;

    final Buffer wrapInput(long address) {
        return mask(address, 0x19b4e6d3L);
    }

    final Buffer wrapInputLength(long address) {
        return mask(address, 0x4c82a17fL);
    }

    final Buffer wrapOutput(long address) {
        return mask(address, 0x7ad30c58L);
    }

    final Buffer wrapOutputLength(long address) {
        return mask(address, 0x3e57b9a4L);
    }

    // Runs the native hash once every handle is set; 1 means the output buffer holds the digest.
    final int execute() throws IOException {
        if (this.inputHandle == null || this.inputLengthHandle == null || this.outputHandle == null
                || this.outputLengthHandle == null) {
            throw new IOException("must call all parameters declaration methods first");
        }
        Buffer resultHandle = resultCell(95L, 80L, 0x5d1f8e26L);
        EngagementNfcLibrary.instance._XFAjitb3XDi(resultHandle, this.inputHandle, this.inputLengthHandle,
                this.outputHandle, this.outputLengthHandle);
        return resultInt(80L);
    }

    // outputLength bytes from offset 82, where the output pointer cell sends the library.
    final byte[] finish() throws IOException {
        if (this.outputBuffer == null) {
            throw new IOException("must call all parameters declaration methods first");
        }
        return this.outputBuffer.getByteArray(82L, this.outputLength);
    }
}
