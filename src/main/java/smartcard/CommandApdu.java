/*
 * Builds, parses and serializes ISO 7816-4 command APDUs: CLA and INS bytes, two P1/P2 bytes, then
 * an optional Lc with a body and an optional Le. The public constructor chooses short or extended
 * encodings for Lc and Le from the body length, the requested Le and a flag. parse fills the same
 * fields from raw bytes through the private constructor, and toBytes joins the fields into a new
 * array. parse, toBytes and the getters also advance the static counters shared by all instances,
 * and some of them throw depending on those counters, so the order of calls across the class
 * affects whether a call returns.
 */
package smartcard;

import o.HexCodec;

import java.util.Arrays;

public final class CommandApdu {
    // SELECT by AID D2760000850101 with Le
    public static final byte[] SELECT_NDEF_APP_WITH_LE = new byte[]{0, -92, 4, 0, 7, -46, 118, 0, 0, -123, 1, 1, 0};
    // SELECT by AID D2760000850101
    public static final byte[] SELECT_NDEF_APP = new byte[]{0, -92, 4, 0, 7, -46, 118, 0, 0, -123, 1, 1};
    // SELECT by AID D2760000850101, no response data requested
    public static final byte[] SELECT_NDEF_APP_NO_RESPONSE = new byte[]{0, -92, 4, 12, 7, -46, 118, 0, 0, -123, 1, 1};
    public static final byte[] SELECT_FILE_E103 = new byte[]{0, -92, 0, 12, 2, -31, 3};
    public static final byte[] SELECT_FILE_E104 = new byte[]{0, -92, 0, 12, 2, -31, 4};
    public static final byte[] READ_BINARY_15 = new byte[]{0, -80, 0, 0, 15};
    public static final byte[] READ_BINARY_2 = new byte[]{0, -80, 0, 0, 2};
    public static final byte[] READ_BINARY_HEADER = new byte[]{0, -80};
    // SELECT by AID A0000002480400, no response data requested
    public static final byte[] SELECT_APPLET_NO_RESPONSE = new byte[]{0, -92, 4, 12, 7, -96, 0, 0, 2, 72, 4, 0};
    // SELECT by AID A0000002480400 with Le
    public static final byte[] SELECT_APPLET_WITH_LE = new byte[]{0, -92, 4, 0, 7, -96, 0, 0, 2, 72, 4, 0, 0};
    /**
     * Each constructed command gets a clone, so P1 and P2 start at zero and no two instances share
     * one array.
     */
    private static final byte[] EMPTY_P1P2 = new byte[]{0, 0};

    private byte ins;
    private byte[] p1p2;
    /**
     * Set to 0 or 16 by the public constructor; parse copies it from the first raw byte.
     */
    public byte cla;
    /**
     * Encoded Le field: one byte in short form, two bytes after an extended Lc, or three bytes (00
     * and then two) when extended with no Lc; null when the command has no Le.
     */
    private byte[] le;
    // Scrambled state counters, advanced on every call; some values make calls throw
    public static int stateCounter = 0;
    /**
     * Encoded Lc field: one byte in short form or three bytes starting with zero; null when no Lc
     * was set.
     */
    private byte[] lc;
    public static int opState = 1;
    /**
     * Command body, copied when stored and again when handed out by getData.
     */
    private byte[] data;

    static {
        // Class loading replaces the initial value of 1 with 51, so the counters start at opState
        // 51 and stateCounter 0.
        CommandApdu.opState = 51;
        int parity = 51 % 2;
    }

    /**
     * Used only by parse, which fills the fields itself; anything it does not set stays null.
     */
    private CommandApdu() {
        super();
    }

