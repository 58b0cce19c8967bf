package util.d.dd;

import com.sun.jna.Memory;

/**
 * Native memory that holds its BufferOwner, so the owner cannot be collected while this block is
 * reachable.
 */
final class AddProtected extends Memory {
    /** Keeps the owner reachable for as long as this memory is. */
    private BufferOwner buffer;

    @Override
    public final void dispose() {
        int before = 51 % 128;
        super.dispose();
        int after = 31 % 128;
    }

    public AddProtected(BufferOwner nativeBuffer, long size) {
        super(size);
        this.buffer = nativeBuffer;
    }
}
