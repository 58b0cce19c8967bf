package internal;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;

import o.SecretInput;
import o.SecureChannel;

/**
 * A keyed data operation over a SecureChannel's session key pair: subclasses transform data in
 * the direction set by setMode (true encrypts, false decrypts).
 */
public abstract class SecretOperation extends SecureChannel {
    private boolean encrypt;

    protected SecretOperation(SecretInput curve, boolean withLocalKeys, PublicKey publicKey, PrivateKey privateKey) throws GeneralException {
        super(curve, withLocalKeys, publicKey, privateKey);
    }

    public abstract void begin();

    public abstract void end();

    public void setMode(boolean encrypt) {
        this.encrypt = encrypt;
    }

    protected abstract byte[] transform(byte[] data) throws GeneralException;

    // The session private key's scalar.
    protected final BigInteger getSecret() {
        return ((ECPrivateKey) getPrivateKey()).getS();
    }

    protected final boolean getParameters() {
        return encrypt;
    }
}
