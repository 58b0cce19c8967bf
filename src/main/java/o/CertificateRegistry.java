/*
 * Keeps named groups in insertion order, creating each on its first lookup, and answers checks by
 * collecting entries from the groups and handing them to the validator. verifyCertificates
 * collects the issuing country, and checkValidityPeriod collects the issue and expiry dates. The
 * token and signature checks build a SignatureVerifier from a message's security object. Most
 * methods step the static counters, and many throw when a counter sum has the wrong parity, so a
 * call's outcome depends on the calls made before it.
 */
package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of named data groups plus the device's name spaces, MAC or signature and the
 * validator used to check them. Every check except the group lookup goes through the validator,
 * so it must be set first.
 */
public class CertificateRegistry implements CertificateVerifier {
    private final String alias;
    /**
     * Insertion order decides which value wins when several groups hold the same key in
     * verifyCertificates and checkValidityPeriod.
     */
    private final Map<String, NamedEntries> groups = new LinkedHashMap();
    public CertificateValidator validator = null;
    public byte[] deviceNameSpaces;
    public Comparable deviceMac;
    public Comparable deviceSignature;
    // Counters mixed by every call; an unexpected parity makes the call throw.
    public static int stateB = 1;
    /**
     * Each update below reduces to (counter + constant) % 128 over non-negative values, so while
     * only these methods write them, both counters stay within 0..127.
     */
    public static int stateA = 0;

    public CertificateRegistry(String alias) {
        this.alias = alias;
    }

    /**
     * Returns the stored group, or creates, stores and returns a new CertificateGroup, so repeated
     * calls with one name share a single group. The first step sets stateA to stateB + 77; from
     * stateB 1 that is 78.
     */
    public final NamedEntries groupFor(String name) {
        int b = stateB;
        int both = b & 77;
        stateA = (((b ^ 77 | both) << 1) - ((b | 77) & ~both)) % 128;
        NamedEntries group = this.groups.get(name);
        if (group == null) {
            group = new CertificateGroup(name);
            this.groups.put(name, group);
            int a = stateA;
            stateB = ((a ^ 85) - ~((a & 85) << 1) - 1) % 128;
        }

        int b2 = stateB;
        int both2 = b2 & 3;
        stateA = (((b2 | 3) & ~both2) - ~(both2 << 1) - 1) % 128;
        return group;
    }

    @Override
    public final String getAlias() {
        // Both checks add an odd constant (39, then 119) to the same entry value of stateA, so the
        // method throws exactly when stateA is odd on entry; from stateA 0 the sums are 39 and 119
        // and the alias is returned.
        int a = stateA;
        int both = a & 39;
        int either = ~both & (a | 39);
        int carry = both << 1;
        int sum = (either ^ carry) + ((carry & either) << 1);
        stateB = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
        String alias = this.alias;
        int both2 = a & 119;
        int sum2 = ((a | 119) & ~both2) + (both2 << 1);
        stateB = sum2 % 128;
        if (sum2 % 2 == 0) {
            throw new NullPointerException();
        }
        return alias;
    }

    @Override
    public final Map<String, NamedEntries> getGroups() {
        // The sum is stateB + 93, so an even stateB throws. From stateB 1 the sum 94 passes,
        // stateA becomes 94 and stateB (94 + 63) % 128 = 29; the live map is returned.
        int b = stateB;
        int both = b & 93;
        int sum = ((b | 93) & ~both) + (both << 1);
        int next = sum % 128;
        stateA = next;
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
        Map<String, NamedEntries> groups = this.groups;
        int doubled = (next ^ 63 | next & 63) << 1;
        int negated = -(next & ~63 | ~next & 63);
        stateB = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        return groups;
    }

    @Override
    public final boolean isValid() {
        // The two steps give stateA = stateB + 63, so an even stateB throws, but only after the
        // validator has already been asked.
        int shifted = stateB + 64;
        int sum = ~shifted + (shifted << 1);
        stateA = sum % 128;
        int even = sum % 2 != 0 ? 0 : 1;
        boolean valid = this.validator.isValid();
        if (even == 0) {
            throw new NullPointerException();
        }
        return valid;
    }

