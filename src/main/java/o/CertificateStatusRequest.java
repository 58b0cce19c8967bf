package o;

/**
 * A reader session for one engagement (DataHolder.JcePasswordAuthenticatedRecipient1()), as
 * DdlInspectorSdk.connect returns it: it keeps the caller's options and listener and the transport connect
 * builds for the chosen transfer method.
 */
public class CertificateStatusRequest implements setContentInvalid {
    /** The only cipher suite of ISO/IEC 18013-5 sessions. */
    private static final int CIPHER_SUITE = 1;

    final DataHolder engagement;
    public getCertificateChecking OptionalProviderExternalSyntheticLambda1;
    public MediumDateFormat GOST28147Mappings;
    public Object isDecoratedIdentitySupported;

    CertificateStatusRequest(DataHolder engagement) {
        this.engagement = engagement;
    }

    /** The cipher suite this reader's sessions support; DeviceEngagement refuses engagements with another. */
    public static int hasRegistrySuffix() {
        return CIPHER_SUITE;
    }
}
