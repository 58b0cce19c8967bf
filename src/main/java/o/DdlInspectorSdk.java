/*
 * Sets up and runs the inspector side of a credential exchange: a one-time setup, then one connect
 * call per engagement. setup stores the context supplier, runs randomized device-integrity checks,
 * calls one cached reflective method, then decrypts and parses the license into bitHolder. Only
 * when every step passes does it mark the SDK initialized, and any failure is rethrown unchanged
 * through sneakyThrow. connect needs that flag, repeats the device checks, attaches the caller's
 * options and listener to the session, and picks a transfer method. It then checks permissions and
 * hardware for that method's transport and returns the session with the transport attached.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.aware.WifiAwareManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.welrotec.ddl.sdk.common.exceptions.BleNotAvailableException;
import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.exceptions.InvalidEngagementDataException;
import com.welrotec.ddl.sdk.common.exceptions.NfcNotAvailableException;
import com.welrotec.ddl.sdk.common.exceptions.NotInitializedException;
import com.welrotec.ddl.sdk.common.exceptions.PermissionNotGrantedException;
import com.welrotec.ddl.sdk.common.exceptions.WiFiAwareNotAvailableException;
import com.welrotec.ddl.sdk.common.verification.TransferMethod;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import internal.RandomIntArrays;

/**
 * Main entry point of the inspector SDK used by the client app.
 */
public final class DdlInspectorSdk {
    /**
     * Filled by the license parser during setup (passed to it as m), so it holds the license data
     * only after setup succeeds.
     */
    private final DataBundle bitHolder = new DataBundle();
    /**
     * Becomes true only on the last line of setup's try block; a setup that throws earlier leaves
     * it unchanged, and checkInitialized reads it.
     */
    private boolean initialized = false;
    private PendingRequest pending = null;
    /**
     * Null until setup runs, so getContext before setup ends in a NullPointerException rather than
     * NotInitializedException.
     */
    private ContextProvider contextSupplier;
    private static DdlInspectorSdk instance;

    /**
     * Chooses the array index for verifyDevice and for the later checks in setup.
     */
    private static final SecureRandom secureRandom = new SecureRandom();

    private DdlInspectorSdk() {
    }

    /**
     * Created lazily on the first call; later calls return that same object.
     */
    public static DdlInspectorSdk getInstance() {
        if (instance == null) {
            instance = new DdlInspectorSdk();
        }
        return instance;
    }


    public final Context getContext() {
        return this.contextSupplier.getContext();
    }

    private void checkInitialized() {
        if (!initialized) {
            throw new NotInitializedException("Please call DdlInspectorSdk.initialize() before calling any other function.");
        }
    }

    /**
     * Each check draws an index from 0 to 127, asks a helper for an array and reads only that
     * element. The probe check fails when the element is above 40; the createArray check passes
     * only for 160 to 200 inclusive, so 170 passes and 201 throws. checkEnvironment runs last,
     * after both value checks.
     */
    private void verifyDevice() throws GeneralException {
        int burp = secureRandom.nextInt(128);
        boolean gasp = ProbeHelper.probe(getContext(), burp)[burp] > 40;
        if (gasp) {
            throw new GeneralException("Device is insecure");
        }

        burp = secureRandom.nextInt(128);
        int[] scores = RandomIntArrays.createArray(burp);
        gasp = scores[burp] < 160 || scores[burp] > 200;
        if (gasp) {
            throw new GeneralException("Device is insecure");
        }

        RandomIntArrays.checkEnvironment();
    }

