package com.welrotec.ddl.sdk.common.internal.verification.nfc;

import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import o.BytesBackedNativeSessionFile;
import o.NfcSessionManager;

/**
 * The phone as a card: the app starts this service with the extras NfcSessionManager.fromIntent
 * reads (messenger, ndefMessage, isDataTransferEnabled), and every command APDU the reader sends
 * to the AIDs in res/xml/apduservice.xml goes to NfcSessionManager.processApdu. A null answer
 * means the handler passed the command to the app through the messenger.
 */
public class HceNfcApduService extends HostApduService {
    private NfcSessionManager sessionManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            this.sessionManager = NfcSessionManager.fromIntent(intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        // Before the app has started the service there is no session to answer from.
        if (this.sessionManager == null) {
            return BytesBackedNativeSessionFile.SW_FILE_NOT_FOUND;
        }
        return this.sessionManager.processApdu(commandApdu);
    }

    @Override
    public void onDeactivated(int reason) {
    }
}
