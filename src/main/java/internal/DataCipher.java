package internal;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS#5 padding) over data with a derived key, encrypting or decrypting.
 */
final class DataCipher {
    private DataCipher() {
    }

    static byte[] apply(byte[] key, boolean encrypt, byte[] data) throws GeneralException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new GeneralException(e);
        }
    }
}
