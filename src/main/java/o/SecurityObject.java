package o;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * The session's key material for device authentication, as the reader holds it: the signer (the
 * holder's device key and the session transcript both sides authenticate) and the reader's
 * ephemeral private key that the MAC key is agreed with.
 */
public final class SecurityObject {
    private final Signer signer;
    private final PrivateKey readerKey;

    public SecurityObject(Signer signer, PrivateKey readerKey) {
        this.signer = signer;
        this.readerKey = readerKey;
    }

    public Signer getSigner() {
        return this.signer;
    }

    PrivateKey getReaderKey() {
        return this.readerKey;
    }

    /** The holder's device public key and the encoded SessionTranscript it signs over. */
    public static final class Signer {
        private final PublicKey publicKey;
        private final byte[] signatureData;

        public Signer(PublicKey publicKey, byte[] signatureData) {
            this.publicKey = publicKey;
            this.signatureData = signatureData;
        }

        public PublicKey getPublicKey() {
            return this.publicKey;
        }

        public byte[] getSignatureData() {
            return this.signatureData;
        }
    }
}
