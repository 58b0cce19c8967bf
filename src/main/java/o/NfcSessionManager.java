/*
 * Keeps one process-wide session object whose two APDU handlers are rebuilt from an Intent and
 * then asked to answer each command. fromIntent creates the instance on first use and changes a
 * handler only when its extra is present. Extras missing from a later Intent therefore leave the
 * earlier handler in place. Both handlers receive the Intent's Messenger, and processApdu tries
 * the file handler before the transfer handler.
 */
package o;

import android.content.Intent;
import android.os.Messenger;

import com.welrotec.ddl.sdk.common.internal.verification.nfc.HceNfcApduAbstract;

public final class NfcSessionManager {
    /**
     * Created lazily by fromIntent and never replaced, so the handler fields persist between
     * Intents.
     */
    private static NfcSessionManager instance;
    public MessengerApduHandler messengerHandler;
    public ApduFileHandler apduFileHandler;
    public static int savedCounter = 1;
    public static int counter;

    private NfcSessionManager() {
    }

    /**
     * Returns the shared instance. If the first Intent has neither extra, both handlers stay null
     * and processApdu answers every command with SW_FILE_NOT_FOUND.
     */
    public static NfcSessionManager fromIntent(Intent intent) {
        int c = counter;
        int both = c & 49;
        int either = (c | 49) & ~both;
        int carry = both << 1;
        savedCounter = ((either & carry) + (either | carry)) % 128;
        if (instance == null) {
            instance = new NfcSessionManager();
            int s = savedCounter;
            counter = (-2 - ~((s ^ 58) + ((s & 58) << 1))) % 128;
        }

        // Passed unchanged to each handler built below; it is null if the Intent carries no
        // Messenger under this key.
        Messenger messenger = (Messenger) intent.getParcelableExtra("messenger");
        if (intent.hasExtra("ndefMessage")) {
            int current = counter;
            int low = current & 119;
            int shifted = (current ^ 119 | low) << 1;
            int neg = -((current | 119) & ~low);
            savedCounter = ((shifted & neg) + (neg | shifted)) % 128;
            byte[] ndefMessage = intent.getByteArrayExtra("ndefMessage");
            int next;
            // A non-empty message installs a new ApduFileHandler. An empty array removes the file
            // handler, so processApdu then goes straight to its fallback.
            if (ndefMessage.length > 0) {
                instance.apduFileHandler = new ApduFileHandler(messenger, ndefMessage);
                int value = counter;
                next = (value ^ 84) + ((value & 84) << 1) - 1;
            } else {
                instance.apduFileHandler = null;
                int value = counter;
                next = -2 - ~(((value | 48) << 1) - (value ^ 48));
            }

            savedCounter = next % 128;
        }

        if (!!intent.hasExtra("isDataTransferEnabled")) {
            int current = counter;
            int low = current & 119;
            int rest = (current | 119) & ~low;
            int shifted = low << 1;
            savedCounter = ((rest ^ shifted) + ((rest & shifted) << 1)) % 128;
            int next;
            // Yields false here only when the stored value is false or not a boolean. A true value
            // installs a new MessengerApduHandler, replacing any earlier one together with its
            // partly buffered transfer.
            if (intent.getBooleanExtra("isDataTransferEnabled", false)) {
                instance.messengerHandler = new MessengerApduHandler(messenger);
                int s = savedCounter;
                next = (s & 37) + (s | 37);
            } else {
                instance.messengerHandler = null;
                int s = savedCounter;
                int common = s & 117;
                next = ((s ^ 117 | common) << 1) - ~-((s | 117) & ~common) - 1;
            }

            counter = next % 128;
        }

        NfcSessionManager result = instance;
        int current = counter;
        int low = current & 53;
        int mix = low + (current ^ 53 | low);
        savedCounter = mix % 128;
        if (mix % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }

    /**
     * The file handler answers first. If it is absent or rejects the command, the transfer handler
     * is tried, and a rejection there yields SW_FILE_NOT_FOUND (6A 82). A null from the transfer
     * handler is passed through because its answer goes out by message.
     */
    public final byte[] processApdu(byte[] commandApdu) {
        HexCodec.toHex(commandApdu);
        Tracer.begin();
        int next;
        if (messengerHandler != null) {
            int current = (counter + 45) % 128;
            savedCounter = current;
            next = -2 - ~(((current | 70) << 1) - (current ^ 70));
        } else {
            next = savedCounter + 71;
        }
        counter = next % 128;

        Tracer.begin();
        try {
            ApduFileHandler fileHandler = this.apduFileHandler;
            if (fileHandler == null) {
                // Routes a missing file handler into the same fallback as a command the file
                // handler rejects.
                throw new HceNfcApduAbstract.InternalUnknownApduException();
            }

            int c = counter;
            int both = c & 113;
            int shifted = (c ^ 113 | both) << 1;
            int neg = -((c | 113) & ~both);
            savedCounter = ((shifted ^ neg) + ((neg & shifted) << 1)) % 128;
            // Whatever the file handler returns, null included, is passed back unchanged.
            byte[] response = fileHandler.JCERSAPublicKey(commandApdu);
            int s = savedCounter;
            int low = s & 111;
            int mix = low + (s ^ 111 | low);
            counter = mix % 128;
            if (mix % 2 != 0) {
                throw new NullPointerException();
            }
            return response;
        } catch (HceNfcApduAbstract.InternalUnknownApduException exception) {
            // Without a transfer handler, control leaves the catch and reaches the
            // SW_FILE_NOT_FOUND reply below.
            MessengerApduHandler transferHandler = this.messengerHandler;
            if (transferHandler != null) {
                byte[] response;
                try {
                    response = transferHandler.processApdu(commandApdu);
                } catch (HceNfcApduAbstract.InternalUnknownApduException unknown) {
                    HexCodec.toHex(commandApdu);
                    Tracer.fail();
                    return BytesBackedNativeSessionFile.SW_FILE_NOT_FOUND;
                }
                counter = (savedCounter + 15) % 128;
                return response;
            }
        }

        // Reached only when the file handler is absent or rejects the command and no transfer
        // handler is set.
        int s = savedCounter;
        counter = ((s & 58) + (s | 58) - 1) % 128;
        counter = (((s | 109) << 1) - (s ^ 109)) % 128;
        byte[] failure = BytesBackedNativeSessionFile.SW_FILE_NOT_FOUND;
        int c = counter;
        savedCounter = ((c & 117) + (c | 117)) % 128;
        return failure;
    }
}
