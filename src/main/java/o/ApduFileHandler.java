/*
 * Emulates a read-only card file over host card emulation. The constructor keeps a copy of the
 * payload and builds its length prefix. JCERSAPublicKey then compares each command APDU with fixed
 * CommandApdu constants in turn, and falls back to an offset read of prefix plus payload. The
 * static opState and lastState are shared by all instances and advanced by small additions mod 128
 * on most branches, and their parity decides where a NullPointerException is raised. The loaded
 * flag ties the capability-container read to the length and data reads that follow it.
 */
package o;

import android.os.Messenger;

import com.welrotec.ddl.sdk.common.internal.verification.nfc.HceNfcApduAbstract;

import smartcard.CommandApdu;

import java.math.BigInteger;
import java.util.Arrays;

public final class ApduFileHandler extends HceNfcApduAbstract {

    private static int lastState;
    /**
     * Starts at 1, so the first call computes next = 1 + 79 = 80, which is even and passes the
     * parity check at the top of JCERSAPublicKey.
     */
    private static int opState = 1;
    /**
     * Copied in the constructor, so later writes to the caller's array do not change what is
     * served.
     */
    private final byte[] payload;
    /**
     * Set once the capability container is served and cleared by the length and data reads; while
     * it is set, a repeated READ_BINARY_15 goes on to the later checks.
     */
    private boolean loaded;
    private final byte[] lengthPrefix;

    public ApduFileHandler(Messenger messenger, byte[] data) {
        super(messenger);
        byte[] encoded = Arrays.copyOf(data, data.length);
        this.payload = encoded;
        HexCodec.toHex(encoded);
        ApduLog.trace();
        int length = encoded.length;
        ApduLog.trace();
        // BigInteger.toByteArray gives the minimal two's-complement form before padding, e.g. 300
        // becomes {0x01, 0x2C} and 200 becomes {0x00, 0xC8}.
        this.lengthPrefix = BytePadder.pad(BigInteger.valueOf(encoded.length).toByteArray(), 2);
    }

