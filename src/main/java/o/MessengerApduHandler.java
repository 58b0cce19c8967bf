/*
 * Answers command APDUs for a data-transfer session and hands results to a bound Messenger instead
 * of returning them. Either select command gets SW_SUCCESS straight back. INS 0xC3 blocks are
 * appended to a shared buffer until a block arrives without the CLA chaining bit; the buffered
 * bytes are then TLV-parsed and the value is sent on with Le as the slot. An INS 0xC0 command
 * object is forwarded whole, and any other instruction throws InternalUnknownApduException so a
 * caller can fall back. The buffer and the dataTransfer flag persist across calls.
 */
package o;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.welrotec.ddl.sdk.common.internal.verification.nfc.HceNfcApduAbstract;

import core.TlvParser;
import smartcard.CommandApdu;
import tlv.TlvElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class MessengerApduHandler extends HceNfcApduAbstract {
    /**
     * Starts false and is set true once a 0xC3 or 0xC0 command is accepted; this class never
     * clears it.
     */
    private boolean dataTransfer;
    /**
     * Holds the payloads of one chained 0xC3 transfer and is emptied after the final block's
     * response is sent.
     */
    private final ByteArrayOutputStream buffer;
    private static int savedCounter = 1;
    private static int counter;

    public MessengerApduHandler(Messenger messenger) {
        super(messenger);
        this.buffer = new ByteArrayOutputStream();
        this.dataTransfer = false;
    }

    /**
     * Returns SW_SUCCESS for selects and intermediate blocks, and null once the answer has been
     * handed to the Messenger.
     */
    public final byte[] processApdu(byte[] commandApdu) throws InternalUnknownApduException {
        HexCodec.toHex(commandApdu);
        Tracer.begin();
        // A command equal to SELECT_APPLET_NO_RESPONSE skips straight to the SW_SUCCESS reply at
        // the end, as does SELECT_APPLET_WITH_LE below.
        if (!Arrays.equals(CommandApdu.SELECT_APPLET_NO_RESPONSE, commandApdu)) {
            int saved = savedCounter;
            int or = saved | 91;
            int shifted = or << 1;
            int neg = -(~(saved & 91) & or);
            int check = (shifted ^ neg) + ((neg & shifted) << 1);
            counter = check % 128;
            if (check % 2 != 0) {
                Arrays.equals(CommandApdu.SELECT_APPLET_WITH_LE, commandApdu);
                throw new NullPointerException();
            }
            if (!Arrays.equals(CommandApdu.SELECT_APPLET_WITH_LE, commandApdu)) {
                HexCodec.toHex(commandApdu);
                Tracer.begin();
                CommandApdu parser = CommandApdu.parse(commandApdu);
                byte tag = parser.getIns();
                // INS is a signed byte, so -64 is 0xC0 and -61 is 0xC3. Every other INS is
                // rejected, which NfcSessionManager turns into SW_FILE_NOT_FOUND.
                if (tag != -64) {
                    if (tag != -61) {
                        throw new InternalUnknownApduException();
                    }

                    // Set before buffering, so the flag stays true even if the write below fails.
                    this.dataTransfer = true;
                    Tracer.begin();
                    byte[] data = parser.getData();
                    HexCodec.toHex(parser.getData());
                    Tracer.begin();
                    try {
                        if (data != null) {
                            int s = savedCounter;
                            int writeMix = (s & ~77 | ~s & 77) - ~((s & 77) << 1) - 1;
                            counter = writeMix % 128;
                            buffer.write(data);
                            if (writeMix % 2 != 0) {
                                throw new NullPointerException();
                            }
                        }
                        int afterWrite = savedCounter;
                        counter = ((afterWrite ^ 99) + ((afterWrite & 99) << 1)) % 128;
                    } catch (IOException e) {
                        e.getLocalizedMessage();
                        Tracer.end();
                    }

                    // Le does not size the reply here; it travels as the slot argument of
                    // sendResponse.
                    int id = parser.getLeValue();
                    Tracer.begin();
                    // These lines advance CommandApdu's public static counters, not this class's
                    // own.
                    int parserCounter = CommandApdu.stateCounter;
                    int parserNext = ((parserCounter & 1) + (parserCounter | 1)) % 128;
                    CommandApdu.opState = parserNext;
                    boolean chained;
                    // more blocks follow while bit 4 of CLA is set
                    if ((parser.cla >> 4 & 1) == 1) {
                        CommandApdu.stateCounter = (parserNext + 111) % 128;
                        int low = parserNext & 27;
                        CommandApdu.stateCounter = (low - ~(parserNext ^ 27 | low) - 1) % 128;
                        chained = true;
                    } else {
                        int high = (parserCounter ^ 95 | parserCounter & 95) << 1;
                        int low = -(parserCounter & ~95 | ~parserCounter & 95);
                        CommandApdu.opState = ((high ^ low) + ((high & low) << 1)) % 128;
                        chained = false;
                    }
                    int parserSaved = CommandApdu.opState;
                    CommandApdu.stateCounter = (((parserSaved ^ 9 | parserSaved & 9) << 1)
                            - (parserSaved & ~9 | ~parserSaved & 9)) % 128;
                    // Intermediate block: acknowledge and keep buffering. For example, CLA 0x10
                    // gives (0x10 >> 4) & 1 = 1 and lands here, while CLA 0x00 gives 0 and goes on
                    // to send.
                    if (chained) {
                        byte[] success = BytesBackedNativeSessionFile.SW_SUCCESS;
                        int next = savedCounter + 77;
                        counter = next % 128;
                        if (next % 2 != 0) {
                            throw new NullPointerException();
                        }
                        return success;
                    }

                    int next = savedCounter + 23;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        this.sendResponse(id, TlvParser.getInstance(TlvElement.Position.INSTANCE).parse(this.buffer.toByteArray()).getData());
                        this.buffer.reset();
                        throw new ArithmeticException();
                    }
                    // Final block: the whole buffer is parsed by the Position TLV parser and only
                    // the parsed element's data goes to the Messenger. Resetting afterwards lets
                    // the next transfer start from an empty buffer.
                    this.sendResponse(id, TlvParser.getInstance(TlvElement.Position.INSTANCE).parse(this.buffer.toByteArray()).getData());
                    this.buffer.reset();
                    counter = (-2 - ~(savedCounter + 98)) % 128;
                    return null;
                }

                // 0xC0 path: the parsed CommandApdu object, not raw bytes, goes to the Messenger
                // with arg1 set to 204.
                this.dataTransfer = true;
                HexCodec.toHex(parser.toBytes());
                Tracer.begin();
                try {
                    Messenger messenger = this.getMessenger();
                    // With no Messenger bound, the send is skipped and the method still returns
                    // null.
                    if (messenger != null) {
                        int s = savedCounter;
                        counter = (((s | 105) << 1) - (s ^ 105)) % 128;
                        Message message = Message.obtain();
                        message.arg1 = 204;
                        message.obj = parser;
                        this.getMessenger().send(message);
                        int sent = savedCounter;
                        int both = sent & 107;
                        int either = (sent | 107) & ~both;
                        int carry = both << 1;
                        counter = ((either & carry) + (either | carry)) % 128;
                    }
                    int s = savedCounter;
                    counter = (((s | 90) << 1) - (s ^ 90) - 1) % 128;
                } catch (RemoteException e) {
                    e.getLocalizedMessage();
                    Tracer.end();
                }

                int next = (counter + 57) % 128;
                savedCounter = next;
                int end = (next ^ 113) + ((next & 113) << 1);
                counter = end % 128;
                if (end % 2 != 0) {
                    throw new NullPointerException();
                }
                return null;
            }
        }

        // Select reply. Tracing from counter 0: flipped is 113 and tail is (113 << 1) - 113 = 113,
        // which is odd, so SW_SUCCESS is returned.
        HexCodec.toHex(BytesBackedNativeSessionFile.SW_SUCCESS);
        Tracer.begin();
        byte[] success = BytesBackedNativeSessionFile.SW_SUCCESS;
        int c = counter;
        int flipped = c ^ 113;
        int tail = ((c & 113 | flipped) << 1) - flipped;
        savedCounter = tail % 128;
        if (tail % 2 == 0) {
            throw new NullPointerException();
        }
        return success;
    }

    /**
     * Posts a copy of the response bytes with slot in arg2. arg1 is 8063 when counter + 39 is even
     * and 203 when it is odd, so counter 0 gives 39 and arg1 203.
     */
    private void sendResponse(int slot, byte[] responseApdu) {
        HexCodec.toHex(responseApdu);
        Tracer.begin();
        try {
            Messenger messenger = this.getMessenger();
            if (messenger != null) {
                int mix = counter + 39;
                savedCounter = mix % 128;
                Message message;
                if (mix % 2 == 0) {
                    message = Message.obtain();
                    message.arg1 = 8063;
                    message.arg2 = slot;
                    // Copied so the message keeps its own bytes whatever later happens to the
                    // source array.
                    message.obj = Arrays.copyOf(responseApdu, responseApdu.length);
                } else {
                    message = Message.obtain();
                    message.arg1 = 203;
                    message.arg2 = slot;
                    message.obj = Arrays.copyOf(responseApdu, responseApdu.length);
                }
                this.getMessenger().send(message);
                savedCounter = (counter + 7) % 128;
            }
            int s = savedCounter;
            int sum = (s & 42) + (s | 42);
            counter = (~sum + (sum << 1)) % 128;
        } catch (RemoteException e) {
            e.getLocalizedMessage();
            Tracer.end();
        }

        int s = savedCounter;
        int mix = ((s | 120) << 1) - (s ^ 120) - 1;
        counter = mix % 128;
        if (mix % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Returns the flag after two parity checks on the counters. From counter 0, mix is 91, which
     * is odd; then end is 11 - ~0 - 1 = 11, also odd. So no exception is thrown and the flag is
     * returned.
     */
    public final boolean isDataTransfer() {
        int c = counter;
        int both = c & 91;
        int either = ~both & (c | 91);
        int carry = both << 1;
        int mix = (either ^ carry) + ((carry & either) << 1);
        savedCounter = mix % 128;
        if (mix % 2 == 0) {
            throw new ArithmeticException();
        }
        boolean bl = dataTransfer;
        int low = c & 11;
        int end = ((c | 11) & ~low) - ~(low << 1) - 1;
        savedCounter = end % 128;
        if (end % 2 == 0) {
            throw new ArithmeticException();
        }
        return bl;
    }
}
