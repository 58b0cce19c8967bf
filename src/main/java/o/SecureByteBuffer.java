/*
 * Keeps bytes in a ByteBlock that holds a data array next to a mask array, and getByte reads each
 * byte back through its mask. Byte arrays passed to the constructor are cloned first, and
 * extractAndWipe reads the contents out before wiping the buffer, even when the read fails. Most
 * methods also update the static flowState and flowCheck counters, which all instances share, and
 * they throw when a computed step has the wrong parity.
 */
package o;

import com.welrotec.medl.MK;

public class SecureByteBuffer implements Cloneable {

    // ***************************************************************
    // PROPERTIES

    // Control-flow counters; an unexpected parity makes a call throw.
    private static int flowState = 1;
    private static int flowCheck;

    /**
     * This is the only instance state: cloneBuilder replaces it with ByteBlock.copy, and wipe
     * hands it to ByteBlock.wipe.
     */
    private ByteBlock data;

    // ***************************************************************
    // CONSTRUCTORS

    private SecureByteBuffer() {
        // Leaves data null only briefly, because cloneBuilder assigns it right after construction.
        this.data = null;
    }

    public SecureByteBuffer(int size) {
        this.data = new ByteBlock(size);
    }

    public SecureByteBuffer(byte[] byteArray) {
        // A null array still produces a ByteBlock wrapping null, so data is not null after this
        // constructor.
        if (byteArray != null)
            this.data = new ByteBlock(byteArray.clone());
        else
            this.data = new ByteBlock(null);
    }

    // ***************************************************************
    // STATIC METHODS

    /**
     * Extracts bytes from the buffer and wipes its contents.
     */
    @MK
    public static byte[] extractAndWipe(SecureByteBuffer buffer) {
        // Worked example: with flowCheck 0, step is 31, which is odd, so there is no throw and
        // flowState becomes 31.
        int step = flowCheck + 31;
        int next = step % 128;
        flowState = next;
        if (step % 2 == 0)
            throw new NullPointerException();
        // A null buffer returns null, unless the parity check throws first.
        if (buffer == null) {
            next += 69;
            flowCheck = next % 128;
            if (next % 2 != 0)
                throw new ArithmeticException();
            return null;
        }
        byte[] result;
        // The finally block runs wipe even when toByteArray throws, so the buffer is wiped on
        // every path that reaches the read.
        try {
            result = buffer.toByteArray();
        } finally {
            buffer.wipe();
        }
        flowState = (flowCheck + 49) % 128;
        return result;
    }

    // ***************************************************************

    @MK
    @Override
    public Object clone() {
        flowCheck = (flowState + 25) % 128;
        // Delegates to cloneBuilder, which gives the clone a ByteBlock.copy rather than the same
        // block reference.
        SecureByteBuffer result = this.cloneBuilder();
        flowCheck = (flowState + 79) % 128;
        return result;
    }

    @MK
    public void setByte(int index, byte value) {
        int step = flowCheck + 5;
        flowState = step % 128;
        // applyMask receives the raw value before the parity check, so any throw comes after the
        // write has run.
        this.data.applyMask(index, value);
        if (step % 2 == 0)
            throw new NullPointerException();
    }

    @MK
    public byte getByte(int index) {
        flowState = (flowCheck + 89) % 128;
        ByteBlock bytes = this.data;
        int state = ByteBlock.stateA;
        ByteBlock.stateB = (state + 109) % 128;
        byte b = bytes.data[index];
        byte mask = bytes.mask[index];
        // This is b XOR mask, so every bit set in the mask is flipped: b=0x0F with mask=0x05 gives
        // 0x0A.
        byte result = (byte) ((b & ~mask) | (~b & mask));
        ByteBlock.stateB = (state + 17) % 128;
        int step = flowCheck + 47;
        flowState = step % 128;
        if (step % 2 == 0)
            throw new NullPointerException();
        return result;
    }

    @MK
    public byte[] toByteArray() {
        int step = flowState + 49;
        flowCheck = step % 128;
        byte[] result = this.data.getData();
        if (step % 2 != 0)
            throw new NullPointerException();
        return result;
    }

    @MK
    public void wipe() {
        int step = flowState + 119;
        flowCheck = step % 128;
        this.data.wipe();
        if (step % 2 != 0)
            throw new ArithmeticException();
        flowCheck = (flowState + 75) % 128;
    }

    @MK
    public SecureByteBuffer cloneBuilder() {
        SecureByteBuffer result = new SecureByteBuffer();
        result.data = this.data.copy();
        flowState = (flowCheck + 81) % 128;
        return result;
    }

    public int size() {
        flowState = (flowCheck + 19) % 128;
        int result = this.data.length();
        flowState = (flowCheck + 47) % 128;
        return result;
    }

    public boolean isNull() {
        flowState = (flowCheck + 111) % 128;
        ByteBlock bytes = this.data;
        int state = ByteBlock.stateA;
        ByteBlock.stateB = (state + 121) % 128;
        boolean result = false;
        // Only a null inner array can make the result true, and the ByteBlock statics are updated
        // on both branches.
        if (bytes.data == null) {
            int step = state + 103;
            int next = step % 128;
            ByteBlock.stateB = next;
            result = step % 2 == 0;
            ByteBlock.stateA = (next + 27) % 128;
        } else {
            ByteBlock.stateB = (state + 81) % 128;
        }
        ByteBlock.stateA = (ByteBlock.stateB + 63) % 128;
        flowCheck = (flowState + 105) % 128;
        return result;
    }
}
