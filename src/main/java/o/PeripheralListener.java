package o;

/**
 * The peripheral (GATT server) side of a transfer: startServer opens and advertises the service,
 * setPayload hands over the bytes to send, onSessionReady sends them to the connected central,
 * stop closes the server.
 */
public interface PeripheralListener {
    void startServer();

    void setPayload(byte[] payload);

    void onSessionReady();

    void stop();
}
