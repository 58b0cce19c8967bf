package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import org.junit.Test;

/** The licence key does not ship, so the native stand-in refuses every licence. */
public class LicenseDecryptorTest {
    @Test
    public void decryptRefuses() {
        GeneralException e = assertThrows(GeneralException.class, () -> LicenseDecryptor.decrypt(new byte[100]));
        assertEquals("decryptLicenseConfig failed", e.getMessage());
    }
}
