package util.d.dd;

import com.sun.jna.Memory;

/**
 * Native memory that holds its AttributesOwner, so the owner stays reachable while this block is.
 */
final class FromCBOR extends Memory {
    /** Keeps the owner reachable for as long as this memory is. */
    private AttributesOwner attributes;

    @Override
    public final void dispose() {
        int remainder = 53 % 128;
        int parity = 53 % 2;
        super.dispose();
    }

    public FromCBOR(AttributesOwner attributes, long size) {
        super(size);
        this.attributes = attributes;
    }
}
