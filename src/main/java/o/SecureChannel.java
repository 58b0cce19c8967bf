/*
 * Holds two elliptic-curve key pairs and turns them into ECDH secrets and derived keys. The
 * constructor generates a session pair on the curve named by SecretInput and separately stores or
 * generates a local P256 pair. computeSharedSecret combines the local private key with the key
 * given to setRemotePublicKey. deriveReaderKey and deriveDeviceKey hash their input and pass it, a
 * label and the session secret (session private key with peerSessionKey) to
 * NativeCrypto.transform. Most methods also advance the static guardCounter and guardState, which
 * all instances share.
 */
package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.KeyAgreement;

public class SecureChannel {
    // Counters driving the opaque control-flow checks.
    public static int guardState;
    public static int guardCounter = 1;
    public PublicKey peerSessionKey;
    private KeyPair sessionKeyPair;
    private PublicKey remotePublicKey;
    public SecretInput curve;
    private PublicKey localPublicKey;
    private PrivateKey localPrivateKey;

    /**
     * A null secretInput leaves curve and sessionKeyPair unset, yet getPrivateKey, getPublicKey
     * and both derivations need them. Local keys are set only when withLocalKeys is true, and are
     * generated on P256 unless both supplied keys are non-null.
     */
    public SecureChannel(SecretInput secretInput, boolean withLocalKeys, PublicKey publicKey, PrivateKey privateKey) throws GeneralException {
        if (secretInput != null) {
            this.curve = secretInput;
            initKeyPair();
        }
        if (withLocalKeys) {
            int counter = guardCounter;
            // Equals counter + 0x73, and an odd sum throws; a counter of 1 gives 116 and passes.
            int i = ((counter | 0x73) << 1) - (counter ^ 0x73);
            int i1 = i % 128;
            guardState = i1;
            if (i % 2 != 0) {
                throw new ArithmeticException();
            }
            if (publicKey != null && privateKey != null) {
                // Equals i1 + 0x21; an even sum throws after the supplied keys are already stored.
                int i2 = (i1 ^ 0x21) + ((i1 & 0x21) << 1);
                guardCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    this.localPublicKey = publicKey;
                    this.localPrivateKey = privateKey;
                    throw new NullPointerException();
                }
                this.localPublicKey = publicKey;
                this.localPrivateKey = privateKey;
            } else {
                KeyPair pair = generateKeyPair(SecretInput.P256);
                this.localPrivateKey = pair.getPrivate();
                this.localPublicKey = pair.getPublic();
                int current = guardCounter;
                int i2 = (current | 0x7b) << 1;
                int i3 = -(current ^ 0x7b);
                // 2·(current | 0x7b) − (current ^ 0x7b) reduces to current + 0x7b.
                guardState = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
            }
            int i2 = guardState;
            int i3 = i2 & 0x7d;
            // Reduces to i2 + 0x7d.
            guardCounter = (((i2 ^ 0x7d | i3) << 1) - ~-((i2 | 0x7d) & ~i3) - 1) % 128;
            return;
        }
    }

    private PrivateKey getLocalPrivateKey() {
        int counter = guardCounter;
        // Equals counter + 103; an odd sum throws before the key is returned.
        int i = ((counter | 0x68) << 1) - (counter ^ 0x68) - 1;
        guardState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return this.localPrivateKey;
    }

    private static KeyPair generateKeyPair(SecretInput secretInput) throws GeneralException {
        KeyPair pair;
        try {
            secretInput.getCurveName();
            DebugLog.trace();
            // A missing EC provider or an unknown curve name is wrapped in GeneralException, and
            // the guard update below runs only on success.
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec(secretInput.getCurveName()));
            pair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            throw new GeneralException("Error generating EC KeyPair", e);
        }
        int i = guardState;
        guardCounter = ((i & ~0x47 | ~i & 0x47) - ~((i & 0x47) << 1) - 1) % 128;
        return pair;
    }

    public final PrivateKey getPrivateKey() {
        // −2 − ~(guardState + 84) simplifies to guardState + 83.
        guardCounter = ((-2) - (~(guardState + 84))) % 128;
        // Needs sessionKeyPair, which only initKeyPair assigns.
        PrivateKey key = this.sessionKeyPair.getPrivate();
        int counter = guardCounter;
        // Together with i1, this sums to counter + 0x4f, and an odd sum throws.
        int i = (counter ^ 0x4f | counter & 0x4f) << 1;
        int i1 = -(counter & ~0x4f | ~counter & 0x4f);
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        guardState = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        return key;
    }

    public final PublicKey getPublicKey() {
        try {
            // The encoded bytes are dumped only for logging. Any exception there goes to
            // DebugLog.traceError and is swallowed, so the key is still returned.
            ByteDump.dump(ReflectiveCrypto.extractEncoded(this.sessionKeyPair.getPublic()));
            int i = DebugLog.guardCounter;
            DebugLog.guardState = ((i & 0x1d) + (i | 0x1d)) % 128;
            int i2 = guardState;
            int i3 = i2 & ~0x2d | ~i2 & 0x2d;
            int i4 = (i2 & 0x2d) << 1;
            guardCounter = ((i3 & i4) + (i4 | i3)) % 128;
        } catch (Exception e) {
            e.getLocalizedMessage();
            DebugLog.traceError();
        }
        PublicKey key = this.sessionKeyPair.getPublic();
        int counter = guardCounter;
        int i = counter & 0x59;
        int i1 = (counter ^ 0x59 | i) << 1;
        int i2 = -((counter | 0x59) & ~i);
        guardState = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        return key;
    }

    public final PublicKey getLocalPublicKey() {
        try {
            // Same logging as getPublicKey; the key returned is null when the constructor ran with
            // withLocalKeys false.
            ByteDump.dump(ReflectiveCrypto.extractEncoded(this.localPublicKey));
            int i = DebugLog.guardCounter;
            DebugLog.guardState = ((i & 0x1d) + (i | 0x1d)) % 128;
            int counter = guardCounter;
            guardState = ((counter ^ 0x61) + ((counter & 0x61) << 1)) % 128;
        } catch (Exception e) {
            e.getLocalizedMessage();
            DebugLog.traceError();
        }
        PublicKey key = this.localPublicKey;
        int i = guardState;
        int i1 = (i | 0x75) << 1;
        int i2 = -(i & ~0x75 | ~i & 0x75);
        guardCounter = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        return key;
    }

    public final void setRemotePublicKey(PublicKey publicKey) {
        int i = guardState;
        int i1 = i & 0x3f;
        int i2 = ~i1 & (i | 0x3f);
        int i3 = i1 << 1;
        guardCounter = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        this.remotePublicKey = publicKey;
        // Replaces the value computed above with guardState + 97, using the state read on entry.
        guardCounter = (i + 97) % 128;
    }

    /**
     * Combines the session private key with peerSessionKey. The caller must assign peerSessionKey
     * before any reader or device key is derived. The parity of guardCounter + 29 picks between
     * two branches that both mark the single phase as last.
     */
    private byte[] computeSessionSecret() throws GeneralException {
        int i = guardCounter + 29;
        guardState = i % 128;
        int i1 = i % 2;
        try {
            KeyAgreement agreement;
            if (i1 != 0) {
                agreement = KeyAgreement.getInstance("ECDH");
                agreement.init(getPrivateKey());
                agreement.doPhase(this.peerSessionKey, true);
            } else {
                agreement = KeyAgreement.getInstance("ECDH");
                agreement.init(getPrivateKey());
                agreement.doPhase(this.peerSessionKey, true);
            }
            return agreement.generateSecret();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.getLocalizedMessage();
            DebugLog.traceError();
            throw new GeneralException(e);
        }
    }

    public final byte[] computeSharedSecret() throws GeneralException {
        byte[] secret;
        int counter = guardCounter;
        int i = counter & 0x35;
        // Reduces to counter + 0x35.
        guardState = (i - ~(counter ^ 0x35 | i) - 1) % 128;
        try {
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            // This secret uses the local pair and remotePublicKey, independent of the session pair
            // used by computeSessionSecret.
            agreement.init(getLocalPrivateKey());
            agreement.doPhase(this.remotePublicKey, true);
            secret = agreement.generateSecret();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.getLocalizedMessage();
            DebugLog.traceError();
            throw new GeneralException(e);
        }
        int i1 = guardState;
        int i2 = i1 ^ 1;
        int i3 = (i1 & 1 | i2) << 1;
        int i4 = -i2;
        // Reduces to guardState + 1.
        guardCounter = (((i3 | i4) << 1) - (i3 ^ i4)) % 128;
        return secret;
    }

    private byte[] deriveKey(byte[] context, byte[] label) throws GeneralException {
        // The session secret is recomputed on every call, so a reassigned peerSessionKey affects
        // the next derivation.
        byte[] derivedKey = NativeCrypto.transform(context, computeSessionSecret(), label, 32);
        ByteDump.dump(derivedKey);
        DebugLog.trace();
        int counter = guardCounter;
        // (counter & 0x61) + (counter | 0x61) equals counter + 97; an odd sum throws.
        int i = (counter & 0x61) + (counter | 0x61);
        guardState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return derivedKey;
    }

    public final byte[] deriveReaderKey(byte[] input) throws GeneralException {
        int counter = guardCounter;
        int i = counter ^ 0xd;
        int i1 = (counter & 0xd) << 1;
        // Equals counter + 13; an odd sum throws before any key work.
        int i2 = ((i | i1) << 1) - (i ^ i1);
        guardState = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        // Without input the context stays the single byte 0 and the label stays null.
        // deriveDeviceKey differs only in using byte 1 and its own label.
        byte[] context = {0};
        byte[] label;
        if (input != null) {
            int i3 = (counter ^ 0x66) + ((counter & 0x66) << 1);
            // ~i3 + 2·i3 equals i3 − 1, so i4 is counter + 101; an odd value throws after a digest
            // whose result is discarded.
            int i4 = ~i3 + (i3 << 1);
            guardState = i4 % 128;
            if (i4 % 2 != 0) {
                NativeCrypto.digest(input, 32);
                throw new NullPointerException();
            }
            context = NativeCrypto.digest(input, 32);
            label = "SKReader".getBytes(StandardCharsets.UTF_8);
            int i5 = guardState;
            guardCounter = ((i5 ^ 0x6d) + ((i5 & 0x6d) << 1)) % 128;
        } else {
            label = null;
        }
        byte[] key = deriveKey(context, label);
        int i3 = guardState;
        int i4 = i3 & 0x2b;
        guardCounter = (i4 - ~(i3 ^ 0x2b | i4) - 1) % 128;
        return key;
    }

    public final byte[] deriveDeviceKey(byte[] input) throws GeneralException {
        int counter = guardCounter;
        int i = counter & 0x73;
        int i1 = counter ^ 0x73 | i;
        int i2 = ((i | i1) << 1) - (i ^ i1);
        guardState = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        // Same scheme as deriveReaderKey, with context byte 1 and label SKDevice.
        byte[] context = {1};
        byte[] label;
        if (input != null) {
            // This value is replaced at the end of the branch by guardCounter + 119 before
            // anything reads it.
            guardState = ((counter ^ 0xc) + ((counter & 0xc) << 1) - 1) % 128;
            context = NativeCrypto.digest(input, 32);
            label = "SKDevice".getBytes(StandardCharsets.UTF_8);
            guardState = (guardCounter + 119) % 128;
        } else {
            label = null;
        }
        byte[] key = deriveKey(context, label);
        int current = guardCounter;
        int i3 = current & 0x41;
        int i4 = current | 0x41;
        guardState = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
        return key;
    }

    public void initKeyPair() throws GeneralException {
        int counter = guardCounter;
        int i = counter ^ 0x17;
        int i1 = (counter & 0x17 | i) << 1;
        int i2 = -i;
        // Reduces to counter + 0x17, i.e. counter + 23.
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        guardState = i3 % 128;
        int i4 = i3 % 2;
        // The pair is generated and stored before the parity check, so an odd sum throws only
        // after sessionKeyPair has been replaced.
        this.sessionKeyPair = generateKeyPair(this.curve);
        if (i4 != 0) {
            throw new NullPointerException();
        }
        int i5 = guardState;
        int i6 = i5 & 0x15;
        guardCounter = (((i5 ^ 0x15 | i6) << 1) - ((i5 | 0x15) & ~i6)) % 128;
    }
}
