package o;

import java.security.cert.X509Certificate;
import java.util.Map;

/**
 * Implementations verify either an NFC message or a chain of X.509 certificates.
 */
public interface CertificateVerifier {
    String getName();

    Map<String, CertificatePolicy> getPolicies();

    Map<String, Boolean> getChecks();

    boolean hasChain();

    boolean isValid();

    boolean isTrusted();

    boolean matches(NfcMessage nfcMessage);

    boolean verify(NfcMessage nfcMessage);

    boolean verify(X509Certificate... x509CertificateArr);
}
