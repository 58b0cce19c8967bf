/*
 * Sets up and tears down a Wi-Fi Aware link for subclasses. The constructor derives a 16-byte
 * service name, as uppercase hex, and a 32-byte Base64 passphrase from the session's override key
 * when present, else its default key, each through NativeCrypto.transform with its own label, and
 * rejects devices where Wi-Fi Aware is missing or unavailable. attach starts the worker thread and
 * requests an aware session; release quits that thread and closes and clears the socket, discovery
 * session, aware session and network callback. readResponse parses a header block and a
 * Content-Length body from a socket.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.aware.AttachCallback;
import android.net.wifi.aware.DiscoverySession;
import android.net.wifi.aware.WifiAwareManager;
import android.net.wifi.aware.WifiAwareSession;
import android.util.Base64;

import com.welrotec.ddl.sdk.common.exceptions.WiFiAwareNotAvailableException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

public abstract class WifiTransportAbstract extends SessionHolder {

    /**
     * Started by attach and quit as the first step of release.
     */
    public final CallbackThread workerThread;
    public final Context context;
    public final String serviceId;
    /**
     * Both derivations run before the service check, which throws WiFiAwareNotAvailableException
     * if the lookup returns null or Wi-Fi Aware reports itself unavailable.
     */
    public WifiTransportAbstract(Context context, SessionConfig sessionIds) throws WiFiAwareNotAvailableException {
        super(sessionIds);
        workerThread = new CallbackThread("WifiTransportAbstract");
        this.context = context;
        if (sessionIds.hasOverrideKey()) {
            serviceId = deriveServiceId(sessionIds.getOverrideKey());
        } else {
            serviceId = deriveServiceId(sessionIds.getDefaultKey());
        }
        if (sessionIds.hasOverrideKey()) {
            passphrase = derivePassphrase(sessionIds.getOverrideKey());
        } else {
            passphrase = derivePassphrase(sessionIds.getDefaultKey());
        }
        DebugLog.trace();
        DebugLog.trace();
        // "wifiaware" is the string value of Context.WIFI_AWARE_SERVICE.
        awareManager = (WifiAwareManager) context.getSystemService("wifiaware");
        if (awareManager == null) {
            throw new WiFiAwareNotAvailableException("WifiAwareManager is null");
        }
        if (!awareManager.isAvailable()) {
            throw new WiFiAwareNotAvailableException("WifiAware is not available");
        }
    }
    private final WifiAwareManager awareManager;
    // Rolling state counters mixed into control-flow checks
    private static int tokenState;
    /**
     * Each of these four fields, when non-null, is closed or unregistered and then cleared by
     * release.
     */
    public Socket socket;
    public DiscoverySession discoverySession;
    public WifiAwareSession awareSession;
    public ConnectivityManager.NetworkCallback networkCallback;
    public final String passphrase;
    /**
     * Both counters are static, so every instance and every call shares and overwrites them;
     * tokenSeed starts at 1.
     */
    private static int tokenSeed = 1;

    private static String deriveServiceId(byte[] sessionKey) {
        HexCodec.toHex(sessionKey);
        byte[] hash;
        byte[] info = "NANService".getBytes(StandardCharsets.UTF_8);
        // 128 bits gives a 16-byte derived value; transform gets null as its first argument here
        // and in derivePassphrase.
        int byteSize = 128 / Byte.SIZE;
        DebugLog.trace();
        hash = NativeCrypto.transform(null, sessionKey, info, byteSize);
        String serviceId = HexCodec.toHex(hash).toUpperCase();
        // Sets tokenState to (tokenSeed + 0x6f) % 128, since (s & k) + (s | k) equals s + k; a
        // seed of 1 gives 112. The returned name does not depend on it.
        int seed = tokenSeed;
        int masked = seed & 0x6f;
        tokenState = (masked - ~(seed ^ 0x6f | masked) - 1) % 128;
        return serviceId;
    }

    /**
     * Derives 32 bytes (256 / 8) with the label "NANPassphrase". Base64 with URL_SAFE |
     * NO_WRAP | NO_PADDING turns 32 bytes into 43 characters. That is within the 8 to 63
     * characters Wi-Fi Aware accepts for a passphrase.
     */
    private static String derivePassphrase(byte[] sessionKey) {
        HexCodec.toHex(sessionKey);
        DebugLog.trace();
        byte[] info = "NANPassphrase".getBytes(StandardCharsets.UTF_8);
        int outputLength = 256 / Byte.SIZE;
        byte[] key;
        key = NativeCrypto.transform(null, sessionKey, info, outputLength);
        String encodedKey = Base64.encodeToString(key, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        DebugLog.trace();
        // The arithmetic reduces to sum = tokenSeed + 0x13, so a seed of 1 gives 20, which is even
        // and lets the passphrase return; an odd sum throws NullPointerException instead.
        int seed = tokenSeed;
        int doubled = (seed ^ 0x13 | seed & 0x13) << 1;
        int negated = -(seed & ~0x13 | ~seed & 0x13);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        tokenState = sum % 128;
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
        return encodedKey;
    }

    protected final void attach(AttachCallback callback) {
        int state = tokenState;
        int xored = state ^ 7;
        int doubled = (state & 7 | xored) << 1;
        int negated = -xored;
        // Equivalent to tokenSeed = (tokenState + 7) % 128.
        tokenSeed = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
        DebugLog.trace();
        workerThread.start();
        // With a null Handler, Wi-Fi Aware delivers the AttachCallback results on the
        // application's main thread, not on workerThread.
        awareManager.attach(callback, null);
        int seed = tokenSeed;
        // sum equals tokenSeed + 0x5f; when it is odd, attach throws NullPointerException after
        // the attach request has already been sent.
        int sum = (seed & ~0x5f | ~seed & 0x5f) + ((seed & 0x5f) << 1);
        tokenState = sum % 128;
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Steps run in a fixed order; an IOException from closing the socket or a SecurityException
     * from closing the aware session is logged and the later steps still run.
     */
    protected final void release() {
        int state = tokenState;
        tokenSeed = ((state & 0x1a) + (state | 0x1a) - 1) % 128;
        DebugLog.trace();
        workerThread.quit();
        if (socket != null) {
            int state1 = tokenState;
            tokenSeed = (((state1 | 0x27) << 1) - (state1 ^ 0x27)) % 128;
            try {
                // A linger of 1 second makes close block for up to that long while unsent data is
                // flushed, rather than returning at once.
                socket.setSoLinger(true, 1);
                socket.close();
                socket = null;
                int seed1 = tokenSeed;
                int masked = seed1 & 0x51;
                int merged = seed1 | 0x51;
                tokenState = (((masked | merged) << 1) - (merged ^ masked)) % 128;
            } catch (IOException e) {
                // If close throws, socket is not set to null, so the field still holds the old
                // socket.
                e.getLocalizedMessage();
                DebugLog.error();
            }
        }
        if (discoverySession != null) {
            int state1 = tokenState;
            int masked = state1 & 0x1d;
            int merged = state1 ^ 0x1d | masked;
            tokenSeed = ((masked & merged) + (merged | masked)) % 128;
            discoverySession.close();
            discoverySession = null;
            int seed1 = tokenSeed;
            int sum = (seed1 ^ 0x58) + ((seed1 & 0x58) << 1);
            tokenState = (~sum + (sum << 1)) % 128;
        }
        if (awareSession != null) {
            int seed1 = tokenSeed;
            int masked = seed1 & 0x25;
            int merged = seed1 ^ 0x25 | masked;
            int sum = (masked & merged) + (merged | masked);
            tokenState = sum % 128;
            int parity = sum % 2;
            try {
                awareSession.close();
                if (parity != 0) {
                    throw new NullPointerException();
                }
                int seed2 = tokenSeed;
                tokenState = ((seed2 & 0x29) - ~(seed2 | 0x29) - 1) % 128;
            } catch (SecurityException e) {
                e.getLocalizedMessage();
                DebugLog.error();
            }
            // The field is cleared even when close threw SecurityException.
            awareSession = null;
            int seed3 = tokenSeed;
            int masked2 = seed3 & 0x31;
            tokenState = (masked2 + (seed3 ^ 0x31 | masked2)) % 128;
        }
        if (networkCallback != null) {
            int state1 = tokenState;
            // sum is tokenState + 0x7d; on an even value the branch throws ArithmeticException
            // right after the lookup, so the callback is unregistered and cleared only on the odd
            // branch.
            int sum = (state1 & ~0x7d | ~state1 & 0x7d) + ((state1 & 0x7d) << 1);
            tokenSeed = sum % 128;
            ConnectivityManager cm;
            if (sum % 2 == 0) {
                cm = (ConnectivityManager) context.getSystemService("connectivity");
                throw new ArithmeticException();
            } else {
                cm = (ConnectivityManager) context.getSystemService("connectivity");
            }
            // "connectivity" is Context.CONNECTIVITY_SERVICE; if the lookup yields null the
            // callback is not unregistered but the field is still cleared.
            if (cm != null) {
                tokenSeed = (tokenState + 21) % 128;
                cm.unregisterNetworkCallback(networkCallback);
                tokenSeed = (tokenState + 13) % 128;
            }
            networkCallback = null;
            int state2 = tokenState;
            tokenSeed = ((state2 & 0x37) + (state2 | 0x37)) % 128;
        }
        int seed = tokenSeed;
        int doubled = (seed ^ 0x6b | seed & 0x6b) << 1;
        int negated = -(seed & ~0x6b | ~seed & 0x6b);
        // sum is tokenSeed + 0x6b; an odd value makes release end with ArithmeticException after
        // all resources have been handled.
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        tokenState = sum % 128;
        if (sum % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    // Reads CRLF-terminated header lines, then a body of Content-Length bytes
    protected static byte[] readResponse(Socket socket) throws IOException {
        DebugLog.trace();
        // Bytes are read one at a time with DataInputStream.readByte, which throws EOFException
        // when the stream ends, so end of input ends the method with that exception.
        DataInputStream in = new DataInputStream(socket.getInputStream());
        ByteArrayOutputStream current = new ByteArrayOutputStream();
        int state = tokenState;
        tokenSeed = ((state & 0x67) + (state | 0x67)) % 128;
        byte[] result = null;
        int ch = 0;
        // payloadSize stays 0 until a Content-Length header is parsed; headerDone turns true at
        // the first empty line.
        int payloadSize = 0;
        boolean headerDone = false;
        // isClosed only reflects a local close of this socket, so the loop normally ends by
        // returning a body or through an exception; if the headers end without a positive
        // Content-Length, later bytes keep being parsed as header lines.
        while (!socket.isClosed()) {
            int state1 = tokenState;
            int seed1 = (-2 - ~((state1 ^ 0x1c) + ((state1 & 0x1c) << 1))) % 128;
            tokenSeed = seed1;
            if (headerDone) {
                seed1 += 109;
                int state2 = seed1 % 128;
                tokenState = state2;
                if (payloadSize > 0) {
                    int sum = (state2 ^ 0x1a) + ((state2 & 0x1a) << 1);
                    int seed2 = (~sum + (sum << 1)) % 128;
                    tokenSeed = seed2;
                    // The buffer starts at no more than 8192 bytes and grows during the read; a
                    // Content-Length of 20000 gives 8192, then 16384 at index 8192, then 20000 at
                    // index 16384.
                    result = new byte[Math.min(payloadSize, 8192)];
                    int readByte = 0;
                    tokenState = ((seed2 & 3) + (seed2 | 3)) % 128;
                    while (readByte < payloadSize) {
                        int next = tokenSeed + 9;
                        tokenState = next % 128;
                        result = ensureCapacity(result, readByte, payloadSize);
                        if (next % 2 != 0) {
                            result[readByte] = in.readByte();
                            readByte = ((readByte | -98) << 1) - (readByte ^ -98) + 114;
                            continue;
                        }
                        result[readByte] = in.readByte();
                        readByte++;
                    }
                    if (result.length != payloadSize) {
                        result = Arrays.copyOf(result, payloadSize);
                    }
                    int seed3 = tokenSeed;
                    int merged = seed3 | 0x4f;
                    int doubled = merged << 1;
                    int negated = -(~(seed3 & 0x4f) & merged);
                    tokenState = ((doubled & negated) + (negated | doubled)) % 128;
                    return result;
                }
            }
            // Any byte other than CR (13) is appended to the current line.
            ch = in.readByte();
            if (ch != 13) {
                int seed2 = tokenSeed;
                int sum = -2 - ~((seed2 & 0x36) + (seed2 | 0x36));
                tokenState = sum % 128;
                if (sum % 2 != 0) {
                    byte[] bytes = new byte[1];
                    bytes[0] = (byte) ch;
                    current.write(bytes);
                } else {
                    current.write(new byte[]{(byte) ch});
                }
                int state2 = tokenState;
                int xored = state2 ^ 3;
                int doubled = (state2 & 3) << 1;
                tokenSeed = ((xored ^ doubled) + ((doubled & xored) << 1)) % 128;
            } else {
                // After a CR only an LF completes the line; if the next byte is anything else,
                // both it and the CR are dropped and the line continues.
                ch = in.readByte();
                if (ch == 10) {
                    String line = new String(current.toByteArray());
                    if (!line.isEmpty()) {
                        int state2 = tokenState;
                        int sum = (state2 ^ 0x7b) - ~((state2 & 0x7b) << 1) - 1;
                        tokenSeed = sum % 128;
                        int splitPos = sum % 2 != 0 ? line.indexOf(':') : line.indexOf('^');
                        if (!(splitPos < 0)) {
                            String key = line.substring(0, splitPos);
                            // The key is everything before the separator and the value everything
                            // after it, trimmed.
                            String value = line.substring(splitPos + 1).trim();
                            // The key is lowercased with Locale.ENGLISH so any capitalization of
                            // Content-Length matches; the key itself is not trimmed.
                            if (!!"content-length".equals(key.toLowerCase(Locale.ENGLISH))) {
                                int state3 = tokenState;
                                int masked = state3 & 0x23;
                                int doubled = (state3 ^ 0x23 | masked) << 1;
                                int negated = -((state3 | 0x23) & ~masked);
                                tokenSeed = ((doubled & negated) + (negated | doubled)) % 128;
                                // A non-numeric value makes Integer.parseInt throw
                                // NumberFormatException; a later Content-Length header overwrites
                                // an earlier one.
                                payloadSize = Integer.parseInt(value);
                                int state4 = tokenState;
                                int masked2 = state4 & 0x7b;
                                int merged = state4 ^ 0x7b | masked2;
                                tokenSeed = (((masked2 | merged) << 1) - (merged ^ masked2)) % 128;
                            }
                        }
                        tokenState = (tokenSeed + 53) % 128;
                    } else {
                        int seed2 = tokenSeed;
                        int xored = seed2 ^ 0x77;
                        int doubled = (seed2 & 0x77 | xored) << 1;
                        int negated = -xored;
                        tokenState = ((doubled ^ negated) + ((doubled & negated) << 1)) % 128;
                        // An empty line, meaning CR LF right after the previous line, ends the
                        // header block.
                        headerDone = true;
                    }
                    current.reset();
                    int seed3 = tokenSeed;
                    tokenState = ((seed3 & 0x33) + (seed3 | 0x33)) % 128;
                }
            }
            int step = tokenSeed + 116;
            tokenState = (~step + (step << 1)) % 128;
        }
        // Reached when the socket is found closed locally, including before any byte is read.
        throw new IOException("No data returned");
    }

    /**
     * Returns buffer unchanged while index is in range or the buffer is already at limit;
     * otherwise grows it to double its length, at least index + 1, capped at limit.
     */
    private static byte[] ensureCapacity(byte[] buffer, int index, int limit) {
        if (index < buffer.length || buffer.length >= limit) {
            return buffer;
        }
        // Computed as long so doubling a large length cannot overflow int before the cap is
        // applied.
        long grown = Math.max((long) buffer.length << 1, (long) index + 1);
        return Arrays.copyOf(buffer, (int) Math.min(grown, limit));
    }
}