    /**
     * An le of -1 means no Le field, and a null data means no Lc and no body.
     */
    public CommandApdu(boolean isExtendedLength, boolean useCommandChaining, byte ins, byte[] data, int le) {
        super();

        // 16 is the ISO 7816 command chaining bit in CLA; without chaining, CLA is 0.
        if(useCommandChaining) {
            this.cla = 16;
        }
        else {
            this.cla = 0;
        }

        this.ins = ins;
        this.p1p2 = CommandApdu.EMPTY_P1P2.clone();
        // An empty array in short form matches neither branch, so lc stays null while data keeps
        // an empty copy.
        if(data != null) {
            if(!isExtendedLength && data.length > 0 && data.length <= 255) {
                this.lc = HexCodec.intToBytes(data.length);
            }
            else if(isExtendedLength || data.length > 255) {
                // Extended Lc: a zero byte followed by the two low-order length bytes
                this.lc = new byte[3];
                byte[] tmpLc = HexCodec.intToBytesBigEndian(data.length);
                // The new array is all zeros, so the last two bytes from the helper go into
                // positions 1 and 2 and position 0 stays zero.
                System.arraycopy(tmpLc, tmpLc.length - 2, this.lc, 1, 2);
            }

            // The clone keeps later changes to the caller's array out of this command.
            this.data = data.clone();
        }
        else {
            // With no data there is no Lc, so an extended Le below takes the three-byte form.
            this.lc = null;
            this.data = null;
        }

        if(le != -1) {
            // These three values are sent as a single 00 byte, or after an extended Lc as two
            // bytes (case 4E): 00 00 for 0 and 65536, 01 00 for 256. Returning here skips the
            // extended encodings below.
            if(le == 0 || le == 256 || le == 65536) {
                this.le = this.lc != null && this.lc.length == 3 ? new byte[]{(byte) (le >> 8), 0} : new byte[1];
                return;
            }

            // Short-form Le covers 1 to 255 and takes one byte.
            if(!isExtendedLength && le > 0 && le <= 255) {
                this.le = HexCodec.intToBytes(le);
                return;
            }

            // A negative le other than -1, without the extended flag, matches no branch here and
            // leaves le null, the same as having no Le.
            if(isExtendedLength || le > 255) {
                byte[] tmpLe = HexCodec.intToBytesBigEndian(le);
                // lc is null when there is no data or short-form data is empty; the Le is then
                // three bytes, 00 followed by two bytes.
                if(this.lc == null) {
                    this.le = new byte[3];
                    System.arraycopy(tmpLe, tmpLe.length - 2, this.le, 1, 2);
                    return;
                }

                // After a three-byte Lc the Le is only the two low-order bytes, without its own
                // leading zero.
                this.le = new byte[2];
                System.arraycopy(tmpLe, tmpLe.length - 2, this.le, 0, 2);
            }
        }
        else {
            this.le = null;
        }
    }

    /**
     * raw must hold at least CLA and INS; the header is always four bytes, and whatever follows is
     * split into Lc, body and Le.
     */
    public static CommandApdu parse(byte[] raw) {
        int extendedLength;
        HexCodec.toHex(raw);
        RuntimeGuard.check();
        CommandApdu commandApdu = new CommandApdu();
        int start = 4;
        commandApdu.cla = raw[0];
        commandApdu.ins = raw[1];
        commandApdu.p1p2 = Arrays.copyOfRange(raw, 2, 4);
        byte[] lc = new byte[0];
        lcParsed: {
            // A command of six bytes or fewer cannot hold a three-byte Lc and a body, so only
            // longer commands are checked for the extended form.
            if(raw.length > 6) {
                int next = CommandApdu.stateCounter + 113;
                CommandApdu.opState = next % 128;
                if(next % 2 == 0 ? raw[2] == 0 : raw[4] == 0) {
                    // Extended length: a zero byte followed by a two-byte Lc
                    start = 7;
                    lc = Arrays.copyOfRange(raw, 4, 7);
                    CommandApdu.stateCounter = (CommandApdu.opState + 63) % 128;
                    extendedLength = 1;
                    break lcParsed;
                }
            }

            // Short form: byte 4 is the Lc, and the body starts at offset 5.
            if(raw.length > 4) {
                CommandApdu.stateCounter = (CommandApdu.opState + 43) % 128;
                lc = Arrays.copyOfRange(raw, 4, 5);
                CommandApdu.stateCounter = (CommandApdu.opState + 71) % 128;
                extendedLength = 0;
                start = 5;
            }
            else {
                // A bare four-byte header leaves lc empty and start at 4.
                extendedLength = 0;
            }
        }

        leParsed: {
            // When nothing follows the length field, the command has no body. A bare four-byte
            // header then gets an empty le array rather than null.
            if(raw.length > start) {
                int next = CommandApdu.opState + 99;
                CommandApdu.stateCounter = next % 128;
                noLe: {
                    int leStart;
                    if(next % 2 != 0) {
                        commandApdu.lc = lc.clone();
                        commandApdu.data = Arrays.copyOfRange(raw, start, start << commandApdu.getLcLength());
                        leStart = start >> commandApdu.getLcLength();
                    }
                    else {
                        commandApdu.lc = lc.clone();
                        // If Lc claims more bytes than remain, copyOfRange pads the body with
                        // zeros instead of failing.
                        commandApdu.data = Arrays.copyOfRange(raw, start, start + commandApdu.getLcLength());
                        leStart = start + commandApdu.getLcLength();
                    }

                    // Bytes left after the body are the Le; with none left, le stays null.
                    if(raw.length <= leStart) {
                        break noLe;
                    }

                    // The Le width follows the Lc form: one byte after a short Lc, two after an
                    // extended one.
                    if(extendedLength == 0) {
                        RuntimeGuard.check();
                        commandApdu.le = Arrays.copyOfRange(raw, leStart, leStart + 1);
                        CommandApdu.opState = (CommandApdu.stateCounter + 79) % 128;
                    }
                    else {
                        CommandApdu.stateCounter = (CommandApdu.opState + 49) % 128;
                        RuntimeGuard.check();
                        commandApdu.le = Arrays.copyOfRange(raw, leStart, leStart + 2);
                        CommandApdu.stateCounter = (CommandApdu.opState + 115) % 128;
                    }

                    HexCodec.toHex(commandApdu.le);
                    RuntimeGuard.check();
                    CommandApdu.opState = (CommandApdu.stateCounter + 41) % 128;
                    break leParsed;
                }

                RuntimeGuard.check();
                CommandApdu.stateCounter = (CommandApdu.opState + 35) % 128;
            }
            else {
                // No body after the length byte: it is the Le field
                commandApdu.le = lc.clone();
                CommandApdu.stateCounter = (CommandApdu.opState + 111) % 128;
            }
        }

        int next = CommandApdu.opState + 83;
        CommandApdu.stateCounter = next % 128;
        if(next % 2 != 0) {
            throw new NullPointerException();
        }

        return commandApdu;
    }

