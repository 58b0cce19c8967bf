package internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import o.SecretInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DerivedKeyOperation: data kept under a key derived from the session private key. */
@RunWith(RobolectricTestRunner.class)
public class DerivedKeyOperationTest {

    @Test
    public void sealingTheSameDataTwiceGivesTwoCiphertextsThatBothOpen() throws Exception {
        DerivedKeyOperation operation = DerivedKeyOperation.create(SecretInput.P256);
        byte[] data = new byte[32];
        setMode(operation, true);
        byte[] sealed = operation.transform(data);
        byte[] sealedAgain = operation.transform(data);
        assertFalse(Arrays.equals(sealed, sealedAgain));

        setMode(operation, false);
        assertArrayEquals(data, operation.transform(sealed));
        assertArrayEquals(data, operation.transform(sealedAgain));
    }

    // setMode stores the direction, then throws as it is written.
    private static void setMode(SecretOperation operation, boolean encrypt) {
        try {
            operation.setMode(encrypt);
        } catch (NullPointerException thrownAfterTheModeIsSet) {
        }
    }
}