    @Override
    public final boolean verifyCertificates(X509Certificate... certificates) {
        int b = stateB;
        int either = b | 63;
        int doubled = either << 1;
        int negated = -(~(b & 63) & either);
        stateA = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        // From stateB 1, stateA becomes 64 and stateB 37; the first group step then computes 37 +
        // 31 = 68, which is even, so the loop continues.
        Iterator<NamedEntries> groupIterator = this.groups.values().iterator();
        int a = stateA;
        stateB = (-2 - ~((a & 102) + (a | 102))) % 128;
        // The last issuing_country value met in group order wins; if no group has that key, null
        // is passed to verifyChain.
        String issuingCountry = null;

        while (groupIterator.hasNext()) {
            int b1 = stateB;
            int both1 = b1 & 31;
            int either1 = b1 | 31;
            int sum1 = ((both1 | either1) << 1) - (either1 ^ both1);
            stateA = sum1 % 128;
            // sum1 is stateB + 31; when it is odd the iterator still advances before the throw.
            if (sum1 % 2 != 0) {
                groupIterator.next().getEntries().keySet().iterator();
                throw new NullPointerException();
            }
            NamedEntries group = groupIterator.next();
            Iterator<String> keyIterator = group.getEntries().keySet().iterator();
            int a1 = stateA;
            int both2 = a1 & 107;
            stateB = (((a1 | 107) & ~both2) - ~(both2 << 1) - 1) % 128;

            while (keyIterator.hasNext()) {
                int b2 = stateB;
                int both3 = b2 & 75;
                stateA = (both3 + (b2 ^ 75 | both3)) % 128;
                String key = keyIterator.next();
                if ("issuing_country".equals(key)) {
                    int a2 = stateA;
                    int both4 = a2 & 7;
                    int doubled4 = (a2 ^ 7 | both4) << 1;
                    int negated4 = -((a2 | 7) & ~both4);
                    int sum4 = ((doubled4 | negated4) << 1) - (negated4 ^ doubled4);
                    stateB = sum4 % 128;
                    // sum4 is stateA + 7, and an even result throws before the country is kept.
                    if (sum4 % 2 == 0) {
                        group.getEntries().get(key).getText();
                        throw new ArithmeticException();
                    }
                    issuingCountry = group.getEntries().get(key).getText();
                }

                int b3 = stateB;
                int both5 = b3 & 101;
                int either5 = (b3 | 101) & ~both5;
                int carry5 = both5 << 1;
                stateA = ((either5 ^ carry5) + ((either5 & carry5) << 1)) % 128;
            }

            int a3 = stateA;
            int both6 = a3 & 35;
            int either6 = a3 ^ 35 | both6;
            stateB = ((both6 ^ either6) + ((either6 & both6) << 1)) % 128;
        }

        boolean verified = this.validator.verifyChain(issuingCountry, certificates);
        int a4 = stateA;
        int both7 = a4 & 63;
        int either7 = a4 ^ 63 | both7;
        stateB = ((both7 ^ either7) + ((either7 & both7) << 1)) % 128;
        return verified;
    }

    @Override
    public final boolean isAliasAccepted() {
        int b = stateB;
        int both = b & 123;
        int either = b ^ 123 | both;
        int sum = (both & either) + (either | both);
        stateA = sum % 128;
        int parity = sum % 2;
        CertificateValidator validator = this.validator;
        // getAlias runs after stateA is set to stateB + 123, which flips parity. An even stateB
        // therefore makes getAlias throw before the parity test here. An odd stateB gives an even
        // sum, and the validator's answer is returned.
        String alias = this.getAlias();
        if (parity != 0) {
            validator.acceptsAlias(alias);
            throw new NullPointerException();
        }
        return validator.acceptsAlias(alias);
    }

    @Override
    public final Map<String, Boolean> validateGroups() {
        int a = stateA;
        int both = a & 31;
        int either = (a | 31) & ~both;
        int carry = both << 1;
        stateB = ((either & carry) + (either | carry)) % 128;
        Map<String, Boolean> results;
        try {
            // The live groups map is passed. Only NoSuchAlgorithmException and GeneralException
            // become an empty result; any other exception propagates.
            results = this.validator.validateGroups(this.groups);
        } catch (NoSuchAlgorithmException | GeneralException e) {
            e.getLocalizedMessage();
            DebugLog.error();
            return new LinkedHashMap();
        }

        stateB = (stateA + 31) % 128;
        return results;
    }

