/*
 * Sends commands to a contactless card over Android's IsoDep and collects the reply. A channel
 * either gets a tag at once, which sets its payload limit and timeout, or starts NFC reader mode
 * on an activity with a callback that is given this channel. open connects the tag and posts a
 * TransceiveTask for this channel. transceiveChained takes a payload out of a TLV-wrapped request,
 * splits it into commands that fit the limit, sends them in order, keeps requesting data while the
 * card reports more, and parses the joined reply as TLV. close closes the tag and, in reader mode,
 * releases the adapter.
 */
package o;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;

import com.welrotec.ddl.sdk.common.exceptions.DdlRunTimeException;
import com.welrotec.ddl.sdk.common.exceptions.NfcNotAvailableException;

import core.TlvParser;
import smartcard.CommandApdu;
import tlv.TlvElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class IsoDepChannel extends SessionHolder implements ReaderChannel {

    IsoDep tag;
    /**
     * Cleared and refilled on each transceiveChained call, then drained in insertion order.
     */
    private final LinkedBlockingDeque<byte[]> pendingApdus;
    /**
     * Reset on each call. It joins the data of the last command reply with the data of every
     * follow-up reply.
     */
    private final ByteArrayOutputStream responseBuffer;
    /**
     * Holds the requested size until configureTag runs, then the payload size left after framing.
     * transceiveChained uses it both to split commands and as the expected length of follow-up
     * requests.
     */
    private int maxLength;

    private Activity activity;

    public IsoDepChannel(Activity activity, IsoDep tag, int maxLength, NfcSessionIds ids) throws NfcNotAvailableException {
        super(ids);
        this.pendingApdus = new LinkedBlockingDeque<>();
        this.responseBuffer = new ByteArrayOutputStream();
        this.maxLength = maxLength;
        // A given tag takes precedence over the activity. With neither, only a warning is logged
        // and tag stays null, so open and close skip the tag.
        if (tag != null) {
            this.configureTag(tag);
        } else if (activity != null) {
            this.activity = activity;
            NfcDispatcher nfcDispatcher = NfcDispatcher.getInstance(activity);
            IsoDepReaderCallback callback = new IsoDepReaderCallback(this);
            DebugLog.debug();
            // Restart reader mode if it is already running
            if (nfcDispatcher.readerModeEnabled) {
                nfcDispatcher.releaseAdapter();
            }
            nfcDispatcher.readerModeEnabled = true;
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(nfcDispatcher.activityRef.get());
            nfcDispatcher.nfcAdapter = defaultAdapter;
            // Reader mode is enabled only after both checks pass; otherwise
            // NfcNotAvailableException is thrown.
            if (defaultAdapter == null) {
                throw new NfcNotAvailableException("No NFC adapter exists");
            }
            if (!defaultAdapter.isEnabled()) {
                throw new NfcNotAvailableException("NFC adapter is disabled");
            }
            // Polls only NFC-A tags, skips the NDEF check and mutes platform sounds.
            int flags = NfcAdapter.FLAG_READER_NFC_A
                    | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
                    | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS;
            nfcDispatcher.nfcAdapter.enableReaderMode(nfcDispatcher.activityRef.get(), callback, flags, null);
        } else {
            DebugLog.warn();
        }
    }

    final void configureTag(IsoDep isoDep) {
        this.tag = isoDep;
        // 256 stays the cap unless the tag reports extended-length support, in which case the
        // tag's own transceive limit is used.
        int isoMaxLength = 256;
        DebugLog.debug();
        if (isoDep.isExtendedLengthApduSupported()) {
            isoMaxLength = isoDep.getMaxTransceiveLength();
        }
        isoDep.getMaxTransceiveLength();
        DebugLog.debug();

        // Command framing is reserved: six bytes (header, Lc, Le), or nine for the extended form
        // (header, three-byte Lc, two-byte Le) when the tag takes commands over 256 bytes. For
        // example, a requested 1000 on a tag without extended length gives min(1000, 256) - 6 = 250,
        // and on an extended tag of 1006 bytes 1006 - 9 = 997.
        int limit = Math.min(maxLength, isoMaxLength);
        this.maxLength = limit - (limit > 256 ? 9 : 6);
        DebugLog.debug();

        // For example, a maxLength of 997 gives 997 / 6144 = 0, raised to 1, so the IsoDep timeout
        // is 7000 ms; 12288 would give 14000 ms.
        int timeout = 7000 * Math.max(1, (this.maxLength / 6144));
        isoDep.setTimeout(timeout);
    }

    @Override
    public final void open() {
        if (this.tag != null) {
            try {
                // Connecting only when not already connected lets open run on a tag that is
                // already connected.
                if (!this.tag.isConnected()) {
                    this.tag.connect();
                }
                Dispatcher.post(new TransceiveTask(this));
            } catch (IOException e) {
                e.getLocalizedMessage();
                DebugLog.error();
                // On a connect failure the channel is closed before the runtime exception is
                // thrown.
                close();
                throw new DdlRunTimeException("Missing IsoDep Tag");
            }
        }
    }

    @Override
    public final void cancel() {
        // Cancelling is not supported, so every call throws.
        throw new UnsupportedOperationException();
    }

    final byte[] transceiveChained(byte[] apdu) throws IOException  {
        BytesBackedNativeSessionFile response = null;
        // The payload is the value taken from the TLV wrapping of apdu; the joined reply is parsed
        // back with the same position at the end.
        byte[] encryptedData = new TlvElement(apdu).getKey(TlvElement.Position.INSTANCE);
        int maxLength = this.maxLength;
        Queue<byte[]> queue = this.pendingApdus;
        queue.clear();
        int maxChunkSize = maxLength - 1;
        DebugLog.debug();
        HexCodec.toHex(encryptedData);
        DebugLog.debug();
        // A payload up to maxLength goes in one command. Longer ones are cut into chunks of
        // maxLength - 1: with maxLength 250, 600 bytes become 249, 249 and 102, followed by one
        // extra command with no data.
        if (encryptedData.length > maxLength) {
            // Split the command into chained chunks
            for (int i = 0; i < encryptedData.length; i += maxChunkSize) {
                int chunkLength = Math.min(maxChunkSize, encryptedData.length - i);
                byte[] dataChunk = new byte[chunkLength];
                System.arraycopy(encryptedData, i, dataChunk, 0, chunkLength);
                int le = -1;
                boolean isExtendedLength = maxLength > 256;
                // Chunk commands pass true as the second argument, while the closing command and
                // the single-command case pass false.
                CommandApdu command = new CommandApdu(isExtendedLength, true, (byte) -61, dataChunk, le);
                HexCodec.toHex(command.toBytes());
                DebugLog.debug();
                queue.add(command.toBytes());
            }
            CommandApdu command = new CommandApdu(maxLength > 256, false, (byte) -61, null, 0);
            HexCodec.toHex(command.toBytes());
            DebugLog.debug();
            queue.add(command.toBytes());
        } else {
            CommandApdu command = new CommandApdu(maxLength > 256, false, (byte) -61, encryptedData, 0);
            HexCodec.toHex(command.toBytes());
            DebugLog.debug();
            queue.add(command.toBytes());
        }

        this.responseBuffer.reset();

        // Commands go out in queue order. Each reply is parsed, but only the last one is kept for
        // the steps below.
        while (this.pendingApdus.peek() != null) {
            byte[] pollApdu = this.pendingApdus.poll();
            HexCodec.toHex(pollApdu);
            DebugLog.debug();
            byte[] rawResponse = this.tag.transceive(pollApdu);
            HexCodec.toHex(rawResponse);
            DebugLog.debug();
            response = BytesBackedNativeSessionFile.fromBytes(rawResponse);
        }

        if (response != null) {
            byte[] responseData = response.getHead();
            if (responseData != null) {
                this.responseBuffer.write(responseData);
            }
            int remainingBytes = response.getResult();
            DebugLog.debug();
            // Fetch the rest of the response while the card reports more data
            for (; remainingBytes > 0; remainingBytes = response.getResult()) {
                DebugLog.debug();
                boolean isExtendedLength = this.maxLength > 256;
                // Each follow-up request asks for up to this.maxLength bytes, and its data is
                // appended to the buffer. The loop ends once getResult is zero or less.
                CommandApdu getResponse = new CommandApdu(isExtendedLength, false, (byte) -64, null, this.maxLength);
                HexCodec.toHex(getResponse.toBytes());
                DebugLog.debug();
                byte[] rawGetResponse = this.tag.transceive(getResponse.toBytes());
                HexCodec.toHex(rawGetResponse);
                DebugLog.debug();
                response = BytesBackedNativeSessionFile.fromBytes(rawGetResponse);
                if (((responseData = response.getHead()) != null)) {
                    this.responseBuffer.write(responseData);
                }
            }

            try {
                // Any parse failure is logged and turned into an empty array rather than thrown.
                return TlvParser.getInstance(TlvElement.Position.INSTANCE).parse(this.responseBuffer.toByteArray()).getData();
            } catch (Exception e) {
                HexCodec.toHex(this.responseBuffer.toByteArray());
                DebugLog.error();
                return new byte[0];
            }
        }
        return new byte[0];
    }

    @Override
    public final void close() {
        if (this.tag != null) {
            try {
                // Close errors are logged, not rethrown, so the adapter release below still runs.
                this.tag.close();
            } catch (IOException e) {
                e.getLocalizedMessage();
                DebugLog.error();
            }
        }
        if (this.activity != null) {
            // Only channels created in reader mode have an activity, so only they release the
            // dispatcher's adapter.
            NfcDispatcher nfcDispatcher = NfcDispatcher.getInstance(activity);
            nfcDispatcher.releaseAdapter();
        }
    }

}
