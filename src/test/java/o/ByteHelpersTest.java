package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hex and byte helpers (HexCodec, BytePadder, SecurityUtils). */
@RunWith(RobolectricTestRunner.class)
public class ByteHelpersTest {
    @Test
    public void hexAndIntegerHelpersRoundTrip() {
        byte[] bytes = HexCodec.fromHex("9000013C");
        assertArrayEquals(new byte[]{(byte) 0x90, 0, 1, 0x3c}, bytes);
        assertEquals("9000013C", HexCodec.toHex(bytes));
        assertEquals(300, HexCodec.bytesToInt(HexCodec.intToBytes(300)));
        assertEquals("0ABC", HexCodec.intToHex(0xABC));
        assertArrayEquals(new byte[]{0, 0, 1, 0x2c}, BytePadder.pad(new byte[]{1, 0x2c}, 4));
        assertArrayEquals(new byte[]{1, 2}, SecurityUtils.truncate(new byte[]{1, 2, 3}, 2));
    }

    @Test
    public void hexInputEdges() {
        assertNull(HexCodec.fromHex(""));
        assertArrayEquals(new byte[]{(byte) 0xab}, HexCodec.fromHex("ABC"));
        assertThrows(NumberFormatException.class, () -> HexCodec.fromHex("zz"));
        assertEquals("", HexCodec.toHex(null));
    }

    @Test
    public void integerBytesTrimLeadingZeros() {
        assertArrayEquals(new byte[]{1, 0x2c}, HexCodec.intToBytes(300));
        assertArrayEquals(new byte[]{-1, -1, -1, -1}, HexCodec.intToBytes(-1));
        assertArrayEquals(new byte[]{0, 0, 0, 0}, HexCodec.intToBytes(0));
    }

    @Test
    public void truncatingPastTheEndFails() {
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> SecurityUtils.truncate(new byte[]{1}, 2));
    }
}
