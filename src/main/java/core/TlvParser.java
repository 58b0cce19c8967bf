/*
 * Reads tag-length-value records from an InputStream, with the tag and length widths set by a
 * TlvElement.Position format that is either fixed or marked -1 for variable encoding. getInstance
 * hands out one cached parser per format. readTlv calls readTag, then readLength, then reads
 * exactly that many value bytes. parse wraps a byte array and lets find call readTlv repeatedly
 * until a match or end of input. Every static method and every instance shares the two static int
 * fields, which most steps rewrite modulo 128; several steps also throw when a value derived from
 * them is even or odd.
 */
package core;

import tlv.TlvElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads tag-length-value records from a stream, one cached parser per record format.
 */
public final class TlvParser {
    /**
     * Shared by all parsers and all threads; at class load it keeps the int default 0, and later
     * it is only written as a value reduced modulo 128.
     */
    public static int flowState;
    /**
     * One parser per format, filled lazily by getInstance and never cleared.
     */
    private static final Map<TlvElement.Position, TlvParser> instances;
    public static int flowCounter;
    /**
     * Its index gives the tag width and its lengthIndex the length width, where -1 in either field
     * selects variable-length decoding.
     */
    private final TlvElement.Position format;

    static {
        flowCounter = 1;
        instances = new HashMap<>();
        int i = flowState;
        int i1 = i & 0x55;
        // With flowState still at its default 0, the expression reduces to 0 + 0x55, so
        // flowCounter starts at 85.
        flowCounter = (((i ^ 0x55 | i1) << 1) - ((i | 0x55) & ~i1)) % 128;
    }

    private TlvParser(TlvElement.Position format) {
        this.format = format;
    }

