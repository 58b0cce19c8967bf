/*
 * Reads and writes an mdoc device engagement as a CBOR map. The text decode strips the QR prefix
 * and base64url, then hands the bytes to the byte decode. That decode checks the version, security
 * and retrieval-method entries in order and turns each method into a TransferMethod. It also
 * collects the other text values, then sets cipherSuite, deviceKeyBytes and a copy of the input on
 * the new holder. encode writes the same layout back with integer keys for the fixed entries.
 */
package o;

import android.nfc.tech.IsoDep;
import android.util.Base64;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.dataformat.cbor.CBORFactory;
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator;
import com.fasterxml.jackson.dataformat.cbor.databind.CBORMapper;
import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.exceptions.InvalidEngagementDataException;
import com.welrotec.ddl.sdk.common.verification.TransferMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * An mdoc engagement (ISO/IEC 18013-5 DeviceEngagement, CBOR): version, security (cipher suite and the
 * ephemeral device key as COSE_Key bytes) and the device retrieval methods. decode reads one a holder shows
 * (QR text "mdoc:" + base64url, or its bytes); build makes this reader's own (internal.PutOperation).
 */
public class DataHolder implements NfcMessage, getLast {
    /**
     * decode requires this prefix and toQrString adds it back, so a QR string written here decodes
     * again.
     */
    private static final String QR_PREFIX = "mdoc:";

    /** The NFC tag the engagement was read from, or null (a QR code or bytes handed in). */
    public IsoDep JcePasswordAuthenticatedRecipient1;
    protected final List<TransferMethod> methods;
    protected final Map<String, String> appSpecificValues;
    protected final boolean deviceEngagement;
    protected int cipherSuite;
    protected byte[] deviceKeyBytes;
    protected byte[] encoded;

    /**
     * The list and map are copied, so later changes to the caller's collections do not reach this
     * holder.
     */
    protected DataHolder(List<TransferMethod> methods, Map<String, String> appSpecificValues, boolean deviceEngagement) {
        this.methods = new ArrayList<>(methods);
        this.appSpecificValues = new LinkedHashMap<>(appSpecificValues);
        this.deviceEngagement = deviceEngagement;
    }

