package o;

/**
 * One issuer-signed data element of a name space (an IssuerSignedItem): its identifier, its value
 * and the encoded item bytes that the issuer's value digest covers.
 */
public final class CertificateData implements EntryValue {
    private final String identifier;
    private final Comparable value;
    private final byte[] bytes;

    public CertificateData(String identifier, Comparable value, byte[] bytes) {
        this.identifier = identifier;
        this.value = value;
        this.bytes = bytes;
    }

    /**
     * Reads an IssuerSignedItemBytes value (a tag-24 byte string holding the item's map) through
     * the CBOR library's calls, which the tree reaches only by hidden names.
     */
    public static CertificateData of(Comparable item) {
        byte[] encoded = CertificateValidator.encoded(item);
        Object fields = CertificateValidator.decode(CertificateValidator.bytes(item));
        String identifier = CertificateValidator.text(CertificateValidator.get(fields, "elementIdentifier"));
        return new CertificateData(identifier, (Comparable) CertificateValidator.get(fields, "elementValue"), encoded);
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public Comparable getRawValue() {
        return this.value;
    }

    byte[] getBytes() {
        return this.bytes;
    }

    /** A text value as it is; any other value as the CBOR library gives its text. */
    @Override
    public String getText() {
        if (this.value instanceof String) {
            return (String) this.value;
        }
        return CertificateValidator.text(this.value);
    }
}
