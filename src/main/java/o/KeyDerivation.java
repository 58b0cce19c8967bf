package o;

import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.generators.HKDFBytesGenerator;
import org.spongycastle.crypto.params.HKDFParameters;

/**
 * HKDF-SHA256 (RFC 5869) and SHA-256 for the session keys and the Wi-Fi Aware service id and
 * passphrase. A null salt is a string of zeros; a null info is empty.
 */
public final class KeyDerivation {
    private KeyDerivation() {
    }

    public static byte[] derive(byte[] salt, byte[] secret, byte[] info, int length) {
        HKDFBytesGenerator generator = new HKDFBytesGenerator(new SHA256Digest());
        generator.init(new HKDFParameters(secret, salt, info));
        byte[] out = new byte[length];
        generator.generateBytes(out, 0, length);
        return out;
    }

    public static byte[] digest(byte[] input) {
        SHA256Digest sha256 = new SHA256Digest();
        sha256.update(input, 0, input.length);
        byte[] out = new byte[sha256.getDigestSize()];
        sha256.doFinal(out, 0);
        return out;
    }

    // A 32-byte key from secret bytes alone: HKDF with no salt and no info.
    public static byte[] deriveKey(byte[] secret) {
        return derive(null, secret, null, 32);
    }
}
