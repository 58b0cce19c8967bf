package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Session keys: ECDH between the reader's and the holder's pairs, then HKDF "SKReader" / "SKDevice". */
@RunWith(RobolectricTestRunner.class)
public class SecureChannelTest {

    private static final byte[] TRANSCRIPT = "session transcript".getBytes(StandardCharsets.UTF_8);

    // Job 1: both sides of a session derive the same reader and device keys.
    @Test
    public void bothSidesDeriveMatchingSessionKeys() throws Exception {
        SecureChannel reader = new SecureChannel(SecretInput.P256, false, null, null);
        SecureChannel device = new SecureChannel(SecretInput.P256, false, null, null);
        reader.peerSessionKey = device.getPublicKey();
        device.peerSessionKey = reader.getPublicKey();

        byte[] readerKey = reader.deriveReaderKey(TRANSCRIPT);
        byte[] deviceKey = reader.deriveDeviceKey(TRANSCRIPT);
        assertEquals(32, readerKey.length);
        assertArrayEquals(readerKey, device.deriveReaderKey(TRANSCRIPT));
        assertArrayEquals(deviceKey, device.deriveDeviceKey(TRANSCRIPT));
        assertFalse(Arrays.equals(readerKey, deviceKey));
    }

    // SKReader = HKDF-SHA256(salt = SHA-256(transcript), IKM = ECDH secret, info = "SKReader", 32).
    @Test
    public void readerKeyIsHkdfOverTheEcdhSecret() throws Exception {
        SecureChannel reader = new SecureChannel(SecretInput.P256, false, null, null);
        SecureChannel device = new SecureChannel(SecretInput.P256, false, null, null);
        reader.peerSessionKey = device.getPublicKey();
        javax.crypto.KeyAgreement ecdh = javax.crypto.KeyAgreement.getInstance("ECDH");
        ecdh.init(device.getPrivateKey());
        ecdh.doPhase(reader.getPublicKey(), true);
        byte[] salt = java.security.MessageDigest.getInstance("SHA-256").digest(TRANSCRIPT);

        byte[] expected = Hkdf.sha256(salt, ecdh.generateSecret(), "SKReader".getBytes(StandardCharsets.UTF_8), 32);
        assertArrayEquals(expected, reader.deriveReaderKey(TRANSCRIPT));
    }

    // computeSharedSecret: ECDH of each side's local private key with the other's local public key.
    @Test
    public void localPairsAgreeOnSharedSecret() throws Exception {
        SecureChannel a = new SecureChannel(null, true, null, null);
        SecureChannel b = new SecureChannel(null, true, null, null);
        a.setRemotePublicKey(b.getLocalPublicKey());
        b.setRemotePublicKey(a.getLocalPublicKey());
        byte[] secret = a.computeSharedSecret();
        assertEquals(32, secret.length);
        assertArrayEquals(secret, b.computeSharedSecret());
    }
}