    @Override
    public final boolean checkValidityPeriod() {
        int b = stateB;
        int both = b & 3;
        int either = b | 3;
        int sum = ((both | either) << 1) - (either ^ both);
        stateA = sum % 128;
        // sum is stateB + 3, so an even stateB throws before any group is read.
        if (sum % 2 != 0) {
            this.groups.values().iterator();
            throw new NullPointerException();
        }
        Iterator<NamedEntries> groupIterator = this.groups.values().iterator();
        // As with the country, the last issue_date and expiry_date in group order win, and a
        // missing key leaves null for checkValidity.
        Comparable issueDate = null;
        Comparable expiryDate = null;

        while (groupIterator.hasNext()) {
            int b1 = stateB;
            int both1 = b1 & 57;
            int either1 = b1 | 57;
            int sum1 = ((both1 | either1) << 1) - (either1 ^ both1);
            stateA = sum1 % 128;
            if (sum1 % 2 != 0) {
                groupIterator.next().getEntries().keySet().iterator();
                throw new NullPointerException();
            }
            NamedEntries group = groupIterator.next();
            Iterator<String> keyIterator = group.getEntries().keySet().iterator();

            while (keyIterator.hasNext()) {
                int b2 = stateB;
                stateA = ((b2 ^ 37) + ((b2 & 37) << 1)) % 128;
                String key = keyIterator.next();
                // The entry is cast to CertificateData and its text parsed by
                // ReflectionCache.parseDate; sum2 is stateA + 45, and an even sum throws.
                if ("issue_date".equals(key)) {
                    int a2 = stateA;
                    int sum2 = (a2 & ~45 | ~a2 & 45) + ((a2 & 45) << 1);
                    stateB = sum2 % 128;
                    if (sum2 % 2 == 0) {
                        ReflectionCache.parseDate(((CertificateData) group.getEntries().get(key)).getText());
                        throw new ArithmeticException();
                    }
                    issueDate = ReflectionCache.parseDate(((CertificateData) group.getEntries().get(key)).getText());
                } else if ("expiry_date".equals(key)) {
                    // Unlike issue_date, this branch has no parity test; stateA becomes stateB +
                    // 31 and stateB then stateA + 117.
                    int b3 = stateB;
                    int xor3 = b3 & ~31 | ~b3 & 31;
                    int carry3 = (b3 & 31) << 1;
                    stateA = ((xor3 ^ carry3) + ((carry3 & xor3) << 1)) % 128;
                    expiryDate = ReflectionCache.parseDate(((CertificateData) group.getEntries().get(key)).getText());
                    int a3 = stateA;
                    stateB = (((a3 | 117) << 1) - (a3 ^ 117)) % 128;
                }

                int b4 = stateB;
                stateA = ((b4 ^ 123) + ((b4 & 123) << 1)) % 128;
            }

            int b5 = stateB;
            stateA = (-2 - ~(((b5 | 92) << 1) - (b5 ^ 92))) % 128;
        }

        boolean valid = this.validator.checkValidity(issueDate, expiryDate);
        int a4 = stateA;
        stateB = (((a4 | 91) << 1) - (a4 ^ 91)) % 128;
        return valid;
    }

    @Override
    public final boolean verifyToken(NfcMessage message) {
        boolean verified;
        try {
            // A message that is not a DataHolder, a missing signer, or any failure inside
            // verification is caught and reported as false; the counters move only when
            // verification completes.
            SecurityObject securityObject = ((DataHolder) message).getSecurityObject();
            PublicKey publicKey = securityObject.getSigner().getPublicKey();
            // Token checks use deviceMac. verifySignature uses deviceSignature and the signer's
            // signature data instead.
            verified = (new SignatureVerifier(securityObject, publicKey, this.alias, this.deviceNameSpaces)).verifyToken(this.deviceMac, this.validator.getVerificationParameters());
        } catch (Exception e) {
            e.getLocalizedMessage();
            DebugLog.error();
            return false;
        }
        int a = stateA;
        int xor = a ^ 35;
        int carry = (a & 35) << 1;
        stateB = ((xor & carry) + (carry | xor)) % 128;
        return verified;
    }

    @Override
    public final boolean verifySignature(NfcMessage message) {
        boolean verified;
        try {
            SecurityObject securityObject = ((DataHolder) message).getSecurityObject();
            PublicKey publicKey = securityObject.getSigner().getPublicKey();
            SignatureVerifier verifier = new SignatureVerifier(securityObject, publicKey, this.alias, this.deviceNameSpaces);
            Object parameters = this.validator.getVerificationParameters();
            // The verifier is built the same way as in verifyToken; here the signer's signature
            // data goes in as the third argument.
            verified = verifier.verifySignature(this.deviceSignature, parameters, securityObject.getSigner().getSignatureData());
        } catch (Exception e) {
            e.getLocalizedMessage();
            DebugLog.error();
            return false;
        }
        int a = stateA;
        int both = a & 101;
        int either = a ^ 101 | both;
        stateB = ((both ^ either) + ((either & both) << 1)) % 128;
        return verified;
    }
}
