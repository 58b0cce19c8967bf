package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * A document's issuerAuth: the issuer's COSE_Sign1 over the mobile security object. It keeps the
 * document signer's certificate, the signed structure and signature, the document type the issuer
 * signed for, the value digests of each name space and the holder's device key.
 */
public final class CertificateValidator {
    private final X509Certificate signer;
    private final byte[] signedData;
    private final byte[] signature;
    private final String docType;
    private final String digestAlgorithm;
    private final Map<String, List<byte[]>> digests;
    private final Comparable deviceKey;

    public CertificateValidator(X509Certificate signer, byte[] signedData, byte[] signature, String docType,
            String digestAlgorithm, Map<String, List<byte[]>> digests, Comparable deviceKey) {
        this.signer = signer;
        this.signedData = signedData;
        this.signature = signature;
        this.docType = docType;
        this.digestAlgorithm = digestAlgorithm;
        this.digests = digests;
        this.deviceKey = deviceKey;
    }

    /**
     * Reads issuerAuth: [protected header, unprotected header holding the signer's certificate
     * (x5chain), MobileSecurityObjectBytes, signature]. The CBOR is read through the library's
     * calls, which the tree reaches only by hidden names.
     */
    public static CertificateValidator parse(byte[] issuerAuth) {
        try {
            Object sign1 = decode(issuerAuth);
            byte[] protectedHeader = bytes(at(sign1, 0));
            byte[] certificate = bytes(values(at(sign1, 1)).iterator().next());
            byte[] payload = bytes(at(sign1, 2));
            byte[] signature = bytes(at(sign1, 3));
            Object mso = decode(bytes(decode(payload)));
            Object valueDigests = get(mso, "valueDigests");
            Map<String, List<byte[]>> digests = new LinkedHashMap<>();
            for (Object key : keys(valueDigests)) {
                List<byte[]> list = new ArrayList<>();
                for (Object digest : values(get(valueDigests, text(key)))) {
                    list.add(bytes(digest));
                }
                digests.put(text(key), list);
            }
            X509Certificate signer = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate));
            return new CertificateValidator(signer,
                    SignatureVerifier.structure("Signature1", protectedHeader, new byte[0], payload), signature,
                    text(get(mso, "docType")), text(get(mso, "digestAlgorithm")), digests,
                    (Comparable) get(get(mso, "deviceKeyInfo"), "deviceKey"));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The issuer's signature verifies with the document signer's key. */
    public boolean isValid() {
        try {
            return SignatureVerifier.verifyEcdsa(this.signer.getPublicKey(), this.signedData, this.signature);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /**
     * The document signer's certificate is in force, names the issuing country (its C), and was
     * issued by one of the given issuer certificates (in force, of the same country).
     */
    public boolean verifyChain(String issuingCountry, X509Certificate... issuers) {
        try {
            if (issuingCountry == null || !issuingCountry.equals(country(this.signer))) {
                return false;
            }
            this.signer.checkValidity();
            for (X509Certificate issuer : issuers) {
                if (!issuer.getSubjectX500Principal().equals(this.signer.getIssuerX500Principal())
                        || !issuingCountry.equals(country(issuer))) {
                    continue;
                }
                try {
                    issuer.checkValidity();
                    this.signer.verify(issuer.getPublicKey());
                    return true;
                } catch (GeneralSecurityException e) {
                    // Try the next issuer certificate.
                }
            }
            return false;
        } catch (GeneralSecurityException | javax.naming.InvalidNameException e) {
            return false;
        }
    }

    public boolean acceptsAlias(String alias) {
        return this.docType.equals(alias);
    }

    /**
     * Per name space: every element is issuer-signed and its item's digest is one of the digests
     * the issuer signed for that name space.
     */
    public Map<String, Boolean> validateGroups(Map<String, NamedEntries> groups)
            throws NoSuchAlgorithmException, GeneralException {
        MessageDigest messageDigest = MessageDigest.getInstance(this.digestAlgorithm);
        Map<String, Boolean> results = new LinkedHashMap<>();
        for (Map.Entry<String, NamedEntries> group : groups.entrySet()) {
            List<byte[]> signed = this.digests.get(group.getKey());
            boolean valid = signed != null;
            for (EntryValue value : group.getValue().getEntries().values()) {
                if (!(value instanceof CertificateData)) {
                    throw new GeneralException("Element of " + group.getKey() + " is not issuer-signed");
                }
                byte[] digest = messageDigest.digest(((CertificateData) value).getBytes());
                boolean found = false;
                for (int i = 0; valid && i < signed.size() && !found; i++) {
                    found = MessageDigest.isEqual(digest, signed.get(i));
                }
                valid = found;
            }
            results.put(group.getKey(), valid);
        }
        return results;
    }

    /** Both dates are known and today (UTC) lies between them, both days included. */
    public boolean checkValidity(Comparable issueDate, Comparable expiryDate) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        return issueDate != null && expiryDate != null
                && issueDate.compareTo(today) <= 0 && expiryDate.compareTo(today) >= 0;
    }

    /** The holder's device key as the issuer signed it (deviceKeyInfo.deviceKey). */
    public Object getVerificationParameters() {
        return this.deviceKey;
    }

    private static String country(X509Certificate certificate) throws javax.naming.InvalidNameException {
        for (Rdn rdn : new LdapName(certificate.getSubjectX500Principal().getName()).getRdns()) {
            if ("C".equalsIgnoreCase(rdn.getType())) {
                return String.valueOf(rdn.getValue());
            }
        }
        return null;
    }

    // The CBOR library's calls. The tree reaches them only by hidden names: each is looked up once
    // through ClassResolver under the cache key the tree's own call sites use for it.
    static Object decode(byte[] data) {
        return call(-2128559710, "JCERSAPublicKey", new Class[]{byte[].class}, null, data);
    }

    static Object get(Object map, String key) {
        return call(1981118471, "getCheckAfter", new Class[]{String.class}, map, key);
    }

    static Object at(Object array, int index) {
        return call(306699850, "getCertificateNotAfter", new Class[]{int.class}, array, index);
    }

    static String text(Object value) {
        return (String) call(401985182, "OptionalProviderExternalSyntheticLambda1", null, value);
    }

    static byte[] bytes(Object value) {
        return (byte[]) call(401986143, "OptionalProviderExternalSyntheticLambda2", null, value);
    }

    static byte[] encoded(Object value) {
        return (byte[]) call(-673554959, "GOST28147Mappings", null, value);
    }

    static Collection<?> keys(Object map) {
        return (Collection<?>) call(217299473, "printStackTrace", null, map);
    }

    static Collection<?> values(Object value) {
        return (Collection<?>) call(-929597958, "getEndX", null, value);
    }

    private static Object call(int key, String name, Class[] types, Object target, Object... args) {
        try {
            Object method = ClassResolver.methodCache.get(key);
            if (method == null) {
                method = ((Class) ClassResolver.resolve((char) 23182, 29, 5375)).getMethod(name, types);
                ClassResolver.methodCache.put(key, method);
            }
            return ((Method) method).invoke(target, args);
        } catch (InvocationTargetException e) {
            throw CertificateValidator.<RuntimeException>sneakyThrow(e.getCause());
        } catch (Throwable t) {
            throw CertificateValidator.<RuntimeException>sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
