package o;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
 * Native memory of the argument holders that NativeCrypto and CardFileReader fill: masked handles
 * and the result cell each native call reports through.
 */
abstract class MaskedCells {
    private Buffer resultBuffer = null;
    private Buffer resultPointer = null;
    private Buffer resultHandle = null;

    // Stores value XOR mask in a native long; the library applies the same XOR to get it back.
    final Buffer mask(long value, long mask) {
        Buffer handle = new Buffer(Native.getNativeSize(Long.TYPE));
        handle.setLong(0L, value ^ mask);
        return handle;
    }

    // Rebuilds the result cell: an int at offset in a buffer of extra bytes more than an int, a
    // pointer cell to it, and the masked handle of that pointer, which the library is given.
    final Buffer resultCell(long extra, long offset, long handleMask) {
        if (this.resultBuffer != null) {
            this.resultBuffer.dispose();
        }
        this.resultBuffer = new Buffer(Native.getNativeSize(Integer.TYPE) + extra);
        if (this.resultPointer != null) {
            this.resultPointer.dispose();
        }
        this.resultPointer = new Buffer(Native.getNativeSize(Long.TYPE));
        this.resultPointer.setPointer(0L, new Pointer(Pointer.nativeValue(this.resultBuffer) + offset));
        if (this.resultHandle != null) {
            this.resultHandle.dispose();
        }
        this.resultHandle = mask(Pointer.nativeValue(this.resultPointer), handleMask);
        return this.resultHandle;
    }

    // The int the library wrote into the result cell.
    final int resultInt(long offset) {
        return this.resultBuffer.getInt(offset);
    }

    final class Buffer extends Memory {
        Buffer(long size) {
            super(size);
        }

        @Override
        public final void dispose() {
            super.dispose();
        }
    }
}