    public final byte getIns() {
        int next = CommandApdu.opState + 95;
        int counter = next % 128;
        CommandApdu.stateCounter = counter;
        if(next % 2 != 0) {
            throw new NullPointerException();
        }

        byte result = this.ins;
        CommandApdu.opState = (counter + 103) % 128;
        return result;
    }

    /**
     * Gives the numeric value of the stored Lc bytes, or 0 when there is no Lc; parse uses it to
     * find where the body ends and the Le begins.
     */
    private int getLcLength() {
        int next = CommandApdu.opState + 11;
        int counter = next % 128;
        CommandApdu.stateCounter = counter;
        if(next % 2 != 0) {
            throw new ArithmeticException();
        }

        if(this.lc != null) {
            int length = HexCodec.bytesToInt(this.lc);
            CommandApdu.opState = (CommandApdu.stateCounter + 37) % 128;
            return length;
        }

        CommandApdu.opState = (counter + 117) % 128;
        return 0;
    }

    /**
     * Returns a fresh copy of the body so callers cannot change this command's data, or null when
     * there is none.
     */
    public final byte[] getData() {
        int state = CommandApdu.opState;
        int next = state + 63;
        CommandApdu.stateCounter = next % 128;
        if(next % 2 != 0) {
            throw new NullPointerException();
        }

        if(this.data != null) {
            byte[] copy = this.data.clone();
            int after = CommandApdu.stateCounter + 115;
            CommandApdu.opState = after % 128;
            if(after % 2 == 0) {
                throw new ArithmeticException();
            }

            return copy;
        }

        CommandApdu.stateCounter = (state + 69) % 128;
        return null;
    }

    /**
     * Decodes the Le field: -1 when absent, 0 for a single 00 byte or three zero bytes, and
     * otherwise the numeric value of the stored bytes.
     */
    public final int getLeValue() {
        int next = CommandApdu.opState + 69;
        int counter = next % 128;
        CommandApdu.stateCounter = counter;
        if(next % 2 != 0) {
            throw new NullPointerException();
        }

        if(this.le == null) {
            CommandApdu.opState = (counter + 75) % 128;
            return -1;
        }

        zeroLe: {
            // A one-byte Le of 00 jumps straight to the zero result.
            if(this.le.length == 1) {
                CommandApdu.opState = (counter + 7) % 128;
                if(this.le[0] == 0) {
                    break zeroLe;
                }
            }

            // One-byte and two-byte fields are read as plain numbers, so a two-byte 01 00 gives
            // the helper's value for those bytes.
            if(this.le.length != 3) {
                int value = HexCodec.bytesToInt(this.le);
                CommandApdu.opState = (CommandApdu.stateCounter + 79) % 128;
                return value;
            }

            int check = CommandApdu.opState + 73;
            CommandApdu.stateCounter = check % 128;
            if(check % 2 != 0 ? !Arrays.equals(this.le, new byte[3]) : !Arrays.equals(this.le, new byte[3])) {
                int value = HexCodec.bytesToInt(this.le);
                CommandApdu.opState = (CommandApdu.stateCounter + 79) % 128;
                return value;
            }
        }

        // Le encoded as zero bytes
        int last = CommandApdu.opState + 93;
        CommandApdu.stateCounter = last % 128;
        if(last % 2 != 0) {
            throw new NullPointerException();
        }

        return 0;
    }

