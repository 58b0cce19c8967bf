package o;

import com.welrotec.ddl.sdk.common.verification.TransferMethod;

/**
 * Device retrieval over Wi-Fi Aware (transfer type 3), with the optional pass-phrase the engagement gives.
 */
public class WifiAwareProvider implements TransferMethod {
    private final String passphrase;

    public WifiAwareProvider(String passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public int getTransferType() {
        return 3;
    }

    /** The pass-phrase, or null when the engagement gives none. */
    public String JCERSAPublicKey() {
        return passphrase;
    }
}
