/*
 * Wraps a Messenger that carries APDU codes to another handler, each code as the arg1 of an
 * android.os.Message. send posts the code when a messenger was supplied, and reports a
 * RemoteException to RemoteErrorHandler instead of throwing it. getMessenger and send also
 * reassign two static counters that every instance shares.
 */
package com.welrotec.ddl.sdk.common.internal.verification.nfc;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.welrotec.ddl.sdk.common.exceptions.AbstractDdlException;

import support.RemoteErrorHandler;

public abstract class HceNfcApduAbstract {
    // Integrity counters updated on each call
    private static int checkSeed = 1;
    /**
     * Both counters are static, so every call on any instance overwrites them; each update is
     * reduced with % 128.
     */
    private static int checkState;

    /**
     * May be null, in which case send delivers nothing.
     */
    private final Messenger messenger;

    public HceNfcApduAbstract(final Messenger messenger) {
        super();
        this.messenger = messenger;
    }

    /**
     * Holds no message or fields, so callers can tell it apart only by its type.
     */
    public static class InternalUnknownApduException extends AbstractDdlException {
    }

    /**
     * Returns the constructor's messenger; the counter updates here do not change the result.
     */
    public final Messenger getMessenger() {
        int state = checkState;
        int common = state & 0x47;
        int merged = state | 0x47;
        int next = ((common & merged) + (merged | common)) % 128;
        checkSeed = next;
        Messenger current = this.messenger;
        int nextCommon = next & 0x53;
        int nextMerged = next ^ 0x53 | nextCommon;
        checkState = ((nextCommon & nextMerged) + (nextCommon | nextMerged)) % 128;
        return current;
    }

    public final void send(final int apduCode) {
        int state = checkState;
        checkSeed = ((state & 0x45) - ~(state | 0x45) - 1) % 128;
        if (this.messenger != null) {
            int doubled = (state ^ 0x5b | state & 0x5b) << 1;
            int negated = -(state & ~0x5b | ~state & 0x5b);
            checkSeed = ((doubled & negated) + (negated | doubled)) % 128;
            try {
                // Message.obtain takes a Message from the shared pool; only arg1 is set.
                Message message = Message.obtain();
                message.arg1 = apduCode;
                this.messenger.send(message);
            } catch (RemoteException exception) {
                exception.getLocalizedMessage();
                RemoteErrorHandler.onRemoteError();
                int seed = checkSeed;
                int flipped = seed ^ 0x79;
                checkState = (((seed & 0x79 | flipped) << 1) - ~-flipped - 1) % 128;
                return;
            }
            checkSeed = (-2 - ~(checkState + 98)) % 128;
        }
        int seed = checkSeed;
        int common = seed & 0x63;
        int exclusive = (seed | 0x63) & ~common;
        int shifted = common << 1;
        checkState = ((exclusive & shifted) + (exclusive | shifted)) % 128;
        int latest = checkSeed;
        int flipped = latest ^ 0x79;
        checkState = (((latest & 0x79 | flipped) << 1) - ~-flipped - 1) % 128;
    }
}