    /**
     * Serializes as CLA, INS, P1P2, then Lc and body, then Le. Example: no data and Le 256 in
     * short form gives a one-byte 00 Le and five bytes in total; 300 data bytes with extended Le
     * 65536 give 4 + 3 + 300 + 2 = 309 bytes.
     */
    public final byte[] toBytes() {
        int counter = CommandApdu.stateCounter;
        int next = counter + 53;
        CommandApdu.opState = next % 128;
        int lcFieldLength = 0;
        if(next % 2 == 0 ? (this.lc != null) : (this.lc != null)) {
            int check = counter + 69;
            CommandApdu.opState = check % 128;
            if(check % 2 == 0) {
                Arrays.equals(this.lc, new byte[]{ 0 });
                throw new ArithmeticException();
            }

            // An Lc of a single zero byte is left out of the size, as it is left out of the output
            // below.
            if(!Arrays.equals(this.lc, new byte[]{ 0 })) {
                counter = CommandApdu.stateCounter;
                CommandApdu.opState = (counter + 117) % 128;
                lcFieldLength = this.lc.length;
                CommandApdu.opState = (counter + 17) % 128;
            }
        }

        int dataLength = 0;
        if(this.data != null) {
            counter = CommandApdu.stateCounter;
            CommandApdu.opState = (counter + 27) % 128;
            dataLength = this.data.length;
            CommandApdu.opState = (counter + 89) % 128;
        }

        int leFieldLength;
        if(this.le != null) {
            counter = CommandApdu.stateCounter;
            CommandApdu.opState = (counter + 93) % 128;
            leFieldLength = this.le.length;
            CommandApdu.opState = (counter + 75) % 128;
        }
        else {
            leFieldLength = 0;
        }

        // The size is the fixed four-byte header plus each optional field that is present.
        byte[] result = new byte[4 + lcFieldLength + dataLength + leFieldLength];
        result[0] = this.cla;
        result[1] = this.ins;
        System.arraycopy(this.p1p2, 0, result, 2, 2);
        int leOffset = 4;
        if(this.lc != null) {
            counter = CommandApdu.stateCounter;
            CommandApdu.opState = (counter + 39) % 128;
            if(this.data != null) {
                CommandApdu.opState = (counter + 111) % 128;
                // The Lc is written only together with the body; the constructor and parse set
                // both or neither.
                if(!Arrays.equals(this.lc, new byte[]{ 0 })) {
                    CommandApdu.stateCounter = (CommandApdu.opState + 111) % 128;
                    System.arraycopy(this.lc, 0, result, 4, this.lc.length);
                    CommandApdu.stateCounter = (CommandApdu.opState + 71) % 128;
                }

                System.arraycopy(this.data, 0, result, this.lc.length + 4, this.data.length);
                CommandApdu.opState = (CommandApdu.stateCounter + 11) % 128;
            }
        }

        // With no Lc and no body, the Le goes straight after the header at offset 4.
        if(this.le != null) {
            counter = CommandApdu.stateCounter;
            CommandApdu.opState = (counter + 77) % 128;
            if(this.lc != null) {
                int shifted = (counter + 37) % 128;
                CommandApdu.opState = shifted;
                if(this.data != null) {
                    int offsetCheck = shifted + 37;
                    int reduced = offsetCheck % 128;
                    CommandApdu.stateCounter = reduced;
                    leOffset = offsetCheck % 2 != 0 ? 5 >>> this.lc.length >> this.data.length
                            : this.lc.length + 4 + this.data.length;
                    CommandApdu.opState = (reduced + 91) % 128;
                }
            }

            System.arraycopy(this.le, 0, result, leOffset, this.le.length);
            CommandApdu.opState = (CommandApdu.stateCounter + 117) % 128;
        }

        // The caller receives its own copy of the assembled bytes.
        byte[] copy = result.clone();
        CommandApdu.stateCounter = (CommandApdu.opState + 79) % 128;
        return copy;
    }
}
