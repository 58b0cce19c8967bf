package internal;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import o.ContextHolder;

/**
 * AES-GCM over data with a derived key. Encrypting puts a fresh random 12-byte IV before the
 * ciphertext and its 16-byte tag; decrypting takes the IV from there.
 */
final class DataCipher {
    private static final int IV_LENGTH = 12;

    private DataCipher() {
    }

    static byte[] apply(byte[] key, boolean encrypt, byte[] data) throws GeneralException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            if (!encrypt) {
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new GCMParameterSpec(128, data, 0, IV_LENGTH));
                return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            }
            byte[] iv = new byte[IV_LENGTH];
            ContextHolder.random.nextBytes(iv);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new GCMParameterSpec(128, iv));
            byte[] sealed = Arrays.copyOf(iv, IV_LENGTH + cipher.getOutputSize(data.length));
            cipher.doFinal(data, 0, data.length, sealed, IV_LENGTH);
            return sealed;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // IllegalArgumentException: input to decrypt that is shorter than its IV.
            throw new GeneralException(e);
        }
    }
}
