package o;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * Native memory for CardFileReader: a cell the library fills with the address of the card file it
 * holds, and a result cell for that file's length, each reached through a masked handle.
 */
final class CardFileBuffer extends MaskedCells {
    private Buffer outputBuffer = null;
    private Buffer outputPointer = null;
    private Buffer outputHandle = null;

    // Allocates the cell the library fills with the file's address.
    final void load() {
        if (this.outputBuffer != null) {
            this.outputBuffer.dispose();
        }
        this.outputBuffer = new Buffer(Native.POINTER_SIZE + 87L);
        if (this.outputPointer != null) {
            this.outputPointer.dispose();
        }
        this.outputPointer = new Buffer(Native.getNativeSize(Long.TYPE));
        this.outputPointer.setPointer(0L, new Pointer(Pointer.nativeValue(this.outputBuffer) + 72L));
        if (this.outputHandle != null) {
            this.outputHandle.dispose();
        }
        this.outputHandle = mask(Pointer.nativeValue(this.outputPointer), 0x42e9d05bL);
    }

    // Runs the native call after load; returns the length of the file the library holds.
    final int getLength() throws IOException {
        if (this.outputHandle == null) {
            throw new IOException("must call all parameters declaration methods first");
        }
        Buffer resultHandle = resultCell(93L, 86L, 0x1b6c47e9L);
        EngagementNativeLibrary.instance._W44WRgJKcmc14MuBqzwqZa(resultHandle, this.outputHandle);
        return resultInt(86L);
    }

    // The address the library wrote into the cell.
    final Pointer getPointer() {
        return this.outputBuffer.getPointer(72L);
    }
}