    /**
     * Steps 55–59 amount to flowState + 67; when that sum is even, the method throws
     * NullPointerException instead of returning. For example, flowState 0 gives 67, which is odd,
     * so the cache lookup runs.
     */
    public static TlvParser getInstance(TlvElement.Position format) {
        int i = flowState;
        int i1 = i & 0x43;
        int i2 = (i | 0x43) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 & i3) + (i2 | i3);
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            TlvParser parser = instances.get(format);
            throw new NullPointerException();
        }
        Map<TlvElement.Position, TlvParser> map = instances;
        TlvParser parser = map.get(format);
        // The first request for a format creates and stores its parser; later calls with an equal
        // key return that same object.
        if (parser == null) {
            parser = new TlvParser(format);
            map.put(format, parser);
            int i5 = flowState;
            flowCounter = ((i5 & ~0x17 | ~i5 & 0x17) - ~((i5 & 0x17) << 1) - 1) % 128;
        }
        int i5 = flowState;
        int i6 = i5 & 0x47;
        int i7 = (i5 ^ 0x47 | i6) << 1;
        int i8 = -((i5 | 0x47) & ~i6);
        flowCounter = ((i7 & i8) + (i8 | i7)) % 128;
        return parser;
    }

    /**
     * Decodes the length into an int by first collecting the raw length bytes (variable or fixed
     * width) and then folding them big-endian.
     */
    private static int readLength(InputStream inputStream, TlvElement.Position format) throws IOException {
        flowCounter = (flowState + 95) % 128;
        int lengthSize = format.lengthIndex;
        int index = 0;
        byte[] lengthBytes;
        if (lengthSize == -1) {
            // Variable length field: short form in one byte, or long form with the byte count in the low 7 bits
            int counter = flowCounter;
            int i2 = (counter & ~0x77 | ~counter & 0x77) + ((counter & 0x77) << 1);
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                inputStream.read();
                throw new NullPointerException();
            }
            int first = inputStream.read();
            if (first < 0) {
                throw new IOException("End of stream encountered");
            }
            // Short form: the byte is the length itself, so 0x05 yields 5.
            if ((first & 0x80) == 0) {
                int i3 = flowState;
                int i4 = i3 & 0xf;
                int i5 = ((i3 | 0xf) & ~i4) + (i4 << 1);
                int i6 = i5 % 128;
                flowCounter = i6;
                int i7 = i5 % 2;
                lengthBytes = new byte[]{(byte) first};
                int i8 = i6 & 0x11;
                int i9 = i6 ^ 0x11 | i8;
                flowState = ((i8 & i9) + (i8 | i9)) % 128;
            } else {
                // Long form: 0x82 means two length bytes follow, so 0x82 0x01 0x2C gives 0x01 << 8
                // + 0x2C = 300. The byte 0x80 gives an empty array and a length of 0.
                int count = first & 0x7f;
                lengthBytes = new byte[count];
                // Only a single read call is made, so any short return is reported as end of
                // stream, even if more bytes would have arrived later.
                if (inputStream.read(lengthBytes) < count) {
                    throw new IOException("End of stream encountered");
                }
            }
            flowState = (flowCounter + 77) % 128;
        } else {
            // Fixed-width lengths use exactly getLengthIndex() bytes, with no marker byte.
            int size = format.getLengthIndex();
            lengthBytes = new byte[size];
            if (inputStream.read(lengthBytes) < size) {
                throw new IOException("End of stream encountered");
            }
        }
        int byteCount = lengthBytes.length;
        int counter = flowCounter;
        int i2 = (counter | 0x25) << 1;
        int i3 = -(counter & ~0x25 | ~counter & 0x25);
        flowState = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        int length = 0;
        // Big-endian accumulation of the length bytes
        while (index < byteCount) {
            int i5 = flowState;
            int i6 = i5 & 0xf;
            flowCounter = (i6 - ~(i5 ^ 0xf | i6) - 1) % 128;
            byte b = lengthBytes[index];
            int i7 = length << 8;
            int i8 = b & 0xff;
            int i9 = i7 ^ i8;
            int i10 = (i7 & i8) << 1;
            // The bitwise sum equals i7 + i8, which matches OR-ing the byte in because i7's low
            // byte is zero. More than four bytes push earlier bytes out, and a set top bit makes
            // the result negative, which readTlv rejects.
            length = (i10 ^ i9) + ((i10 & i9) << 1);
            // (index ^ 2) + ((index & 2) << 1) equals index + 2, so after the - 1 the index
            // advances by one.
            index = (index ^ 2) + ((index & 2) << 1) - 1;
            int i11 = i5 & 0x6b;
            flowCounter = (i11 - ~(i5 ^ 0x6b | i11) - 1) % 128;
        }
        int counter1 = flowCounter;
        int i5 = (counter1 & ~0x2b | ~counter1 & 0x2b) - ~((counter1 & 0x2b) << 1) - 1;
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
            throw new NullPointerException();
        }
        return length;
    }

    /**
     * Returns the raw tag bytes, or null when the stream ends before a complete tag. Variable tags
     * are gathered in a list and then copied into an array.
     */
    private static byte[] readTag(InputStream inputStream, TlvElement.Position format) throws IOException {
        flowCounter = (flowState + 25) % 128;
        if (format.index == -1) {
            // Variable tag: low 5 bits all set means more tag bytes follow while bit 8 is set
            ArrayList arrayList = new ArrayList(10);
            // Hitting end of stream before any tag byte is the normal end-of-input signal, which
            // readTlv passes on as null.
            int read = inputStream.read();
            if (read < 0) {
                int counter = flowCounter;
                int i = ((counter ^ 0x55) + ((counter & 0x55) << 1)) % 128;
                flowState = i;
                int i1 = (i | 0x67) << 1;
                int i2 = -(i & ~0x67 | ~i & 0x67);
                flowCounter = ((i1 & i2) + (i1 | i2)) % 128;
                return null;
            }
            arrayList.add(Byte.valueOf((byte) read));
            // For example, 0x9F has its low five bits all set, so the next byte is read; 0x02 has
            // bit 8 clear, so the tag is 9F 02. A first byte of 0x84 alone forms a one-byte tag.
            if ((read & 0x1f) == 31) {
                int next;
                do {
                    next = inputStream.read();
                    // A stream that ends mid-tag also yields null rather than an exception.
                    if (next < 0) {
                        int counter = flowCounter;
                        int i = counter & 0x2b;
                        int i1 = counter ^ 0x2b | i;
                        int i2 = ((i ^ i1) + ((i1 & i) << 1)) % 128;
                        flowState = i2;
                        flowCounter = ((i2 & 0x11) + (i2 | 0x11)) % 128;
                        return null;
                    }
                    arrayList.add(Byte.valueOf((byte) next));
                } while ((next & 0x80) == 128);
            }
            int size = arrayList.size();
            byte[] tagBytes = new byte[size];
            int counter = flowCounter;
            int i = counter & 0x7b;
            flowState = (i + (counter ^ 0x7b | i)) % 128;
            int index = 0;
            while (index < size) {
                int counter1 = flowCounter;
                int i2 = (counter1 ^ 0x37 | counter1 & 0x37) << 1;
                int i3 = -(counter1 & ~0x37 | ~counter1 & 0x37);
                int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
                flowState = i4 % 128;
                if (i4 % 2 != 0) {
                    tagBytes[index] = ((Byte) arrayList.get(index)).byteValue();
                    int i5 = index & 0xa;
                    int i6 = index ^ 0xa | i5;
                    index = ((i5 | i6) << 1) - (i6 ^ i5);
                    continue;
                }
                tagBytes[index] = ((Byte) arrayList.get(index)).byteValue();
                index++;
            }
            int i2 = flowState;
            flowCounter = ((i2 ^ 0x52) + ((i2 & 0x52) << 1) - 1) % 128;
            return tagBytes;
        }
        // A fixed-width tag is read in one call; a short read returns null unless the parity
        // checks on the derived counter throw first.
        int tagSize = format.index;
        byte[] tagBytes = new byte[tagSize];
        if (inputStream.read(tagBytes) < tagSize) {
            int counter = flowCounter;
            int i1 = ((counter | 0x79) << 1) - (counter ^ 0x79);
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                throw new NullPointerException();
            }
            int i2 = -2 - ~((counter & 0x68) + (counter | 0x68));
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                throw new NullPointerException();
            }
            return null;
        }
        int counter = flowCounter;
        flowState = (((counter | 0x22) << 1) - (counter ^ 0x22) - 1) % 128;
        return tagBytes;
    }

    /**
     * Searches the whole array from offset 0 and returns the element find selects, or null.
     */
    public final TlvElement parse(byte[] bArr) {
        TlvElement tlv = find(83, new ByteArrayInputStream(bArr, 0, bArr.length));
        int counter = flowCounter;
        int i = -2 - ~((counter & 0x6a) + (counter | 0x6a));
        flowState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return tlv;
    }

    /**
     * Reads records in order and returns the first whose getLength() equals the literal 83.
     * Records that do not match are skipped, and the loop continues.
     */
    private TlvElement find(int tag, InputStream inputStream) {
        while (true) {
            endOfInput: {
                TlvElement tlv;
                int foundTag;
                try {
                    tlv = readTlv(inputStream);
                    // A null from readTlv means the input is exhausted; control then leaves the
                    // labelled block and ends in the null return.
                    if (tlv == null) {
                        break endOfInput;
                    }
                    foundTag = tlv.getLength();
                } catch (IOException e) {
                    // A malformed or truncated record ends the search: the error is reported with
                    // code 83, and null is returned unless the FlowGuard parity check throws
                    // ArithmeticException.
                    ErrorReporter.report(83);
                    int i2 = -2 - ~(FlowGuard.counter + 46);
                    FlowGuard.state = i2 % 128;
                    if (i2 % 2 != 0) {
                        throw new ArithmeticException();
                    }
                    break;
                }
                if (83 == foundTag) {
                    int i2 = flowState;
                    int i3 = i2 & 0x23;
                    int i4 = i2 ^ 0x23 | i3;
                    flowState = ((flowCounter = ((i3 & i4) + (i4 | i3)) % 128) + 11) % 128;
                    return tlv;
                }
                int i2 = flowState;
                int i3 = i2 & 0x1b;
                int i4 = (i2 | 0x1b) & ~i3;
                int i5 = i3 << 1;
                flowCounter = (((i4 | i5) << 1) - (i4 ^ i5)) % 128;
                continue;
            }
            int counter = flowCounter;
            int i1 = counter & 0x17;
            int i2 = counter ^ 0x17 | i1;
            flowCounter = ((flowState = (((i1 | i2) << 1) - (i2 ^ i1)) % 128) + 85) % 128;
            break;
        }
        int counter = flowCounter;
        int i1 = (counter | 0x2d) << 1;
        int i2 = -(counter ^ 0x2d);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw new NullPointerException();
        }
        return null;
    }

    /**
     * Returns null only when no tag could be read. A tag followed by a bad length or a short value
     * throws IOException instead.
     */
    public final TlvElement readTlv(InputStream inputStream) throws IOException {
        flowCounter = (-2 - ~(flowState + 104)) % 128;
        byte[] tag = readTag(inputStream, this.format);
        if (tag == null) {
            int counter = flowCounter;
            int i = (counter ^ 0x58) + ((counter & 0x58) << 1) - 1;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
            return null;
        }
        int remaining = readLength(inputStream, this.format);
        // A negative length can only come from an overflowing long-form or fixed length of four or
        // more bytes.
        if (remaining < 0) {
            throw new IOException("Negative TLV length!");
        }
        // The value is copied in chunks of at most 8192 bytes. For a length of 20000 with full
        // reads, the chunks are 8192, 8192 and 3616. Because each pass subtracts the bytes
        // actually returned, shorter reads just add passes.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int counter = flowCounter;
        int i1 = counter & ~7 | ~counter & 7;
        int i2 = (counter & 7) << 1;
        flowState = ((i1 & i2) + (i2 | i1)) % 128;
        while (remaining > 0) {
            int counter1 = flowCounter;
            int i3 = counter1 & 0x29;
            int i4 = counter1 ^ 0x29 | i3;
            flowState = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
            int read = inputStream.read(buffer, 0, Math.min(8192, remaining));
            if (read < 0) {
                throw new IOException("End of stream encountered");
            }
            remaining -= read;
            byteArrayOutputStream.write(buffer, 0, read);
            int counter2 = flowCounter;
            flowState = ((counter2 ^ 0x63) - ~((counter2 & 0x63) << 1) - 1) % 128;
        }
        // The element owns the freshly collected value bytes and the tag array returned by
        // readTag.
        TlvElement tlv = new TlvElement(tag, byteArrayOutputStream.toByteArray());
        int counter1 = flowCounter;
        int i3 = counter1 & 0x39;
        flowState = (((counter1 | 0x39) & ~i3) + (i3 << 1)) % 128;
        return tlv;
    }
}
