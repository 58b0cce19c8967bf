/*
 * Decodes a license response made of nested TLV elements into a DataBundle. parse reads one root
 * element whose getLength() value must be 32576, walks its children, stores a string under
 * "license.id" and, for a list child, hands each matching grandchild to parseNested. parseNested
 * fills one DataBundle.Part with a flag, a name, string labels and byte chunks. Both methods
 * dispatch on getLength() values and skip anything they do not recognise.
 */
package o;

import core.TlvParser;
import tlv.TlvElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class LicenseResponseParser {

    public final SecureRandom random = new SecureRandom();

    public boolean parse(byte[] licenseResponse, DataBundle outLicenseData) throws IOException {
        TlvParser reader = TlvParser.getInstance(TlvElement.Position.INSTANCE);
        TlvElement rootField = reader.readTlv(new ByteArrayInputStream(licenseResponse));
        // Obfuscated counter update, equivalent to (counter + 93) % 128
        int counter = TlvParser.flowState;
        int common = counter & 0x5d;
        int doubledOr = (counter ^ 0x5d | common) << 1;
        int negatedXor = -((counter | 0x5d) & ~common);
        TlvParser.flowCounter = ((doubledOr & negatedXor) + (negatedXor | doubledOr)) % 128;
        // A missing root or a root with any other getLength() value makes parse return false with
        // outLicenseData untouched; an IOException from readTlv propagates to the caller instead.
        if (rootField == null || rootField.getLength() != 32576) {
            if ("debug".equals("releaseObfuscated")) {
                DebugLog.warn();
            }
            return false;
        }
        ByteArrayInputStream rootStream = new ByteArrayInputStream(rootField.getData());
        // Children are read until readTlv returns null, so an empty root yields true with nothing
        // stored.
        while (true) {
            TlvElement field = reader.readTlv(rootStream);
            if (field == null) {
                break;
            }
            switch (field.getLength()) {
                case 24384:
                    // new String uses the platform default charset.
                    String licenseId = new String(field.getData());
                    outLicenseData.values.put("license.id", licenseId);
                    break;
                case 32582:
                    ByteArrayInputStream configListStream = new ByteArrayInputStream(field.getData());
                    List<DataBundle.Part> configList = new ArrayList<>();
                    while (true) {
                        TlvElement sub = reader.readTlv(configListStream);
                        if (sub == null) {
                            break;
                        }
                        if (sub.getLength() == 32608) {
                            configList.add(parseNested(sub.getData()));
                        }
                    }
                    // The list is stored even when empty; children with other values inside it are
                    // skipped.
                    outLicenseData.values.put("server.config", configList);
                    break;
                default:
                    HexCodec.intToHex(field.getLength());
                    if ("debug".equals("releaseObfuscated")) {
                        DebugLog.warn();
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Parses the data of one config element; fields that never appear keep the defaults of a new
     * DataBundle.Part.
     */
    private static DataBundle.Part parseNested(byte[] licenseResponse) throws IOException {
        TlvParser reader = TlvParser.getInstance(TlvElement.Position.INSTANCE);
        ByteArrayInputStream configStream = new ByteArrayInputStream(licenseResponse);
        DataBundle.Part config = new DataBundle.Part();
        while (true) {
            TlvElement field = reader.readTlv(configStream);
            if (field == null) {
                break;
            }
            switch (field.getLength()) {
                case 24416:
                    byte[] value = field.getData();
                    // Only a one-byte value sets processed, with any nonzero byte meaning true;
                    // other lengths leave it unchanged.
                    if (value != null && value.length == 1) {
                        config.processed = value[0] != 0;
                        break;
                    }
                    break;
                case 24417:
                    config.name = new String(field.getData());
                    break;
                case 24434:
                    ByteArrayInputStream stringStream = new ByteArrayInputStream(field.getData());
                    // If the data cannot be read as nested elements, the whole data is added as
                    // one label, after any labels already added before the failure.
                    try {
                        while (true) {
                            TlvElement sub = reader.readTlv(stringStream);
                            if (sub == null) {
                                break;
                            }
                            // Only children whose getLength() value is 4 become labels; others are
                            // skipped.
                            if (sub.getLength() == 4) {
                                config.labels.add(new String(sub.getData()));
                            } else {
                                HexCodec.intToHex(field.getLength());
                                if ("debug".equals("releaseObfuscated")) {
                                    DebugLog.warn();
                                }
                            }
                        }
                    } catch (IOException ex) {
                        DebugLog.warn();
                        config.labels.add(new String(field.getData()));
                    }
                    config.labels.size();
                    DebugLog.info();
                    break;
                case 32616:
                    // Unlike the label case, an IOException here is not caught and ends the whole
                    // parse.
                    ByteArrayInputStream bytesStream = new ByteArrayInputStream(field.getData());
                    while (true) {
                        TlvElement sub = reader.readTlv(bytesStream);
                        if (sub == null) {
                            break;
                        }
                        if (sub.getLength() == 4) {
                            config.chunks.add(sub.getData());
                        } else {
                            HexCodec.intToHex(field.getLength());
                            if ("debug".equals("releaseObfuscated")) {
                                DebugLog.warn();
                            }
                        }
                    }
                    break;
                default:
                    HexCodec.intToHex(field.getLength());
                    if ("debug".equals("releaseObfuscated")) {
                        DebugLog.warn();
                    }
                    break;
            }
        }
        return config;
    }
}
