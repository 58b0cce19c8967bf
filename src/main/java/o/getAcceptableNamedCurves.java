package o;

import com.welrotec.ddl.sdk.common.verification.TransferMethod;

import java.util.UUID;

/**
 * Device retrieval over BLE (transfer type 2): whether the engagement's maker offers mdoc peripheral server
 * mode and mdoc central client mode, and the service UUID of each.
 */
public class getAcceptableNamedCurves implements TransferMethod {
    private final boolean peripheralServerMode;
    private final boolean centralClientMode;
    private final UUID peripheralServerUuid;
    private final UUID centralClientUuid;

    public getAcceptableNamedCurves(boolean peripheralServerMode, boolean centralClientMode,
                                    UUID peripheralServerUuid, UUID centralClientUuid) {
        this.peripheralServerMode = peripheralServerMode;
        this.centralClientMode = centralClientMode;
        this.peripheralServerUuid = peripheralServerUuid;
        this.centralClientUuid = centralClientUuid;
    }

    @Override
    public int getTransferType() {
        return 2;
    }

    /** Peripheral server mode is offered. */
    public boolean getCertificateNotAfter() {
        return peripheralServerMode;
    }

    /** Central client mode is offered. */
    public boolean JcePasswordAuthenticatedRecipient1() {
        return centralClientMode;
    }

    /** The service UUID of peripheral server mode. */
    public UUID JCERSAPublicKey() {
        return peripheralServerUuid;
    }

    /** The service UUID of central client mode. */
    public UUID addByteArrays() {
        return centralClientUuid;
    }
}