    /**
     * Returns the response bytes for one command, or throws InternalUnknownApduException when
     * nothing matches or the read offset is out of range; the checks run in a fixed order,
     * application selects first.
     */
    public final byte[] JCERSAPublicKey(byte[] command) throws HceNfcApduAbstract.InternalUnknownApduException {
        int seed = opState;
        int doubled = (seed ^ 0x4f | seed & 0x4f) << 1;
        int negated = -(seed & ~0x4f | ~seed & 0x4f);
        // The bitwise terms add 0x4f, so next = opState + 79, and an odd next raises the
        // exception.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        lastState = next % 128;
        if (next % 2 != 0) {
            Arrays.equals(CommandApdu.SELECT_NDEF_APP_WITH_LE, command);
            throw new NullPointerException();
        }
        // Any of the application select commands is answered with the status word once a length prefix exists.
        select: {
            if (!Arrays.equals(CommandApdu.SELECT_NDEF_APP_WITH_LE, command)) {
                int current = lastState;
                int shifted = (current | 0x15) << 1;
                int flipped = -(current ^ 0x15);
                // Reduces to opState = (lastState + 21) % 128, e.g. lastState 80 gives 101.
                opState = ((shifted & flipped) + (flipped | shifted)) % 128;
                if (!Arrays.equals(CommandApdu.SELECT_NDEF_APP, command)) {
                    int value = lastState;
                    // Adds 0x51: opState = (lastState + 81) % 128.
                    opState = ((value & 0x51) - ~(value | 0x51) - 1) % 128;
                    if (!Arrays.equals(CommandApdu.SELECT_NDEF_APP_NO_RESPONSE, command)) {
                        break select;
                    }
                }
            }
            // With a null prefix, control moves on to the file and read checks instead of
            // answering here.
            if (this.lengthPrefix != null) {
                HexCodec.toHex(BytesBackedNativeSessionFile.SW_SUCCESS);
                ApduLog.trace();
                send(101);
                byte[] response = BytesBackedNativeSessionFile.SW_SUCCESS;
                int value = lastState;
                int low = value & 1;
                // sum is lastState + 1, so lastState 80 gives 81 and returns, while 81 gives 82
                // and raises the exception.
                int sum = low + (value ^ 1 | low);
                opState = sum % 128;
                if (sum % 2 == 0) {
                    throw new NullPointerException();
                }
                return response;
            }
        }
        if (Arrays.equals(CommandApdu.SELECT_FILE_E103, command)) {
            HexCodec.toHex(BytesBackedNativeSessionFile.SW_SUCCESS);
            ApduLog.trace();
            byte[] response = BytesBackedNativeSessionFile.SW_SUCCESS;
            int value = lastState;
            int low = value & 5;
            int either = value ^ 5 | low;
            // Adds 5: opState = (lastState + 5) % 128.
            opState = ((low ^ either) + ((either & low) << 1)) % 128;
            return response;
        }
        if (Arrays.equals(CommandApdu.READ_BINARY_15, command)) {
            int value = opState;
            int common = value & 0x65;
            // Adds 0x65, so lastState = (opState + 101) % 128; the same sum is repeated once the
            // container is chosen.
            lastState = (((value | 0x65) & ~common) + (common << 1)) % 128;
            if (!this.loaded) {
                HexCodec.toHex(BytesBackedNativeSessionFile.CAPABILITY_CONTAINER);
                ApduLog.trace();
                this.loaded = true;
                byte[] response = BytesBackedNativeSessionFile.CAPABILITY_CONTAINER;
                int current = opState;
                int shared = current & 0x65;
                int either = current ^ 0x65 | shared;
                lastState = ((shared ^ either) + ((either & shared) << 1)) % 128;
                return response;
            }
        }
        if (Arrays.equals(CommandApdu.SELECT_FILE_E104, command)) {
            HexCodec.toHex(BytesBackedNativeSessionFile.SW_SUCCESS);
            ApduLog.trace();
            byte[] response = BytesBackedNativeSessionFile.SW_SUCCESS;
            int sum = lastState + 115;
            opState = sum % 128;
            if (sum % 2 == 0) {
                throw new NullPointerException();
            }
            return response;
        }
        if (Arrays.equals(CommandApdu.READ_BINARY_2, command)) {
            // (a & b) + (a | b) equals a + b, so the response is the prefix followed by the
            // success status word.
            byte[] response = new byte[(this.lengthPrefix.length & BytesBackedNativeSessionFile.SW_SUCCESS.length) + (this.lengthPrefix.length | BytesBackedNativeSessionFile.SW_SUCCESS.length)];
            System.arraycopy(this.lengthPrefix, 0, response, 0, this.lengthPrefix.length);
            System.arraycopy(BytesBackedNativeSessionFile.SW_SUCCESS, 0, response, this.lengthPrefix.length, BytesBackedNativeSessionFile.SW_SUCCESS.length);
            HexCodec.toHex(response);
            ApduLog.trace();
            // Clearing the flag lets the next READ_BINARY_15 serve the capability container again.
            this.loaded = false;
            int value = lastState;
            // -2 - ~x is x - 1 and the inner term is lastState + 36, so opState = (lastState + 35)
            // % 128.
            int sum = -2 - ~((value ^ 0x24) + ((value & 0x24) << 1));
            opState = sum % 128;
            if (sum % 2 == 0) {
                throw new NullPointerException();
            }
            return response;
        }
        // Read of the length-prefixed payload: offset in bytes 2-3, requested length in byte 4.
        byte[] header = Arrays.copyOfRange(command, 0, 2);
        boolean matches = Arrays.equals(header, CommandApdu.READ_BINARY_HEADER);
        if (!matches) {
            throw new HceNfcApduAbstract.InternalUnknownApduException();
        }
        // Arrays.copyOfRange pads past the end with zeros, so a four-byte command reads its
        // missing length byte as zero.
        int offset = HexCodec.bytesToInt(Arrays.copyOfRange(command, 2, 4));
        int requested = HexCodec.bytesToInt(Arrays.copyOfRange(command, 4, 5));
        // The image is lengthPrefix then payload, e.g. a 300-byte payload with a 2-byte prefix
        // gives 302 bytes.
        byte[] file = new byte[(this.lengthPrefix.length & this.payload.length) + (this.lengthPrefix.length | this.payload.length)];
        System.arraycopy(this.lengthPrefix, 0, file, 0, this.lengthPrefix.length);
        System.arraycopy(this.payload, 0, file, this.lengthPrefix.length, this.payload.length);
        HexCodec.toHex(file);
        ApduLog.trace();
        ApduLog.trace();
        // An offset equal to file.length passes and gives an empty slice, so only the status word
        // comes back.
        if (offset < 0 || offset > file.length) {
            throw new HceNfcApduAbstract.InternalUnknownApduException();
        }
        byte[] remaining = Arrays.copyOfRange(file, offset, file.length);
        // Holds min(remaining, requested) data bytes then the status word; with a 302-byte image,
        // offset 250 and requested 100, 52 bytes are copied.
        byte[] response = new byte[(Math.min(remaining.length, requested) & BytesBackedNativeSessionFile.SW_SUCCESS.length) + (Math.min(remaining.length, requested) | BytesBackedNativeSessionFile.SW_SUCCESS.length)];
        System.arraycopy(remaining, 0, response, 0, Math.min(remaining.length, requested));
        System.arraycopy(BytesBackedNativeSessionFile.SW_SUCCESS, 0, response, Math.min(remaining.length, requested), BytesBackedNativeSessionFile.SW_SUCCESS.length);
        HexCodec.toHex(response);
        ApduLog.trace();
        this.loaded = false;
        int count = Math.min(remaining.length, requested);
        // These lines compute offset + count. A read that reaches the end of the image triggers
        // send(102).
        int endDoubled = (offset ^ count | offset & count) << 1;
        int endNegated = -(~count & offset | ~offset & count);
        // In that example 250 + 52 = 302 reaches file.length and send(102) runs; an empty read at
        // offset 302 does too.
        if (((endDoubled | endNegated) << 1) - (endNegated ^ endDoubled) >= file.length) {
            int value = opState;
            int upper = (value ^ 0x61 | value & 0x61) << 1;
            int lower = -(value & ~0x61 | ~value & 0x61);
            // Adds 97 here, and the assignment after send adds 47.
            lastState = ((upper & lower) + (lower | upper)) % 128;
            send(102);
            int current = opState;
            lastState = ((current ^ 0x30) + ((current & 0x30) << 1) - 1) % 128;
        }
        int last = opState;
        // tail = opState + 79, and an odd tail raises the exception instead of returning.
        int tail = ((last | 0x4f) << 1) - (last ^ 0x4f);
        lastState = tail % 128;
        if (tail % 2 != 0) {
            throw new NullPointerException();
        }
        return response;
    }

}
