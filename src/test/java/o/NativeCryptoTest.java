package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** NativeCrypto's jobs run through the native stand-in (stubs/native) that the build puts on JNA's path. */
public class NativeCryptoTest {
    private static final byte[] KEY = bytes(32, 1);
    private static final byte[] IV = bytes(12, 100);
    private static final byte[] DATA = "mdoc session data".getBytes(StandardCharsets.UTF_8);

    private static byte[] bytes(int length, int start) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) (start + i);
        }
        return b;
    }

    @Test
    public void encryptThenDecryptGivesTheInputBack() throws Exception {
        byte[] sealed = NativeCrypto.encrypt(DATA, IV, KEY);
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        gcm.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, IV));
        assertArrayEquals(gcm.doFinal(DATA), sealed);
        assertArrayEquals(DATA, NativeCrypto.decrypt(sealed, IV, KEY));
    }

    @Test
    public void decryptRefusesATamperedCiphertext() {
        byte[] sealed = NativeCrypto.encrypt(DATA, IV, KEY);
        sealed[0] ^= 1;
        GeneralException e = assertThrows(GeneralException.class, () -> NativeCrypto.decrypt(sealed, IV, KEY));
        assertEquals("Decryption failed", e.getMessage());
    }

    @Test
    public void readBufferGivesRandomBytesOfTheLengthAsked() {
        byte[] first = NativeCrypto.readBuffer(24);
        assertEquals(24, first.length);
        assertFalse(Arrays.equals(first, NativeCrypto.readBuffer(24)));
    }

    @Test
    public void digestPicksTheHashByOutputLength() throws Exception {
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(DATA), NativeCrypto.digest(DATA, 32));
        assertArrayEquals(MessageDigest.getInstance("SHA-384").digest(DATA), NativeCrypto.digest(DATA, 48));
        assertArrayEquals(MessageDigest.getInstance("SHA-512").digest(DATA), NativeCrypto.digest(DATA, 64));
        GeneralException e = assertThrows(GeneralException.class, () -> NativeCrypto.digest(DATA, 20));
        assertEquals("Hash function failed", e.getMessage());
    }

    private static byte[] hmac(byte[] key, byte[]... parts) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.length == 0 ? new byte[32] : key, "HmacSHA256"));
        for (byte[] part : parts) {
            mac.update(part);
        }
        return mac.doFinal();
    }

    @Test
    public void transformIsHkdfSha256() throws Exception {
        byte[] salt = bytes(13, 0);
        byte[] info = "SKReader".getBytes(StandardCharsets.US_ASCII);
        byte[] prk = hmac(salt, KEY);
        byte[] t1 = hmac(prk, info, new byte[] {1});
        byte[] t2 = hmac(prk, t1, info, new byte[] {2});
        byte[] expected = Arrays.copyOf(t1, 42);
        System.arraycopy(t2, 0, expected, 32, 10);
        assertArrayEquals(expected, NativeCrypto.transform(salt, KEY, info, 42));
        // A null salt or info counts as empty, as RFC 5869 allows.
        assertArrayEquals(Arrays.copyOf(hmac(hmac(new byte[0], KEY), new byte[] {1}), 16),
                NativeCrypto.transform(null, KEY, null, 16));
    }
}
