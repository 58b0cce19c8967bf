/*
 * Runs the subscriber side of a Wi-Fi Aware exchange as a chain of callbacks. open attaches, the
 * attach callback subscribes to serviceId, and the discovery callback sends an empty message to
 * the found peer; once that message is delivered it requests an Aware network secured by a
 * passphrase. AwareNetworkCallback then fills peerAddress and calls connectToPeer, which loops on
 * a background thread, sending a fixed engagement payload and then the session's request as HTTP
 * POSTs and handing every response to the VerificationSession. The socket, both Aware sessions and
 * the network callback are inherited fields shared by these steps.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.aware.AttachCallback;
import android.net.wifi.aware.DiscoverySessionCallback;
import android.net.wifi.aware.PeerHandle;
import android.net.wifi.aware.SubscribeConfig;
import android.net.wifi.aware.SubscribeDiscoverySession;
import android.net.wifi.aware.WifiAwareNetworkSpecifier;
import android.net.wifi.aware.WifiAwareSession;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.exceptions.WiFiAwareNotAvailableException;
import com.welrotec.ddl.sdk.common.verification.exception.MsoNotFoundException;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.SocketTimeoutException;
import java.util.List;

public class WifiAwareClient extends WifiTransportAbstract implements Transport {

    /**
     * Null until AwareNetworkCallback sets it; the socket and the Host header both read it.
     */
    Inet6Address peerAddress;
    private AttachCallbackImpl attachCallback = new AttachCallbackImpl();
    /**
     * Written by each onServiceDiscovered and read later, asynchronously, when the network
     * specifier is built.
     */
    private PeerHandle peerHandle;

    public WifiAwareClient(Context context, VerificationSession verificationSession) throws WiFiAwareNotAvailableException {
        super(context, verificationSession);
    }

    @Override
    public final void open() {
        // Only starts the callback chain; the connection forms later, after attach, discovery and
        // network setup succeed.
        attach(attachCallback);
    }

    @Override
    public final void sendRequest() {
        SdkLogger.debug();
        try {
            // The cast requires the session to be a VerificationSession.
            byte[] requestData = ((VerificationSession) getSession()).buildRequest();
            sendRequest(requestData);
            // Runs even if the write failed, because the private sendRequest handles IOException
            // itself by disconnecting.
            getSession().setRequestSent(true);
        } catch (GeneralException e) {
            // On GeneralException the request stays unsent, so the loop in connectToPeer tries
            // again on its next pass while the request is ready.
            e.getLocalizedMessage();
            SdkLogger.error();
        }
    }

    // Writes the payload to the peer as a minimal HTTP POST with a CBOR body.
    private void sendRequest(byte[] bytes) {
        SdkLogger.debug();
        try {
            OutputStream outputStream = new DataOutputStream(socket.getOutputStream());
            outputStream.write("POST /mDL HTTP/1.1\r\n".getBytes());
            // Needs peerAddress to be set, or this line fails with a NullPointerException.
            outputStream.write(("Host: " + peerAddress.getHostAddress() + "\r\n").getBytes());
            // The length counts bytes; the engagement payload "deviceEngagement" gives 16.
            outputStream.write(("Content-Length: " + bytes.length + "\r\n").getBytes());
            // The empty line after this header ends the headers, so the body follows directly.
            outputStream.write("Content-Type: application/CBOR\r\n\r\n".getBytes());
            outputStream.write(bytes);
            outputStream.flush();
            ByteDump.dump(bytes);
            SdkLogger.debug();
        } catch (IOException e) {
            e.getLocalizedMessage();
            SdkLogger.error();
            // Callers never see the write failure; the session is disconnected instead.
            getSession().disconnect();
        }
    }

    @Override
    public final void sendSessionEnd() {
        SdkLogger.debug();
        release();
        peerHandle = null;
        // After this, open has no callback to pass to attach.
        attachCallback = null;
    }

    public final void connectToPeer(Network network, final int port) {
        // Socket creation and the blocking reads run on BackgroundExecutor, off the thread that
        // delivered the network callback.
        BackgroundExecutor.execute(() -> {
            try {
                // Using the network's socket factory sends traffic over the Aware network instead
                // of the default route.
                WifiAwareClient.this.socket = network.getSocketFactory().createSocket(peerAddress, port);
                // A one-second timeout makes readResponse throw SocketTimeoutException when no
                // data arrives, so the loop can re-check the request state.
                WifiAwareClient.this.socket.setSoTimeout(1000);
                SdkLogger.debug();
                // Local to this connection, so the engagement payload goes out once per socket.
                boolean engagementSent = false;
                // Reads incoming data until the socket is closed; read timeouts only restart the loop.
                while (WifiAwareClient.this.socket != null && !WifiAwareClient.this.socket.isClosed()) {
                    // Before the request is ready the loop can read twice per pass: once here and
                    // once below.
                    if (!getSession().isRequestReady()) {
                        if (!engagementSent) {
                            sendRequest("deviceEngagement".getBytes());
                            engagementSent = true;
                        }
                        try {
                            byte[] response = readResponse(WifiAwareClient.this.socket);
                            ByteDump.dump(response);
                            SdkLogger.debug();
                            ((VerificationSession) getSession()).handleResponse(response);
                        } catch (SocketTimeoutException ignored) {
                        } catch (IOException e) {
                            e.getLocalizedMessage();
                            SdkLogger.error();
                            getSession().disconnect();
                        }
                    }
                    // Sends the request once, when it is ready and not yet marked sent.
                    if (!getSession().isRequestSent() && getSession().isRequestReady()) {
                        SdkLogger.debug();
                        sendRequest();
                    }
                    // Only IOException is caught here; a GeneralException or MsoNotFoundException
                    // from handleResponse ends the loop through the outer catch.
                    try {
                        byte[] response = readResponse(WifiAwareClient.this.socket);
                        ByteDump.dump(response);
                        SdkLogger.debug();
                        ((VerificationSession) getSession()).handleResponse(response);
                    } catch (SocketTimeoutException ignored) {
                    } catch (IOException e2) {
                        e2.getLocalizedMessage();
                        SdkLogger.error();
                        getSession().disconnect();
                    }
                }
            } catch (IOException | GeneralException | MsoNotFoundException e3) {
                e3.getLocalizedMessage();
                SdkLogger.error();
            } finally {
                // Every exit from the loop, normal or by exception, disconnects the session.
                getSession().disconnect();
            }
        });
    }

    final class AttachCallbackImpl extends AttachCallback {
        AttachCallbackImpl() {
            SdkLogger.debug();
        }

        @Override
        public final void onAttached(WifiAwareSession wifiAwareSession) {
            SdkLogger.debug();
            WifiAwareClient.this.awareSession = wifiAwareSession;
            // Terminate notification is enabled so onSessionTerminated fires and disconnects the
            // session.
            wifiAwareSession.subscribe(new SubscribeConfig.Builder().setServiceName(serviceId).setTerminateNotificationEnabled(true).build(), new DiscoveryCallback(), null);
        }

        @Override
        public final void onAttachFailed() {
            // A failed attach only logs; nothing further starts.
            SdkLogger.debug();
        }
    }

    final class DiscoveryCallback extends DiscoverySessionCallback {
        DiscoveryCallback() {
        }

        @Override
        public final void onSubscribeStarted(SubscribeDiscoverySession subscribeDiscoverySession) {
            SdkLogger.debug();
            // Kept for sending the message below and for building the network specifier.
            WifiAwareClient.this.discoverySession = subscribeDiscoverySession;
        }

        @Override
        public final void onServiceDiscovered(PeerHandle peerHandle, byte[] bArr, List<byte[]> list) {
            SdkLogger.debug();
            // The empty message with id 1 starts the next step: its delivery triggers
            // onMessageSendSucceeded, which requests the network.
            WifiAwareClient.this.discoverySession.sendMessage(peerHandle, 1, new byte[0]);
            WifiAwareClient.this.peerHandle = peerHandle;
        }

        @Override
        public final void onMessageReceived(PeerHandle peerHandle, byte[] bArr) {
            SdkLogger.debug();
            SdkLogger.debug();
        }

        @Override
        public final void onMessageSendSucceeded(int i) {
            SdkLogger.debug();
            try {
                // The specifier ties the request to this discovery session, the stored peer and
                // the shared passphrase.
                WifiAwareNetworkSpecifier specifier = new WifiAwareNetworkSpecifier.Builder(WifiAwareClient.this.discoverySession, WifiAwareClient.this.peerHandle).setPskPassphrase(WifiAwareClient.this.passphrase).build();
                NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE).setNetworkSpecifier(specifier).build();
                // A new callback per delivered message, so the validated-update check starts fresh
                // each time.
                WifiAwareClient.this.networkCallback = new AwareNetworkCallback(WifiAwareClient.this);
                ConnectivityManager connectivityManager = (ConnectivityManager) WifiAwareClient.this.context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    connectivityManager.requestNetwork(networkRequest, WifiAwareClient.this.networkCallback);
                } else {
                    // Thrown only to reach the catch below, which disconnects the session.
                    throw new WiFiAwareNotAvailableException("ConnectivityManager is null");
                }
            } catch (WiFiAwareNotAvailableException e) {
                e.getLocalizedMessage();
                SdkLogger.warn();
                WifiAwareClient.this.getSession().disconnect();
            }
        }

        @Override
        public final void onMessageSendFailed(int i) {
            // A failed send only logs, so no network is requested.
            SdkLogger.debug();
        }

        @Override
        public final void onSessionTerminated() {
            SdkLogger.debug();
            // Termination of discovery ends the session.
            WifiAwareClient.this.getSession().disconnect();
        }
    }
}
