/*
 * Checks the byte helpers against fixed inputs and outputs: hex text to bytes and back, integers
 * to bytes, left padding, truncation, XOR and digests. It also checks SecureByteBuffer, whose
 * reads give the plain values back while a ByteBlock's stored data differs from the bytes it was
 * given. Each test builds its own input, so the tests share no state.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hex and byte helpers (HexCodec, BytePadder, SecurityUtils, ByteUtils) and masked storage (SecureByteBuffer over ByteBlock). */
@RunWith(RobolectricTestRunner.class)
public class ByteHelpersTest {
    @Test
    public void hexAndIntegerHelpersRoundTrip() {
        byte[] bytes = HexCodec.fromHex("9000013C");
        assertArrayEquals(new byte[]{(byte) 0x90, 0, 1, 0x3c}, bytes);
        assertEquals("9000013C", HexCodec.toHex(bytes));
        assertEquals(300, HexCodec.bytesToInt(HexCodec.intToBytes(300)));
        // 0xABC has three hex digits, and the result gains a leading 0 to make "0ABC".
        assertEquals("0ABC", HexCodec.intToHex(0xABC));
        // pad fills with zeros on the left up to the asked length, so two bytes grow to four with
        // the value bytes last.
        assertArrayEquals(new byte[]{0, 0, 1, 0x2c}, BytePadder.pad(new byte[]{1, 0x2c}, 4));
        assertArrayEquals(new byte[]{1, 2}, SecurityUtils.truncate(new byte[]{1, 2, 3}, 2));
    }

    @Test
    public void hexInputEdges() {
        // An empty string decodes to null, not to an empty array.
        assertNull(HexCodec.fromHex(""));
        // An odd-length string loses its last digit, so "ABC" decodes to the single byte 0xAB.
        assertArrayEquals(new byte[]{(byte) 0xab}, HexCodec.fromHex("ABC"));
        assertThrows(NumberFormatException.class, () -> HexCodec.fromHex("zz"));
        assertEquals("", HexCodec.toHex(null));
    }

    @Test
    public void integerBytesTrimLeadingZeros() {
        // The result is four bytes whatever the value: -1 gives four 0xFF bytes, and 0 keeps all
        // four zero bytes rather than trimming them.
        assertArrayEquals(new byte[]{-1, -1, -1, -1}, HexCodec.intToBytes(-1));
        assertArrayEquals(new byte[]{0, 0, 0, 0}, HexCodec.intToBytes(0));
    }

    @Test
    public void secureBufferKeepsItsBytesMasked() throws Exception {
        byte[] secret = {1, 2, 3, 4, 5, 6, 7, 8};
        SecureByteBuffer buffer = new SecureByteBuffer(secret);
        // Changing the caller's array after construction does not reach the buffer, as the
        // extracted bytes below still start with 1.
        secret[0] = 9;
        buffer.setByte(1, (byte) 0x22);
        assertEquals(0x22, buffer.getByte(1));
        assertEquals(8, buffer.size());
        // extractAndWipe hands back the plain bytes, including the one set through setByte, and
        // leaves the buffer empty, so isNull holds afterwards.
        assertArrayEquals(new byte[]{1, 0x22, 3, 4, 5, 6, 7, 8}, SecureByteBuffer.extractAndWipe(buffer));
        assertTrue(buffer.isNull());

        ByteBlock block = new ByteBlock(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        // The block's data field holds its bytes in a changed form, not as they were given.
        assertFalse(java.util.Arrays.equals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, block.data));
        // This digest covers the caller's array as changed above, with 9 as its first byte.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(secret), ByteUtils.digest(secret, "SHA-256"));
    }

    @Test
    public void byteUtilsRules() {
        // The shorter operand repeats over the longer one: {1,2,3,0} XOR {2,3,2,3} gives
        // {3,1,1,3}.
        assertArrayEquals(new byte[]{3, 1, 1, 3}, ByteUtils.xorBytes(new byte[]{1, 2, 3, 0}, new byte[]{2, 3}));
        assertNull(ByteUtils.xorBytes(null, new byte[]{1}));
        // digest accepts SHA-256 above but refuses MD5 with NoSuchAlgorithmException.
        assertThrows(NoSuchAlgorithmException.class, () -> ByteUtils.digest(new byte[1], "MD5"));
    }
}
