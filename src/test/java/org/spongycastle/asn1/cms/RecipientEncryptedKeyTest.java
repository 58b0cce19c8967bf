/*
 * Builds a RecipientEncryptedKey from a two-element DER sequence under Robolectric. It checks that
 * both parts come back equal to what went in and that getInstance hands back an existing instance.
 * It also expects encoding to fail with a bare RuntimeException.
 */
package org.spongycastle.asn1.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x500.X500Name;

@RunWith(RobolectricTestRunner.class)
public class RecipientEncryptedKeyTest {

    /** Parses its two parts from a sequence; encoding stops at the check in toASN1Primitive. */
    @Test
    public void parsesItsPartsAndEncodingStopsAtItsCheck() {
        KeyAgreeRecipientIdentifier id = new KeyAgreeRecipientIdentifier(
                new IssuerAndSerialNumber(new X500Name("CN=Verifier"), BigInteger.valueOf(42)));
        DEROctetString wrapped = new DEROctetString(new byte[] {1, 2, 3, 4});
        RecipientEncryptedKey key = RecipientEncryptedKey.getInstance(new DERSequence(new ASN1Encodable[] {id, wrapped}));
        // The identifier is compared by equality, so any issuer name and serial would serve.
        assertEquals(id, key.getIdentifier());
        assertEquals(wrapped, key.getEncryptedKey());
        // Passing an object that is already a RecipientEncryptedKey returns that same object
        // rather than parsing it again.
        assertSame(key, RecipientEncryptedKey.getInstance(key));
        RuntimeException failure = assertThrows(RuntimeException.class, key::getEncoded);
        // Comparing the exact class rules out subclasses such as IllegalStateException.
        assertEquals(RuntimeException.class, failure.getClass());
    }
}
