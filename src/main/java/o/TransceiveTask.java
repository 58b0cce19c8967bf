package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.verification.exception.MsoNotFoundException;

import java.io.IOException;
import java.util.Arrays;

/**
 * Sends the fixed command once over the session transport.
 */
public final class TransceiveTask implements Runnable {
    private ChannelSession channel;

    public TransceiveTask(ChannelSession session) {
        this.channel = session;
    }

    @Override
    public final void run() {
        ChannelSession session = this.channel;
        try {
            ByteTrace.trace(CommandBytes.command);
            TraceLog.getCheckAfter();
            byte[] transceive = session.transport.transceive(CommandBytes.command);
            ByteTrace.trace(transceive);
            TraceLog.getCheckAfter();
            // Arrays.equals compares contents. Only an exact match stores a response, and any
            // other reply falls through with the request untouched.
            if (Arrays.equals(transceive, BytesBackedNativeSessionFile.addByteArrays)) {
                TraceLog.getCheckAfter();
                // request() must be a CertificateStatusRequest, or a ClassCastException escapes
                // the catch below.
                byte[] response = session.getCheckAfter(((CertificateStatusRequest) session.request()).OptionalProviderExternalSyntheticLambda0());
                ((CertificateStatusRequest) session.request()).setMaxEms(response);
                return;
            }
            TraceLog.getCheckAfter();
        } catch (IOException | GeneralException | MsoNotFoundException e) {
            String localizedMessage = e.getLocalizedMessage();
            TraceLog.failure();
        }
    }
}
