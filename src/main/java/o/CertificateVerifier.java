/*
 * Declares the checks an implementation answers about an alias and its named groups, certificate
 * validity, and the token and signature of an NfcMessage.
 */
package o;

import java.security.cert.X509Certificate;
import java.util.Map;

public interface CertificateVerifier {
    String getAlias();

    Map<String, NamedEntries> getGroups();

    Map<String, Boolean> validateGroups();

    boolean checkValidityPeriod();

    boolean isValid();

    boolean isAliasAccepted();

    boolean verifyToken(NfcMessage nfcMessage);

    boolean verifySignature(NfcMessage nfcMessage);

    boolean verifyCertificates(X509Certificate... x509CertificateArr);
}