    /**
     * This function must be called before using any other
     * functions of the SDK
     *
     * @param context supplier of the application context
     * @param license license data to validate
     */
    public final void setup(ContextProvider context, byte[] license) {
        try {
            // getContext, called later in this method, reads this field, so it must be set before
            // any check below runs.
            getInstance().contextSupplier = context;
            ContextHolder micros = ContextHolder.getInstance();
            // ContextHolder's flag stays false through the first group of checks and becomes true
            // only once they pass.
            micros.initialized = false;
            ContextHolder.getInstance().contextSource = context;
            // Points java.io.tmpdir at the app's files directory; it is set again after the first
            // group of checks.
            System.setProperty("java.io.tmpdir", context.getContext().getFilesDir().getPath());
            try {
                // A missing library is swallowed, so setup goes on to the checks either way.
                System.loadLibrary("b0c680");
            } catch (UnsatisfiedLinkError e) {
                // go on without the native library
            }

            // RandomValues results pass only from 80 to 120 inclusive; 79 or 121 throws.
            int burp = ContextHolder.random.nextInt(128);
            int[] scores = RandomValues.generate(burp);
            boolean gasp = scores[burp] < 80 || scores[burp] > 120;
            if (gasp) {
                throw new GeneralException("Device insecure");
            }

            Random random = ContextHolder.random;
            burp = random.nextInt(128);
            // This check uses the ContextHolder's context and the same rule as the probe check:
            // above 40 fails.
            gasp = ClassRegistry.fetchInts(micros.getContext(), burp)[burp] > 40;
            if (gasp) {
                throw new GeneralException("Device insecure");
            }

            burp = random.nextInt(128);
            scores = RandomIntArrays.createArray(burp);
            gasp = scores[burp] < 160 || scores[burp] > 200;
            if (gasp) {
                throw new GeneralException("Device insecure");
            }

            RandomIntArrays.checkEnvironment();
            micros.initialized = true;
            System.setProperty("java.io.tmpdir", context.getContext().getFilesDir().getPath());

            // The second group draws its indices from secureRandom instead of
            // ContextHolder.random.
            burp = secureRandom.nextInt(128);
            gasp = ProbeHelper.probe(getContext(), burp)[burp] > 40;
            if (gasp) {
                throw new GeneralException("Device is insecure");
            }

            burp = secureRandom.nextInt(128);
            scores = RandomValues.generate(burp);
            gasp = scores[burp] < 80 || scores[burp] > 120;
            if (gasp) {
                throw new GeneralException("Device is insecure");
            }

            burp = secureRandom.nextInt(128);
            // The scrambled table takes the context as well as the index, and passes only from 80
            // to 120.
            scores = RandomIntArrays.createScrambledTable(getContext(), burp);
            gasp = scores[burp] < 80 || scores[burp] > 120;
            if (gasp) {
                throw new GeneralException("Device is insecure");
            }

            burp = secureRandom.nextInt(128);
            scores = RandomIntArrays.createArray(burp);
            gasp = scores[burp] < 160 || scores[burp] > 200;
            if (gasp) {
                throw new GeneralException("Device is insecure");
            }

            RandomIntArrays.checkEnvironment();

            // reflective call resolved once and cached; exceptions from it are ignored
            try {
                Context appContext = context.getContext();
                try {
                    Object[] args = {appContext};
                    // The Method is resolved once, stored in ReflectionCache.cache under this key,
                    // and reused on later setup calls; it is invoked as a static method with the
                    // app context.
                    Object cached = ReflectionCache.cache.get(2112433694);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass(
                                (char) (ExpandableListView.getPackedPositionType(0L) + 58804),
                                16 - View.resolveSize(0, 0),
                                20275 - TextUtils.indexOf("", '0')))
                                .getMethod("addByteArrays", Context.class);
                        ReflectionCache.cache.put(2112433694, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable t) {
                    // Reflection wraps the target's exception, so the cause is rethrown instead.
                    // The outer catch drops only Exceptions, so an Error still reaches setup's
                    // outer catch and fails setup.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (Exception ignored) {
            }

            // The parser's own random picks the index for this last integrity check before the
            // license is read.
            LicenseResponseParser v = new LicenseResponseParser();
            DataBundle m = this.bitHolder;
            burp = v.random.nextInt(128);
            scores = RandomIntArrays.createArray(burp);
            gasp = scores[burp] < 160 || scores[burp] > 200;
            if (gasp) {
                throw new GeneralException("Device is insecure");
            }

            RandomIntArrays.checkEnvironment();
            try {
                // A null result from decryption and a false result from parse both end in the same
                // "Invalid license" error. An IOException is logged first and then gives that same
                // error.
                byte[] decodedLicense = LicenseDecryptor.decrypt(license);
                if (decodedLicense == null || !v.parse(decodedLicense, m)) {
                    throw new GeneralException("Invalid license");
                }
            } catch (IOException e) {
                DebugLog.warn();
                throw new GeneralException("Invalid license");
            }

            initialized = true;
        } catch (Throwable t) {
            // Checked exceptions from the steps above leave as the original throwable, not wrapped
            // in a RuntimeException.
            throw sneakyThrow(t);
        }
    }


    public final setContentInvalid connect(
            Activity activity,
            getLast request,
            TransferMethod transferMethod,
            MediumDateFormat listener,
            getCertificateChecking options
    ) throws BleNotAvailableException,
            GeneralException,
            InvalidEngagementDataException,
            NfcNotAvailableException,
            PermissionNotGrantedException,
            WiFiAwareNotAvailableException {
        // The initialization guard comes first, and the device checks rerun on every connect, not
        // only at setup.
        this.checkInitialized();
        this.verifyDevice();

        // request must be a DataHolder or a ClassCastException is thrown. Both callbacks are
        // attached before any transport is set up.
        DataHolder holder = (DataHolder) request;
        // The session comes from the request, and the caller's options and listener are stored on
        // it before a transport exists.
        CertificateStatusRequest session = (CertificateStatusRequest) holder.JcePasswordAuthenticatedRecipient1();
        session.options = options;
        session.listener = listener;
        List<TransferMethod> methods = holder.getCheckAfter();
        if (methods.isEmpty()) {
            throw new InvalidEngagementDataException("No transfer method is detected inside this device engagement data");
        }
        // From here on the transport depends only on this single chosen method.
        TransferMethod method = selectTransferMethod(methods);
        switch (method.getTransferType()) {
            case 1:
                // NFC needs the permission, an adapter and that adapter enabled; each missing part
                // throws before the method is cast.
                BluetoothChecker.checkPermission(this.getContext(), "android.permission.NFC");

                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this.getContext());
                if (nfcAdapter == null)
                    throw new NfcNotAvailableException("No NFC adapter exists");
                if (!nfcAdapter.isEnabled())
                    throw new NfcNotAvailableException("NFC adapter is disabled");
                NfcTransferMethod nfcMethod = (NfcTransferMethod) method;
                IsoDepChannel channel = new IsoDepChannel(activity, holder.JcePasswordAuthenticatedRecipient1, nfcMethod.JcePasswordAuthenticatedRecipient1(), session);
                session.transport = channel;
                break;
            case 2:
                getAcceptableNamedCurves bluetoothMethod = (getAcceptableNamedCurves) method;
                // The two flags choose which value of the method is passed on. The request's flag
                // chooses the transport class, and that mapping is reversed between the two flags.
                // With neither flag set, the transport is null.
                if (bluetoothMethod.getCertificateNotAfter()) {
                    BluetoothChecker.checkBluetoothEnabled(getContext());
                    // Example: with getCertificateNotAfter true and the request flag true, a GATT
                    // client is built from JCERSAPublicKey(). With only
                    // JcePasswordAuthenticatedRecipient1 true and the same request flag, a BLE
                    // server peripheral is built from addByteArrays(). Client paths check both
                    // permission sets; peripheral paths check peripheral support.
                    if (request.CipherOutputStream()) {
                        BluetoothChecker.checkBluetoothPermissions(getContext());
                        BluetoothChecker.checkLegacyBluetoothPermissions(getContext());
                        Transport transport = new GattClientTransport(getContext(), bluetoothMethod.JCERSAPublicKey(), session);
                        session.transport = transport;
                    } else {
                        BluetoothChecker.checkBluetoothPeripheralSupport(getContext());
                        PeripheralListener peripheral = new BleServerPeripheral(getContext(), bluetoothMethod.JCERSAPublicKey(), session);
                        session.transport = peripheral;
                    }
                } else {
                    if (bluetoothMethod.JcePasswordAuthenticatedRecipient1()) {
                        BluetoothChecker.checkBluetoothEnabled(getContext());
                        if (request.CipherOutputStream()) {
                            BluetoothChecker.checkBluetoothPeripheralSupport(getContext());
                            PeripheralListener peripheral = new BleServerPeripheral(getContext(), bluetoothMethod.addByteArrays(), session);
                            session.transport = peripheral;
                        } else {
                            BluetoothChecker.checkBluetoothPermissions(getContext());
                            BluetoothChecker.checkLegacyBluetoothPermissions(getContext());
                            Transport transport = new GattClientTransport(getContext(), bluetoothMethod.addByteArrays(), session);
                            session.transport = transport;
                        }
                    } else {
                        session.transport = null;
                    }
                }
                break;
            case 3:
                // Below API 29 this throws at once. On API 33 it checks NEARBY_WIFI_DEVICES and
                // the three Wi-Fi permissions, while on API 31 it checks the three plus fine
                // location; S_V2 is API 32.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        BluetoothChecker.checkPermission(getContext(), "android.permission.NEARBY_WIFI_DEVICES");
                    }
                    BluetoothChecker.checkPermission(getContext(), "android.permission.ACCESS_WIFI_STATE");
                    BluetoothChecker.checkPermission(getContext(), "android.permission.CHANGE_WIFI_STATE");
                    BluetoothChecker.checkPermission(getContext(), "android.permission.CHANGE_NETWORK_STATE");
                    if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        BluetoothChecker.checkPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION");
                    }
                } else {
                    throw new WiFiAwareNotAvailableException("WiFi-Aware is only supported in API 29 and above.");
                }

                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    throw new WiFiAwareNotAvailableException("WiFi Aware unavailable");

                // Feature support is checked before the manager is fetched, and the manager must
                // also report itself available right now.
                if (!this.getContext()
                        .getPackageManager()
                        .hasSystemFeature("android.hardware.wifi.aware"))
                    throw new WiFiAwareNotAvailableException("WiFi Aware is not supported");

                WifiAwareManager wifiAwareManager =
                        (WifiAwareManager) this.getContext().getSystemService("wifiaware");
                if (!wifiAwareManager.isAvailable())
                    throw new WiFiAwareNotAvailableException("WiFi Aware is not available");
                WifiAwareProvider wifiMethod = (WifiAwareProvider) method;
                wifiMethod.JCERSAPublicKey();
                // Unlike the other transports, this client gets only the context and the session,
                // and no value from the method.
                Transport transport = new WifiAwareClient(this.getContext(), session);
                session.transport = transport;
                break;
            default:
                // An unrecognised transfer code returns the session with no transport rather than
                // throwing.
                session.transport = null;
                break;
        }
        // The returned session may have a null transport: in case 2 when neither flag is set, and
        // for an unknown transfer code.
        return session;
    }

    /**
     * With more than one method, the first of type 2 wins; otherwise the first entry is used. For
     * types [1, 3, 2] it returns the type 2 method, for [1, 3] the type 1 method, and for [3] that
     * one method.
     */
    private static TransferMethod selectTransferMethod(List<TransferMethod> methods) {
        if (methods.size() > 1) {
            for (TransferMethod m : methods) {
                if (m.getTransferType() == 2) {
                    return m;
                }
            }
        }
        return methods.get(0);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged
        // without a throws clause. The RuntimeException return type only lets callers write throw
        // before the call.
        throw (T) thrown;
    }

}
