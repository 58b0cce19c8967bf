package o;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class LicenseResponseParser {

    public final SecureRandom random = new SecureRandom();

    public boolean parse(byte[] licenseResponse, LicenseData outLicenseData) throws IOException {
        TlvReader reader = TlvReader.forEncoding(TlvElement.Encoding.BER);
        TlvElement rootField = reader.readElement(new ByteArrayInputStream(licenseResponse));
        // Obfuscated counter update, equivalent to (counter + 93) % 128
        int counter = TlvReader.counter;
        int common = counter & 0x5d;
        int doubledOr = (counter ^ 0x5d | common) << 1;
        int negatedXor = -((counter | 0x5d) & ~common);
        TlvReader.nextCounter = ((doubledOr & negatedXor) + (negatedXor | doubledOr)) % 128;
        if (rootField == null || rootField.getTag() != 32576) {
            if ("debug".equals("releaseObfuscated")) {
                DebugLog.warn();
            }
            return false;
        }
        ByteArrayInputStream rootStream = new ByteArrayInputStream(rootField.getValue());
        while (true) {
            TlvElement field = reader.readElement(rootStream);
            if (field == null) {
                break;
            }
            switch (field.getTag()) {
                case 24384:
                    String licenseId = new String(field.getValue());
                    outLicenseData.properties.put("license.id", licenseId);
                    break;
                case 32582:
                    ByteArrayInputStream configListStream = new ByteArrayInputStream(field.getValue());
                    List<LicenseData.ServerConfig> configList = new ArrayList<>();
                    while (true) {
                        TlvElement sub = reader.readElement(configListStream);
                        if (sub == null) {
                            break;
                        }
                        if (sub.getTag() == 32608) {
                            configList.add(parseNested(sub.getValue()));
                        }
                    }
                    outLicenseData.properties.put("server.config", configList);
                    break;
                default:
                    TagNames.describe(field.getTag());
                    if ("debug".equals("releaseObfuscated")) {
                        DebugLog.warn();
                    }
                    break;
            }
        }
        return true;
    }

    private static LicenseData.ServerConfig parseNested(byte[] licenseResponse) throws IOException {
        TlvReader reader = TlvReader.forEncoding(TlvElement.Encoding.BER);
        ByteArrayInputStream configStream = new ByteArrayInputStream(licenseResponse);
        LicenseData.ServerConfig config = new LicenseData.ServerConfig();
        while (true) {
            TlvElement field = reader.readElement(configStream);
            if (field == null) {
                break;
            }
            switch (field.getTag()) {
                case 24416:
                    byte[] value = field.getValue();
                    if (value != null && value.length == 1) {
                        config.enabled = value[0] != 0;
                        break;
                    }
                    break;
                case 24417:
                    config.id = new String(field.getValue());
                    break;
                case 24434:
                    ByteArrayInputStream stringStream = new ByteArrayInputStream(field.getValue());
                    try {
                        while (true) {
                            TlvElement sub = reader.readElement(stringStream);
                            if (sub == null) {
                                break;
                            }
                            if (sub.getTag() == 4) {
                                config.stringValues.add(new String(sub.getValue()));
                            } else {
                                TagNames.describe(field.getTag());
                                if ("debug".equals("releaseObfuscated")) {
                                    DebugLog.warn();
                                }
                            }
                        }
                    } catch (IOException ex) {
                        DebugLog.warn();
                        config.stringValues.add(new String(field.getValue()));
                    }
                    config.stringValues.size();
                    DebugLog.info();
                    break;
                case 32616:
                    ByteArrayInputStream bytesStream = new ByteArrayInputStream(field.getValue());
                    while (true) {
                        TlvElement sub = reader.readElement(bytesStream);
                        if (sub == null) {
                            break;
                        }
                        if (sub.getTag() == 4) {
                            config.byteValues.add(sub.getValue());
                        } else {
                            TagNames.describe(field.getTag());
                            if ("debug".equals("releaseObfuscated")) {
                                DebugLog.warn();
                            }
                        }
                    }
                    break;
                default:
                    TagNames.describe(field.getTag());
                    if ("debug".equals("releaseObfuscated")) {
                        DebugLog.warn();
                    }
                    break;
            }
        }
        return config;
    }
}
