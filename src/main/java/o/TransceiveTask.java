/*
 * Runs one card exchange over the IsoDep channel the task holds. It sends a fixed select command,
 * and only when the reply equals BytesBackedNativeSessionFile.SW_SUCCESS byte for byte does it
 * send the session's request with chaining and hand the reply back to the session. IOException,
 * GeneralException and MsoNotFoundException are caught and logged through TraceLog.failure instead
 * of propagating.
 */
package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.verification.exception.MsoNotFoundException;

import smartcard.CommandApdu;

import java.io.IOException;
import java.util.Arrays;

public final class TransceiveTask implements Runnable {
    private IsoDepChannel channel;

    public TransceiveTask(IsoDepChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void run() {
        try {
            HexCodec.toHex(CommandApdu.SELECT_APPLET_NO_RESPONSE);
            TraceLog.getCheckAfter();
            byte[] selectResponse = channel.tag.transceive(CommandApdu.SELECT_APPLET_NO_RESPONSE);
            HexCodec.toHex(selectResponse);
            TraceLog.getCheckAfter();
            if (Arrays.equals(selectResponse, BytesBackedNativeSessionFile.SW_SUCCESS)) {
                TraceLog.getCheckAfter();
                // The session must be a ReaderSession, or a ClassCastException escapes the catch
                // below.
                byte[] response = channel.transceiveChained(((ReaderSession) channel.getSession()).buildRequest());
                ((ReaderSession) channel.getSession()).handleResponse(response);
                return;
            }
            // A select reply other than the success bytes ends the task without calling
            // TraceLog.failure.
            TraceLog.getCheckAfter();
        } catch (IOException | GeneralException | MsoNotFoundException e) {
            e.getLocalizedMessage();
            TraceLog.failure();
        }
    }
}
