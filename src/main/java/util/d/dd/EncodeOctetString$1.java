/*
 * Builds two tables indexed by enum ordinal. In the first, DEFAULT maps to 1. In the second,
 * PRIMARY, SECONDARY and TERTIARY map to 1, 2 and 3. Every other ordinal stays 0, which is the
 * value a switch sends to its default case.
 */
package util.d.dd;

// Maps enum constants to the case numbers used by switch statements.
    final class EncodeOctetString$1 {
    static final int[] $SwitchMap$util$natives$core$EncodeOctetString$EncodeSubjectPublicKeyInfo;
    private static int marker;
    static final int[] $SwitchMap$util$natives$core$EncodeOctetString$EncodeEcPrivateKey;
    private static int seed = 1;

    static {
        // The size comes from values().length, so each ordinal present at run time is a valid
        // index.
        $SwitchMap$util$natives$core$EncodeOctetString$EncodeSubjectPublicKeyInfo = new int[EncodeOctetString.EncodeSubjectPublicKeyInfo.values().length];
        // Each assignment has its own try, so a constant absent at run time leaves its slot at 0
        // without stopping the later ones.
        try {
            $SwitchMap$util$natives$core$EncodeOctetString$EncodeSubjectPublicKeyInfo[EncodeOctetString.EncodeSubjectPublicKeyInfo.DEFAULT.ordinal()] = 1;
            // The marker and seed updates never touch the tables.
            marker = (((seed | 45) << 1) - (seed ^ 45)) % 128;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$util$natives$core$EncodeOctetString$EncodeEcPrivateKey = new int[EncodeOctetString.EncodeEcPrivateKey.values().length];
        try {
            $SwitchMap$util$natives$core$EncodeOctetString$EncodeEcPrivateKey[EncodeOctetString.EncodeEcPrivateKey.PRIMARY.ordinal()] = 1;
            marker = (seed + 65) % 128;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            $SwitchMap$util$natives$core$EncodeOctetString$EncodeEcPrivateKey[EncodeOctetString.EncodeEcPrivateKey.SECONDARY.ordinal()] = 2;
            marker = ((seed ^ 0x77) + ((seed & 0x77) << 1)) % 128;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            $SwitchMap$util$natives$core$EncodeOctetString$EncodeEcPrivateKey[EncodeOctetString.EncodeEcPrivateKey.TERTIARY.ordinal()] = 3;
            seed = ((marker & 11) + (marker | 11)) % 128;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
    }
}
