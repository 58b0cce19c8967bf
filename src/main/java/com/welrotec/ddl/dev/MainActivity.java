/*
 * Hosts the Flutter UI in an activity that also keeps the platform security provider current
 * through Google Play services and runs two reflected check stages when its base context is
 * attached. onCreate starts an asynchronous provider install; a failure shows Play services' error
 * dialog, and for an error the user cannot resolve it also chains a fixed alert to that dialog's
 * dismissal and sets retryProviderInstall, which onPostResume consumes to request the install once
 * more. attachBaseContext reuses a timestamped result held in static fields of classes located
 * through ClassResolver, or computes and stores a new one, then passes it to further reflected
 * calls. Method and constructor handles are cached in ClassResolver.cache by integer id, and
 * member names come from buildStringFromData, buildStringFromSeed or decryptPayload0. Most methods
 * also step the shared static counters flowSeed and flowState modulo 128 and branch on their
 * parity.
 */
package com.welrotec.ddl.dev;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.ClassResolver;
import o.DecodeState;

/**
 * Receives the provider install outcome through ProviderInstaller.ProviderInstallListener, so
 * onProviderInstalled or onProviderInstallFailed is called after each installIfNeededAsync request
 * made in onCreate and onPostResume.
 */
public class MainActivity extends FlutterActivity implements ProviderInstaller.ProviderInstallListener {
    /**
     * Body text of the fallback alert that onProviderInstallFailed prepares when Play services
     * reports an error the user cannot resolve from its own dialog.
     */
    private static final String ERROR_DIALOG_MESSAGE =
            "Digital Licence Verifier App won't work unless Google Play services are made available.";
    /**
     * Request code handed to getErrorDialog; onActivityResult compares incoming results against it
     * to decide whether the provider install should be retried.
     */
    private static final int ERROR_DIALOG_REQUEST_CODE = 1;
    /**
     * Title of the same fallback alert, paired with ERROR_DIALOG_MESSAGE in the
     * AlertDialog.Builder.
     */
    private static final String ERROR_DIALOG_TITLE =
            "Google Play services required";
    /**
     * Short entries read by decryptPayload0 whenever keyBytes is null, both to derive the
     * character count and to produce each following character.
     */
    private static short[] shortTable;
    /**
     * Delta bytes consumed by buildStringFromSeed, one entry per character after the first.
     */
    private static final byte[] seedTable = {};
    private static final int seedTableKey;
    /**
     * decryptRound and decryptParity are written crosswise by decryptPayload0, each as the other
     * plus a constant modulo 128; the parity of those sums picks between alternative index and
     * character formulas.
     */
    private static int decryptRound;
    private static int decryptParity;
    /**
     * Delta bytes for buildStringFromData; attachBaseContext also reads single entries at indices
     * 5, 15, 27, 32, 49, 52 and 55 and passes them to it as base, length offset and start.
     */
    private static final byte[] dataTable;
    private static final int dataTableKey;
    // Counters that drive the opaque branch predicates.
    private static int flowSeed;
    /**
     * Paired with flowSeed: every update in this class writes one of the two as the other plus a
     * constant, modulo 128, and the parity of that sum chooses a branch.
     */
    private static int flowState;
    /**
     * Salt passed with offset to the reflected index method in decryptPayload0 and mixed into the
     * start index and the shortTable count.
     */
    private static int keyA;
    /**
     * Key table that selects the byte path in decryptPayload0 when non-null; when null the
     * shortTable path is used instead.
     */
    private static byte[] keyBytes;
    /**
     * Salt passed with lengthKey to the reflected length method and added into the count derived
     * from the key tables.
     */
    private static int keyB;
    /**
     * Salt passed to the reflected method that writes the first character in decryptPayload0.
     */
    private static int keyC;
    /**
     * Set by onActivityResult for request code 1 and by the non-resolvable branch of
     * onProviderInstallFailed; onPostResume reads it, requests the install again and clears it.
     */
    private boolean retryProviderInstall;

    static {
        // Start values: the flow and decrypt counter pairs begin at 0 and 1, and the salts keyA,
        // keyB and keyC are fixed; the counters matter only through the parity of the sums built
        // from them.
        seedTableKey = 94;
        decryptRound = 0;
        decryptParity = 1;
        dataTable = new byte[]{};
        dataTableKey = 222;
        flowSeed = 0;
        flowState = 1;
        keyA = -1802684338;
        keyBytes = new byte[]{};
        keyB = 1458701751;
        keyC = -1747840477;
    }

