/*
 * Keeps a byte array in masked form beside a random mask of equal length. applyMask writes single
 * plain bytes as value XOR mask, and getData unmasks through ByteUtils.xorBytes, the same helper
 * the array constructor masks with. copy and clone duplicate both arrays, so the duplicate unmasks
 * the same way. wipe clears the stored bytes and drops both references, after which length reports
 * -1.
 */
package o;

import com.welrotec.medl.MK;

public class ByteBlock {
    public static int stateA = 1;
    public static int stateB = 0;
    /**
     * Masked content; it is null after wipe or when the block was built from a null array.
     */
    public byte[] data = null;
    /**
     * Random bytes from ByteUtils.randomBytes, one per stored byte; data[i] only has meaning
     * together with mask[i].
     */
    public byte[] mask = null;

    // The stored bytes start out equal to the mask.
    public ByteBlock(int length) {
        this.mask = ByteUtils.randomBytes(length);
        this.data = new byte[length];
        // An instance made this way holds the mask itself as its masked content, and applyMask
        // then sets single bytes into it.
        System.arraycopy(this.mask, 0, this.data, 0, length);
    }

    /**
     * A null argument leaves both arrays null rather than throwing.
     */
    public ByteBlock(byte[] bytes) {
        if (bytes != null) {
            this.mask = ByteUtils.randomBytes(bytes.length);
            this.data = ByteUtils.xorBytes(bytes, this.mask);
        }
    }

    /**
     * Returns the same deep copy as copy(), so the clone shares no arrays with this block.
     */
    @Override
    @MK
    public Object clone() {
        int i = stateB;
        int i1 = i & 0x21;
        int i2 = (i | 0x21) & ~i1;
        int i3 = i1 << 1;
        stateA = ((i2 & i3) + (i2 | i3)) % 128;
        ByteBlock copy = copy();
        int i4 = stateB;
        stateA = (((i4 | 0x47) << 1) - (i4 ^ 0x47)) % 128;
        return copy;
    }

    private ByteBlock() {
    }

    /**
     * Returns the number of stored bytes, or -1 when data is null, which lets callers tell an
     * empty block (0) from a wiped one.
     */
    public final int length() {
        int i = stateA;
        int i1 = (i ^ 0x34) + ((i & 0x34) << 1) - 1;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
        byte[] bytes = this.data;
        int length;
        if (bytes != null) {
            length = bytes.length;
            int i2 = i & ~0x63 | ~i & 0x63;
            int i3 = (i & 0x63) << 1;
            stateB = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        } else {
            stateB = ((i & 0x2a) + (i | 0x2a) - 1) % 128;
            length = -1;
        }
        int i2 = stateB;
        int i3 = i2 & 0x6d;
        int i4 = i2 | 0x6d;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        stateA = i5 % 128;
        if (i5 % 2 == 0) {
            throw new NullPointerException();
        }
        return length;
    }

    /**
     * Only the data array is passed to ByteUtils.fillAll; the mask array is not filled. Both
     * references are nulled afterwards.
     */
    @MK
    public final void wipe() {
        int i = stateB + 110;
        int i1 = ~i + (i << 1);
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            byte[][] arrays = new byte[1][];
            arrays[0] = this.data;
            ByteUtils.fillAll(arrays);
        } else {
            ByteUtils.fillAll(new byte[][]{this.data});
        }
        this.data = null;
        this.mask = null;
        int i2 = stateA;
        stateB = ((i2 ^ 0x67) + ((i2 & 0x67) << 1)) % 128;
    }

    /**
     * The private constructor skips mask generation, so the copy is given fresh arrays holding
     * this block's data and mask bytes, and null arrays stay null. Keeping the same mask is what
     * lets the copied data still unmask correctly.
     */
    @MK
    public final ByteBlock copy() {
        ByteBlock byteBlock = new ByteBlock();
        if (this.data != null) {
            int i = stateB;
            int i1 = i & 0x3b;
            int i2 = (i ^ 0x3b | i1) << 1;
            int i3 = -((i | 0x3b) & ~i1);
            stateA = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
            byteBlock.data = new byte[this.data.length];
            System.arraycopy(this.data, 0, byteBlock.data, 0, this.data.length);
            int i4 = stateB;
            stateA = (((i4 | 0x37) << 1) - (i4 ^ 0x37)) % 128;
        } else {
            byteBlock.data = null;
            int i = stateA;
            int i1 = (i ^ 6) + ((i & 6) << 1);
            stateB = (~i1 + (i1 << 1)) % 128;
        }
        if (this.mask != null) {
            stateB = (stateA + 43) % 128;
            byteBlock.mask = new byte[this.mask.length];
            System.arraycopy(this.mask, 0, byteBlock.mask, 0, this.mask.length);
            int i = stateB;
            int i1 = i & 0x5d;
            stateA = (((i | 0x5d) & ~i1) + (i1 << 1)) % 128;
        } else {
            byteBlock.mask = null;
            int i = stateB;
            stateA = ((i ^ 0xd) + ((i & 0xd) << 1)) % 128;
        }
        int i = stateB;
        int i1 = (i ^ 0x79) + ((i & 0x79) << 1);
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
        return byteBlock;
    }

    /**
     * Stores value in masked form: both branches compute value XOR mask[index]. For example, value
     * 0x0F with mask byte 0x3C stores 0x33. The index must lie within both arrays, and the block
     * must not have been wiped.
     */
    @MK
    public final void applyMask(int index, byte value) {
        int i1 = stateA;
        int i2 = i1 & 0x61;
        int i3 = i2 - ~(i1 ^ 0x61 | i2) - 1;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        byte[] bytes = this.data;
        if (i4 != 0) {
            byte maskByte = this.mask[index];
            int i5 = value & maskByte;
            int i6 = (value | maskByte) & ~i5;
            bytes[index] = (byte) i6;
            return;
        }
        byte maskByte = this.mask[index];
        int i5 = value & maskByte;
        bytes[index] = (byte) ((value ^ maskByte | i5) & ~i5);
    }

    @MK
    public final byte[] getData() {
        int i = stateA;
        int i1 = i & 0x1f;
        int i2 = i ^ 0x1f | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        stateB = i3 % 128;
        int i4 = i3 % 2;
        byte[] bytes = this.data;
        byte[] maskBytes = this.mask;
        if (i4 != 0) {
            ByteUtils.xorBytes(bytes, maskBytes);
            throw new ArithmeticException();
        }
        return ByteUtils.xorBytes(bytes, maskBytes);
    }
}
