/*
 * Wraps device engagement data, given as a string or as bytes, and decodes it on demand with
 * DataHolder.decode using the cipher suite from CertificateStatusRequest, casting the result to
 * NfcMessage.
 */
package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.exceptions.InvalidEngagementDataException;

public class DeviceEngagement {

    private String engagementString;
    private byte[] engagementBytes;

    public DeviceEngagement(String engagementString) {
        this.engagementString = engagementString;
    }

    public DeviceEngagement(byte[] engagementBytes) {
        // Reads the array length first, so a null array fails in the constructor.
        this.engagementBytes = SecurityUtils.truncate(engagementBytes, engagementBytes.length);
    }

    public NfcMessage parse() throws GeneralException, InvalidEngagementDataException {
        // The string form is tried first; a null string leaves both inputs null, so parse throws.
        if (this.engagementString != null) {
            return (NfcMessage) DataHolder.decode(this.engagementString, CertificateStatusRequest.getCipherSuite());
        } else if (this.engagementBytes != null) {
            return (NfcMessage) DataHolder.decode(this.engagementBytes, CertificateStatusRequest.getCipherSuite(), false, false);
        } else {
            throw new InvalidEngagementDataException("Cannot parse device engagement as inputs are null.");
        }
    }
}
