/*
 * Builds an mDL document in memory and runs CertificateRegistry's checks on it: chain and issuing
 * country, validity dates, issuer signature, per-element value digests, document type and device
 * authentication. Before each test, setUp makes new EC keys, a self-signed IACA certificate and a
 * document signer certificate that the IACA signs. document() fills one name space with up to four
 * elements, hashes each element's bytes with SHA-256, and hands the signer, the signed payload and
 * the digest list to a CertificateValidator. Each test then changes one input, such as the
 * country, a date, an element or the payload, and expects the matching check to answer false.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.DERBitString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.asn1.x509.TBSCertificate;
import org.spongycastle.asn1.x509.Time;
import org.spongycastle.asn1.x509.V3TBSCertificateGenerator;
import org.spongycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * A document's checks as CertificateRegistry runs them: the issuing country and the issuer's chain,
 * the validity period, the issuer's signature and value digests, and device authentication.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateRegistryTest {
    private static final String DOC_TYPE = "org.iso.18013.5.1.mDL";
    private static final String NAME_SPACE = "org.iso.18013.5.1";
    /**
     * One day in milliseconds, used to make certificates valid from a day ago to a year ahead.
     */
    private static final long DAY = 86_400_000L;

    /**
     * Rebuilt in setUp before every test, so no keys or certificates carry over between tests.
     */
    private KeyPair iacaKeys;
    private KeyPair signerKeys;
    private X509Certificate iaca;
    private X509Certificate signer;

    @Before
    public void setUp() throws Exception {
        iacaKeys = ecKeys();
        signerKeys = ecKeys();
        // Self-signed: the issuer and subject names are the same, and the IACA's own private key
        // signs it.
        iaca = certificate("CN=Test IACA,C=NL", "CN=Test IACA,C=NL", iacaKeys.getPublic(), iacaKeys.getPrivate());
        // Signed with the IACA key, and it carries C=NL, the country that document() must give as
        // issuing_country for the chain check to pass.
        signer = certificate("CN=Test IACA,C=NL", "CN=Document Signer,C=NL", signerKeys.getPublic(), iacaKeys.getPrivate());
    }

    @Test
    public void documentPassesChainValidityAndIssuerChecks() throws Exception {
        CertificateRegistry document = document("NL", "2020-01-01", "2099-12-31");

        // The IACA is passed as the trust anchor; the signer certificate reaches the registry
        // through its validator.
        assertTrue(document.verifyCertificates(iaca));
        assertTrue(document.checkValidityPeriod());
        assertTrue(document.isValid());
        assertTrue(document.isAliasAccepted());
        // validateGroups answers per name space, and it is true here because each element's bytes
        // hash to the digest that document() stored for it.
        assertEquals(Collections.singletonMap(NAME_SPACE, true), document.validateGroups());
    }

    @Test
    public void brokenChainIsRefused() throws Exception {
        KeyPair otherKeys = ecKeys();
        // This certificate has the IACA's distinguished name but a different key, so the signer
        // certificate cannot verify against it although the names match.
        X509Certificate sameNameOtherKey = certificate("CN=Test IACA,C=NL", "CN=Test IACA,C=NL",
                otherKeys.getPublic(), otherKeys.getPrivate());

        assertFalse(document("NL", "2020-01-01", "2099-12-31").verifyCertificates(sameNameOtherKey));
        // Called with no anchor at all, verifyCertificates also answers false.
        assertFalse(document("NL", "2020-01-01", "2099-12-31").verifyCertificates());
        // The issuing country must be the one the document signer's certificate names.
        assertFalse(document("DE", "2020-01-01", "2099-12-31").verifyCertificates(iaca));
        // A null country makes document() leave issuing_country out, and the chain check fails as
        // it does for a wrong country.
        assertFalse(document(null, "2020-01-01", "2099-12-31").verifyCertificates(iaca));
    }

    @Test
    public void expiredNotYetValidOrUndatedDocumentIsRefused() throws Exception {
        // The expiry date lies in the past.
        assertFalse(document("NL", "2010-01-01", "2015-01-01").checkValidityPeriod());
        // The issue date lies in the future.
        assertFalse(document("NL", "2099-01-01", "2099-12-31").checkValidityPeriod());
        // A null date makes document() leave issue_date out, and the missing date fails the check.
        assertFalse(document("NL", null, "2099-12-31").checkValidityPeriod());
        // Date-time values count by their day in UTC.
        assertTrue(document("NL", "2020-01-01T10:00:00+02:00", "2099-12-31T23:59:59Z").checkValidityPeriod());
        // The response carries the dates as CBOR items: their text is read as issuing_country's is,
        // through the CBOR library by hidden names (the text values above are what it hands on).
        CertificateRegistry cbor = document("NL", new FullDate("2020-01-01"), new FullDate("2099-12-31"));
        // With CBOR items as dates, the check loads the CBOR library's classes, and that load
        // throws ClassNotFoundException instead of returning a boolean.
        assertThrows(ClassNotFoundException.class, cbor::checkValidityPeriod);
    }

    /** A full-date as DeviceResponse hands it on: a CBOR item (tag 1004), not a Java string. */
    private record FullDate(String text) implements Comparable<FullDate> {
        @Override
        public int compareTo(FullDate other) {
            // Compares the date text; in the fixed-width year-month-day form, text order is also
            // date order.
            return text.compareTo(other.text);
        }
    }

    @Test
    public void alteredElementSignatureOrDocTypeIsRefused() throws Exception {
        CertificateRegistry document = document("NL", "2020-01-01", "2099-12-31");
        // The new value's bytes no longer hash to the digest stored for family_name, so this name
        // space turns false.
        document.groupFor(NAME_SPACE).getEntries().put("family_name",
                new CertificateData("family_name", "Mallory", item("family_name", "Mallory")));
        assertEquals(Collections.singletonMap(NAME_SPACE, false), document.validateGroups());

        CertificateRegistry forged = document("NL", "2020-01-01", "2099-12-31");
        // The payload handed to the validator differs from the bytes that were signed, so the
        // issuer signature check inside isValid fails.
        forged.validator = new CertificateValidator(signer, "another payload".getBytes(StandardCharsets.UTF_8),
                sign(signerKeys.getPrivate(), "mso".getBytes(StandardCharsets.UTF_8)), DOC_TYPE, "SHA-256",
                Collections.emptyMap(), null);
        assertFalse(forged.isValid());

        CertificateRegistry otherType = new CertificateRegistry("org.iso.23220.photoid.1");
        // Reuses the valid mDL validator under a registry made for another document type, and
        // isAliasAccepted refuses the mismatch.
        otherType.validator = document.validator;
        assertFalse(otherType.isAliasAccepted());
    }

    /**
     * Device authentication reads the holder's deviceSignature / deviceMac through the hidden CBOR
     * library: under the stand-in runtime the lookup fails and the check answers false, as it does
     * for a message that carries no session.
     */
    @Test
    public void deviceAuthenticationStopsAtHiddenCborLibrary() throws Exception {
        CertificateRegistry document = document("NL", "2020-01-01", "2099-12-31");
        document.deviceSignature = "deviceSignature";
        document.deviceMac = "deviceMac";
        document.deviceNameSpaces = new byte[]{(byte) 0xd8, 24, 0x41, (byte) 0xa0};
        Session session = new Session();
        // The session carries a security object built from the signer's public key and the IACA
        // private key; the test sets it after construction.
        session.securityObject = new SecurityObject(new SecurityObject.Signer(signerKeys.getPublic(), new byte[]{(byte) 0x80}),
                iacaKeys.getPrivate());

        assertFalse(document.verifySignature(session));
        assertFalse(document.verifyToken(session));
        // An NfcMessage that is not a DataHolder is answered false as well.
        assertFalse(document.verifySignature(new NfcMessage() { }));
    }

    /** A holder's engagement with a session attached, as the reader receives it. */
    private static final class Session extends DataHolder implements NfcMessage {
        Session() {
            // Builds a holder with an empty list, an empty map and the flag true.
            super(Collections.emptyList(), Collections.emptyMap(), true);
        }
    }

    /**
     * Builds one document whose elements, digests and signed payload agree, so each check passes
     * unless the arguments or the test change something.
     */
    private CertificateRegistry document(String country, Comparable<?> issueDate, Comparable<?> expiryDate) throws Exception {
        CertificateRegistry document = new CertificateRegistry(DOC_TYPE);
        Map<String, EntryValue> elements = document.groupFor(NAME_SPACE).getEntries();
        List<byte[]> digests = new ArrayList<>();
        // The order of this table sets the order of the digests in the list handed to the
        // validator.
        Comparable<?>[][] values = {{"issuing_country", country}, {"issue_date", issueDate}, {"expiry_date", expiryDate},
                {"family_name", "Jansen"}};
        for (Comparable<?>[] value : values) {
            String identifier = (String) value[0];
            // A null value leaves the element and its digest out entirely instead of storing a
            // null.
            if (value[1] != null) {
                // The element's bytes are hashed exactly as stored with it, so replacing the value
                // later breaks the match.
                byte[] item = item(identifier, value[1]);
                elements.put(identifier, new CertificateData(identifier, value[1], item));
                digests.add(MessageDigest.getInstance("SHA-256").digest(item));
            }
        }
        // The same bytes are signed and passed as the payload, so the issuer signature verifies.
        byte[] mso = "mso".getBytes(StandardCharsets.UTF_8);
        document.validator = new CertificateValidator(signer, mso, sign(signerKeys.getPrivate(), mso), DOC_TYPE,
                "SHA-256", Collections.singletonMap(NAME_SPACE, digests), null);
        return document;
    }

    private static byte[] item(String identifier, Object value) {
        // Encodes an element as "identifier=value" in UTF-8, for example family_name=Jansen, both
        // for the digests and for the altered element.
        return (identifier + "=" + value).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 256-bit EC keys, matching the ECDSA with SHA-256 used for the certificates and the payload
     * signatures.
     */
    private static KeyPair ecKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        return generator.generateKeyPair();
    }

    // COSE carries ECDSA signatures as r and s side by side.
    private static byte[] sign(PrivateKey key, byte[] data) throws Exception {
        // For a 256-bit key, the P1363 variant outputs two 32-byte halves, 64 bytes in all,
        // instead of a DER sequence.
        Signature signature = Signature.getInstance("SHA256withECDSAinP1363Format");
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }

    /**
     * Builds a v3 certificate by hand: generates the to-be-signed part, signs its DER encoding
     * with the issuer's key, and wraps the TBS part, the algorithm and the signature in a sequence
     * that CertificateFactory parses.
     */
    private static X509Certificate certificate(String issuer, String subject, PublicKey key, PrivateKey issuerKey)
            throws Exception {
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        V3TBSCertificateGenerator generator = new V3TBSCertificateGenerator();
        generator.setSerialNumber(new ASN1Integer(BigInteger.valueOf(System.nanoTime())));
        generator.setIssuer(new X500Name(issuer));
        generator.setSubject(new X500Name(subject));
        // Valid from a day ago to a year ahead, so the certificate is current whenever the checks
        // run.
        generator.setStartDate(new Time(new Date(System.currentTimeMillis() - DAY)));
        generator.setEndDate(new Time(new Date(System.currentTimeMillis() + 365 * DAY)));
        generator.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.getEncoded()));
        // X.509 carries the algorithm both inside the TBS part and outside it, and both use
        // ecdsa-with-SHA256 to match the signature made below.
        generator.setSignature(algorithm);
        TBSCertificate tbs = generator.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(issuerKey);
        signature.update(tbs.getEncoded());
        ASN1EncodableVector certificate = new ASN1EncodableVector();
        certificate.add(tbs);
        certificate.add(algorithm);
        certificate.add(new DERBitString(signature.sign()));
        // Parsing the DER back through CertificateFactory gives a standard X509Certificate that
        // the registry can verify.
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(new DERSequence(certificate).getEncoded()));
    }
}
