package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import java.nio.charset.StandardCharsets;

/**
 * A reader session for one engagement (DataHolder.JcePasswordAuthenticatedRecipient1()), as
 * DdlInspectorSdk.connect returns it: it keeps the caller's options and listener and the transport connect
 * builds for the chosen transfer method, and it is the session that transport serves. The request it hands
 * to the link is the payload given to it (setPayload); the response the link brings back is kept
 * (getResponseBytes). BLE's Ident and Wi-Fi Aware's session key come from the engagement's device key.
 * A tapped tag opens the NFC channel (onConnected); the request goes out once per payload.
 */
public class CertificateStatusRequest implements setContentInvalid, NfcSessionIds, VerificationSession {
    /** The only cipher suite of ISO/IEC 18013-5 sessions. */
    private static final int CIPHER_SUITE = 1;
    /** SessionData {"status": 20}: session termination, sent to a client that has no session. */
    private static final byte[] SESSION_TERMINATION = {(byte) 0xA1, 0x66, 's', 't', 'a', 't', 'u', 's', 0x14};

    final DataHolder engagement;
    public getCertificateChecking options;
    public MediumDateFormat listener;
    /** The transport connect built: IsoDepChannel, GattClientTransport, BleServerPeripheral or WifiAwareClient. */
    public Object transport;

    private byte[] payload;
    private byte[] response;
    private boolean requestSent;
    private boolean connected;
    private boolean ready;
    private boolean terminated;

    CertificateStatusRequest(DataHolder engagement) {
        this.engagement = engagement;
    }

    /** The cipher suite this reader's sessions support; DeviceEngagement refuses engagements with another. */
    public static int getCipherSuite() {
        return CIPHER_SUITE;
    }

    @Override
    public synchronized byte[] buildRequest() throws GeneralException {
        if (payload == null) {
            throw new GeneralException("No request has been given to the session");
        }
        if (requestSent) {
            throw new GeneralException("The request has already been sent");
        }
        return payload.clone();
    }

    @Override
    public synchronized void handleResponse(byte[] response) {
        this.response = response == null ? null : response.clone();
    }

    /**
     * A device is accepted only after its Ident has been checked: the central connects the session
     * once the Ident matched and the device's notifications are on.
     */
    @Override
    public synchronized boolean isPreAuthorized() {
        return connected;
    }

    /** ISO/IEC 18013-5 BLE Ident: HKDF-SHA256 over EDeviceKeyBytes, info "BLEIdent", 16 bytes. */
    @Override
    public byte[] getIdent() {
        byte[] deviceKey = getDefaultKey();
        return deviceKey == null ? null
                : NativeCrypto.transform(null, deviceKey, "BLEIdent".getBytes(StandardCharsets.US_ASCII), 16);
    }

    @Override
    public synchronized boolean isRequestReady() {
        return payload != null && !terminated;
    }

    @Override
    public synchronized boolean isRequestSent() {
        return requestSent;
    }

    @Override
    public synchronized void setRequestSent(boolean requestSent) {
        this.requestSent = requestSent;
    }

    @Override
    public synchronized boolean isConnected() {
        return connected;
    }

    @Override
    public synchronized void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public synchronized void setReady(boolean ready) {
        this.ready = ready;
    }

    /** A session that has ended takes no new link. */
    @Override
    public synchronized boolean isLocked() {
        return terminated;
    }

    @Override
    public synchronized boolean isTerminated() {
        return terminated;
    }

    @Override
    public synchronized byte[] getPayload() {
        return payload == null ? null : payload.clone();
    }

    @Override
    public synchronized void setPayload(byte[] payload) {
        this.payload = payload == null ? null : payload.clone();
        this.requestSent = false;
    }

    @Override
    public synchronized byte[] getResponseBytes() {
        return response == null ? null : response.clone();
    }

    @Override
    public byte[] getErrorBytes() {
        return SESSION_TERMINATION.clone();
    }

    /** Back to a fresh link: nothing sent, not connected; the response received stays. */
    @Override
    public synchronized void reset() {
        requestSent = false;
        connected = false;
        ready = false;
    }

    @Override
    public synchronized void disconnect() {
        connected = false;
        ready = false;
    }

    @Override
    public synchronized void onSessionEnded() {
        terminated = true;
        connected = false;
        ready = false;
    }

    /** A tag was found: the session opens the channel connect built, which sends the request. */
    @Override
    public void onConnected() {
        setConnected(true);
        ((ReaderChannel) transport).open();
    }

    @Override
    public boolean hasOverrideKey() {
        return false;
    }

    @Override
    public byte[] getOverrideKey() {
        return null;
    }

    /** EDeviceKeyBytes, #6.24(bstr .cbor EDeviceKey), which the Wi-Fi Aware service id and pass-phrase derive from. */
    @Override
    public byte[] getDefaultKey() {
        return engagement.deviceKeyBytes == null ? null : SignatureVerifier.tag24(engagement.deviceKeyBytes);
    }
}
