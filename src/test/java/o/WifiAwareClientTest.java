package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.aware.AttachCallback;
import android.net.wifi.aware.DiscoverySessionCallback;
import android.net.wifi.aware.PeerHandle;
import android.net.wifi.aware.SubscribeConfig;
import android.net.wifi.aware.WifiAwareManager;
import android.net.wifi.aware.WifiAwareNetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.welrotec.ddl.sdk.common.exceptions.WiFiAwareNotAvailableException;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiAwareManager;

/** Wi-Fi Aware transfer: the host's Wi-Fi Aware service is Robolectric's; the peer is a loopback HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiAwareClientTest.SubscribeRecordingShadow.class)
public class WifiAwareClientTest {

    /**
     * Robolectric's Wi-Fi Aware shadow, keeping the subscription the client makes; like the real
     * manager, a null handler delivers attach callbacks on the main thread.
     */
    @Implements(WifiAwareManager.class)
    public static class SubscribeRecordingShadow extends ShadowWifiAwareManager {
        static SubscribeConfig config;
        static DiscoverySessionCallback callback;

        @Implementation
        @Override
        protected void attach(AttachCallback attachCallback, Handler handler) {
            super.attach(attachCallback, handler != null ? handler : new Handler(Looper.getMainLooper()));
        }

        @Implementation
        @Override
        protected void subscribe(int clientId, Looper looper, SubscribeConfig subscribeConfig, DiscoverySessionCallback discoveryCallback) {
            config = subscribeConfig;
            callback = discoveryCallback;
            super.subscribe(clientId, looper, subscribeConfig, discoveryCallback);
        }
    }

    private static final byte[] DEFAULT_KEY = "default session key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] OVERRIDE_KEY = "override session key".getBytes(StandardCharsets.UTF_8);

    private Context context;
    private WifiAwareManager awareManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        awareManager = (WifiAwareManager) context.getSystemService(Context.WIFI_AWARE_SERVICE);
        ShadowWifiAwareManager shadow = shadowOf(awareManager);
        shadow.setAvailable(true);
        shadow.setWifiAwareSession(ShadowWifiAwareManager.newWifiAwareSession(awareManager, new Binder(), 7));
        shadow.setDiscoverySessionToSubscribe(ShadowWifiAwareManager.newSubscribeDiscoverySession(awareManager, 7, 1));
    }

    // Job 2: attach, subscribe, message the peer, request the data path, connect, POST to /mDL, read the answers.
    @Test
    public void transfersRequestAndResponseWithThePeer() throws Exception {
        byte[] engagement = {(byte) 0xa1, 0x01, 0x02};
        byte[] response = new byte[300];
        for (int i = 0; i < response.length; i++) {
            response[i] = (byte) i;
        }
        try (Peer peer = new Peer(engagement, response)) {
            ReaderStandIn session = new ReaderStandIn(null);
            WifiAwareClient client = new WifiAwareClient(context, session);
            client.open();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(client.serviceId, new String(SubscribeRecordingShadow.config.mServiceName, StandardCharsets.UTF_8));

            SubscribeRecordingShadow.callback.onServiceDiscovered(new PeerHandle(3), new byte[0], Collections.emptyList());
            SubscribeRecordingShadow.callback.onMessageSendSucceeded(1);
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager.NetworkCallback networkCallback = shadowOf(cm).getNetworkCallbacks().iterator().next();
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(capabilities).setTransportInfo(new WifiAwareNetworkInfo(peer.address(), peer.port(), 6, Collections.emptyList()));
            networkCallback.onCapabilitiesChanged(ShadowNetwork.newInstance(100), capabilities);

            assertTrue(session.done.await(20, TimeUnit.SECONDS));
            client.sendSessionEnd();
            assertEquals(2, peer.requests.size());
            assertArrayEquals("deviceEngagement".getBytes(StandardCharsets.UTF_8), peer.requests.get(0));
            assertArrayEquals(ReaderStandIn.REQUEST, peer.requests.get(1));
            assertTrue(peer.headers.get(1).startsWith("POST /mDL HTTP/1.1\r\nHost: " + peer.address().getHostAddress() + "\r\n"));
            assertArrayEquals(engagement, session.received.get(0));
            assertArrayEquals(response, session.received.get(1));
            assertTrue(session.requestSent);
        }
    }

    // The service id is the upper-case hex of HKDF(key, "NANService", 16); the passphrase the unpadded
    // URL-safe Base64 of HKDF(key, "NANPassphrase", 32). The override key wins over the default key.
    @Test
    public void serviceIdAndPassphraseComeFromTheSessionKey() throws Exception {
        WifiAwareClient byDefault = new WifiAwareClient(context, new ReaderStandIn(null));
        WifiAwareClient byOverride = new WifiAwareClient(context, new ReaderStandIn(OVERRIDE_KEY));

        byte[] id = Hkdf.sha256(null, DEFAULT_KEY, "NANService".getBytes(StandardCharsets.UTF_8), 16);
        assertEquals(HexCodec.toHex(id).toUpperCase(Locale.ROOT), byDefault.serviceId);
        byte[] pass = Hkdf.sha256(null, OVERRIDE_KEY, "NANPassphrase".getBytes(StandardCharsets.UTF_8), 32);
        assertEquals(Base64.encodeToString(pass, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), byOverride.passphrase);
        assertEquals(43, byOverride.passphrase.length());
    }

    @Test
    public void unavailableWifiAwareIsRefused() {
        shadowOf(awareManager).setAvailable(false);
        assertThrows(WiFiAwareNotAvailableException.class, () -> new WifiAwareClient(context, new ReaderStandIn(null)));
    }

    // The body is exactly Content-Length bytes, whatever the header's case; what follows is the next answer.
    @Test
    public void readsTheBodyByContentLength() throws Exception {
        byte[] large = new byte[20000];
        for (int i = 0; i < large.length; i++) {
            large[i] = (byte) (i * 7);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write("HTTP/1.1 200 OK\r\ncontent-length: 5\r\nContent-Type: application/cbor\r\n\r\nhello".getBytes(StandardCharsets.US_ASCII));
        stream.write(("HTTP/1.1 200 OK\r\nCONTENT-LENGTH: " + large.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        stream.write(large);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket socket = new Socket(server.getInetAddress(), server.getLocalPort());
             Socket peer = server.accept()) {
            peer.getOutputStream().write(stream.toByteArray());
            assertArrayEquals("hello".getBytes(StandardCharsets.US_ASCII), WifiTransportAbstract.readResponse(socket));
            assertArrayEquals(large, WifiTransportAbstract.readResponse(socket));
        }
    }

    @Test
    public void peerClosingBeforeTheWholeBodyIsAnError() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket socket = new Socket(server.getInetAddress(), server.getLocalPort())) {
            try (Socket peer = server.accept()) {
                peer.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 10\r\n\r\nabc".getBytes(StandardCharsets.US_ASCII));
            }
            assertThrows(EOFException.class, () -> WifiTransportAbstract.readResponse(socket));
        }
    }

    /** The reader's session: answers with a fixed request once the holder's engagement came back. */
    static final class ReaderStandIn implements VerificationSession {
        static final byte[] REQUEST = {(byte) 0xa2, 0x67, 'v', 'e', 'r', 's', 'i', 'o', 'n', 0x63, '1', '.', '0'};
        final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());
        final CountDownLatch done = new CountDownLatch(2);
        private final byte[] overrideKey;
        volatile boolean requestSent;

        ReaderStandIn(byte[] overrideKey) {
            this.overrideKey = overrideKey;
        }

        @Override public boolean hasOverrideKey() { return overrideKey != null; }
        @Override public byte[] getOverrideKey() { return overrideKey; }
        @Override public byte[] getDefaultKey() { return DEFAULT_KEY; }
        @Override public byte[] buildRequest() { return REQUEST; }
        @Override public void handleResponse(byte[] data) { received.add(data); done.countDown(); }
        @Override public boolean isRequestReady() { return !received.isEmpty(); }
        @Override public boolean isRequestSent() { return requestSent; }
        @Override public void setRequestSent(boolean sent) { requestSent = sent; }
        @Override public void disconnect() { }
        @Override public boolean isPreAuthorized() { return false; }
        @Override public byte[] getIdent() { return null; }
        @Override public boolean isConnected() { return true; }
        @Override public void setConnected(boolean connected) { }
        @Override public void setReady(boolean ready) { }
        @Override public boolean isLocked() { return false; }
        @Override public boolean isTerminated() { return false; }
        @Override public byte[] getPayload() { return null; }
        @Override public void setPayload(byte[] payload) { }
        @Override public byte[] getResponseBytes() { return null; }
        @Override public byte[] getErrorBytes() { return null; }
        @Override public void reset() { }
        @Override public void onSessionEnded() { }
    }

    /**
     * The holder's device: an HTTP server on the loopback address answering each POST in turn. Its
     * Wi-Fi Aware (IPv6) address is 127.0.0.1 in IPv4-mapped form, which needs no IPv6 loopback.
     */
    static final class Peer implements AutoCloseable {
        final List<byte[]> requests = Collections.synchronizedList(new ArrayList<>());
        final List<String> headers = Collections.synchronizedList(new ArrayList<>());
        private final ServerSocket server;
        private final Thread thread;

        Peer(byte[]... answers) throws IOException {
            server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            thread = new Thread(() -> serve(answers));
            thread.start();
        }

        Inet6Address address() throws IOException {
            byte[] mapped = new byte[16];
            mapped[10] = (byte) 0xff;
            mapped[11] = (byte) 0xff;
            System.arraycopy(server.getInetAddress().getAddress(), 0, mapped, 12, 4);
            return Inet6Address.getByAddress(null, mapped, -1);
        }

        int port() {
            return server.getLocalPort();
        }

        private void serve(byte[][] answers) {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();
                for (byte[] answer : answers) {
                    StringBuilder head = new StringBuilder();
                    while (!head.toString().endsWith("\r\n\r\n")) {
                        int b = in.read();
                        if (b < 0) {
                            return;
                        }
                        head.append((char) b);
                    }
                    int length = 0;
                    for (String line : head.toString().split("\r\n")) {
                        if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    byte[] body = in.readNBytes(length);
                    headers.add(head.toString());
                    requests.add(body);
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + answer.length + "\r\nContent-Type: application/cbor\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    out.write(answer);
                    out.flush();
                }
                in.read();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void close() throws Exception {
            server.close();
            thread.join(5000);
        }
    }
}
