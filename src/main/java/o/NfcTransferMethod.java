package o;

import com.welrotec.ddl.sdk.common.verification.TransferMethod;

/**
 * Device retrieval over NFC (transfer type 1), with the largest command and response data fields the holder
 * accepts. DdlInspectorSdk.connect hands the command length to the NFC channel.
 */
public class NfcTransferMethod implements TransferMethod {
    private final int maxCommandLength;
    private final int maxResponseLength;

    public NfcTransferMethod(int maxCommandLength, int maxResponseLength) {
        this.maxCommandLength = maxCommandLength;
        this.maxResponseLength = maxResponseLength;
    }

    @Override
    public int getTransferType() {
        return 1;
    }

    /** The largest command data field, in bytes. */
    public int JcePasswordAuthenticatedRecipient1() {
        return maxCommandLength;
    }

    int maxResponseLength() {
        return maxResponseLength;
    }
}