    /**
     * The QR path always decodes as a holder's engagement (deviceEngagement true) and accepts one
     * without retrieval methods.
     */
    public static Object decode(String text, int cipherSuite) throws GeneralException, InvalidEngagementDataException {
        if (!text.startsWith(QR_PREFIX)) {
            throw new InvalidEngagementDataException("Device engagement does not start with " + QR_PREFIX);
        }
        byte[] bytes;
        try {
            // toQrString uses the same flags, so both directions use the URL-safe alphabet without
            // line breaks.
            bytes = Base64.decode(text.substring(QR_PREFIX.length()), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (IllegalArgumentException e) {
            throw new InvalidEngagementDataException("Device engagement is not base64url: " + e.getMessage());
        }
        return decode(bytes, cipherSuite, false, false);
    }

    /**
     * @param cipherSuite     the cipher suite the reader's session supports; another one is refused
     * @param readerEngagement the engagement was made by a reader, not by a holder's device
     * @param requireMethods  refuse an engagement without device retrieval methods
     */
    public static Object decode(byte[] bytes, int cipherSuite, boolean readerEngagement, boolean requireMethods)
            throws GeneralException, InvalidEngagementDataException {
        JsonNode root;
        try {
            root = new CBORMapper().readTree(bytes);
        } catch (IOException e) {
            throw new InvalidEngagementDataException("Device engagement is not CBOR: " + e.getMessage());
        }
        // Jackson's CBOR reader exposes integer map keys as text field names, hence "0". Version
        // "1.0" passes, while "2.0" or a numeric version is refused.
        if (root == null || !root.isObject() || !root.path("0").isTextual() || !root.path("0").asText().startsWith("1.")) {
            throw new InvalidEngagementDataException("Device engagement has no version 1.x");
        }
        JsonNode security = root.path("1");
        // The second element must be binary: the device key as COSE_Key bytes.
        if (!security.isArray() || security.size() < 2 || !security.get(1).isBinary()) {
            throw new InvalidEngagementDataException("Device engagement has no security structure");
        }
        // asInt reads a missing or non-numeric suite as 0. Such an engagement passes only when the
        // caller asks for suite 0.
        if (security.get(0).asInt() != cipherSuite) {
            throw new InvalidEngagementDataException("Unsupported cipher suite " + security.get(0).asInt());
        }
        List<TransferMethod> methods = new ArrayList<>();
        // A missing key 2 gives an empty iteration, not an error. Each method is read as [type,
        // version, options], and the version is not used.
        for (JsonNode method : root.path("2")) {
            JsonNode options = method.path(2);
            switch (method.path(0).asInt()) {
                case 1:
                    methods.add(new NfcTransferMethod(options.path("0").asInt(), options.path("1").asInt()));
                    break;
                case 2:
                    methods.add(new getAcceptableNamedCurves(options.path("0").asBoolean(), options.path("1").asBoolean(),
                            uuid(options.path("10")), uuid(options.path("11"))));
                    break;
                case 3:
                    // A name that is not text is kept as null, and encode then writes an empty
                    // options map for it.
                    methods.add(new WifiAwareProvider(options.path("0").isTextual() ? options.path("0").asText() : null));
                    break;
                default:
                    // another kind of retrieval: kept under its own type code
                    final int type = method.path(0).asInt();
                    // A type such as 4 survives as a method whose transfer type is 4. Its options
                    // are dropped, and encode writes them as an empty map.
                    methods.add(() -> type);
                    break;
            }
        }
        // Only the byte path with requireMethods true refuses an empty method list.
        if (requireMethods && methods.isEmpty()) {
            throw new InvalidEngagementDataException("No transfer method is detected inside this device engagement data");
        }
        // App-specific values: text values under text keys (every text value but the version's).
        Map<String, String> appSpecificValues = new LinkedHashMap<>();
        root.fields().forEachRemaining(field -> {
            if (field.getValue().isTextual() && !"0".equals(field.getKey())) {
                appSpecificValues.put(field.getKey(), field.getValue().asText());
            }
        });
        // deviceEngagement is simply the inverse of readerEngagement.
        DataHolder holder = new DataHolder(methods, appSpecificValues, !readerEngagement);
        // The caller's suite is stored, and the check above has shown it equals the one in the
        // bytes.
        holder.cipherSuite = cipherSuite;
        try {
            holder.deviceKeyBytes = security.get(1).binaryValue();
        } catch (IOException e) {
            // A failure reading the key bytes is reported as a general error, not as bad
            // engagement data.
            throw new GeneralException(e);
        }
        // The copy keeps later changes to the caller's array out of toBytes and toQrString.
        holder.encoded = bytes.clone();
        return holder;
    }

    /** This reader's own engagement over the given methods and key pair (a null pair is made by prepare). */
    public static internal.PutOperation build(List<TransferMethod> methods, Map<String, String> appSpecificValues, KeyPair keyPair) {
        return new internal.PutOperation(methods, appSpecificValues, keyPair);
    }

    private static UUID uuid(JsonNode node) {
        try {
            byte[] b = node.isBinary() ? node.binaryValue() : null;
            if (b == null || b.length != 16) {
                return null;
            }
            long high = 0;
            long low = 0;
            for (int i = 0; i < 8; i++) {
                // Big-endian: bytes 0 to 7 fill high and bytes 8 to 15 fill low. For bytes 00 to
                // 0f, high is 0x0001020304050607.
                high = high << 8 | (b[i] & 0xff);
                low = low << 8 | (b[i + 8] & 0xff);
            }
            return new UUID(high, low);
        } catch (IOException e) {
            return null;
        }
    }

    /** Encodes version 1.0, the security structure, the retrieval methods and the app-specific values (text keys). */
    protected static byte[] encode(int cipherSuite, byte[] deviceKeyBytes, List<TransferMethod> methods,
            Map<String, String> appSpecificValues) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (CBORGenerator gen = new CBORFactory().createGenerator(out)) {
            // The map has a definite length, so this count must match the entries written: keys 0,
            // 1 and 2 plus one per app-specific value.
            gen.writeStartObject(3 + appSpecificValues.size());
            gen.writeFieldId(0);
            gen.writeString("1.0");
            gen.writeFieldId(1);
            gen.writeStartArray(null, 2);
            gen.writeNumber(cipherSuite);
            // Tag 24 marks the key bytes as embedded CBOR.
            gen.writeTag(24);
            gen.writeBinary(deviceKeyBytes);
            gen.writeEndArray();
            gen.writeFieldId(2);
            gen.writeStartArray(null, methods.size());
            for (TransferMethod method : methods) {
                gen.writeStartArray(null, 3);
                gen.writeNumber(method.getTransferType());
                // Every method is written with version 1, whatever version was decoded.
                gen.writeNumber(1);
                if (method instanceof NfcTransferMethod) {
                    NfcTransferMethod nfc = (NfcTransferMethod) method;
                    gen.writeStartObject(2);
                    gen.writeFieldId(0);
                    gen.writeNumber(nfc.JcePasswordAuthenticatedRecipient1());
                    gen.writeFieldId(1);
                    gen.writeNumber(nfc.maxResponseLength());
                } else if (method instanceof getAcceptableNamedCurves) {
                    getAcceptableNamedCurves ble = (getAcceptableNamedCurves) method;
                    // The BLE options map has no length given because its two UUID entries are
                    // optional, so it holds two to four entries.
                    gen.writeStartObject();
                    gen.writeFieldId(0);
                    gen.writeBoolean(ble.getCertificateNotAfter());
                    gen.writeFieldId(1);
                    gen.writeBoolean(ble.JcePasswordAuthenticatedRecipient1());
                    writeUuid(gen, 10, ble.JCERSAPublicKey());
                    writeUuid(gen, 11, ble.addByteArrays());
                } else if (method instanceof WifiAwareProvider && ((WifiAwareProvider) method).JCERSAPublicKey() != null) {
                    gen.writeStartObject(1);
                    gen.writeFieldId(0);
                    gen.writeString(((WifiAwareProvider) method).JCERSAPublicKey());
                } else {
                    gen.writeStartObject(0);
                }
                // This closes whichever options map the branches opened, including the empty one.
                gen.writeEndObject();
                gen.writeEndArray();
            }
            gen.writeEndArray();
            for (Map.Entry<String, String> value : appSpecificValues.entrySet()) {
                // App-specific keys are written as text, unlike the integer keys of the fixed
                // entries.
                gen.writeFieldName(value.getKey());
                gen.writeString(value.getValue());
            }
            gen.writeEndObject();
        }
        return out.toByteArray();
    }

    private static void writeUuid(CBORGenerator gen, int key, UUID uuid) throws IOException {
        if (uuid == null) {
            return;
        }
        byte[] b = new byte[16];
        for (int i = 0; i < 8; i++) {
            // This is the inverse of uuid: byte i takes the bits shifted right by 56 - 8i, so byte
            // 0 gets the top eight bits.
            b[i] = (byte) (uuid.getMostSignificantBits() >>> (56 - 8 * i));
            b[i + 8] = (byte) (uuid.getLeastSignificantBits() >>> (56 - 8 * i));
        }
        gen.writeFieldId(key);
        gen.writeBinary(b);
    }

    /** The session's key material for device authentication, once a reader session has set it. */
    SecurityObject securityObject;

    public SecurityObject getSecurityObject() {
        return securityObject;
    }

    /** The device retrieval methods, in the engagement's order. */
    public List<TransferMethod> getCheckAfter() {
        return methods;
    }

    @Override
    public boolean CipherOutputStream() {
        // For a decoded engagement this is true unless it was decoded as a reader's engagement.
        return deviceEngagement;
    }

    /** A new reader session for this engagement. */
    public Object JcePasswordAuthenticatedRecipient1() {
        // Each call creates a separate session around this same holder.
        return new CertificateStatusRequest(this);
    }

    /** The engagement's CBOR bytes. */
    public byte[] toBytes() {
        // A copy is returned, so callers cannot change the stored bytes. The result is null when
        // no bytes were set.
        return encoded == null ? null : encoded.clone();
    }

    /** The engagement as the text of a QR code. */
    public String toQrString() {
        return encoded == null ? null : QR_PREFIX + Base64.encodeToString(encoded, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