    /**
     * Called by FlutterActivity with the engine it created. Adjusts window flags, choosing between
     * two flag and mask pairs by the parity of flowSeed + 71, then registers the generated plugins
     * with the engine.
     */
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        int zero = 2 % 2;
        int step = flowSeed + 71;
        flowState = step % 128;
        Window window;
        int flags;
        int mask;
        // Example: with flowSeed at its start value 0, step is 71 and odd, so the else branch runs
        // and setFlags(0, 8192) clears only bit 8192, which is
        // WindowManager.LayoutParams.FLAG_SECURE; setFlags changes just the bits named in mask.
        if (step % 2 == 0) {
            window = getWindow();
            flags = 1;
            mask = 12048;
        } else {
            window = getWindow();
            flags = 0;
            mask = 8192;
        }
        window.setFlags(flags, mask);
        // Registration must happen on this engine before Dart code calls any plugin; without it,
        // platform channel calls from Flutter find no platform implementation.
        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }

    /**
     * Lets FlutterActivity build its view and engine first, then requests the security provider
     * update; the step and parity values here only advance flowState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        int step = flowSeed + 23;
        flowState = step % 128;
        int parity = step % 2;
        super.onCreate(savedInstanceState);
        // Returns at once; the outcome arrives later on this activity's listener methods on the
        // main thread. Passing this as both context and listener ties the callback to this
        // instance.
        ProviderInstaller.installIfNeededAsync(this, this);
        int exitStep = flowSeed + 79;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Forwards every activity result to a reflected static handler after recording whether the
     * result answers the Play services error dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            int zero = 2 % 2;
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 1 is the one given to getErrorDialog; since results are delivered
            // before the activity resumes, setting the flag here makes the following onPostResume
            // retry the provider install.
            if (requestCode == ERROR_DIALOG_REQUEST_CODE) {
                int step = flowSeed + 55;
                flowState = step % 128;
                int parity = step % 2;
                retryProviderInstall = true;
            }
            try {
                // Slots follow the looked-up signature (int, int, Intent), with requestCode and
                // resultCode boxed into slots 0 and 1.
                Object[] args = new Object[3];
                args[2] = data;
                args[1] = resultCode;
                args[0] = requestCode;
                // Method handles are cached by id.
                Object method = ClassResolver.cache.get(1277916039);
                // On a cache miss the declaring class is located by ClassResolver.resolve from a
                // char key, a length and an offset, each computed from a constant and a platform
                // call; the handle is stored under the same id so later results skip the lookup.
                if (method == null) {
                    method = ((Class) ClassResolver.resolve((char) (MotionEvent.axisFromString("")
                            + 1), (ViewConfiguration.getTapTimeout() >> 16) + 18, 1781 - TextUtils.getTrimmedLength("")))
                            .getMethod("", int.class, int.class, Intent.class);
                    ClassResolver.cache.put(1277916039, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflection wraps a handler's exception in InvocationTargetException; rethrowing
                // the cause surfaces the handler's own exception, and a throwable with no cause is
                // passed on as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitStep = flowSeed + 5;
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable thrown) {
            // rethrow throws its argument itself, so checked throwables leave this override
            // without a throws clause; the throw keyword here only satisfies Java's flow analysis.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onResume() {
        int zero = 2 % 2;
        int step = flowSeed + 55;
        flowState = step % 128;
        int parity = step % 2;
        super.onResume();
        // Clears FLAG_SECURE each time the activity comes to the foreground, so its content can be
        // captured and shown on non-secure displays while in use; onPause adds window flags again
        // on the way out.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        int exitStep = flowSeed + 15;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Adds window flags after the superclass pause handling, picking the flag value by the parity
     * of flowState + 87 and storing that sum modulo 128 in flowSeed.
     */
    @Override
    public void onPause() {
        int zero = 2 % 2;
        int step = flowState + 87;
        flowSeed = step % 128;
        Window window;
        int flags;
        // Only the even branch adds FLAG_SECURE; the odd branch adds the value 2426 instead.
        // Example: with flowState at 15, step is 102 and even, so FLAG_SECURE is set, which also
        // hides the app switcher thumbnail until onResume clears it.
        if (step % 2 != 0) {
            super.onPause();
            window = getWindow();
            flags = 2426;
        } else {
            super.onPause();
            window = getWindow();
            flags = WindowManager.LayoutParams.FLAG_SECURE;
        }
        // addFlags ORs the bits into the current flags, so flags set earlier stay on.
        window.addFlags(flags);
        int exitStep = flowState + 31;
        flowSeed = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Runs after onResume has finished. When onActivityResult or onProviderInstallFailed set
     * retryProviderInstall, requests the provider install once more, with the result again
     * delivered to this activity's listener methods.
     */
    @Override
    public void onPostResume() {
        int zero = 2 % 2;
        super.onPostResume();
        if (retryProviderInstall) {
            int step = flowState + 5;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                ProviderInstaller.installIfNeededAsync(this, this);
                ((Object) null).hashCode();
                throw null;
            }
            ProviderInstaller.installIfNeededAsync(this, this);
            int retryStep = flowState + 35;
            flowSeed = retryStep % 128;
            int retryParity = retryStep % 2;
        }
        // Cleared on every pass, so each recorded error leads to a single retry and a later resume
        // without a new error makes no request.
        retryProviderInstall = false;
        int exitStep = flowSeed + 89;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Called with Play services' error code when the install request fails. Shows the standard
     * error dialog made non-cancellable; for errors the user can resolve, that dialog alone is
     * shown and its outcome returns through onActivityResult with request code 1. For other errors
     * a dismiss listener is attached and the retry flag is set here directly.
     */
    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        try {
            int zero = 2 % 2;
            int step = flowState + 85;
            flowSeed = step % 128;
            int parity = step % 2;
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            // ERROR_DIALOG_REQUEST_CODE ties the dialog's result to the check in onActivityResult.
            Dialog errorDialog = availability.getErrorDialog(this, errorCode, ERROR_DIALOG_REQUEST_CODE);
            errorDialog.setCancelable(false);
            // isUserResolvableError is false when the dialog cannot lead the user to fix the
            // error, for example by updating or enabling Play services; only then is the fixed
            // alert prepared.
            if (!availability.isUserResolvableError(errorCode)) {
                // Title and message come from the constants above, and setCancelable(false) keeps
                // back presses and outside touches from dismissing the alert.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                        .setTitle(ERROR_DIALOG_TITLE)
                        .setMessage(ERROR_DIALOG_MESSAGE)
                        .setCancelable(false);
                DialogInterface.OnDismissListener listener;
                try {
                    // Dismiss listener built around the fallback alert.
                    Object[] listenerArgs = {builder};
                    // The listener class is located once through ClassResolver and its constructor
                    // taking AlertDialog.Builder is cached under id -917107251; each failure still
                    // builds a new listener instance around this builder.
                    Object listenerConstructor = ClassResolver.cache.get(-917107251);
                    if (listenerConstructor == null) {
                        listenerConstructor = ((Class) ClassResolver.resolve((char) (-1
                                - android.os.Process.getGidForName("")), KeyEvent.getDeadChar(0, 0) + 20,
                                857 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getDeclaredConstructor(AlertDialog.Builder.class);
                        ClassResolver.cache.put(-917107251, listenerConstructor);
                    }
                    listener = (DialogInterface.OnDismissListener) ((Constructor) listenerConstructor).newInstance(listenerArgs);
                } catch (Throwable e) {
                    // Unwraps InvocationTargetException from newInstance so the constructor's own
                    // exception is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Registered before show, so dismissing the error dialog reaches this listener.
                errorDialog.setOnDismissListener(listener);
                errorDialog.show();
                // This path sets the retry flag itself, so the next onPostResume requests the
                // install again without going through onActivityResult.
                retryProviderInstall = true;
                int exitStep = flowSeed + 113;
                flowState = exitStep % 128;
                int exitParity = exitStep % 2;
                return;
            }
            // Resolvable errors: only the Play services dialog is shown, and the retry flag is
            // left to onActivityResult.
            errorDialog.show();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static helper taking the fallback alert builder and the dismissed dialog; builder.show()
     * creates and shows a new alert each time it is called, and flowSeed is advanced from
     * flowState + 31.
     */
    public static void _lambda$onProviderInstallFailed$0(AlertDialog.Builder builder, DialogInterface dialog) {
        int zero = 2 % 2;
        int step = flowState + 31;
        flowSeed = step % 128;
        int parity = step % 2;
        builder.show();
        if (parity != 0) {
            throw null;
        }
    }

    // Integrity check that runs through classes resolved at runtime.
    @Override
    public void attachBaseContext(Context base) {
        // Lets the superclass attach the base context first, then runs two check stages in order.
        // Each stage reads a stored time from a static field of a resolved class; -1, or an age
        // past its window, leads to a recompute whose result and a fresh time are written back,
        // otherwise stored arguments are reused. After the first stage its result is compared and
        // reported; after the second, one of three completion calls is made and the method
        // returns.
        try {
            int zero = 2 % 2;
            int entryStep = flowState + 57;
            flowSeed = entryStep % 128;
            int entryParity = entryStep % 2;
            // Must run before anything that reads context from this activity; the second stage
            // calls getApplicationContext on base and passes the result to a reflected method.
            super.attachBaseContext(base);
            int superStep = flowState + 87;
            flowSeed = superStep % 128;
            int superParity = superStep % 2;
            // Holds whatever a reflected call threw; every break failed jumps past the stage code
            // to the unwrapping at the end of the method.
            Throwable failure;
            // Labeled blocks carry the control flow: break refresh and break refreshSecond fall
            // through to the recompute code, break firstCheck and break secondCheck skip it once a
            // fresh result was obtained, and break failed goes to the error exit.
            failed: {
                // data aliases dataTable; each member name in this method built by
                // buildStringFromData takes its key, length and start bytes from fixed indices of
                // it.
                byte[] data;
                Object[] checkResult;
                firstCheck: {
                    refresh: {
                        try {
                            // The holder class for the stored time is located from constants
                            // adjusted by the sign of platform values; ClassResolver.resolve is
                            // called afresh each time here, since only method and constructor
                            // handles go into ClassResolver.cache.
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            char holderKey = (char) ((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)
                                    + 45396);
                            int holderLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 3;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class holderClass = (Class) ClassResolver.resolve(holderKey, holderLength,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3094);
                            data = dataTable;
                            // One byte, entry 27, serves as base, length offset and start for
                            // buildStringFromData, so this field name depends on that entry alone.
                            byte nameKey = (byte) data[27];
                            byte nameKeyCopy = (byte) nameKey;
                            Object[] nameOut = new Object[1];
                            buildStringFromData(nameKey, nameKeyCopy, (byte) nameKeyCopy, nameOut);
                            // Reads a static long field through a null receiver; -1 marks that no
                            // time has been stored and sends control to the recompute path.
                            long storedTime = holderClass.getField((String) nameOut[0]).getLong(null);
                            if (storedTime == -1L) {
                                break refresh;
                            }
                            // The stored time stays valid for 1977 units of the clock read below;
                            // for example a stored 10000 gives an expiry of 11977, and a reading
                            // of 11978 or more forces a recompute.
                            long expiry = storedTime + 1977L;
                            int classSeed = 1054861512 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            short classAddend = (short) View.resolveSizeAndState(0, 0, 0);
                            long elapsedAgain = SystemClock.elapsedRealtime();
                            int classLength = 10 - (elapsedAgain < 0L ? -1 : elapsedAgain == 0L ? 0 : 1);
                            byte classMask = (byte) (93 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int classOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1031848460;
                            Object[] classNameOut = new Object[1];
                            // Results come back through a one-element array rather than a return
                            // value, the same pattern all three string builders use.
                            decryptPayload0(classSeed, classAddend, classLength, classMask, classOffset, classNameOut);
                            Class<?> clockClass = Class.forName((String) classNameOut[0]);
                            int methodSeed = Color.argb(0, 0, 0, 0) + 1054861516;
                            short methodAddend = (short) View.resolveSize(0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int methodLength = 2 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            byte methodMask = (byte) (-81 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            int methodOffset = 1031848481 - (ViewConfiguration.getTapTimeout() >> 16);
                            Object[] methodNameOut = new Object[1];
                            decryptPayload0(methodSeed, methodAddend, methodLength, methodMask, methodOffset, methodNameOut);
                            // Invokes a no-argument static method of that class as the current
                            // time; an expiry earlier than it means the stored result is stale and
                            // the recompute path runs, while equal values still count as fresh.
                            if (expiry < ((Long) clockClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception ex) {
                            // Any reflective failure here, a missing class, field or method
                            // included, becomes a RuntimeException with no message or cause.
                            throw new RuntimeException();
                        }
                        // Fresh path: the holder class is resolved again, and its static field
                        // named from entries 52, 49 and 32 supplies the stored arguments for the
                        // check call.
                        Class cachedHolder = (Class) ClassResolver.resolve((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24) + 45396), (byte) KeyEvent.getModifierMetaStateMask() + 4,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 3096);
                        byte fieldKey = (byte) data[52];
                        byte fieldLength = (byte) data[49];
                        byte fieldStart = (byte) data[32];
                        Object[] fieldNameOut = new Object[1];
                        buildStringFromData(fieldKey, fieldLength, fieldStart, fieldNameOut);
                        Object cachedArgs = cachedHolder.getField((String) fieldNameOut[0]).get(null);
                        try {
                            // The selector is called with (186385275, 0), and its int result
                            // becomes the second argument of getCheckAfter.
                            Object[] selectorArgs = new Object[2];
                            selectorArgs[1] = 0;
                            selectorArgs[0] = 186385275;
                            // Id 1529315693 is shared with the selector lookup after the first
                            // stage, so whichever of the two resolves first fills the cache for
                            // the other.
                            Object selector = ClassResolver.cache.get(1529315693);
                            if (selector == null) {
                                float complex = TypedValue.complexToFloat(0);
                                Class selectorClass = (Class) ClassResolver.resolve((char) ((complex
                                        > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 45396),
                                        Color.rgb(0, 0, 0) + 16777219,
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 3095);
                                byte selectorKey = data[55];
                                byte selectorLength = (byte) data[27];
                                Object[] selectorNameOut = new Object[1];
                                buildStringFromData((byte) selectorKey, selectorLength, (byte) selectorKey, selectorNameOut);
                                selector = selectorClass.getMethod((String) selectorNameOut[0], int.class, int.class);
                                ClassResolver.cache.put(1529315693, selector);
                            }
                            int selectorValue = (Integer) ((Method) selector).invoke(null, selectorArgs);
                            Object[] checkArgs = new Object[2];
                            checkArgs[1] = selectorValue;
                            checkArgs[0] = cachedArgs;
                            // getCheckAfter takes the stored Object[] and the selector value and
                            // returns the Object[] whose slots 0 to 9 are read below; id
                            // 1646435186 is reused by the report call.
                            Object checker = ClassResolver.cache.get(1646435186);
                            if (checker == null) {
                                char checkerKey = (char) (TextUtils.indexOf("", "", 0) + 58787);
                                long uptime = SystemClock.uptimeMillis();
                                checker = ((Class) ClassResolver.resolve(checkerKey,
                                        28 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                        View.MeasureSpec.getSize(0) + 4292))
                                        .getMethod("getCheckAfter", Object[].class, int.class);
                                ClassResolver.cache.put(1646435186, checker);
                            }
                            checkResult = (Object[]) ((Method) checker).invoke(null, checkArgs);
                            // Skips the recompute block and goes straight to the checks on
                            // checkResult.
                            break firstCheck;
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                    }
                    // Recompute path: a class name and a method name are produced by
                    // decryptPayload0, and that method is called with this activity as its single
                    // Object argument to give an int.
                    int probeSeed = android.os.Process.getGidForName("") + 1054861522;
                    short probeAddend = (short) (ImageFormat.getBitsPerPixel(0) + 1);
                    int probeLength = 3 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    byte probeMask = (byte) (-80 - ExpandableListView.getPackedPositionGroup(0L));
                    int probeOffset = 1031848495 - TextUtils.indexOf("", "", 0, 0);
                    Object[] probeClassOut = new Object[1];
                    decryptPayload0(probeSeed, probeAddend, probeLength, probeMask, probeOffset, probeClassOut);
                    Class<?> probeClass = Class.forName((String) probeClassOut[0]);
                    int probeMethodSeed = 1054861520 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    short probeMethodAddend = (short) View.MeasureSpec.getSize(0);
                    int probeMethodLength = 3 - Gravity.getAbsoluteGravity(0, 0);
                    byte probeMethodMask = (byte) (Color.green(0) + 88);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int probeMethodOffset = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 1031848510;
                    Object[] probeMethodOut = new Object[1];
                    decryptPayload0(probeMethodSeed, probeMethodAddend, probeMethodLength, probeMethodMask,
                            probeMethodOffset, probeMethodOut);
                    // getMethod finds public methods only, inherited ones included, and the null
                    // receiver requires the method to be static.
                    int probeValue = ((Integer) probeClass.getMethod((String) probeMethodOut[0], Object.class).invoke(null, this)).intValue();
                    try {
                        // Argument order (probeValue, 0, 186385275) matches the (int, int, int)
                        // signature looked up below under id -77371215.
                        Object[] computeArgs = new Object[3];
                        computeArgs[2] = 186385275;
                        computeArgs[1] = 0;
                        computeArgs[0] = probeValue;
                        Object computer = ClassResolver.cache.get(-77371215);
                        if (computer == null) {
                            Class computerClass = (Class) ClassResolver.resolve((char) ((ViewConfiguration.getKeyRepeatDelay()
                                    >> 16) + 45396), (ViewConfiguration.getWindowTouchSlop() >> 8) + 3,
                                    (android.os.Process.myPid() >> 22) + 3095);
                            byte computerKey = (byte) data[27];
                            byte computerKeyCopy = (byte) computerKey;
                            Object[] computerNameOut = new Object[1];
                            buildStringFromData(computerKey, computerKeyCopy, (byte) computerKeyCopy, computerNameOut);
                            computer = computerClass.getMethod((String) computerNameOut[0], int.class, int.class, int.class);
                            ClassResolver.cache.put(-77371215, computer);
                        }
                        // This Object[] replaces the stored result, for this pass and, once
                        // written back below, for later passes while the stored time stays fresh.
                        checkResult = (Object[]) ((Method) computer).invoke(null, computeArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break failed;
                    }
                    // Write-back: the new result goes into the field read on the fresh path, named
                    // from entries 52, 49 and 32, and the clock reading goes into the field the
                    // time check reads, named from entry 27.
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    char holderKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 45395);
                    int holderLength = TextUtils.getOffsetBefore("", 0) + 3;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class holderClass = (Class) ClassResolver.resolve(holderKey, holderLength,
                            (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 3094);
                    byte fieldKey = (byte) data[52];
                    byte fieldLength = (byte) data[49];
                    byte fieldStart = (byte) data[32];
                    Object[] fieldNameOut = new Object[1];
                    buildStringFromData(fieldKey, fieldLength, fieldStart, fieldNameOut);
                    holderClass.getField((String) fieldNameOut[0]).set(null, checkResult);
                    long now;
                    try {
                        float complex = TypedValue.complexToFloat(0);
                        int clockSeed = 1054861512 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
                        short clockAddend = (short) Color.alpha(0);
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int clockLength = (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 10;
                        byte clockMask = (byte) ((android.os.Process.myTid() >> 22) + 93);
                        int clockOffset = (KeyEvent.getMaxKeyCode() >> 16) + 1031848460;
                        Object[] clockClassOut = new Object[1];
                        decryptPayload0(clockSeed, clockAddend, clockLength, clockMask, clockOffset, clockClassOut);
                        Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                        int timeSeed = 1054861515 - (byte) KeyEvent.getModifierMetaStateMask();
                        short timeAddend = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long childAgain = ExpandableListView.getPackedPositionForChild(0, 0);
                        int timeLength = 1 - (childAgain < 0L ? -1 : childAgain == 0L ? 0 : 1);
                        byte timeMask = (byte) (TextUtils.indexOf("", "", 0) - 81);
                        int timeOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1031848481;
                        Object[] timeNameOut = new Object[1];
                        decryptPayload0(timeSeed, timeAddend, timeLength, timeMask, timeOffset, timeNameOut);
                        // Read after the new result is stored, so the saved time marks when this
                        // computation finished.
                        now = ((Long) clockClass.getDeclaredMethod((String) timeNameOut[0]).invoke(null)).longValue();
                    } catch (Exception ex) {
                        throw new RuntimeException();
                    }
                    // Boxed because Field.set takes an Object; for the long field read by getLong
                    // above, Field.set unboxes it again.
                    Long stamp = now;
                    Class stampClass = (Class) ClassResolver.resolve((char) (ExpandableListView.getPackedPositionGroup(0L)
                            + 45396), TextUtils.lastIndexOf("", '0', 0) + 4,
                            3095 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    byte stampKey = (byte) data[27];
                    byte stampKeyCopy = (byte) stampKey;
                    Object[] stampNameOut = new Object[1];
                    buildStringFromData(stampKey, stampKeyCopy, (byte) stampKeyCopy, stampNameOut);
                    stampClass.getField((String) stampNameOut[0]).set(null, stamp);
                }
                // Slots 0 and 1 of checkResult are int arrays whose first elements are compared;
                // slot 9 supplies the status passed on below.
                int expected = ((int[]) checkResult[1])[0];
                if (((int[]) checkResult[0])[0] != expected) {
                    List details = new ArrayList<>();
                    details.add((String) checkResult[2]);
                    details.add((String) checkResult[3]);
                    details.add((String) checkResult[4]);
                    details.add((String) checkResult[5]);
                    details.add((String) checkResult[6]);
                    details.add((String) checkResult[7]);
                    details.add((String) checkResult[8]);
                    throw null;
                }
                // The status is turned into an int by the same selector as on the fresh path, with
                // 0 as second argument, and that int plus the whole checkResult go to
                // getCheckAfter, whose return value is ignored.
                int status = ((int[]) checkResult[9])[0];
                try {
                    Object[] selectorArgs = new Object[2];
                    selectorArgs[1] = 0;
                    selectorArgs[0] = status;
                    Object selector = ClassResolver.cache.get(1529315693);
                    if (selector == null) {
                        Class selectorClass = (Class) ClassResolver.resolve((char) (45396
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                3 - TextUtils.getOffsetAfter("", 0), 3095 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte selectorKey = data[55];
                        byte selectorLength = (byte) data[27];
                        Object[] selectorNameOut = new Object[1];
                        buildStringFromData((byte) selectorKey, selectorLength, (byte) selectorKey, selectorNameOut);
                        selector = selectorClass.getMethod((String) selectorNameOut[0], int.class, int.class);
                        ClassResolver.cache.put(1529315693, selector);
                    }
                    int selectorValue = (Integer) ((Method) selector).invoke(null, selectorArgs);
                    Object[] reportArgs = new Object[2];
                    reportArgs[1] = selectorValue;
                    reportArgs[0] = checkResult;
                    Object reporter = ClassResolver.cache.get(1646435186);
                    if (reporter == null) {
                        reporter = ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getEdgeSlop()
                                >> 16) + 58787), 26 - android.os.Process.getGidForName(""),
                                4292 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("getCheckAfter", Object[].class, int.class);
                        ClassResolver.cache.put(1646435186, reporter);
                    }
                    ((Method) reporter).invoke(null, reportArgs);
                } catch (Throwable ex) {
                    failure = ex;
                    break failed;
                }
                // Start of the second stage, which repeats the pattern with its own holder
                // classes, a window of 1853 and different method names.
                int midStep = flowSeed + 125;
                flowState = midStep % 128;
                int midParity = midStep % 2;
                Object[] secondResult;
                secondCheck: {
                    refreshSecond: {
                        long secondExpiry;
                        long secondNow;
                        try {
                            Class holderClass = (Class) ClassResolver.resolve((char) TextUtils.getOffsetAfter("",
                                    0), Color.alpha(0) + 28, (android.os.Process.myTid() >> 22) + 3133);
                            byte fieldKey = (byte) data[52];
                            byte fieldLength = (byte) data[49];
                            byte fieldStart = (byte) data[32];
                            Object[] fieldNameOut = new Object[1];
                            buildStringFromData(fieldKey, fieldLength, fieldStart, fieldNameOut);
                            // Same convention as the first stage: a stored -1 means no time yet
                            // and leads to a recompute.
                            long storedTime = holderClass.getField((String) fieldNameOut[0]).getLong(null);
                            if (storedTime == -1L) {
                                break refreshSecond;
                            }
                            // Example: a stored 5000 gives secondExpiry 6853, and the stored
                            // arguments are reused while the clock reading is 6853 or less.
                            secondExpiry = storedTime + 1853L;
                            int classSeed = 1054861512 - KeyEvent.keyCodeFromString("");
                            short classAddend = (short) View.getDefaultSize(0, 0);
                            int classLength = (android.os.Process.myTid() >> 22) + 9;
                            byte classMask = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 93);
                            int classOffset = TextUtils.getTrimmedLength("") + 1031848460;
                            Object[] classNameOut = new Object[1];
                            decryptPayload0(classSeed, classAddend, classLength, classMask, classOffset, classNameOut);
                            Class<?> clockClass = Class.forName((String) classNameOut[0]);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int methodSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1054861515;
                            short methodAddend = (short) TextUtils.getOffsetAfter("", 0);
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            int methodLength = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 2;
                            long uptime = SystemClock.uptimeMillis();
                            byte methodMask = (byte) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 82);
                            int methodOffset = 1031848481 - TextUtils.getOffsetAfter("", 0);
                            Object[] methodNameOut = new Object[1];
                            decryptPayload0(methodSeed, methodAddend, methodLength, methodMask, methodOffset, methodNameOut);
                            secondNow = ((Long) clockClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).longValue();
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        // Fresh only when secondExpiry is not before now; otherwise control leaves
                        // the if, ends refreshSecond and runs the recompute code.
                        if (secondExpiry >= secondNow) {
                            char cachedKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            float complex = TypedValue.complexToFloat(0);
                            Class cachedHolder = (Class) ClassResolver.resolve(cachedKey,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 28,
                                    3133 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1));
                            // Field roles are swapped relative to the first stage: here the stored
                            // arguments come from the field named by entries 55 and 27, and the
                            // stored time from entries 52, 49 and 32.
                            byte cachedNameKey = data[55];
                            byte cachedNameLength = (byte) data[27];
                            Object[] cachedNameOut = new Object[1];
                            buildStringFromData((byte) cachedNameKey, cachedNameLength, (byte) cachedNameKey, cachedNameOut);
                            Object cachedArgs = cachedHolder.getField((String) cachedNameOut[0]).get(null);
                            try {
                                // The encoder is called with (1756951988, 0, 11); its int result
                                // is the second argument to the check method cached under id
                                // 1450390923, which the three completion calls reuse.
                                Object[] encodeArgs = new Object[3];
                                encodeArgs[2] = 11;
                                encodeArgs[1] = 0;
                                encodeArgs[0] = 1756951988;
                                Object encoder = ClassResolver.cache.get(242089005);
                                if (encoder == null) {
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class encoderClass = (Class) ClassResolver.resolve((char) (1
                                            - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)),
                                            ExpandableListView.getPackedPositionChild(0L) + 29,
                                            3133 - TextUtils.getOffsetAfter("", 0));
                                    byte encoderKey = (byte) data[52];
                                    // Length and start bytes are the negated entries 5 and 15 of
                                    // dataTable.
                                    byte encoderLength = (byte) -data[5];
                                    byte encoderStart = (byte) -data[15];
                                    Object[] encoderNameOut = new Object[1];
                                    buildStringFromData(encoderKey, encoderLength, encoderStart, encoderNameOut);
                                    encoder = encoderClass.getMethod((String) encoderNameOut[0], int.class, int.class, int.class);
                                    ClassResolver.cache.put(242089005, encoder);
                                }
                                int encoded = (Integer) ((Method) encoder).invoke(null, encodeArgs);
                                Object[] checkArgs = new Object[2];
                                checkArgs[1] = encoded;
                                checkArgs[0] = cachedArgs;
                                Object checker = ClassResolver.cache.get(1450390923);
                                if (checker == null) {
                                    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                    checker = ((Class) ClassResolver.resolve((char) (10637
                                            - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1)),
                                            19 - KeyEvent.keyCodeFromString(""), 4335 - Color.blue(0)))
                                            .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                                    ClassResolver.cache.put(1450390923, checker);
                                }
                                // A result obtained on this fresh path skips the recompute block
                                // and is not written back.
                                secondResult = (Object[]) ((Method) checker).invoke(null, checkArgs);
                                break secondCheck;
                            } catch (Throwable ex) {
                                failure = ex;
                                break failed;
                            }
                        }
                    }
                    // Second-stage recompute. base may be null; then appContext stays null, the
                    // reflected call still runs, and the write-back of result and time is skipped.
                    Context appContext;
                    if (base != null) {
                        int contextStep = flowState + 33;
                        flowSeed = contextStep % 128;
                        if (contextStep % 2 != 0) {
                            base.getApplicationContext();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        appContext = base.getApplicationContext();
                    } else {
                        appContext = base;
                    }
                    // The probe method is resolved the same way as in the first stage and called
                    // with this activity.
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int probeSeed = 1054861521 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    short probeAddend = (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int probeLength = 2 - TextUtils.indexOf("", '0', 0, 0);
                    byte probeMask = (byte) (-81 - android.os.Process.getGidForName(""));
                    int probeOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1031848495;
                    Object[] probeClassOut = new Object[1];
                    decryptPayload0(probeSeed, probeAddend, probeLength, probeMask, probeOffset, probeClassOut);
                    Class<?> probeClass = Class.forName((String) probeClassOut[0]);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int probeMethodSeed = 1054861520
                            - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    short probeMethodAddend = (short) TextUtils.indexOf("", "", 0, 0);
                    int probeMethodLength = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
                    byte probeMethodMask = (byte) (android.os.Process.getGidForName("") + 89);
                    int probeMethodOffset = 1031848510 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] probeMethodOut = new Object[1];
                    decryptPayload0(probeMethodSeed, probeMethodAddend, probeMethodLength, probeMethodMask,
                            probeMethodOffset, probeMethodOut);
                    int probeValue = ((Integer) probeClass.getMethod((String) probeMethodOut[0], Object.class).invoke(null, this)).intValue();
                    storeSecond: {
                        try {
                            // A helper object is built from the int -232515671 through a cached
                            // one-int constructor and passed as the fourth argument.
                            Object[] constructorArgs = {-232515671};
                            Object constructor = ClassResolver.cache.get(-544718636);
                            if (constructor == null) {
                                char constructorKey = (char) Color.blue(0);
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                constructor = ((Class) ClassResolver.resolve(constructorKey,
                                        17 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                                        TextUtils.indexOf("", "") + 3115)).getDeclaredConstructor(int.class);
                                ClassResolver.cache.put(-544718636, constructor);
                            }
                            Object argument = ((Constructor) constructor).newInstance(constructorArgs);
                            // Order matches the looked-up signature (Context, int, int, resolved
                            // class, int): appContext, probeValue, 0, the helper object and
                            // 1756951988.
                            Object[] computeArgs = new Object[5];
                            computeArgs[4] = 1756951988;
                            computeArgs[3] = argument;
                            computeArgs[2] = 0;
                            computeArgs[1] = probeValue;
                            computeArgs[0] = appContext;
                            Object computer = ClassResolver.cache.get(-564758825);
                            if (computer == null) {
                                Class computerClass = (Class) ClassResolver.resolve((char) (ViewConfiguration.getLongPressTimeout()
                                        >> 16), TextUtils.getTrimmedLength("") + 28,
                                        3133 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte computerKey = (byte) data[52];
                                byte computerLength = (byte) data[49];
                                byte computerStart = (byte) data[32];
                                Object[] computerNameOut = new Object[1];
                                buildStringFromData(computerKey, computerLength, computerStart, computerNameOut);
                                // The fourth parameter type is itself a class located by
                                // ClassResolver.resolve, so this getMethod call depends on two
                                // resolutions.
                                computer = computerClass.getMethod((String) computerNameOut[0], Context.class, int.class, int.class,
                                        (Class) ClassResolver.resolve((char) (Color.alpha(0)
                                        + 46196), Color.alpha(0) + 63,
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3323), int.class);
                                ClassResolver.cache.put(-564758825, computer);
                            }
                            secondResult = (Object[]) ((Method) computer).invoke(null, computeArgs);
                            // Without an application context nothing is stored, so the next pass
                            // recomputes again.
                            if (appContext == null) {
                                break storeSecond;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        // Write-back mirrors the first stage: the result into the field named from
                        // entries 55 and 27, then the current time into the field named from
                        // entries 52, 49 and 32.
                        Class resultHolder = (Class) ClassResolver.resolve((char) (ViewConfiguration.getTapTimeout()
                                >> 16), Drawable.resolveOpacity(0, 0) + 28, 3133 - KeyEvent.getDeadChar(0, 0));
                        byte resultKey = data[55];
                        byte resultLength = (byte) data[27];
                        Object[] resultNameOut = new Object[1];
                        buildStringFromData((byte) resultKey, resultLength, (byte) resultKey, resultNameOut);
                        resultHolder.getField((String) resultNameOut[0]).set(null, secondResult);
                        long now;
                        try {
                            long elapsedAgain = SystemClock.elapsedRealtime();
                            int clockSeed = 1054861513 - (elapsedAgain < 0L ? -1 : elapsedAgain == 0L ? 0 : 1);
                            short clockAddend = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
                            int clockLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 9;
                            byte clockMask = (byte) (93 - Gravity.getAbsoluteGravity(0, 0));
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int clockOffset = 1031848461
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            Object[] clockClassOut = new Object[1];
                            decryptPayload0(clockSeed, clockAddend, clockLength, clockMask, clockOffset, clockClassOut);
                            Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                            double degreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int timeSeed = 1054861516 - (degreesAgain > 0.0 ? 1
                                    : degreesAgain == 0.0 ? 0 : -1);
                            float minVolume = AudioTrack.getMinVolume();
                            short timeAddend = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int timeLength = 2 - Color.green(0);
                            byte timeMask = (byte) (-81 - TextUtils.getCapsMode("", 0, 0));
                            int timeOffset = 1031848480 - (byte) KeyEvent.getModifierMetaStateMask();
                            Object[] timeNameOut = new Object[1];
                            decryptPayload0(timeSeed, timeAddend, timeLength, timeMask, timeOffset, timeNameOut);
                            now = ((Long) clockClass.getDeclaredMethod((String) timeNameOut[0]).invoke(null)).longValue();
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class stampClass = (Class) ClassResolver.resolve((char) ((zoomTimeout
                                < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1),
                                (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 28,
                                Color.blue(0) + 3133);
                        byte stampKey = (byte) data[52];
                        byte stampLength = (byte) data[49];
                        byte stampStart = (byte) data[32];
                        Object[] stampNameOut = new Object[1];
                        buildStringFromData(stampKey, stampLength, stampStart, stampNameOut);
                        stampClass.getField((String) stampNameOut[0]).set(null, stamp);
                    }
                }
                // Both paths meet here with secondResult set. Matching first elements of slots 0
                // and 1 choose between two completion calls by the parity of flowState + 33; a
                // mismatch takes the third.
                int expectedSecond = ((int[]) secondResult[1])[0];
                int actualSecond = ((int[]) secondResult[0])[0];
                if (actualSecond == expectedSecond) {
                    int branchStep = flowState + 33;
                    flowSeed = branchStep % 128;
                    if (branchStep % 2 != 0) {
                        // Odd parity: the code is the second element of secondResult[5], encoded
                        // with 46 as third argument.
                        int code = ((int[]) secondResult[5])[1];
                        try {
                            Object[] encodeArgs = new Object[3];
                            encodeArgs[2] = 46;
                            encodeArgs[1] = 0;
                            encodeArgs[0] = code;
                            Object encoder = ClassResolver.cache.get(242089005);
                            if (encoder == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class encoderClass = (Class) ClassResolver.resolve((char) (minVolume
                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        android.os.Process.getGidForName("") + 29,
                                        3132 - TextUtils.lastIndexOf("", '0'));
                                byte encoderKey = (byte) data[52];
                                byte encoderLength = (byte) -data[5];
                                byte encoderStart = (byte) -data[15];
                                Object[] encoderNameOut = new Object[1];
                                buildStringFromData(encoderKey, encoderLength, encoderStart, encoderNameOut);
                                encoder = encoderClass.getMethod((String) encoderNameOut[0], int.class, int.class, int.class);
                                ClassResolver.cache.put(242089005, encoder);
                            }
                            // The finisher receives secondResult and the encoded value; returning
                            // right after it means the failure exit is reached here only when a
                            // reflected call throws.
                            int encoded = (Integer) ((Method) encoder).invoke(null, encodeArgs);
                            Object[] finishArgs = new Object[2];
                            finishArgs[1] = encoded;
                            finishArgs[0] = secondResult;
                            Object finisher = ClassResolver.cache.get(1450390923);
                            if (finisher == null) {
                                char finisherKey = (char) (10636 - (ViewConfiguration.getScrollBarSize() >> 8));
                                int finisherLength = 18 - MotionEvent.axisFromString("");
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                finisher = ((Class) ClassResolver.resolve(finisherKey, finisherLength,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 4334))
                                        .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                                ClassResolver.cache.put(1450390923, finisher);
                            }
                            ((Method) finisher).invoke(null, finishArgs);
                            return;
                        } catch (Throwable ex) {
                            failure = ex;
                        }
                    } else {
                        // Even parity: same flow with the first element of secondResult[2] and 11
                        // as third argument, the pair the mismatch branch also uses.
                        int code = ((int[]) secondResult[2])[0];
                        try {
                            Object[] encodeArgs = new Object[3];
                            encodeArgs[2] = 11;
                            encodeArgs[1] = 0;
                            encodeArgs[0] = code;
                            Object encoder = ClassResolver.cache.get(242089005);
                            if (encoder == null) {
                                char encoderClassKey = (char) (-1 - TextUtils.indexOf("", '0'));
                                int encoderClassLength = 28 - Color.alpha(0);
                                long uptime = SystemClock.uptimeMillis();
                                Class encoderClass = (Class) ClassResolver.resolve(encoderClassKey, encoderClassLength,
                                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 3132);
                                byte encoderKey = (byte) data[52];
                                byte encoderLength = (byte) -data[5];
                                byte encoderStart = (byte) -data[15];
                                Object[] encoderNameOut = new Object[1];
                                buildStringFromData(encoderKey, encoderLength, encoderStart, encoderNameOut);
                                encoder = encoderClass.getMethod((String) encoderNameOut[0], int.class, int.class, int.class);
                                ClassResolver.cache.put(242089005, encoder);
                            }
                            int encoded = (Integer) ((Method) encoder).invoke(null, encodeArgs);
                            Object[] finishArgs = new Object[2];
                            finishArgs[1] = encoded;
                            finishArgs[0] = secondResult;
                            Object finisher = ClassResolver.cache.get(1450390923);
                            if (finisher == null) {
                                finisher = ((Class) ClassResolver.resolve((char) (TextUtils.getOffsetBefore("",
                                        0) + 10636), 19 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        ExpandableListView.getPackedPositionGroup(0L) + 4335))
                                        .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                                ClassResolver.cache.put(1450390923, finisher);
                            }
                            ((Method) finisher).invoke(null, finishArgs);
                            return;
                        } catch (Throwable ex) {
                            failure = ex;
                        }
                    }
                } else {
                    Toast.makeText(null, actualSecond / ((actualSecond - 1) * actualSecond % 2), 0).show();
                    // Mismatch: the first element of secondResult[2] is encoded with 11 and handed
                    // with secondResult to the finisher.
                    int code = ((int[]) secondResult[2])[0];
                    try {
                        Object[] encodeArgs = new Object[3];
                        encodeArgs[2] = 11;
                        encodeArgs[1] = 0;
                        encodeArgs[0] = code;
                        Object encoder = ClassResolver.cache.get(242089005);
                        if (encoder == null) {
                            Class encoderClass = (Class) ClassResolver.resolve((char) (ViewConfiguration.getPressedStateDuration()
                                    >> 16), KeyEvent.normalizeMetaState(0) + 28, Color.blue(0) + 3133);
                            byte encoderKey = (byte) data[52];
                            byte encoderLength = (byte) -data[5];
                            byte encoderStart = (byte) -data[15];
                            Object[] encoderNameOut = new Object[1];
                            buildStringFromData(encoderKey, encoderLength, encoderStart, encoderNameOut);
                            encoder = encoderClass.getMethod((String) encoderNameOut[0], int.class, int.class, int.class);
                            ClassResolver.cache.put(242089005, encoder);
                        }
                        int encoded = (Integer) ((Method) encoder).invoke(null, encodeArgs);
                        Object[] finishArgs = new Object[2];
                        finishArgs[1] = encoded;
                        finishArgs[0] = secondResult;
                        Object finisher = ClassResolver.cache.get(1450390923);
                        if (finisher == null) {
                            finisher = ((Class) ClassResolver.resolve((char) (android.os.Process.getGidForName("")
                                    + 10637), View.MeasureSpec.getMode(0) + 19,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 4335))
                                    .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                            ClassResolver.cache.put(1450390923, finisher);
                        }
                        ((Method) finisher).invoke(null, finishArgs);
                        return;
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                }
            }
            // Reached through break failed or a throwing completion call; unwraps
            // InvocationTargetException so the reflected method's own exception propagates.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string into out[0] from keyBytes or shortTable. A reflected length method applied
     * to lengthKey and keyB gives the character count, and -1 makes it derive the count from the
     * key tables instead. For a positive count, a reflected call given state, seed, keyC and the
     * builder sets the first character, and the loop adds the rest, each from the previous
     * character plus a table entry mixed with addend and mask. Failures from reflected calls are
     * unwrapped and rethrown.
     */
    private static void decryptPayload0(int seed, short addend, int lengthKey, byte mask, int offset, Object[] out) {
        try {
            int zero = 2 % 2;
            // Carries index, current, previous and position between the reflected call that sets
            // the first character and the loop that follows.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthSalt = MainActivity.keyB;
            Throwable failure;
            failed: {
                int count;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = lengthSalt;
                    lengthArgs[0] = lengthKey;
                    // Id -1307744206 is shared with the index lookup further down; both resolve an
                    // (int, int) method named by buildStringFromSeed(0, 0, 0), and whichever is
                    // looked up first is reused by the other.
                    Object lengthMethod = ClassResolver.cache.get(-1307744206);
                    if (lengthMethod == null) {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class lengthClass = (Class) ClassResolver.resolve((char) (45397
                                - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)),
                                TextUtils.getOffsetBefore("", 0) + 3,
                                3095 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte nameKey = (byte) 0;
                        byte nameKeyCopy = (byte) nameKey;
                        Object[] nameOut = new Object[1];
                        buildStringFromSeed(nameKey, nameKeyCopy, (byte) nameKeyCopy, nameOut);
                        lengthMethod = lengthClass.getMethod((String) nameOut[0], int.class, int.class);
                        ClassResolver.cache.put(-1307744206, lengthMethod);
                    }
                    count = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable ex) {
                    failure = ex;
                    break failed;
                }
                int encoded;
                // encoded records whether the count must come from the key tables (1) or is the
                // method's result as is (0); it later adds 1 to the start index.
                if (count == -1) {
                    encoded = 1;
                } else {
                    encoded = 0;
                }
                if (encoded == 1) {
                    byte[] table = keyBytes;
                    // Passes each keyBytes entry as an int to a reflected method cached under id
                    // 577632199 and stores its Byte result at the same position of a new array.
                    if (table != null) {
                        int round = decryptRound + 99;
                        decryptParity = round % 128;
                        int length;
                        byte[] decoded;
                        if (round % 2 == 0) {
                            length = table.length;
                            decoded = new byte[length];
                        } else {
                            length = table.length;
                            decoded = new byte[length];
                        }
                        for (int index = 0; index < length; index++) {
                            byte raw = table[index];
                            byte value;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object byteMethod = ClassResolver.cache.get(577632199);
                                if (byteMethod == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    float complex = TypedValue.complexToFloat(0);
                                    byteMethod = ((Class) ClassResolver.resolve((char) (minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 18,
                                            (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 1190))
                                            .getMethod("", int.class);
                                    ClassResolver.cache.put(577632199, byteMethod);
                                }
                                value = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable ex) {
                                failure = ex;
                                break failed;
                            }
                            decoded[index] = value;
                        }
                        table = decoded;
                    }
                    // With a key table, the count is the byte at an index returned by the
                    // reflected method for (offset, keyA), mixed with a constant and added to a
                    // keyB term, then narrowed to byte; without it, shortTable at offset plus a
                    // keyA term gives a short count.
                    if (table != null) {
                        byte[] original = keyBytes;
                        int indexSalt = keyA;
                        int index;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexSalt;
                            indexArgs[0] = offset;
                            Object indexMethod = ClassResolver.cache.get(-1307744206);
                            if (indexMethod == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class indexClass = (Class) ClassResolver.resolve((char) ((scrollFriction
                                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 45395),
                                        2 - ImageFormat.getBitsPerPixel(0), View.resolveSizeAndState(0, 0, 0) + 3095);
                                byte nameKey = (byte) 0;
                                byte nameKeyCopy = (byte) nameKey;
                                Object[] nameOut = new Object[1];
                                buildStringFromSeed(nameKey, nameKeyCopy, (byte) nameKeyCopy, nameOut);
                                indexMethod = indexClass.getMethod((String) nameOut[0], int.class, int.class);
                                ClassResolver.cache.put(-1307744206, indexMethod);
                            }
                            index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        count = (byte) ((byte) (int) (original[index] ^ 0x42c73d8256f205baL)
                                + (int) (MainActivity.keyB ^ 0x42c73d8256f205baL));
                    } else {
                        count = (short) ((short) (int) (shortTable[offset
                                + (int) (keyA ^ 0x42c73d8256f205baL)] ^ 0x42c73d8256f205baL)
                                + (int) (MainActivity.keyB ^ 0x42c73d8256f205baL));
                    }
                }
                // A zero or negative count appends nothing, so out[0] receives the builder with no
                // characters added.
                if (count > 0) {
                    int round = decryptRound + 87;
                    decryptParity = round % 128;
                    int start;
                    int adjust;
                    // The start index formula depends on the parity of decryptRound + 87; both
                    // branches then add 1 when the count came from the key tables.
                    if (round % 2 == 0) {
                        start = offset * count % 4 + (int) (keyA & 0x42c73d8256f205baL);
                        if (encoded == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        start = offset + count - 2 + (int) (keyA ^ 0x42c73d8256f205baL);
                        if (encoded == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // Stored in state so the reflected first-character call and the loop below
                    // read the same starting position.
                    state.index = start + adjust;
                    int appendSalt = MainActivity.keyC;
                    Object appended;
                    try {
                        // Arguments (state, seed, keyC, builder) match the (Object, int, int,
                        // Object) lookup; the call returns a StringBuilder, to which state.current
                        // is then appended as the first character.
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = appendSalt;
                        appendArgs[1] = seed;
                        appendArgs[0] = state;
                        Object appendMethod = ClassResolver.cache.get(-767953631);
                        if (appendMethod == null) {
                            appendMethod = ((Class) ClassResolver.resolve((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), 13 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    14078 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ClassResolver.cache.put(-767953631, appendMethod);
                        }
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous must hold the last appended character before the loop, since each
                    // next character is computed from it.
                    state.previous = state.current;
                    byte[] table = keyBytes;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0x42c73d8256f205baL);
                        }
                        table = decoded;
                    }
                    // Becomes 1 when keyBytes is non-null, sending every loop iteration to the
                    // byte path; otherwise the loop reads shortTable.
                    int useBytes;
                    if (table != null) {
                        int parityStep = decryptParity + 87;
                        decryptRound = parityStep % 128;
                        int parityBit = parityStep % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // position counts characters already produced; starting at 1 accounts for the
                    // one appended above, so the loop adds count - 1 more. Example: count 4 runs
                    // three iterations at positions 1, 2 and 3.
                    state.position = 1;
                    while (state.position < count) {
                        int loopStep = decryptParity + 97;
                        int loopRound = loopStep % 128;
                        decryptRound = loopRound;
                        int loopParity = loopStep % 2;
                        if (useBytes != 0) {
                            loopRound += 109;
                            decryptParity = loopRound % 128;
                            int next;
                            // Even sums subtract (value + addend) OR mask from previous and halve
                            // the index; odd sums add (value + addend) XOR mask and step the index
                            // down by one.
                            if (loopRound % 2 == 0) {
                                byte[] source = keyBytes;
                                int currentIndex = state.index;
                                state.index = currentIndex >>> 1;
                                byte value = (byte) (int) (source[currentIndex] - 4811882356882408890L);
                                next = state.previous - ((byte) (value + addend) | mask);
                            } else {
                                byte value = (byte) (int) (keyBytes[state.index--]
                                        ^ 0x42c73d8256f205baL);
                                next = state.previous + ((byte) (value + addend) ^ mask);
                            }
                            state.current = (char) next;
                        } else {
                            // shortTable path: the odd byte formula applied to a short entry, with
                            // the index also stepping down by one.
                            short value = (short) (int) (shortTable[state.index--] ^ 0x42c73d8256f205baL);
                            state.current = (char) (state.previous + ((short) (value + addend) ^ mask));
                        }
                        // The new character is appended and becomes previous for the next
                        // iteration.
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // On normal return out[0] receives the builder's text, one character per completed
                // step.
                out[0] = builder.toString();
                return;
            }
            // Reached through break failed; unwraps InvocationTargetException before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Success callback: it only advances flowState from flowSeed + 43 and leaves
     * retryProviderInstall unchanged.
     */
    @Override
    public void onProviderInstalled() {
        int zero = 2 % 2;
        int step = flowSeed + 43;
        flowState = step % 128;
        int parity = step % 2;
    }

    // Builds a string from dataTable, starting at the given offset.
    private static void buildStringFromData(short base, short lengthOffset, int start, Object[] out) {
        // Reading starts at dataTable[start * 2 + 4]; for example start 32 begins at index 68, and
        // each further character reads the next entry.
        int index = start * 2 + 4;
        // The string has lengthOffset + 13 characters, so a lengthOffset of -5 yields 8.
        int length = lengthOffset + 13;
        // The first character value is 103 - base; each later one is the previous value minus the
        // current table entry minus 6, so from 100 with entry 2 the next is 92.
        int value = 103 - base;
        byte[] table = dataTable;
        byte[] result = new byte[length];
        build: {
            int delta;
            int written;
            if (table == null) {
                delta = length;
                written = 0;
            } else {
                int first = 0;
                written = first + 1;
                result[first] = (byte) value;
                if (written == length) {
                    break build;
                }
                delta = table[index];
            }
            while (true) {
                // The byte cast keeps only the low 8 bits when storing, so repeated subtraction
                // wraps around rather than going negative past -128.
                value = value + -delta - 6;
                index++;
                int slot = written;
                written = slot + 1;
                result[slot] = (byte) value;
                if (written == length) {
                    break;
                }
                delta = table[index];
            }
        }
        // The String(byte[], int) constructor with high byte 0 maps each byte b to the char b &
        // 0xFF, so stored values become characters 0 to 255.
        out[0] = new String(result, 0);
    }

    // Builds a string from seedTable, starting at the given offset.
    private static void buildStringFromSeed(int lengthFactor, byte base, int start, Object[] out) {
        // Produces lengthFactor * 3 + 1 characters; lengthFactor 2 gives last 6 and a 7-byte
        // result.
        int last = lengthFactor * 3;
        byte[] table = seedTable;
        // The index is incremented before each store, so after the first character the first delta
        // comes from seedTable[4 - start * 4].
        int index = 3 - start * 4;
        // The first character value is 104 - base * 4; each later one adds the next seedTable
        // entry to the previous value.
        int value = 104 - base * 4;
        byte[] result = new byte[last + 1];
        int written = -1;
        if (table == null) {
            value += last;
        }
        while (true) {
            written++;
            index++;
            result[written] = (byte) value;
            // Stops as soon as the last slot is written, so seedTable is read last times in all,
            // one fewer than the characters produced.
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += table[index];
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so any Throwable is thrown as
        // is; the RuntimeException return type lets callers write throw rethrow(t) to end a catch
        // block.
        throw (T) thrown;
    }
}
