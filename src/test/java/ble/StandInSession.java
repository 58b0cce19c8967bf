package ble;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import o.ReaderSession;

/**
 * Test-side session the transports serve: it hands out the request or payload it was given and
 * records what the link reports back (responses, state changes, the end).
 */
final class StandInSession implements ReaderSession {
    final byte[] request;
    final List<byte[]> responses = new ArrayList<>();
    boolean preAuthorized = true;
    boolean requestSent;
    boolean connected;
    boolean ready;
    boolean locked;
    boolean ended;
    boolean disconnected;
    int resets;
    byte[] payload;
    byte[] responseBytes;
    byte[] errorBytes;

    StandInSession(byte[] request) {
        this.request = request;
    }

    static byte[] bytes(int length, int seed) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < length; i++) {
            out.write(seed + i * 7);
        }
        return out.toByteArray();
    }

    @Override public byte[] buildRequest() { return request; }
    @Override public void handleResponse(byte[] response) { responses.add(response); }
    @Override public boolean isPreAuthorized() { return preAuthorized; }
    @Override public byte[] getIdent() { return null; }
    @Override public boolean isRequestReady() { return request != null; }
    @Override public boolean isRequestSent() { return requestSent; }
    @Override public void setRequestSent(boolean requestSent) { this.requestSent = requestSent; }
    @Override public boolean isConnected() { return connected; }
    @Override public void setConnected(boolean connected) { this.connected = connected; }
    @Override public void setReady(boolean ready) { this.ready = ready; }
    @Override public boolean isLocked() { return locked; }
    @Override public boolean isTerminated() { return ended; }
    @Override public byte[] getPayload() { return payload; }
    @Override public void setPayload(byte[] payload) { this.payload = payload; }
    @Override public byte[] getResponseBytes() { return responseBytes; }
    @Override public byte[] getErrorBytes() { return errorBytes; }
    @Override public void reset() { resets++; }
    @Override public void disconnect() { disconnected = true; }
    @Override public void onSessionEnded() { ended = true; }
}
