/*
 * Builds the engagement that identifies this reader. The constructor only stores the methods,
 * values and optional key pair, so prepare must run before cipherSuite, deviceKeyBytes or encoded
 * are read. prepare settles the key and writes its public point as fixed-width coordinates, and
 * the inherited encode packs it with the transfer methods and app values.
 */
package internal;

import com.fasterxml.jackson.dataformat.cbor.CBORFactory;
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator;
import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.verification.TransferMethod;

import o.DataHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.List;
import java.util.Map;

/**
 * This reader's own engagement (EngagementBuilder.build through SecurePutFactory.create): prepare makes the
 * ephemeral P-256 key pair when none was given and encodes the engagement with the key as COSE_Key.
 */
public class PutOperation extends DataHolder {
    private KeyPair keyPair;

    public PutOperation(List<TransferMethod> methods, Map<String, String> appSpecificValues, KeyPair keyPair) {
        super(methods, appSpecificValues, false);
        this.keyPair = keyPair;
    }

    public void prepare() throws GeneralException {
        try {
            // A pair whose public half is null is replaced too, so a caller's private key given
            // alone is dropped.
            if (keyPair == null || keyPair.getPublic() == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                keyPair = generator.generateKeyPair();
            }
            // A supplied non-EC key fails here, before any field is written, so earlier encoded
            // bytes stay untouched.
            if (!(keyPair.getPublic() instanceof ECPublicKey)) {
                throw new GeneralException("The engagement key must be an EC key");
            }
            ECPublicKey key = (ECPublicKey) keyPair.getPublic();
            // Suite 1 is the one CertificateStatusRequest.getCipherSuite reports.
            cipherSuite = 1;
            deviceKeyBytes = coseKey(key.getW().getAffineX(), key.getW().getAffineY());
            // deviceKeyBytes must be set first, since encode embeds it.
            encoded = encode(cipherSuite, deviceKeyBytes, methods, appSpecificValues);
        } catch (GeneralSecurityException | IOException e) {
            throw new GeneralException(e);
        }
    }

    /** COSE_Key {1: 2 (EC2), -1: 1 (P-256), -2: x, -3: y}. */
    private static byte[] coseKey(BigInteger x, BigInteger y) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (CBORGenerator gen = new CBORFactory().createGenerator(out)) {
            gen.writeStartObject(4);
            gen.writeFieldId(1);
            gen.writeNumber(2);
            gen.writeFieldId(-1);
            gen.writeNumber(1);
            gen.writeFieldId(-2);
            gen.writeBinary(fixed(x));
            gen.writeFieldId(-3);
            gen.writeBinary(fixed(y));
            gen.writeEndObject();
        }
        return out.toByteArray();
    }

    private static byte[] fixed(BigInteger value) {
        // toByteArray gives big-endian two's complement, with an extra leading 0x00 when the top
        // bit is set or fewer bytes for a small value. A 33-byte array copies raw[1..32]; a
        // 31-byte one lands at out[1..31] with out[0] left 0.
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - n, out, 32 - n, n);
        return out;
    }
}
