package o;


import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Device authentication of one document (ISO/IEC 18013-5 9.1.3): the holder signs (deviceSignature,
 * COSE_Sign1) or MACs (deviceMac, COSE_Mac0) the DeviceAuthentication structure over the session
 * transcript, the document type and the device-signed name spaces.
 */
public final class SignatureVerifier {
    private final SecurityObject securityObject;
    private final PublicKey publicKey;
    private final String docType;
    private final byte[] nameSpaces;

    public SignatureVerifier(SecurityObject securityObject, PublicKey publicKey, String docType, byte[] nameSpaces) {
        this.securityObject = securityObject;
        this.publicKey = publicKey;
        this.docType = docType;
        this.nameSpaces = nameSpaces;
    }

    /**
     * deviceMac: HMAC-SHA-256 under the EMacKey (HKDF over the ECDH secret of the reader's key and
     * the device key, salted with the transcript's hash) over the MAC0 structure. The issuer's
     * record of the device key (parameters) is not read here: the session's key is the one used.
     */
    public boolean verifyToken(Comparable deviceMac, Object parameters) throws GeneralSecurityException {
        byte[] protectedHeader = CertificateValidator.bytes(CertificateValidator.at(deviceMac, 0));
        byte[] tag = CertificateValidator.bytes(CertificateValidator.at(deviceMac, 3));
        byte[] transcript = this.securityObject.getSigner().getSignatureData();
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(this.securityObject.getReaderKey());
        agreement.doPhase(this.publicKey, true);
        byte[] key = NativeCrypto.transform(NativeCrypto.digest(tag24(transcript), 32), agreement.generateSecret(),
                "EMacKey".getBytes(StandardCharsets.UTF_8), 32);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        byte[] expected = mac.doFinal(structure("MAC0", protectedHeader, new byte[0], deviceAuthentication(transcript)));
        return MessageDigest.isEqual(expected, tag);
    }

    /** deviceSignature: ECDSA by the device key over the Signature1 structure. */
    public boolean verifySignature(Comparable deviceSignature, Object parameters, byte[] transcript)
            throws GeneralSecurityException {
        byte[] protectedHeader = CertificateValidator.bytes(CertificateValidator.at(deviceSignature, 0));
        byte[] signature = CertificateValidator.bytes(CertificateValidator.at(deviceSignature, 3));
        return verifyEcdsa(this.publicKey,
                structure("Signature1", protectedHeader, new byte[0], deviceAuthentication(transcript)), signature);
    }

    // DeviceAuthenticationBytes: #6.24(bstr .cbor ["DeviceAuthentication", SessionTranscript,
    // DocType, DeviceNameSpacesBytes]); the transcript and the name spaces come encoded already.
    private byte[] deviceAuthentication(byte[] transcript) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        head(out, 4, 4);
        text(out, "DeviceAuthentication");
        out.write(transcript, 0, transcript.length);
        text(out, this.docType);
        out.write(this.nameSpaces, 0, this.nameSpaces.length);
        return tag24(out.toByteArray());
    }

    /** The COSE structure to sign or MAC: [context, byte strings...]. */
    static byte[] structure(String context, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        head(out, 4, parts.length + 1);
        text(out, context);
        for (byte[] part : parts) {
            head(out, 2, part.length);
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** COSE's ECDSA signature (r and s, each the curve's size) checked with the key's curve hash. */
    static boolean verifyEcdsa(PublicKey key, byte[] data, byte[] signature) throws GeneralSecurityException {
        int bits = ((ECPublicKey) key).getParams().getOrder().bitLength();
        Signature verifier = Signature.getInstance(bits > 384 ? "SHA512withECDSA" : bits > 256 ? "SHA384withECDSA" : "SHA256withECDSA");
        verifier.initVerify(key);
        verifier.update(data);
        int half = signature.length / 2;
        byte[] r = new BigInteger(1, Arrays.copyOfRange(signature, 0, half)).toByteArray();
        byte[] s = new BigInteger(1, Arrays.copyOfRange(signature, half, signature.length)).toByteArray();
        ByteArrayOutputStream der = new ByteArrayOutputStream();
        derHeader(der, 0x30, r.length + s.length + 4 + (r.length > 127 ? 1 : 0) + (s.length > 127 ? 1 : 0));
        derHeader(der, 0x02, r.length);
        der.write(r, 0, r.length);
        derHeader(der, 0x02, s.length);
        der.write(s, 0, s.length);
        return verifier.verify(der.toByteArray());
    }

    private static void derHeader(ByteArrayOutputStream out, int tag, int length) {
        out.write(tag);
        if (length > 127) {
            out.write(0x81);
        }
        out.write(length);
    }

    static byte[] tag24(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xd8);
        out.write(24);
        head(out, 2, data.length);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    private static void text(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        head(out, 3, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    // A CBOR head: major type and length in the shortest form.
    private static void head(ByteArrayOutputStream out, int major, long length) {
        int type = major << 5;
        if (length < 24) {
            out.write(type | (int) length);
        } else if (length < 0x100) {
            out.write(type | 24);
            out.write((int) length);
        } else if (length < 0x10000) {
            out.write(type | 25);
            out.write((int) (length >> 8));
            out.write((int) length);
        } else {
            out.write(type | 26);
            for (int shift = 24; shift >= 0; shift -= 8) {
                out.write((int) (length >> shift));
            }
        }
    }
}
