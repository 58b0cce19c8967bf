package o;

/**
 * The EC curve a SecureChannel makes its key pairs on, by its JCA name.
 */
public enum SecretInput {
    P256("secp256r1");

    private final String curveName;

    SecretInput(String curveName) {
        this.curveName = curveName;
    }

    public String getCurveName() {
        return curveName;
    }
}
