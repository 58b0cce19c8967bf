/*
 * An Android Service whose lifecycle callbacks are forwarded to a zzlu helper, which is created
 * lazily and bound to this service. attachBaseContext and onCreate first run a series of staged
 * checks through members looked up by reflection. In each stage, a static long stamp field decides
 * whether a stored Object[] result is reused or rebuilt and then stored again with a fresh stamp.
 * A stage continues only when the result's int[] at index 0 matches its int[] at index 1;
 * otherwise the callback throws. decodeString and decodeName rebuild the class, method and field
 * names those reflective calls use, and sneakyThrow lets every failure leave through callbacks
 * that declare no checked exceptions.
 */
package com.google.android.gms.measurement;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.gms.measurement.internal.zzlu;
import com.google.android.gms.measurement.internal.zzly;

import io.flutter.plugins.urllauncher.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.ClassTable;
import o.CounterPair;

/**
 * Acts as both the Service and the zzly callback target its helper is given. onCreate forwards to
 * the helper only after all seven stages pass, and the other lifecycle methods forward without
 * checks.
 */
public final class AppMeasurementService extends Service implements zzly {
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * Source bytes for decodeName. Indexes 8, 12, 18, 42, 44, 52, 80 and 93 are read as lengths,
     * seeds or a negated offset, and the bytes from offset+4 onward act as running deltas.
     * Changing any of them changes every member name resolved from them.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_BASE;
    private static int opaqueCounter;
    private static int opaqueState;
    /**
     * Passed to a reflected int-to-int method in decodeString. The int that method returns is
     * subtracted from every decoded char, so this seed and charTable must change together.
     */
    private static int charKeySeed;
    /**
     * Selects the char[] source in decodeString, but only when decodeFromBytes is false. Both
     * flags are private, and this class sets them only in the static block.
     */
    private static boolean decodeFromChars;
    /**
     * When true, decodeString reads from its byte[] argument and ignores the chars and ints
     * arguments. It is checked before decodeFromChars.
     */
    private static boolean decodeFromBytes;
    /**
     * Lookup table that decodeString indexes with each source value plus or minus the offset. Each
     * entry is first passed through a reflected mapping method into a local copy, so this array
     * itself is not modified.
     */
    private static char[] charTable;
    /**
     * Created on the first zza() call and reused by every later lifecycle callback. It stays null
     * until something calls zza().
     */
    private zzlu<AppMeasurementService> zza;

    static {
        NAME_BASE = 138;
        opaqueCounter = 0;
        opaqueState = 1;
        charKeySeed = 1644925392;
        decodeFromChars = true;
        decodeFromBytes = true;
        charTable = new char[]{};
    }

    /**
     * The start mode returned by the helper goes back to the system unchanged. The flags and
     * startId arguments are forwarded as received.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int zero = 2 % 2;
        int step = opaqueCounter + 67;
        opaqueState = step % 128;
        int parity = step % 2;
        int result = zza().zza(intent, flags, startId);
        int next = opaqueCounter + 5;
        opaqueState = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Returns whatever IBinder the helper produces for this intent. That can include null if the
     * helper returns null, which would refuse the bind.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        int zero = 2 % 2;
        int step = opaqueCounter + 65;
        opaqueState = step % 128;
        int parity = step % 2;
        IBinder binder = zza().zza(intent);
        int next = opaqueCounter + 17;
        opaqueState = next % 128;
        int nextParity = next % 2;
        return binder;
    }

    /**
     * Lazy accessor for the helper. The first call constructs zzlu with this service, and later
     * calls return the same instance, so every callback shares one helper and its state.
     */
    private final zzlu<AppMeasurementService> zza() {
        int zero = 2 % 2;
        int step = opaqueCounter + 75;
        opaqueState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // The null test runs on every call, so the helper is built only once per service instance.
        if (this.zza == null) {
            this.zza = new zzlu<>(this);
        }
        zzlu<AppMeasurementService> helper = this.zza;
        int next = opaqueCounter + 69;
        opaqueState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return helper;
    }

    /**
     * The zzly callback the helper uses once it has finished with an intent. The intent is handed
     * to AppMeasurementReceiver.completeWakefulIntent, and the helper is not consulted here.
     */
    @Override
    public final void zza(Intent intent) {
        int zero = 2 % 2;
        int step = opaqueCounter + 3;
        opaqueState = step % 128;
        int parity = step % 2;
        AppMeasurementReceiver.completeWakefulIntent(intent);
        int next = opaqueState + 101;
        opaqueCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Runs seven staged checks before delegating to the helper. super.onCreate() runs only after
     * stages one to three succeed, and zza().zza() runs only after stage seven succeeds. Every
     * failure is rethrown from the catch at the bottom, unwrapped where it carries a cause.
     */
    @Override
    public final void onCreate() {
        try {
            int zero = 2 % 2;
            byte[] timeClassBytes = {};
            // The shift contributes 0 for any double-tap timeout below 65536, leaving 127 as the
            // offset passed to decodeString.
            int timeClassOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
            Object[] timeClassOut = new Object[1];
            decodeString(null, timeClassBytes, timeClassOffset, null, timeClassOut);
            String timeClassName = (String) timeClassOut[0];
            byte[] timeMethodBytes = {};
            // The offset is derived from the app's own resources. It is the first code point of
            // the first four characters of R.string.call_notification_incoming_text, plus 87.
            // Editing that string changes the decoded name, and a string shorter than four
            // characters makes substring throw StringIndexOutOfBoundsException.
            int timeMethodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.call_notification_incoming_text).substring(0, 4).codePointAt(0) + 87;
            Object[] timeMethodOut = new Object[1];
            decodeString(null, timeMethodBytes, timeMethodOffset, null, timeMethodOut);
            String timeMethodName = (String) timeMethodOut[0];
            byte[] idClassBytes = {};
            // The offset follows the application's targetSdkVersion plus 94, so raising or
            // lowering the target SDK shifts the decoded class name. idMethodOffset below uses the
            // same formula, with a different byte array.
            int idClassOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 94;
            Object[] idClassOut = new Object[1];
            decodeString(null, idClassBytes, idClassOffset, null, idClassOut);
            String idClassName = (String) idClassOut[0];
            byte[] idMethodBytes = {};
            int idMethodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 94;
            Object[] idMethodOut = new Object[1];
            decodeString(null, idMethodBytes, idMethodOffset, null, idMethodOut);
            String idMethodName = (String) idMethodOut[0];
            byte[] contextClassBytes = {};
            // When substring(0, 4) succeeds, its length is 4, so this offset is 4 + 123 = 127
            // whatever the resource text is. The resource only has to be at least four characters
            // long.
            int contextClassOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.call_notification_answer_action).substring(0, 4).length() + 123;
            Object[] contextClassOut = new Object[1];
            decodeString(null, contextClassBytes, contextClassOffset, null, contextClassOut);
            String contextClassName = (String) contextClassOut[0];
            byte[] contextMethodBytes = {};
            // As with the previous offset, a successful substring(0, 4).length() is 4, so the
            // offset is 127. The common_signin_button_text resource must be at least four
            // characters long.
            int contextMethodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(dev.steenbakker.mobile_scanner.R.string.common_signin_button_text).substring(0, 4)
                    .length() + 123;
            Object[] contextMethodOut = new Object[1];
            decodeString(null, contextMethodBytes, contextMethodOffset, null, contextMethodOut);
            String contextMethodName = (String) contextMethodOut[0];
            // Holds the throwable from whichever reflective call failed. Every break failed jumps
            // to the unwrapping code after the labelled block.
            Throwable failure;
            // Each stage reuses the stored check result while its timestamp is recent,
            // otherwise it recomputes the result and stores it with a new timestamp.
            failed: {
                byte[] nameData;
                Object[] firstResult;
                byte primaryOffset;
                // break firstStale leads to the rebuild path below. break firstStage skips that
                // path once firstResult has been produced from the stored value.
                firstStage: {
                    firstStale: {
                        try {
                            // resolveOpacity(0, 0) returns 0, and complexToFraction(0, 0, 0) is
                            // 0.0, whose sign term is 0. The call therefore receives 0, 15 and
                            // 3080 - View.resolveSizeAndState(0, 0, 0).
                            char marker = (char) Drawable.resolveOpacity(0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class stampClass = (Class) ClassTable.loadClass(marker,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15,
                                    3080 - View.resolveSizeAndState(0, 0, 0));
                            primaryOffset = (byte) 65;
                            nameData = NAME_DATA;
                            // Byte 42 is the name length and byte 12 the seed, with 65 as the
                            // start offset. Stage four, stage six and attachBaseContext reuse this
                            // triple when they need the same field name.
                            byte nameLength = (byte) nameData[42];
                            byte nameSeed = (byte) nameData[12];
                            Object[] nameOut = new Object[1];
                            decodeName(primaryOffset, nameLength, nameSeed, nameOut);
                            // A stored value of -1 means no result has been saved yet, so the
                            // stage must rebuild.
                            long stamp = stampClass.getField((String) nameOut[0]).getLong(null);
                            if (stamp == -1L) {
                                break firstStale;
                            }
                            // Here, and in every similar comparison below, "the reading" is the
                            // Long returned by the static no-argument method that timeClassName
                            // and timeMethodName name. The stored result is stale once stamp +
                            // 1993 is below the reading. With stamp 10000, a reading of 11993
                            // still reuses the result and 11994 rebuilds it.
                            if (stamp + 1993L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName)
                                    .invoke(null)).longValue()) {
                                break firstStale;
                            }
                        } catch (Exception caught) {
                            // Any reflection failure while reading the stamp becomes a
                            // RuntimeException with no message or cause, so the original exception
                            // is not kept.
                            throw new RuntimeException();
                        }
                        Class resultClass = (Class) ClassTable.loadClass((char) (-1
                                - TextUtils.lastIndexOf("", '0')), 15 - (android.os.Process.myPid() >> 22),
                                TextUtils.indexOf("", '0', 0) + 3081);
                        byte rawByte = nameData[42];
                        byte nameOffset = (byte) rawByte;
                        Object[] nameOut = new Object[1];
                        // The field name is decoded with byte 42 serving as both offset and seed.
                        // Its length has bits 3 and 4 forced on: a byte of 5 gives 5 | 0x18 = 29.
                        decodeName(nameOffset, (byte) (nameOffset | 0x18), (byte) rawByte, nameOut);
                        Object cachedResult = resultClass.getField((String) nameOut[0]).get(null);
                        try {
                            // The reuse path passes the same constant that the rebuild path gives
                            // the build method as its second argument. This ties a stored result
                            // to the stage that created it.
                            Object[] tokenArgs = new Object[2];
                            tokenArgs[1] = 0;
                            tokenArgs[0] = -1801722039;
                            // Cache lookup by int key. On a miss, the method is resolved by name
                            // with two int parameters and stored under the same key, so later
                            // stages and later runs skip the lookup.
                            Object checkMethod = ClassTable.memberCache.get(-891207596);
                            if (checkMethod == null) {
                                char loaderKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int span = View.combineMeasuredStates(0, 0) + 15;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class ownerClass = (Class) ClassTable.loadClass(loaderKey, span,
                                        3080 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte methodLength = (byte) nameData[80];
                                byte methodSeed = (byte) nameData[93];
                                Object[] methodName = new Object[1];
                                decodeName((byte) 77, methodLength, methodSeed, methodName);
                                checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                                ClassTable.memberCache.put(-891207596, checkMethod);
                            }
                            // The check method turns the constant and 0 into an int handle, which
                            // the apply step needs together with the stored result.
                            int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                            Object[] applyArgs = new Object[2];
                            applyArgs[1] = handle;
                            applyArgs[0] = cachedResult;
                            Object applyMethod = ClassTable.memberCache.get(1150798183);
                            if (applyMethod == null) {
                                char loaderKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // The apply method is looked up by the literal name
                                // CipherOutputStream with an (Object[], int) signature on a second
                                // loaded class, and is cached under its own key.
                                applyMethod = ((Class) ClassTable.loadClass(loaderKey,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15,
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4319))
                                        .getMethod("CipherOutputStream", Object[].class, int.class);
                                ClassTable.memberCache.put(1150798183, applyMethod);
                            }
                            // The apply step's return value becomes this stage's result, so a
                            // reused stored value is processed again before it is compared.
                            firstResult = (Object[]) ((Method) applyMethod).invoke(null, applyArgs);
                            break firstStage;
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    // The identity comes from a static method taking Object, invoked with this
                    // service. Each rebuild path recomputes it rather than sharing one value.
                    int identity = ((Integer) Class.forName(idClassName).getMethod(idMethodName, Object.class)
                            .invoke(null, this)).intValue();
                    try {
                        Object[] buildArgs = new Object[2];
                        // Argument order is identity first, then the stage constant that the reuse
                        // path also passes as its token.
                        buildArgs[1] = -1801722039;
                        buildArgs[0] = identity;
                        Object buildMethod = ClassTable.memberCache.get(-1740790886);
                        if (buildMethod == null) {
                            Class ownerClass = (Class) ClassTable.loadClass((char) (-1
                                    - TextUtils.indexOf("", '0')), 14 - TextUtils.indexOf("", '0', 0, 0),
                                    3079 - TextUtils.lastIndexOf("", '0'));
                            byte methodLength = (byte) nameData[44];
                            byte methodSeed = (byte) nameData[93];
                            Object[] methodName = new Object[1];
                            decodeName((byte) 91, methodLength, methodSeed, methodName);
                            buildMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                            ClassTable.memberCache.put(-1740790886, buildMethod);
                        }
                        // On success, firstResult holds a freshly built result. That result is
                        // stored below before anything reads it.
                        firstResult = (Object[]) ((Method) buildMethod).invoke(null, buildArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    float minVolume = AudioTrack.getMinVolume();
                    Class resultClass = (Class) ClassTable.loadClass((char) (minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15,
                            3079 - (byte) KeyEvent.getModifierMetaStateMask());
                    byte rawByte = nameData[42];
                    byte nameOffset = (byte) rawByte;
                    Object[] nameOut = new Object[1];
                    decodeName(nameOffset, (byte) (nameOffset | 0x18), (byte) rawByte, nameOut);
                    // The rebuilt result is written before the stamp. If this write throws, the
                    // old stamp stays in place.
                    resultClass.getField((String) nameOut[0]).set(null, firstResult);
                    long now;
                    try {
                        // Unlike the read-side checks, a failure here throws a bare
                        // RuntimeException, outside the failed label.
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null))
                                .longValue();
                    } catch (Exception caught) {
                        throw new RuntimeException();
                    }
                    Long stamp = now;
                    Class stampClass = (Class) ClassTable.loadClass((char) (KeyEvent.getMaxKeyCode()
                            >> 16), 14 - TextUtils.indexOf("", '0'), 3080 - Color.argb(0, 0, 0, 0));
                    byte stampLength = (byte) nameData[42];
                    byte stampSeed = (byte) nameData[12];
                    Object[] stampName = new Object[1];
                    decodeName(primaryOffset, stampLength, stampSeed, stampName);
                    // Recording the reading as the stamp starts a new reuse window of 1993 for
                    // later onCreate runs.
                    stampClass.getField((String) stampName[0]).set(null, stamp);
                }
                // Result layout for this stage: index 0 is int[] actual, index 1 is int[]
                // expected, index 2 is a String, and index 3 holds the int[] token.
                int firstExpected = ((int[]) firstResult[1])[0];
                int firstActual = ((int[]) firstResult[0])[0];
                // On a mismatch, onCreate throws a RuntimeException whose message is the actual
                // value. The list built just before is discarded.
                if (firstActual != firstExpected) {
                    new ArrayList<>().add((String) firstResult[2]);
                    throw new RuntimeException(String.valueOf(firstActual));
                }
                // The token from index 3 goes through the check method with 0, and the handle then
                // goes to the apply step with the whole result. That return value is not kept.
                int firstToken = ((int[]) firstResult[3])[0];
                try {
                    Object[] tokenArgs = new Object[2];
                    tokenArgs[1] = 0;
                    tokenArgs[0] = firstToken;
                    Object checkMethod = ClassTable.memberCache.get(-891207596);
                    if (checkMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class ownerClass = (Class) ClassTable.loadClass((char) ((globalActionKeyTimeout
                                < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                14 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                3080 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        byte methodLength = (byte) nameData[80];
                        byte methodSeed = (byte) nameData[93];
                        Object[] methodName = new Object[1];
                        decodeName((byte) 77, methodLength, methodSeed, methodName);
                        checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                        ClassTable.memberCache.put(-891207596, checkMethod);
                    }
                    int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                    Object[] applyArgs = new Object[2];
                    applyArgs[1] = handle;
                    applyArgs[0] = firstResult;
                    Object applyMethod = ClassTable.memberCache.get(1150798183);
                    if (applyMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        applyMethod = ((Class) ClassTable.loadClass((char) ((scrollFriction > 0.0F
                                ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), (KeyEvent.getMaxKeyCode() >> 16) + 16,
                                4319 - TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("CipherOutputStream", Object[].class, int.class);
                        ClassTable.memberCache.put(1150798183, applyMethod);
                    }
                    ((Method) applyMethod).invoke(null, applyArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break failed;
                }
                // Stage two follows the same reuse-or-rebuild pattern. Its stamp field name uses
                // offset 53 with length byte 42 and seed byte 8, and the window is 1927.
                Object[] secondResult;
                byte secondaryOffset;
                secondStage: {
                    secondStale: {
                        secondError: {
                            long stamp;
                            // Any exception while reading the stamp or the reading is kept here.
                            // It leads to the RuntimeException thrown after the secondError block,
                            // not to the failed unwrapping.
                            Exception staleError;
                            try {
                                char marker = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class stampClass = (Class) ClassTable.loadClass(marker,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3079);
                                secondaryOffset = (byte) 53;
                                byte nameLength = (byte) nameData[42];
                                byte nameSeed = (byte) nameData[8];
                                Object[] nameOut = new Object[1];
                                decodeName(secondaryOffset, nameLength, nameSeed, nameOut);
                                stamp = stampClass.getField((String) nameOut[0]).getLong(null);
                                if (stamp == -1L) {
                                    break secondStale;
                                }
                            } catch (Exception caught) {
                                staleError = caught;
                                break secondError;
                            }
                            int step = opaqueState + 119;
                            opaqueCounter = step % 128;
                            int parity = step % 2;
                            try {
                                // The staleness test depends on the parity of the shared counter.
                                // An odd step compares stamp % 1927 against the reading, and an
                                // even step compares stamp + 1927.
                                if (parity != 0) {
                                    if (stamp % 1927L
                                            < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName)
                                                    .invoke(null)).longValue()) {
                                        break secondStale;
                                    }
                                } else if (stamp + 1927L
                                        < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName)
                                                .invoke(null)).longValue()) {
                                    break secondStale;
                                }
                            } catch (Exception caught) {
                                staleError = caught;
                                break secondError;
                            }
                            int next = opaqueCounter + 99;
                            opaqueState = next % 128;
                            int nextParity = next % 2;
                            // getMirror('0') returns '0' (48), so the marker is 48 - 48 = 0.
                            char marker = (char) (48 - AndroidCharacter.getMirror('0'));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class resultClass = (Class) ClassTable.loadClass(marker,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14,
                                    TextUtils.getCapsMode("", 0, 0) + 3080);
                            // The offset is the negated byte 18, paired with length byte 8 and
                            // seed byte 52. Stages three to five reuse this triple for other
                            // names.
                            byte fieldOffset = (byte) -nameData[18];
                            byte nameLength = (byte) nameData[8];
                            byte nameSeed = (byte) nameData[52];
                            Object[] nameOut = new Object[1];
                            decodeName(fieldOffset, nameLength, nameSeed, nameOut);
                            Object cachedResult = resultClass.getField((String) nameOut[0]).get(null);
                            try {
                                Object[] tokenArgs = new Object[2];
                                tokenArgs[1] = 0;
                                // This constant reappears as the last build argument below, so
                                // reuse and rebuild both identify stage two.
                                tokenArgs[0] = -686484650;
                                Object checkMethod = ClassTable.memberCache.get(-891207596);
                                if (checkMethod == null) {
                                    char loaderKey = (char) Color.alpha(0);
                                    int span = 14 - (byte) KeyEvent.getModifierMetaStateMask();
                                    float frictionValue = ViewConfiguration.getScrollFriction();
                                    Class ownerClass = (Class) ClassTable.loadClass(loaderKey, span,
                                            (frictionValue > 0.0F ? 1 : frictionValue == 0.0F ? 0 : -1) + 3079);
                                    byte methodLength = (byte) nameData[80];
                                    byte methodSeed = (byte) nameData[93];
                                    Object[] methodName = new Object[1];
                                    decodeName((byte) 77, methodLength, methodSeed, methodName);
                                    checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                                    ClassTable.memberCache.put(-891207596, checkMethod);
                                }
                                int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                                Object[] applyArgs = new Object[2];
                                applyArgs[1] = handle;
                                applyArgs[0] = cachedResult;
                                Object applyMethod = ClassTable.memberCache.get(1150798183);
                                if (applyMethod == null) {
                                    applyMethod = ((Class) ClassTable.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                            >> 16), 16 - TextUtils.getCapsMode("", 0, 0),
                                            Drawable.resolveOpacity(0, 0) + 4319))
                                            .getMethod("CipherOutputStream", Object[].class, int.class);
                                    ClassTable.memberCache.put(1150798183, applyMethod);
                                }
                                secondResult = (Object[]) ((Method) applyMethod).invoke(null, applyArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            int after = opaqueCounter + 9;
                            opaqueState = after % 128;
                            int afterParity = after % 2;
                            break secondStage;
                        }
                        throw new RuntimeException();
                    }
                    // Prefers the service's base context. If that is null, it falls back to the
                    // static no-argument method named by contextClassName and contextMethodName. A
                    // non-null result is narrowed to its application context.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        baseContext = (Context) Class.forName(contextClassName).getMethod(contextMethodName)
                                .invoke(null, null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    int identity = ((Integer) Class.forName(idClassName).getMethod(idMethodName, Object.class)
                            .invoke(null, this)).intValue();
                    try {
                        // This build method takes (Context, int, int): the context, the identity,
                        // then the stage constant. It is cached under its own key.
                        Object[] buildArgs = new Object[3];
                        buildArgs[2] = -686484650;
                        buildArgs[1] = identity;
                        buildArgs[0] = baseContext;
                        Object buildMethod = ClassTable.memberCache.get(-1922529620);
                        if (buildMethod == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class ownerClass = (Class) ClassTable.loadClass((char) (1
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    15 - TextUtils.getOffsetBefore("", 0),
                                    3080 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte methodLength = (byte) nameData[80];
                            byte methodSeed = (byte) nameData[93];
                            Object[] methodName = new Object[1];
                            decodeName((byte) 77, methodLength, methodSeed, methodName);
                            buildMethod = ownerClass.getMethod((String) methodName[0], Context.class, int.class,
                                    int.class);
                            ClassTable.memberCache.put(-1922529620, buildMethod);
                        }
                        secondResult = (Object[]) ((Method) buildMethod).invoke(null, buildArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    // Only a result built with a non-null context is stored and stamped. A
                    // null-context result is used for this run but not kept for reuse.
                    if (baseContext != null) {
                        int step = opaqueCounter + 53;
                        opaqueState = step % 128;
                        int parity = step % 2;
                        Class resultClass = (Class) ClassTable.loadClass((char) View.resolveSizeAndState(0,
                                0, 0), View.resolveSize(0, 0) + 15, 3080 - KeyEvent.keyCodeFromString(""));
                        byte fieldOffset = (byte) -nameData[18];
                        byte nameLength = (byte) nameData[8];
                        byte nameSeed = (byte) nameData[52];
                        Object[] nameOut = new Object[1];
                        decodeName(fieldOffset, nameLength, nameSeed, nameOut);
                        resultClass.getField((String) nameOut[0]).set(null, secondResult);
                        long now;
                        try {
                            now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        Class stampClass = (Class) ClassTable.loadClass((char) (android.os.Process.getGidForName("")
                                + 1), KeyEvent.normalizeMetaState(0) + 15, 3080 - TextUtils.indexOf("", "", 0, 0));
                        byte stampLength = (byte) nameData[42];
                        byte stampSeed = (byte) nameData[8];
                        Object[] stampName = new Object[1];
                        // The stamp name is decoded with the same arguments as the read at the top
                        // of this stage, so the next run reads the value written here.
                        decodeName(secondaryOffset, stampLength, stampSeed, stampName);
                        stampClass.getField((String) stampName[0]).set(null, stamp);
                    }
                }
                // Both branches pass the token from index 3 through check and apply. The else
                // branch first evaluates the Toast expression, which aborts onCreate.
                int secondExpected = ((int[]) secondResult[1])[0];
                int secondActual = ((int[]) secondResult[0])[0];
                if (secondActual == secondExpected) {
                    int secondToken = ((int[]) secondResult[3])[0];
                    try {
                        Object[] tokenArgs = new Object[2];
                        tokenArgs[1] = 0;
                        tokenArgs[0] = secondToken;
                        Object checkMethod = ClassTable.memberCache.get(-891207596);
                        if (checkMethod == null) {
                            Class ownerClass = (Class) ClassTable.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), 15 - ExpandableListView.getPackedPositionType(0L),
                                    TextUtils.lastIndexOf("", '0', 0) + 3081);
                            byte methodLength = (byte) nameData[80];
                            byte methodSeed = (byte) nameData[93];
                            Object[] methodName = new Object[1];
                            decodeName((byte) 77, methodLength, methodSeed, methodName);
                            checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                            ClassTable.memberCache.put(-891207596, checkMethod);
                        }
                        int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                        Object[] applyArgs = new Object[2];
                        applyArgs[1] = handle;
                        applyArgs[0] = secondResult;
                        Object applyMethod = ClassTable.memberCache.get(1150798183);
                        if (applyMethod == null) {
                            char loaderKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            applyMethod = ((Class) ClassTable.loadClass(loaderKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 17,
                                    4319 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("CipherOutputStream", Object[].class, int.class);
                            ClassTable.memberCache.put(1150798183, applyMethod);
                        }
                        ((Method) applyMethod).invoke(null, applyArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                } else {
                    // For any int x, (x - 1) * x is even, and int overflow keeps that parity, so
                    // the divisor is 0. The division throws ArithmeticException before makeText
                    // runs.
                    Toast.makeText(null, secondActual / ((secondActual - 1) * secondActual % 2), 0).show();
                    int secondToken = ((int[]) secondResult[3])[0];
                    try {
                        Object[] tokenArgs = new Object[2];
                        tokenArgs[1] = 0;
                        tokenArgs[0] = secondToken;
                        Object checkMethod = ClassTable.memberCache.get(-891207596);
                        if (checkMethod == null) {
                            char loaderKey = (char) TextUtils.getOffsetAfter("", 0);
                            int span = 14 - ExpandableListView.getPackedPositionChild(0L);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class ownerClass = (Class) ClassTable.loadClass(loaderKey, span,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3079);
                            byte methodLength = (byte) nameData[80];
                            byte methodSeed = (byte) nameData[93];
                            Object[] methodName = new Object[1];
                            decodeName((byte) 77, methodLength, methodSeed, methodName);
                            checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                            ClassTable.memberCache.put(-891207596, checkMethod);
                        }
                        int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                        Object[] applyArgs = new Object[2];
                        applyArgs[1] = handle;
                        applyArgs[0] = secondResult;
                        Object applyMethod = ClassTable.memberCache.get(1150798183);
                        if (applyMethod == null) {
                            applyMethod = ((Class) ClassTable.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                    >> 16), 16 - View.getDefaultSize(0, 0), 4318 - ImageFormat.getBitsPerPixel(0)))
                                    .getMethod("CipherOutputStream", Object[].class, int.class);
                            ClassTable.memberCache.put(1150798183, applyMethod);
                        }
                        ((Method) applyMethod).invoke(null, applyArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                }
                // Stage three uses offset 77 with length byte 80 and seed byte 93 for its stamp
                // name, and its window is 1956.
                byte tertiaryOffset;
                Object[] thirdResult;
                thirdStage: {
                    thirdStale: {
                        try {
                            char marker = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class stampClass = (Class) ClassTable.loadClass(marker,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14,
                                    TextUtils.lastIndexOf("", '0', 0) + 3081);
                            tertiaryOffset = (byte) 77;
                            byte nameLength = (byte) nameData[80];
                            byte nameSeed = (byte) nameData[93];
                            Object[] nameOut = new Object[1];
                            decodeName(tertiaryOffset, nameLength, nameSeed, nameOut);
                            long stamp = stampClass.getField((String) nameOut[0]).getLong(null);
                            if (stamp == -1L) {
                                break thirdStale;
                            }
                            if (stamp + 1956L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName)
                                    .invoke(null)).longValue()) {
                                break thirdStale;
                            }
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        int step = opaqueState + 3;
                        opaqueCounter = step % 128;
                        Object applied;
                        // On the reuse path, the shared counter's parity picks the branch. An odd
                        // step passes 1 as the check method's second argument, and an even step
                        // passes 0. Both use the same constant and the same stored result.
                        if (step % 2 != 0) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class resultClass = (Class) ClassTable.loadClass((char) ((elapsedCpuTime
                                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), 15 - View.MeasureSpec.getSize(0),
                                    ImageFormat.getBitsPerPixel(0) + 3081);
                            byte nameLength = (byte) nameData[44];
                            byte nameSeed = (byte) nameData[93];
                            Object[] nameOut = new Object[1];
                            decodeName((byte) 91, nameLength, nameSeed, nameOut);
                            Object cachedResult = resultClass.getField((String) nameOut[0]).get(null);
                            try {
                                Object[] tokenArgs = new Object[2];
                                tokenArgs[1] = 1;
                                tokenArgs[0] = 577932472;
                                Object checkMethod = ClassTable.memberCache.get(-891207596);
                                if (checkMethod == null) {
                                    Class ownerClass = (Class) ClassTable.loadClass((char) (-1
                                            - TextUtils.indexOf("", '0', 0, 0)), 15 - KeyEvent.keyCodeFromString(""),
                                            3080 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte methodLength = (byte) nameData[80];
                                    byte methodSeed = (byte) nameData[93];
                                    Object[] methodName = new Object[1];
                                    // Offset 77 with bytes 80 and 93 decodes a method name here,
                                    // where earlier stages passed the literal 77.
                                    decodeName(tertiaryOffset, methodLength, methodSeed, methodName);
                                    checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                                    ClassTable.memberCache.put(-891207596, checkMethod);
                                }
                                int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                                Object[] applyArgs = new Object[2];
                                applyArgs[1] = handle;
                                applyArgs[0] = cachedResult;
                                Object applyMethod = ClassTable.memberCache.get(1150798183);
                                if (applyMethod == null) {
                                    applyMethod = ((Class) ClassTable.loadClass((char) (Color.rgb(0,
                                            0, 0) + 16777216), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 16,
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 4319))
                                            .getMethod("CipherOutputStream", Object[].class, int.class);
                                    ClassTable.memberCache.put(1150798183, applyMethod);
                                }
                                applied = ((Method) applyMethod).invoke(null, applyArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                        } else {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class resultClass = (Class) ClassTable.loadClass((char) ((packedPositionForChild
                                    < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                    14 - ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", "") + 3080);
                            byte nameLength = (byte) nameData[44];
                            byte nameSeed = (byte) nameData[93];
                            Object[] nameOut = new Object[1];
                            decodeName((byte) 91, nameLength, nameSeed, nameOut);
                            Object cachedResult = resultClass.getField((String) nameOut[0]).get(null);
                            try {
                                Object[] tokenArgs = new Object[2];
                                tokenArgs[1] = 0;
                                tokenArgs[0] = 577932472;
                                Object checkMethod = ClassTable.memberCache.get(-891207596);
                                if (checkMethod == null) {
                                    Class ownerClass = (Class) ClassTable.loadClass((char) (ViewConfiguration.getPressedStateDuration()
                                            >> 16), ImageFormat.getBitsPerPixel(0) + 16, Color.argb(0, 0, 0, 0) + 3080);
                                    byte methodLength = (byte) nameData[80];
                                    byte methodSeed = (byte) nameData[93];
                                    Object[] methodName = new Object[1];
                                    decodeName(tertiaryOffset, methodLength, methodSeed, methodName);
                                    checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                                    ClassTable.memberCache.put(-891207596, checkMethod);
                                }
                                int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                                Object[] applyArgs = new Object[2];
                                applyArgs[1] = handle;
                                applyArgs[0] = cachedResult;
                                Object applyMethod = ClassTable.memberCache.get(1150798183);
                                if (applyMethod == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    applyMethod = ((Class) ClassTable.loadClass((char) (1
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                            17
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            4319 - ExpandableListView.getPackedPositionType(0L)))
                                            .getMethod("CipherOutputStream", Object[].class, int.class);
                                    ClassTable.memberCache.put(1150798183, applyMethod);
                                }
                                applied = ((Method) applyMethod).invoke(null, applyArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                        }
                        try {
                            // The cast stays inside the try, so a non-array return becomes the
                            // failure and is unwrapped rather than escaping unchecked.
                            thirdResult = (Object[]) applied;
                            break thirdStage;
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        baseContext = (Context) Class.forName(contextClassName).getMethod(contextMethodName)
                                .invoke(null, null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    int identity = ((Integer) Class.forName(idClassName).getMethod(idMethodName, Object.class)
                            .invoke(null, this)).intValue();
                    try {
                        Object[] buildArgs = new Object[3];
                        buildArgs[2] = 577932472;
                        buildArgs[1] = identity;
                        buildArgs[0] = baseContext;
                        Object buildMethod = ClassTable.memberCache.get(1578499418);
                        if (buildMethod == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class ownerClass = (Class) ClassTable.loadClass((char) ((packedPositionForChild
                                    < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                    15 - View.combineMeasuredStates(0, 0),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 3080);
                            byte methodOffset = (byte) -nameData[18];
                            byte methodLength = (byte) nameData[8];
                            byte methodSeed = (byte) nameData[52];
                            Object[] methodName = new Object[1];
                            decodeName(methodOffset, methodLength, methodSeed, methodName);
                            buildMethod = ownerClass.getMethod((String) methodName[0], Context.class, int.class,
                                    int.class);
                            ClassTable.memberCache.put(1578499418, buildMethod);
                        }
                        // This result is stored only when a context was obtained, mirroring stage
                        // two.
                        thirdResult = (Object[]) ((Method) buildMethod).invoke(null, buildArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    if (baseContext != null) {
                        int step = opaqueState + 63;
                        opaqueCounter = step % 128;
                        int parity = step % 2;
                        char marker = (char) (48 - AndroidCharacter.getMirror('0'));
                        int span = android.os.Process.getGidForName("") + 16;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class resultClass = (Class) ClassTable.loadClass(marker, span,
                                3081 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte nameLength = (byte) nameData[44];
                        byte nameSeed = (byte) nameData[93];
                        Object[] nameOut = new Object[1];
                        decodeName((byte) 91, nameLength, nameSeed, nameOut);
                        resultClass.getField((String) nameOut[0]).set(null, thirdResult);
                        long now;
                        try {
                            now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        char stampKey = (char) TextUtils.indexOf("", "", 0);
                        float length = PointF.length(0.0F, 0.0F);
                        Class stampClass = (Class) ClassTable.loadClass(stampKey,
                                15 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                3080 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte stampLength = (byte) nameData[80];
                        byte stampSeed = (byte) nameData[93];
                        Object[] stampName = new Object[1];
                        decodeName(tertiaryOffset, stampLength, stampSeed, stampName);
                        stampClass.getField((String) stampName[0]).set(null, stamp);
                    }
                }
                // On a mismatch, onCreate stops here with an exception, before super.onCreate().
                int thirdExpected = ((int[]) thirdResult[1])[0];
                if (((int[]) thirdResult[0])[0] != thirdExpected) {
                    throw null;
                }
                int thirdToken = ((int[]) thirdResult[3])[0];
                try {
                    Object[] tokenArgs = new Object[2];
                    tokenArgs[1] = 0;
                    tokenArgs[0] = thirdToken;
                    Object checkMethod = ClassTable.memberCache.get(-891207596);
                    if (checkMethod == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class ownerClass = (Class) ClassTable.loadClass((char) ((elapsedRealtimeNanos
                                < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                15 - (ViewConfiguration.getWindowTouchSlop() >> 8), 3080 - Color.blue(0));
                        byte methodLength = (byte) nameData[80];
                        byte methodSeed = (byte) nameData[93];
                        Object[] methodName = new Object[1];
                        decodeName(tertiaryOffset, methodLength, methodSeed, methodName);
                        checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                        ClassTable.memberCache.put(-891207596, checkMethod);
                    }
                    int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                    Object[] applyArgs = new Object[2];
                    applyArgs[1] = handle;
                    applyArgs[0] = thirdResult;
                    Object applyMethod = ClassTable.memberCache.get(1150798183);
                    if (applyMethod == null) {
                        applyMethod = ((Class) ClassTable.loadClass((char) KeyEvent.keyCodeFromString(""),
                                TextUtils.getOffsetBefore("", 0) + 16, View.resolveSize(0, 0) + 4319))
                                .getMethod("CipherOutputStream", Object[].class, int.class);
                        ClassTable.memberCache.put(1150798183, applyMethod);
                    }
                    ((Method) applyMethod).invoke(null, applyArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break failed;
                }
                // Service.onCreate is invoked only after stages one to three pass. An earlier
                // failure leaves the base class callback unrun.
                super.onCreate();
                Object[] fourthResult;
                // Stage four uses three-int check and build signatures and a second apply method
                // named JcePasswordAuthenticatedRecipient1. Its stamp and result field names are
                // decoded with the same arguments attachBaseContext uses, so a fresh result stored
                // there can be reused here.
                fourthStage: {
                    fourthStale: {
                        try {
                            Class stampClass = (Class) ClassTable.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                    + 1), KeyEvent.normalizeMetaState(0) + 28, 3132 - TextUtils.indexOf("", '0'));
                            byte nameLength = (byte) nameData[80];
                            byte nameSeed = (byte) nameData[93];
                            Object[] nameOut = new Object[1];
                            decodeName(tertiaryOffset, nameLength, nameSeed, nameOut);
                            long stamp = stampClass.getField((String) nameOut[0]).getLong(null);
                            if (stamp == -1L) {
                                break fourthStale;
                            }
                            if (stamp + 1995L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName)
                                    .invoke(null)).longValue()) {
                                break fourthStale;
                            }
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        Class resultClass = (Class) ClassTable.loadClass((char) TextUtils.indexOf("",
                                "", 0, 0), 28 - KeyEvent.normalizeMetaState(0), 3133 - TextUtils.getOffsetBefore("", 0));
                        byte nameLength = (byte) nameData[42];
                        byte nameSeed = (byte) nameData[12];
                        Object[] nameOut = new Object[1];
                        decodeName(primaryOffset, nameLength, nameSeed, nameOut);
                        Object cachedResult = resultClass.getField((String) nameOut[0]).get(null);
                        try {
                            Object[] tokenArgs = new Object[3];
                            // Token arguments are the stage constant, 0 and 11, matching the
                            // three-int check signature cached under key 242089005.
                            tokenArgs[2] = 11;
                            tokenArgs[1] = 0;
                            tokenArgs[0] = 284134534;
                            Object checkMethod = ClassTable.memberCache.get(242089005);
                            if (checkMethod == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class ownerClass = (Class) ClassTable.loadClass((char) (minVolume
                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        28 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        3133 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte methodLength = (byte) nameData[44];
                                byte methodSeed = (byte) nameData[93];
                                Object[] methodName = new Object[1];
                                decodeName((byte) 91, methodLength, methodSeed, methodName);
                                checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class,
                                        int.class);
                                ClassTable.memberCache.put(242089005, checkMethod);
                            }
                            int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                            Object[] applyArgs = new Object[2];
                            applyArgs[1] = handle;
                            applyArgs[0] = cachedResult;
                            Object applyMethod = ClassTable.memberCache.get(1450390923);
                            if (applyMethod == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                applyMethod = ((Class) ClassTable.loadClass((char) ((uptimeMillis
                                        < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10635),
                                        20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        4335 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                                ClassTable.memberCache.put(1450390923, applyMethod);
                            }
                            fourthResult = (Object[]) ((Method) applyMethod).invoke(null, applyArgs);
                            break fourthStage;
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        int step = opaqueState + 15;
                        opaqueCounter = step % 128;
                        // Both ternary arms resolve the same method, so parity only changes the
                        // shared counter, not which context factory is called.
                        baseContext = (Context) (step % 2 != 0 ? Class.forName(contextClassName).getMethod(contextMethodName)
                                : Class.forName(contextClassName).getMethod(contextMethodName)).invoke(null, null);
                    }
                    if (baseContext != null) {
                        int step = opaqueState + 115;
                        opaqueCounter = step % 128;
                        int parity = step % 2;
                        baseContext = baseContext.getApplicationContext();
                    }
                    int identity = ((Integer) Class.forName(idClassName).getMethod(idMethodName, Object.class)
                            .invoke(null, this)).intValue();
                    try {
                        // An option object is constructed from a single int constructor with this
                        // constant. It is passed as the fourth build argument, whose parameter
                        // type comes from a separately loaded class.
                        Object[] ctorArgs = {271728612};
                        Object constructor = ClassTable.memberCache.get(-544718636);
                        if (constructor == null) {
                            constructor = ((Class) ClassTable.loadClass((char) Gravity.getAbsoluteGravity(0,
                                    0), TextUtils.lastIndexOf("", '0', 0, 0) + 19,
                                    3114 - TextUtils.lastIndexOf("", '0'))).getDeclaredConstructor(int.class);
                            ClassTable.memberCache.put(-544718636, constructor);
                        }
                        Object option = ((Constructor) constructor).newInstance(ctorArgs);
                        Object[] buildArgs = new Object[5];
                        buildArgs[4] = 284134534;
                        buildArgs[3] = option;
                        buildArgs[2] = 0;
                        buildArgs[1] = identity;
                        buildArgs[0] = baseContext;
                        Object buildMethod = ClassTable.memberCache.get(-564758825);
                        if (buildMethod == null) {
                            Class ownerClass = (Class) ClassTable.loadClass((char) (TextUtils.lastIndexOf("",
                                    '0', 0, 0) + 1), 28 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3133);
                            byte methodLength = (byte) nameData[80];
                            byte methodSeed = (byte) nameData[93];
                            Object[] methodName = new Object[1];
                            decodeName(tertiaryOffset, methodLength, methodSeed, methodName);
                            String name = (String) methodName[0];
                            // The fourth parameter type is resolved at lookup time. The signature
                            // is Context, int, int, that loaded class, int, in that order.
                            Class[] parameterTypes = new Class[5];
                            parameterTypes[0] = Context.class;
                            parameterTypes[1] = int.class;
                            parameterTypes[2] = int.class;
                            parameterTypes[3] = (Class) ClassTable.loadClass((char) (46196
                                    - View.MeasureSpec.makeMeasureSpec(0, 0)), 63 - TextUtils.getOffsetAfter("", 0),
                                    3322 - TextUtils.lastIndexOf("", '0'));
                            parameterTypes[4] = int.class;
                            buildMethod = ownerClass.getMethod(name, parameterTypes);
                            ClassTable.memberCache.put(-564758825, buildMethod);
                        }
                        fourthResult = (Object[]) ((Method) buildMethod).invoke(null, buildArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    if (baseContext != null) {
                        Class resultClass = (Class) ClassTable.loadClass((char) TextUtils.getOffsetBefore("",
                                0), KeyEvent.getDeadChar(0, 0) + 28, 3133 - TextUtils.indexOf("", ""));
                        byte nameLength = (byte) nameData[42];
                        byte nameSeed = (byte) nameData[12];
                        Object[] nameOut = new Object[1];
                        decodeName(primaryOffset, nameLength, nameSeed, nameOut);
                        resultClass.getField((String) nameOut[0]).set(null, fourthResult);
                        long now;
                        try {
                            now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        char stampKey = (char) Drawable.resolveOpacity(0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class stampClass = (Class) ClassTable.loadClass(stampKey,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 29,
                                3133 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte stampLength = (byte) nameData[80];
                        byte stampSeed = (byte) nameData[93];
                        Object[] stampName = new Object[1];
                        decodeName(tertiaryOffset, stampLength, stampSeed, stampName);
                        stampClass.getField((String) stampName[0]).set(null, stamp);
                    }
                }
                // This stage reads its token from index 2, not index 3, so the result layout
                // differs from the earlier stages.
                int fourthExpected = ((int[]) fourthResult[1])[0];
                if (((int[]) fourthResult[0])[0] != fourthExpected) {
                    throw null;
                }
                int fourthToken = ((int[]) fourthResult[2])[0];
                try {
                    Object[] tokenArgs = new Object[3];
                    tokenArgs[2] = 11;
                    tokenArgs[1] = 0;
                    tokenArgs[0] = fourthToken;
                    Object checkMethod = ClassTable.memberCache.get(242089005);
                    if (checkMethod == null) {
                        Class ownerClass = (Class) ClassTable.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                                >> 16), 28 - View.combineMeasuredStates(0, 0), 3133 - View.MeasureSpec.getSize(0));
                        byte methodLength = (byte) nameData[44];
                        byte methodSeed = (byte) nameData[93];
                        Object[] methodName = new Object[1];
                        decodeName((byte) 91, methodLength, methodSeed, methodName);
                        checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class, int.class);
                        ClassTable.memberCache.put(242089005, checkMethod);
                    }
                    int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                    Object[] applyArgs = new Object[2];
                    applyArgs[1] = handle;
                    applyArgs[0] = fourthResult;
                    Object applyMethod = ClassTable.memberCache.get(1450390923);
                    if (applyMethod == null) {
                        applyMethod = ((Class) ClassTable.loadClass((char) ((ViewConfiguration.getTouchSlop()
                                >> 8) + 10636), KeyEvent.normalizeMetaState(0) + 19,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 4336))
                                .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                        ClassTable.memberCache.put(1450390923, applyMethod);
                    }
                    ((Method) applyMethod).invoke(null, applyArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break failed;
                }
                // Stage five has a window of 2009. Its rebuild path adds a one-element String[]
                // built from the package name.
                Object[] fifthResult;
                fifthStage: {
                    fifthStale: {
                        try {
                            Class stampClass = (Class) ClassTable.loadClass((char) (AndroidCharacter.getMirror('0')
                                    + 50594), 3 - (KeyEvent.getMaxKeyCode() >> 16), Color.argb(0, 0, 0, 0) + 3033);
                            byte nameLength = (byte) nameData[42];
                            byte nameSeed = (byte) nameData[8];
                            Object[] nameOut = new Object[1];
                            decodeName(secondaryOffset, nameLength, nameSeed, nameOut);
                            long stamp = stampClass.getField((String) nameOut[0]).getLong(null);
                            if (stamp == -1L) {
                                break fifthStale;
                            }
                            if (stamp + 2009L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName)
                                    .invoke(null)).longValue()) {
                                break fifthStale;
                            }
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        Class resultClass = (Class) ClassTable.loadClass((char) (50641
                                - MotionEvent.axisFromString("")), TextUtils.indexOf("", '0') + 4,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3033);
                        byte nameLength = (byte) nameData[80];
                        byte nameSeed = (byte) nameData[93];
                        Object[] nameOut = new Object[1];
                        decodeName(tertiaryOffset, nameLength, nameSeed, nameOut);
                        Object cachedResult = resultClass.getField((String) nameOut[0]).get(null);
                        try {
                            Object[] tokenArgs = new Object[2];
                            tokenArgs[1] = 0;
                            tokenArgs[0] = -1020197237;
                            Object checkMethod = ClassTable.memberCache.get(-879205740);
                            if (checkMethod == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                Class ownerClass = (Class) ClassTable.loadClass((char) (50642
                                        - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                        TextUtils.indexOf("", '0') + 4, TextUtils.indexOf("", "") + 3033);
                                byte methodOffset = (byte) -nameData[18];
                                byte methodLength = (byte) nameData[8];
                                byte methodSeed = (byte) nameData[52];
                                Object[] methodName = new Object[1];
                                decodeName(methodOffset, methodLength, methodSeed, methodName);
                                checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                                ClassTable.memberCache.put(-879205740, checkMethod);
                            }
                            int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                            Object[] applyArgs = new Object[2];
                            applyArgs[1] = handle;
                            applyArgs[0] = cachedResult;
                            Object applyMethod = ClassTable.memberCache.get(188944842);
                            if (applyMethod == null) {
                                char loaderKey = (char) (53292 - Color.alpha(0));
                                float maxVolume = AudioTrack.getMaxVolume();
                                applyMethod = ((Class) ClassTable.loadClass(loaderKey,
                                        22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        4249 - TextUtils.indexOf("", "", 0, 0)))
                                        .getMethod("CipherOutputStream", Object[].class, int.class);
                                ClassTable.memberCache.put(188944842, applyMethod);
                            }
                            fifthResult = (Object[]) ((Method) applyMethod).invoke(null, applyArgs);
                            break fifthStage;
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        baseContext = (Context) Class.forName(contextClassName).getMethod(contextMethodName)
                                .invoke(null, null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    int identity = ((Integer) Class.forName(idClassName).getMethod(idMethodName, Object.class)
                            .invoke(null, this)).intValue();
                    byte[] packageBytes = {};
                    // The offset is the code point at index 16 of the package name, plus 25. A
                    // package name shorter than 17 characters throws
                    // StringIndexOutOfBoundsException, and renaming the package changes the
                    // decoded string.
                    int packageOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(16) + 25;
                    String[] names = new String[1];
                    Object[] packageOut = new Object[1];
                    decodeString(null, packageBytes, packageOffset, null, packageOut);
                    names[0] = (String) packageOut[0];
                    try {
                        // Build arguments are the context, the names array, the identity, 0 and
                        // the stage constant, matching the (Context, String[], int, int, int)
                        // signature resolved below.
                        Object[] buildArgs = new Object[5];
                        buildArgs[4] = -1020197237;
                        buildArgs[3] = 0;
                        buildArgs[2] = identity;
                        buildArgs[1] = names;
                        buildArgs[0] = baseContext;
                        Object buildMethod = ClassTable.memberCache.get(-1476395468);
                        if (buildMethod == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class ownerClass = (Class) ClassTable.loadClass((char) ((uptimeMillis
                                    < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 50641), 3 - Color.green(0),
                                    3033 - TextUtils.indexOf("", ""));
                            byte methodLength = (byte) nameData[44];
                            byte methodSeed = (byte) nameData[93];
                            Object[] methodName = new Object[1];
                            decodeName((byte) 91, methodLength, methodSeed, methodName);
                            buildMethod = ownerClass.getMethod((String) methodName[0], Context.class, String[].class,
                                    int.class, int.class, int.class);
                            ClassTable.memberCache.put(-1476395468, buildMethod);
                        }
                        fifthResult = (Object[]) ((Method) buildMethod).invoke(null, buildArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    int readExpected = ((int[]) fifthResult[1])[0];
                    int readActual = ((int[]) fifthResult[0])[0];
                    // Storage again happens only with a non-null context, so the next run can
                    // reuse only context-backed results.
                    if (baseContext != null) {
                        char marker = (char) (50641 - TextUtils.lastIndexOf("", '0'));
                        int span = (android.os.Process.myPid() >> 22) + 3;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class resultClass = (Class) ClassTable.loadClass(marker, span,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3033);
                        byte nameLength = (byte) nameData[80];
                        byte nameSeed = (byte) nameData[93];
                        Object[] nameOut = new Object[1];
                        decodeName(tertiaryOffset, nameLength, nameSeed, nameOut);
                        resultClass.getField((String) nameOut[0]).set(null, fifthResult);
                        long now;
                        try {
                            now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char stampKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 50641);
                        int stampSpan = TextUtils.indexOf("", '0') + 4;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class stampClass = (Class) ClassTable.loadClass(stampKey, stampSpan,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3032);
                        byte stampLength = (byte) nameData[42];
                        byte stampSeed = (byte) nameData[8];
                        Object[] stampName = new Object[1];
                        decodeName(secondaryOffset, stampLength, stampSeed, stampName);
                        stampClass.getField((String) stampName[0]).set(null, stamp);
                    }
                }
                int fifthExpected = ((int[]) fifthResult[1])[0];
                int fifthActual = ((int[]) fifthResult[0])[0];
                // As in stage two, a match runs check and apply on the index 2 token. A mismatch
                // reaches the zero-divisor division first.
                if (fifthActual == fifthExpected) {
                    int fifthToken = ((int[]) fifthResult[2])[0];
                    try {
                        Object[] tokenArgs = new Object[2];
                        tokenArgs[1] = 0;
                        tokenArgs[0] = fifthToken;
                        Object checkMethod = ClassTable.memberCache.get(-879205740);
                        if (checkMethod == null) {
                            char loaderKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 50642);
                            int span = 3 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class ownerClass = (Class) ClassTable.loadClass(loaderKey, span,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3034);
                            byte methodOffset = (byte) -nameData[18];
                            byte methodLength = (byte) nameData[8];
                            byte methodSeed = (byte) nameData[52];
                            Object[] methodName = new Object[1];
                            decodeName(methodOffset, methodLength, methodSeed, methodName);
                            checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                            ClassTable.memberCache.put(-879205740, checkMethod);
                        }
                        int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                        Object[] applyArgs = new Object[2];
                        applyArgs[1] = handle;
                        applyArgs[0] = fifthResult;
                        Object applyMethod = ClassTable.memberCache.get(188944842);
                        if (applyMethod == null) {
                            applyMethod = ((Class) ClassTable.loadClass((char) (53292
                                    - TextUtils.indexOf("", "")), Color.alpha(0) + 21,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 4249))
                                    .getMethod("CipherOutputStream", Object[].class, int.class);
                            ClassTable.memberCache.put(188944842, applyMethod);
                        }
                        ((Method) applyMethod).invoke(null, applyArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                } else {
                    // The divisor is (x - 1) * x % 2, which is 0 for every int, so this line
                    // throws ArithmeticException.
                    Toast.makeText(null, fifthActual / ((fifthActual - 1) * fifthActual % 2), 0).show();
                    int fifthToken = ((int[]) fifthResult[2])[0];
                    try {
                        Object[] tokenArgs = new Object[2];
                        tokenArgs[1] = 0;
                        tokenArgs[0] = fifthToken;
                        Object checkMethod = ClassTable.memberCache.get(-879205740);
                        if (checkMethod == null) {
                            char loaderKey = (char) (50642 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            int span = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class ownerClass = (Class) ClassTable.loadClass(loaderKey, span,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3032);
                            byte methodOffset = (byte) -nameData[18];
                            byte methodLength = (byte) nameData[8];
                            byte methodSeed = (byte) nameData[52];
                            Object[] methodName = new Object[1];
                            decodeName(methodOffset, methodLength, methodSeed, methodName);
                            checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                            ClassTable.memberCache.put(-879205740, checkMethod);
                        }
                        int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                        Object[] applyArgs = new Object[2];
                        applyArgs[1] = handle;
                        applyArgs[0] = fifthResult;
                        Object applyMethod = ClassTable.memberCache.get(188944842);
                        if (applyMethod == null) {
                            applyMethod = ((Class) ClassTable.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 53292), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21,
                                    (android.os.Process.myTid() >> 22) + 4249))
                                    .getMethod("CipherOutputStream", Object[].class, int.class);
                            ClassTable.memberCache.put(188944842, applyMethod);
                        }
                        ((Method) applyMethod).invoke(null, applyArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                }
                // Stage six has a window of 2016, and its apply method is named getCheckAfter. It
                // follows the same store-only-with-context rule.
                Object[] sixthResult;
                sixthStage: {
                    sixthStale: {
                        try {
                            Class stampClass = (Class) ClassTable.loadClass((char) View.resolveSize(0,
                                    0), View.getDefaultSize(0, 0) + 3, 4137 - KeyEvent.getDeadChar(0, 0));
                            byte nameLength = (byte) nameData[42];
                            byte nameSeed = (byte) nameData[12];
                            Object[] nameOut = new Object[1];
                            decodeName(primaryOffset, nameLength, nameSeed, nameOut);
                            long stamp = stampClass.getField((String) nameOut[0]).getLong(null);
                            if (stamp == -1L) {
                                break sixthStale;
                            }
                            if (stamp + 2016L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName)
                                    .invoke(null)).longValue()) {
                                break sixthStale;
                            }
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        Class resultClass = (Class) ClassTable.loadClass((char) (ViewConfiguration.getScrollBarSize()
                                >> 8), 2 - ExpandableListView.getPackedPositionChild(0L),
                                4136 - ImageFormat.getBitsPerPixel(0));
                        byte nameLength = (byte) nameData[80];
                        byte nameSeed = (byte) nameData[93];
                        Object[] nameOut = new Object[1];
                        decodeName(tertiaryOffset, nameLength, nameSeed, nameOut);
                        Object cachedResult = resultClass.getField((String) nameOut[0]).get(null);
                        try {
                            Object[] tokenArgs = new Object[2];
                            tokenArgs[1] = 0;
                            tokenArgs[0] = -138325220;
                            Object checkMethod = ClassTable.memberCache.get(-1967548281);
                            if (checkMethod == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char loaderKey = (char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                int span = 20 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class ownerClass = (Class) ClassTable.loadClass(loaderKey, span,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3014);
                                byte methodLength = (byte) nameData[42];
                                byte methodSeed = (byte) nameData[8];
                                Object[] methodName = new Object[1];
                                decodeName(secondaryOffset, methodLength, methodSeed, methodName);
                                checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                                ClassTable.memberCache.put(-1967548281, checkMethod);
                            }
                            int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                            Object[] applyArgs = new Object[2];
                            applyArgs[1] = handle;
                            applyArgs[0] = cachedResult;
                            Object applyMethod = ClassTable.memberCache.get(-1461154117);
                            if (applyMethod == null) {
                                applyMethod = ((Class) ClassTable.loadClass((char) (29132
                                        - ExpandableListView.getPackedPositionType(0L)),
                                        TextUtils.lastIndexOf("", '0') + 46, 4354 - View.resolveSize(0, 0)))
                                        .getMethod("getCheckAfter", Object[].class, int.class);
                                ClassTable.memberCache.put(-1461154117, applyMethod);
                            }
                            sixthResult = (Object[]) ((Method) applyMethod).invoke(null, applyArgs);
                            break sixthStage;
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        int step = opaqueState + 61;
                        opaqueCounter = step % 128;
                        int parity = step % 2;
                        baseContext = (Context) Class.forName(contextClassName).getMethod(contextMethodName)
                                .invoke(null, null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    int identity = ((Integer) Class.forName(idClassName).getMethod(idMethodName, Object.class)
                            .invoke(null, this)).intValue();
                    try {
                        Object[] buildArgs = new Object[3];
                        buildArgs[2] = -138325220;
                        buildArgs[1] = identity;
                        buildArgs[0] = baseContext;
                        Object buildMethod = ClassTable.memberCache.get(1735840490);
                        if (buildMethod == null) {
                            char loaderKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            int span = 3 - (android.os.Process.myTid() >> 22);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class ownerClass = (Class) ClassTable.loadClass(loaderKey, span,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 4136);
                            byte methodLength = (byte) nameData[42];
                            byte methodSeed = (byte) nameData[12];
                            Object[] methodName = new Object[1];
                            decodeName(primaryOffset, methodLength, methodSeed, methodName);
                            buildMethod = ownerClass.getMethod((String) methodName[0], Context.class, int.class,
                                    int.class);
                            ClassTable.memberCache.put(1735840490, buildMethod);
                        }
                        sixthResult = (Object[]) ((Method) buildMethod).invoke(null, buildArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    if (baseContext != null) {
                        Class resultClass = (Class) ClassTable.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                >> 16), 2 - ImageFormat.getBitsPerPixel(0), 4137 - TextUtils.getCapsMode("", 0, 0));
                        byte nameLength = (byte) nameData[80];
                        byte nameSeed = (byte) nameData[93];
                        Object[] nameOut = new Object[1];
                        decodeName(tertiaryOffset, nameLength, nameSeed, nameOut);
                        resultClass.getField((String) nameOut[0]).set(null, sixthResult);
                        long now;
                        try {
                            now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        Class stampClass = (Class) ClassTable.loadClass((char) (-1
                                - MotionEvent.axisFromString("")), 3 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                4137 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte stampLength = (byte) nameData[42];
                        byte stampSeed = (byte) nameData[12];
                        Object[] stampName = new Object[1];
                        decodeName(primaryOffset, stampLength, stampSeed, stampName);
                        stampClass.getField((String) stampName[0]).set(null, stamp);
                    }
                }
                int sixthExpected = ((int[]) sixthResult[1])[0];
                int sixthActual = ((int[]) sixthResult[0])[0];
                // On a mismatch, onCreate throws a RuntimeException carrying the actual value.
                // Otherwise the index 2 token goes through check and apply.
                if (sixthActual != sixthExpected) {
                    throw new RuntimeException(String.valueOf(sixthActual));
                }
                int sixthToken = ((int[]) sixthResult[2])[0];
                try {
                    Object[] tokenArgs = new Object[2];
                    tokenArgs[1] = 0;
                    tokenArgs[0] = sixthToken;
                    Object checkMethod = ClassTable.memberCache.get(-1967548281);
                    if (checkMethod == null) {
                        Class ownerClass = (Class) ClassTable.loadClass((char) View.resolveSizeAndState(0,
                                0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 20,
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3013);
                        byte methodLength = (byte) nameData[42];
                        byte methodSeed = (byte) nameData[8];
                        Object[] methodName = new Object[1];
                        decodeName(secondaryOffset, methodLength, methodSeed, methodName);
                        checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                        ClassTable.memberCache.put(-1967548281, checkMethod);
                    }
                    int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                    Object[] applyArgs = new Object[2];
                    applyArgs[1] = handle;
                    applyArgs[0] = sixthResult;
                    Object applyMethod = ClassTable.memberCache.get(-1461154117);
                    if (applyMethod == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long uptimeAgain = SystemClock.uptimeMillis();
                        applyMethod = ((Class) ClassTable.loadClass((char) ((uptimeMillis < 0L ? -1
                                : uptimeMillis == 0L ? 0 : 1) + 29131),
                                46 - (uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1),
                                4353 - android.os.Process.getGidForName("")))
                                .getMethod("getCheckAfter", Object[].class, int.class);
                        ClassTable.memberCache.put(-1461154117, applyMethod);
                    }
                    ((Method) applyMethod).invoke(null, applyArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break failed;
                }
                // Stage seven has a window of 1866 and needs no context. Its rebuild passes
                // identity, 0 and the constant, and its result and stamp are always stored. The
                // names match attachBaseContext's second stage.
                Object[] seventhResult;
                seventhStage: {
                    seventhStale: {
                        try {
                            char marker = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 45396);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class stampClass = (Class) ClassTable.loadClass(marker,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 3, Gravity.getAbsoluteGravity(0, 0) + 3095);
                            byte nameLength = (byte) nameData[42];
                            byte nameSeed = (byte) nameData[8];
                            Object[] nameOut = new Object[1];
                            decodeName(secondaryOffset, nameLength, nameSeed, nameOut);
                            long stamp = stampClass.getField((String) nameOut[0]).getLong(null);
                            if (stamp == -1L) {
                                break seventhStale;
                            }
                            if (stamp + 1866L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName)
                                    .invoke(null)).longValue()) {
                                break seventhStale;
                            }
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        Class resultClass = (Class) ClassTable.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24) + 45396), (android.os.Process.myTid() >> 22) + 3,
                                3094 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte nameLength = (byte) nameData[80];
                        byte nameSeed = (byte) nameData[93];
                        Object[] nameOut = new Object[1];
                        decodeName(tertiaryOffset, nameLength, nameSeed, nameOut);
                        Object cachedResult = resultClass.getField((String) nameOut[0]).get(null);
                        try {
                            Object[] tokenArgs = new Object[2];
                            tokenArgs[1] = 0;
                            tokenArgs[0] = -425118075;
                            Object checkMethod = ClassTable.memberCache.get(1529315693);
                            if (checkMethod == null) {
                                Class ownerClass = (Class) ClassTable.loadClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16) + 45396), View.combineMeasuredStates(0, 0) + 3,
                                        3095 - (ViewConfiguration.getEdgeSlop() >> 16));
                                byte methodLength = (byte) nameData[42];
                                byte methodSeed = (byte) nameData[12];
                                Object[] methodName = new Object[1];
                                decodeName(primaryOffset, methodLength, methodSeed, methodName);
                                checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                                ClassTable.memberCache.put(1529315693, checkMethod);
                            }
                            int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                            Object[] applyArgs = new Object[2];
                            applyArgs[1] = handle;
                            applyArgs[0] = cachedResult;
                            Object applyMethod = ClassTable.memberCache.get(1646435186);
                            if (applyMethod == null) {
                                char loaderKey = (char) (58787 - View.MeasureSpec.getSize(0));
                                float minVolume = AudioTrack.getMinVolume();
                                applyMethod = ((Class) ClassTable.loadClass(loaderKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27,
                                        TextUtils.lastIndexOf("", '0', 0) + 4293))
                                        .getMethod("getCheckAfter", Object[].class, int.class);
                                ClassTable.memberCache.put(1646435186, applyMethod);
                            }
                            seventhResult = (Object[]) ((Method) applyMethod).invoke(null, applyArgs);
                            break seventhStage;
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    int identity = ((Integer) Class.forName(idClassName).getMethod(idMethodName, Object.class)
                            .invoke(null, this)).intValue();
                    try {
                        Object[] buildArgs = new Object[3];
                        buildArgs[2] = -425118075;
                        buildArgs[1] = 0;
                        buildArgs[0] = identity;
                        Object buildMethod = ClassTable.memberCache.get(-77371215);
                        if (buildMethod == null) {
                            char loaderKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 45397);
                            float minVolume = AudioTrack.getMinVolume();
                            Class ownerClass = (Class) ClassTable.loadClass(loaderKey,
                                    3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    3095 - View.combineMeasuredStates(0, 0));
                            byte methodLength = (byte) nameData[42];
                            byte methodSeed = (byte) nameData[8];
                            Object[] methodName = new Object[1];
                            decodeName(secondaryOffset, methodLength, methodSeed, methodName);
                            buildMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class, int.class);
                            ClassTable.memberCache.put(-77371215, buildMethod);
                        }
                        seventhResult = (Object[]) ((Method) buildMethod).invoke(null, buildArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    // Storing is unconditional here because this stage never obtains a context.
                    char marker = (char) (45396 - Color.blue(0));
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class resultClass = (Class) ClassTable.loadClass(marker,
                            4 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (ViewConfiguration.getTapTimeout() >> 16) + 3095);
                    byte nameLength = (byte) nameData[80];
                    byte nameSeed = (byte) nameData[93];
                    Object[] nameOut = new Object[1];
                    decodeName(tertiaryOffset, nameLength, nameSeed, nameOut);
                    resultClass.getField((String) nameOut[0]).set(null, seventhResult);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null))
                                .longValue();
                    } catch (Exception caught) {
                        throw new RuntimeException();
                    }
                    Long stamp = now;
                    char stampKey = (char) (45396 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int stampSpan = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
                    float length = PointF.length(0.0F, 0.0F);
                    Class stampClass = (Class) ClassTable.loadClass(stampKey, stampSpan,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3095);
                    byte stampLength = (byte) nameData[42];
                    byte stampSeed = (byte) nameData[8];
                    Object[] stampName = new Object[1];
                    decodeName(secondaryOffset, stampLength, stampSeed, stampName);
                    stampClass.getField((String) stampName[0]).set(null, stamp);
                }
                int seventhExpected = ((int[]) seventhResult[1])[0];
                if (((int[]) seventhResult[0])[0] == seventhExpected) {
                    int step = opaqueCounter + 119;
                    opaqueState = step % 128;
                    int parity = step % 2;
                    // This layout carries the token at index 9. Indexes 2 to 8 hold Strings, which
                    // are read when the comparison fails.
                    int seventhToken = ((int[]) seventhResult[9])[0];
                    try {
                        Object[] tokenArgs = new Object[2];
                        tokenArgs[1] = 0;
                        tokenArgs[0] = seventhToken;
                        Object checkMethod = ClassTable.memberCache.get(1529315693);
                        if (checkMethod == null) {
                            Class ownerClass = (Class) ClassTable.loadClass((char) (Color.green(0)
                                    + 45396), (KeyEvent.getMaxKeyCode() >> 16) + 3,
                                    TextUtils.getCapsMode("", 0, 0) + 3095);
                            byte methodLength = (byte) nameData[42];
                            byte methodSeed = (byte) nameData[12];
                            Object[] methodName = new Object[1];
                            decodeName(primaryOffset, methodLength, methodSeed, methodName);
                            checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                            ClassTable.memberCache.put(1529315693, checkMethod);
                        }
                        int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                        Object[] applyArgs = new Object[2];
                        applyArgs[1] = handle;
                        applyArgs[0] = seventhResult;
                        Object applyMethod = ClassTable.memberCache.get(1646435186);
                        if (applyMethod == null) {
                            applyMethod = ((Class) ClassTable.loadClass((char) (Color.rgb(0, 0, 0)
                                    + 16836003), TextUtils.indexOf("", '0', 0, 0) + 28,
                                    4292 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("getCheckAfter", Object[].class, int.class);
                            ClassTable.memberCache.put(1646435186, applyMethod);
                        }
                        ((Method) applyMethod).invoke(null, applyArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    // This is the only normal exit from onCreate. The helper's zza() runs after
                    // every stage has passed.
                    zza().zza();
                    return;
                }
                // On a mismatch, the seven Strings at indexes 2 to 8 are cast, which fails if any
                // of them is not a String, and then an exception ends onCreate.
                List details = new ArrayList<>();
                details.add((String) seventhResult[2]);
                details.add((String) seventhResult[3]);
                details.add((String) seventhResult[4]);
                details.add((String) seventhResult[5]);
                details.add((String) seventhResult[6]);
                details.add((String) seventhResult[7]);
                details.add((String) seventhResult[8]);
                throw null;
            }
            // Reflective failures usually arrive wrapped, for example as
            // InvocationTargetException. Rethrowing the cause lets callers see the underlying
            // exception, and a throwable without a cause is rethrown itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves onCreate through sneakyThrow, so the method
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string through charTable from whichever index source (bytes, chars or ints) is active.
    private static void decodeString(char[] chars, byte[] bytes, int offset, int[] ints, Object[] result) {
        try {
            int zero = 2 % 2;
            // state.first is the write index and state.second the source length, shared with the
            // reflected advance method.
            CounterPair state = new CounterPair();
            char[] table = AppMeasurementService.charTable;
            Throwable failure;
            failed: {
                // A null table skips the mapping step and the source indexes the raw table. Here
                // the table is not null, so each entry is mapped.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char source = table[index];
                        char charValue;
                        try {
                            Object[] mapArgs = {(int) source};
                            Object mapMethod = ClassTable.memberCache.get(-1657296523);
                            if (mapMethod == null) {
                                char loaderKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 13852);
                                int span = KeyEvent.normalizeMetaState(0) + 18;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                mapMethod = ((Class) ClassTable.loadClass(loaderKey, span,
                                        11213
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ClassTable.memberCache.put(-1657296523, mapMethod);
                            }
                            // The mapping method receives each table char widened to int and
                            // returns a Character, which is unboxed into the copy.
                            charValue = (Character) ((Method) mapMethod).invoke(null, mapArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        mapped[index] = charValue;
                    }
                    // Only the local reference is replaced, so charTable keeps its unmapped
                    // entries for the next call.
                    table = mapped;
                }
                int seed = charKeySeed;
                int key;
                try {
                    Object[] keyArgs = {seed};
                    Object keyMethod = ClassTable.memberCache.get(2041746161);
                    if (keyMethod == null) {
                        keyMethod = ((Class) ClassTable.loadClass((char) (58538
                                - android.os.Process.getGidForName("")),
                                20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (ViewConfiguration.getTapTimeout() >> 16) + 14379)).getMethod("", int.class);
                        ClassTable.memberCache.put(2041746161, keyMethod);
                    }
                    // The key is computed freshly on every call from charKeySeed through a
                    // reflected int method, never from a stored value.
                    key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break failed;
                }
                if (decodeFromBytes) {
                    state.second = bytes.length;
                    char[] decoded = new char[state.second];
                    state.first = 0;
                    while (state.first < state.second) {
                        int step = decodeCounter + 87;
                        decodeState = step % 128;
                        int parity = step % 2;
                        // The source is read back to front, with the offset added for bytes. With
                        // length 3, index 0 reads bytes[2] and index 2 reads bytes[0]. Each table
                        // entry minus the key becomes one output char.
                        decoded[state.first] = (char) (table[bytes[state.second - 1
                                - state.first] + offset] - key);
                        try {
                            // The loop never increments state.first itself. It ends only because
                            // the reflected advance method, given the shared state twice, moves
                            // the index forward.
                            Object[] advanceArgs = {state, state};
                            Object advanceMethod = ClassTable.memberCache.get(-745303763);
                            if (advanceMethod == null) {
                                char loaderKey = (char) View.getDefaultSize(0, 0);
                                int span = 28 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                advanceMethod = ((Class) ClassTable.loadClass(loaderKey, span,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 7063))
                                        .getMethod("", Object.class, Object.class);
                                ClassTable.memberCache.put(-745303763, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        int next = decodeState + 25;
                        decodeCounter = next % 128;
                        int nextParity = next % 2;
                    }
                    String text = new String(decoded);
                    int step = decodeCounter + 121;
                    decodeState = step % 128;
                    if (step % 2 == 0) {
                        int crash = 1 / 0;
                        result[0] = text;
                        return;
                    }
                    result[0] = text;
                    return;
                }
                // The char source subtracts the offset instead of adding it, but it also reads
                // back to front and subtracts the key.
                if (decodeFromChars) {
                    int step = decodeCounter + 125;
                    decodeState = step % 128;
                    int parity = step % 2;
                    state.second = chars.length;
                    char[] decoded = new char[state.second];
                    state.first = 0;
                    while (state.first < state.second) {
                        decoded[state.first] = (char) (table[chars[state.second - 1
                                - state.first] - offset] - key);
                        try {
                            Object[] advanceArgs = {state, state};
                            Object advanceMethod = ClassTable.memberCache.get(-745303763);
                            if (advanceMethod == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float maxVolume = AudioTrack.getMaxVolume();
                                advanceMethod = ((Class) ClassTable.loadClass((char) ((elapsedCpuTime
                                        < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 27,
                                        KeyEvent.normalizeMetaState(0) + 7064))
                                        .getMethod("", Object.class, Object.class);
                                ClassTable.memberCache.put(-745303763, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable caught) {
                            // In this path a failure is unwrapped and rethrown on the spot instead
                            // of going through the failed label. The caller sees the same
                            // unwrapped cause either way.
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                state.second = ints.length;
                char[] decoded = new char[state.second];
                state.first = 0;
                while (state.first < state.second) {
                    // The int source also subtracts the offset. Its index advances locally,
                    // without the reflected method.
                    decoded[state.first] = (char) (table[ints[state.second - 1
                            - state.first] - offset] - key);
                    state.first++;
                    int step = decodeState + 45;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reached only from break failed. The cause of a reflective wrapper is rethrown when
            // present, and the outer catch passes it through sneakyThrow.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDestroy() {
        int zero = 2 % 2;
        int step = opaqueState + 57;
        opaqueCounter = step % 128;
        if (step % 2 != 0) {
            zza().zzb();
            super.onDestroy();
            throw null;
        }
        // The helper is told first and the base class second, so zzb() still runs on a live
        // service.
        zza().zzb();
        super.onDestroy();
    }

    @Override
    public final void onRebind(Intent intent) {
        int zero = 2 % 2;
        int step = opaqueState + 69;
        opaqueCounter = step % 128;
        int parity = step % 2;
        // Forwards the rebind intent to the helper's zzb(Intent). No other state here changes.
        zza().zzb(intent);
        if (parity != 0) {
            int crash = 0 / 0;
        }
    }

    @Override
    public final void zza(JobParameters parameters, boolean reschedule) {
        int zero = 2 % 2;
        // This service does not handle the zzly job-finished callback, so calling it always
        // throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean zza(int startId) {
        int zero = 2 % 2;
        int step = opaqueState + 85;
        opaqueCounter = step % 128;
        int parity = step % 2;
        // stopSelfResult stops the service only if startId is the most recent start request. The
        // boolean reports whether it did.
        boolean stopped = stopSelfResult(startId);
        int next = opaqueCounter + 3;
        opaqueState = next % 128;
        int nextParity = next % 2;
        return stopped;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        int zero = 2 % 2;
        int step = opaqueState + 81;
        opaqueCounter = step % 128;
        int parity = step % 2;
        // The helper's answer is returned to the system. True asks for onRebind on a later bind.
        boolean handled = zza().zzc(intent);
        int next = opaqueState + 33;
        opaqueCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 1 / 0;
        }
        return handled;
    }

    @Override
    public final void attachBaseContext(Context context) {
        try {
            int zero = 2 % 2;
            // The base context is attached before any check runs, so a failed check still leaves
            // getBaseContext set.
            super.attachBaseContext(context);
            failedLookup: {
                byte tertiaryOffset;
                byte[] nameData;
                long stamp;
                // Failures while reading the stamp or decoding the reading class end at the bare
                // RuntimeException after the failedLookup block, not at the failed unwrapping.
                Exception lookupError;
                try {
                    char marker = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int span = 27 - android.os.Process.getGidForName("");
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class stampClass = (Class) ClassTable.loadClass(marker, span,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3133);
                    tertiaryOffset = (byte) 77;
                    nameData = NAME_DATA;
                    // The stamp field name is decoded with offset 77 and bytes 80 and 93, the same
                    // arguments onCreate's stage four uses. Their stamp can be shared when both
                    // resolve the same class.
                    byte nameLength = (byte) nameData[80];
                    byte nameSeed = (byte) nameData[93];
                    Object[] nameOut = new Object[1];
                    decodeName(tertiaryOffset, nameLength, nameSeed, nameOut);
                    stamp = stampClass.getField((String) nameOut[0]).getLong(null);
                } catch (Exception caught) {
                    lookupError = caught;
                    break failedLookup;
                }
                Throwable failure;
                failed: {
                    Object[] firstResult;
                    firstStage: {
                        if (stamp != -1L) {
                            int step = opaqueState + 85;
                            opaqueCounter = step % 128;
                            int parity = step % 2;
                            // A stored result is reused while stamp + 2050 is at least the
                            // reading. With stamp 5000, a reading of 7050 reuses it and 7051
                            // rebuilds.
                            long deadline = stamp + 2050L;
                            long now;
                            try {
                                byte[] timeClassBytes = {};
                                int timeClassOffset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
                                Object[] timeClassOut = new Object[1];
                                decodeString(null, timeClassBytes, timeClassOffset, null, timeClassOut);
                                // Unlike onCreate, the reading's class and method names are
                                // decoded here on demand, right before the call, instead of once
                                // up front.
                                Class<?> timeClass = Class.forName((String) timeClassOut[0]);
                                byte[] timeMethodBytes = {};
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int timeMethodOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
                                Object[] timeMethodOut = new Object[1];
                                decodeString(null, timeMethodBytes, timeMethodOffset, null, timeMethodOut);
                                now = ((Long) timeClass.getDeclaredMethod((String) timeMethodOut[0]).invoke(null))
                                        .longValue();
                            } catch (Exception caught) {
                                lookupError = caught;
                                break failedLookup;
                            }
                            if (deadline >= now) {
                                int next = opaqueState + 37;
                                opaqueCounter = next % 128;
                                int nextParity = next % 2;
                                Class resultClass = (Class) ClassTable.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                                        >> 16), View.resolveSize(0, 0) + 28,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3133);
                                byte nameLength = (byte) nameData[42];
                                byte nameSeed = (byte) nameData[12];
                                Object[] nameOut = new Object[1];
                                decodeName((byte) 65, nameLength, nameSeed, nameOut);
                                Object cachedResult = resultClass.getField((String) nameOut[0]).get(null);
                                try {
                                    Object[] tokenArgs = new Object[3];
                                    // Token arguments are the constant, 0 and 11, with the same
                                    // three-int check method and cache key as onCreate's stage
                                    // four.
                                    tokenArgs[2] = 11;
                                    tokenArgs[1] = 0;
                                    tokenArgs[0] = 1189425198;
                                    Object checkMethod = ClassTable.memberCache.get(242089005);
                                    if (checkMethod == null) {
                                        Class ownerClass = (Class) ClassTable.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16), 28 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                3133 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                        byte methodLength = (byte) nameData[44];
                                        byte methodSeed = (byte) nameData[93];
                                        Object[] methodName = new Object[1];
                                        decodeName((byte) 91, methodLength, methodSeed, methodName);
                                        checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class,
                                                int.class);
                                        ClassTable.memberCache.put(242089005, checkMethod);
                                    }
                                    int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                                    Object[] applyArgs = new Object[2];
                                    applyArgs[1] = handle;
                                    applyArgs[0] = cachedResult;
                                    Object applyMethod = ClassTable.memberCache.get(1450390923);
                                    if (applyMethod == null) {
                                        applyMethod = ((Class) ClassTable.loadClass((char) (10636
                                                - Drawable.resolveOpacity(0, 0)),
                                                TextUtils.lastIndexOf("", '0', 0) + 20,
                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4335))
                                                .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class,
                                                int.class);
                                        ClassTable.memberCache.put(1450390923, applyMethod);
                                    }
                                    firstResult = (Object[]) ((Method) applyMethod).invoke(null, applyArgs);
                                    break firstStage;
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                            }
                        }
                        Context applicationContext;
                        // A null context is passed on as null rather than rejected. The build call
                        // still runs, but its result is not stored.
                        if (context != null) {
                            applicationContext = context.getApplicationContext();
                        } else {
                            applicationContext = context;
                        }
                        byte[] idClassBytes = {};
                        // Gravity.getAbsoluteGravity(0, 0) returns 0, so the offset is 127.
                        int idClassOffset = Gravity.getAbsoluteGravity(0, 0) + 127;
                        Object[] idClassOut = new Object[1];
                        decodeString(null, idClassBytes, idClassOffset, null, idClassOut);
                        Class<?> idClass = Class.forName((String) idClassOut[0]);
                        byte[] idMethodBytes = {};
                        int idMethodOffset = 127 - (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] idMethodOut = new Object[1];
                        decodeString(null, idMethodBytes, idMethodOffset, null, idMethodOut);
                        int identity = ((Integer) idClass.getMethod((String) idMethodOut[0], Object.class)
                                .invoke(null, this)).intValue();
                        contextMissing: {
                            try {
                                // The option object is built with this constant, and the build
                                // call receives the context, identity, 0, the option and the stage
                                // constant, in that order.
                                Object[] ctorArgs = {836098489};
                                Object constructor = ClassTable.memberCache.get(-544718636);
                                if (constructor == null) {
                                    constructor = ((Class) ClassTable.loadClass((char) (KeyEvent.getMaxKeyCode()
                                            >> 16), View.getDefaultSize(0, 0) + 18,
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3115))
                                            .getDeclaredConstructor(int.class);
                                    ClassTable.memberCache.put(-544718636, constructor);
                                }
                                Object option = ((Constructor) constructor).newInstance(ctorArgs);
                                Object[] buildArgs = new Object[5];
                                buildArgs[4] = 1189425198;
                                buildArgs[3] = option;
                                buildArgs[2] = 0;
                                buildArgs[1] = identity;
                                buildArgs[0] = applicationContext;
                                Object buildMethod = ClassTable.memberCache.get(-564758825);
                                if (buildMethod == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class ownerClass = (Class) ClassTable.loadClass((char) (complexToFraction
                                            > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28,
                                            3133 - (KeyEvent.getMaxKeyCode() >> 16));
                                    byte methodLength = (byte) nameData[80];
                                    byte methodSeed = (byte) nameData[93];
                                    Object[] methodName = new Object[1];
                                    decodeName(tertiaryOffset, methodLength, methodSeed, methodName);
                                    buildMethod = ownerClass.getMethod((String) methodName[0], Context.class, int.class,
                                            int.class,
                                            (Class) ClassTable.loadClass((char) (Color.argb(0,
                                            0, 0, 0) + 46196), View.MeasureSpec.getSize(0) + 63,
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3323), int.class);
                                    ClassTable.memberCache.put(-564758825, buildMethod);
                                }
                                firstResult = (Object[]) ((Method) buildMethod).invoke(null, buildArgs);
                                // With no application context, the code skips storing the result
                                // and stamp, so the next call rebuilds.
                                if (applicationContext == null) {
                                    break contextMissing;
                                }
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            char marker = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so
                            // the span is -16777188 + 16777216 = 28.
                            int span = -16777188 - Color.rgb(0, 0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class resultClass = (Class) ClassTable.loadClass(marker, span,
                                    3134 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte nameLength = (byte) nameData[42];
                            byte nameSeed = (byte) nameData[12];
                            Object[] nameOut = new Object[1];
                            decodeName((byte) 65, nameLength, nameSeed, nameOut);
                            resultClass.getField((String) nameOut[0]).set(null, firstResult);
                            long now;
                            try {
                                byte[] timeClassBytes = {};
                                float length = PointF.length(0.0F, 0.0F);
                                int timeClassOffset = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                Object[] timeClassOut = new Object[1];
                                decodeString(null, timeClassBytes, timeClassOffset, null, timeClassOut);
                                Class<?> timeClass = Class.forName((String) timeClassOut[0]);
                                byte[] timeMethodBytes = {};
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int timeMethodOffset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                Object[] timeMethodOut = new Object[1];
                                decodeString(null, timeMethodBytes, timeMethodOffset, null, timeMethodOut);
                                now = ((Long) timeClass.getDeclaredMethod((String) timeMethodOut[0]).invoke(null))
                                        .longValue();
                            } catch (Exception caught) {
                                throw new RuntimeException();
                            }
                            Long stampValue = now;
                            Class stampClass = (Class) ClassTable.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                                    >> 16), 28 - Color.blue(0), 3133 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte stampLength = (byte) nameData[80];
                            byte stampSeed = (byte) nameData[93];
                            Object[] stampName = new Object[1];
                            decodeName(tertiaryOffset, stampLength, stampSeed, stampName);
                            stampClass.getField((String) stampName[0]).set(null, stampValue);
                        }
                    }
                    int firstExpected = ((int[]) firstResult[1])[0];
                    if (((int[]) firstResult[0])[0] != firstExpected) {
                        throw null;
                    }
                    // The shared counter's parity picks how the token is read. An odd step takes
                    // index 1 of result[3] and passes 1 and 107. An even step takes index 0 of
                    // result[2] and passes 0 and 11.
                    int branchStep = opaqueState + 5;
                    opaqueCounter = branchStep % 128;
                    if (branchStep % 2 != 0) {
                        int firstToken = ((int[]) firstResult[3])[1];
                        try {
                            Object[] tokenArgs = new Object[3];
                            tokenArgs[2] = 107;
                            tokenArgs[1] = 1;
                            tokenArgs[0] = firstToken;
                            Object checkMethod = ClassTable.memberCache.get(242089005);
                            if (checkMethod == null) {
                                Class ownerClass = (Class) ClassTable.loadClass((char) (MotionEvent.axisFromString("")
                                        + 1), TextUtils.getOffsetBefore("", 0) + 28,
                                        KeyEvent.normalizeMetaState(0) + 3133);
                                byte methodLength = (byte) nameData[44];
                                byte methodSeed = (byte) nameData[93];
                                Object[] methodName = new Object[1];
                                decodeName((byte) 91, methodLength, methodSeed, methodName);
                                checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class,
                                        int.class);
                                ClassTable.memberCache.put(242089005, checkMethod);
                            }
                            int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                            Object[] applyArgs = new Object[2];
                            applyArgs[1] = handle;
                            applyArgs[0] = firstResult;
                            Object applyMethod = ClassTable.memberCache.get(1450390923);
                            if (applyMethod == null) {
                                applyMethod = ((Class) ClassTable.loadClass((char) (KeyEvent.normalizeMetaState(0)
                                        + 10636), 19 - ExpandableListView.getPackedPositionType(0L),
                                        TextUtils.indexOf("", "", 0, 0) + 4335))
                                        .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                                ClassTable.memberCache.put(1450390923, applyMethod);
                            }
                            ((Method) applyMethod).invoke(null, applyArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    } else {
                        int firstToken = ((int[]) firstResult[2])[0];
                        try {
                            Object[] tokenArgs = new Object[3];
                            tokenArgs[2] = 11;
                            tokenArgs[1] = 0;
                            tokenArgs[0] = firstToken;
                            Object checkMethod = ClassTable.memberCache.get(242089005);
                            if (checkMethod == null) {
                                Class ownerClass = (Class) ClassTable.loadClass((char) TextUtils.getCapsMode("",
                                        0, 0), KeyEvent.normalizeMetaState(0) + 28, View.MeasureSpec.getSize(0) + 3133);
                                byte methodLength = (byte) nameData[44];
                                byte methodSeed = (byte) nameData[93];
                                Object[] methodName = new Object[1];
                                decodeName((byte) 91, methodLength, methodSeed, methodName);
                                checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class,
                                        int.class);
                                ClassTable.memberCache.put(242089005, checkMethod);
                            }
                            int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                            Object[] applyArgs = new Object[2];
                            applyArgs[1] = handle;
                            applyArgs[0] = firstResult;
                            Object applyMethod = ClassTable.memberCache.get(1450390923);
                            if (applyMethod == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                applyMethod = ((Class) ClassTable.loadClass((char) ((maxVolume > 0.0F
                                        ? 1 : maxVolume == 0.0F ? 0 : -1) + 10635), 19 - View.resolveSize(0, 0),
                                        (android.os.Process.myPid() >> 22) + 4335))
                                        .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                                ClassTable.memberCache.put(1450390923, applyMethod);
                            }
                            ((Method) applyMethod).invoke(null, applyArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    // The second stage matches onCreate's stage seven: the same cache keys, the
                    // same field names and a window of 1963.
                    int stageStep = opaqueState + 55;
                    opaqueCounter = stageStep % 128;
                    int stageParity = stageStep % 2;
                    Object[] secondResult;
                    secondStage: {
                        byte secondaryOffset;
                        secondStale: {
                            try {
                                char marker = (char) (45396 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                int span = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class stampClass = (Class) ClassTable.loadClass(marker, span,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3096);
                                secondaryOffset = (byte) 53;
                                byte nameLength = (byte) nameData[42];
                                byte nameSeed = (byte) nameData[8];
                                Object[] nameOut = new Object[1];
                                decodeName(secondaryOffset, nameLength, nameSeed, nameOut);
                                long savedStamp = stampClass.getField((String) nameOut[0]).getLong(null);
                                if (savedStamp == -1L) {
                                    break secondStale;
                                }
                                byte[] timeClassBytes = {};
                                int timeClassOffset = TextUtils.indexOf("", "", 0) + 127;
                                Object[] timeClassOut = new Object[1];
                                decodeString(null, timeClassBytes, timeClassOffset, null, timeClassOut);
                                Class<?> timeClass = Class.forName((String) timeClassOut[0]);
                                byte[] timeMethodBytes = {};
                                float minVolume = AudioTrack.getMinVolume();
                                int timeMethodOffset = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                Object[] timeMethodOut = new Object[1];
                                decodeString(null, timeMethodBytes, timeMethodOffset, null, timeMethodOut);
                                if (savedStamp + 1963L < ((Long) timeClass.getDeclaredMethod((String) timeMethodOut[0])
                                        .invoke(null)).longValue()) {
                                    break secondStale;
                                }
                            } catch (Exception caught) {
                                // Any failure while reading the stamp or the reading here becomes
                                // a bare RuntimeException.
                                throw new RuntimeException();
                            }
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class resultClass = (Class) ClassTable.loadClass((char) (45397
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    4 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 3095);
                            byte nameLength = (byte) nameData[80];
                            byte nameSeed = (byte) nameData[93];
                            Object[] nameOut = new Object[1];
                            decodeName(tertiaryOffset, nameLength, nameSeed, nameOut);
                            Object cachedResult = resultClass.getField((String) nameOut[0]).get(null);
                            try {
                                Object[] tokenArgs = new Object[2];
                                tokenArgs[1] = 0;
                                tokenArgs[0] = -1608430966;
                                Object checkMethod = ClassTable.memberCache.get(1529315693);
                                if (checkMethod == null) {
                                    Class ownerClass = (Class) ClassTable.loadClass((char) (45396
                                            - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                            ExpandableListView.getPackedPositionChild(0L) + 4, 3095 - Color.red(0));
                                    byte methodLength = (byte) nameData[42];
                                    byte methodSeed = (byte) nameData[12];
                                    Object[] methodName = new Object[1];
                                    decodeName((byte) 65, methodLength, methodSeed, methodName);
                                    checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                                    ClassTable.memberCache.put(1529315693, checkMethod);
                                }
                                int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                                Object[] applyArgs = new Object[2];
                                applyArgs[1] = handle;
                                applyArgs[0] = cachedResult;
                                Object applyMethod = ClassTable.memberCache.get(1646435186);
                                if (applyMethod == null) {
                                    char loaderKey = (char) (58787 - KeyEvent.keyCodeFromString(""));
                                    int span = 26 - MotionEvent.axisFromString("");
                                    double degreesValue = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    applyMethod = ((Class) ClassTable.loadClass(loaderKey, span,
                                            4292 - (degreesValue > 0.0 ? 1
                                            : degreesValue == 0.0 ? 0 : -1)))
                                            .getMethod("getCheckAfter", Object[].class, int.class);
                                    ClassTable.memberCache.put(1646435186, applyMethod);
                                }
                                secondResult = (Object[]) ((Method) applyMethod).invoke(null, applyArgs);
                                break secondStage;
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                        }
                        byte[] idClassBytes = {};
                        // getMirror('0') returns 48, so the offset is 175 - 48 = 127.
                        int idClassOffset = 175 - AndroidCharacter.getMirror('0');
                        Object[] idClassOut = new Object[1];
                        decodeString(null, idClassBytes, idClassOffset, null, idClassOut);
                        Class<?> idClass = Class.forName((String) idClassOut[0]);
                        byte[] idMethodBytes = {};
                        int idMethodOffset = (ViewConfiguration.getTouchSlop() >> 8) + 127;
                        Object[] idMethodOut = new Object[1];
                        decodeString(null, idMethodBytes, idMethodOffset, null, idMethodOut);
                        int identity = ((Integer) idClass.getMethod((String) idMethodOut[0], Object.class)
                                .invoke(null, this)).intValue();
                        try {
                            Object[] buildArgs = new Object[3];
                            // Build arguments are identity, 0 and the constant, for the (int, int,
                            // int) method shared with onCreate's stage seven under key -77371215.
                            buildArgs[2] = -1608430966;
                            buildArgs[1] = 0;
                            buildArgs[0] = identity;
                            Object buildMethod = ClassTable.memberCache.get(-77371215);
                            if (buildMethod == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class ownerClass = (Class) ClassTable.loadClass((char) (45397
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        Color.argb(0, 0, 0, 0) + 3, 3094 - TextUtils.indexOf("", '0', 0));
                                byte methodLength = (byte) nameData[42];
                                byte methodSeed = (byte) nameData[8];
                                Object[] methodName = new Object[1];
                                decodeName(secondaryOffset, methodLength, methodSeed, methodName);
                                buildMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class,
                                        int.class);
                                ClassTable.memberCache.put(-77371215, buildMethod);
                            }
                            secondResult = (Object[]) ((Method) buildMethod).invoke(null, buildArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        Class resultClass = (Class) ClassTable.loadClass((char) (Color.blue(0)
                                + 45396), (ViewConfiguration.getLongPressTimeout() >> 16) + 3,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 3095);
                        byte nameLength = (byte) nameData[80];
                        byte nameSeed = (byte) nameData[93];
                        Object[] nameOut = new Object[1];
                        decodeName(tertiaryOffset, nameLength, nameSeed, nameOut);
                        // Stored unconditionally, as in onCreate's stage seven, and followed by a
                        // new stamp.
                        resultClass.getField((String) nameOut[0]).set(null, secondResult);
                        long now;
                        try {
                            byte[] timeClassBytes = {};
                            int timeClassOffset = (android.os.Process.myTid() >> 22) + 127;
                            Object[] timeClassOut = new Object[1];
                            decodeString(null, timeClassBytes, timeClassOffset, null, timeClassOut);
                            Class<?> timeClass = Class.forName((String) timeClassOut[0]);
                            byte[] timeMethodBytes = {};
                            int timeMethodOffset = 127 - ExpandableListView.getPackedPositionGroup(0L);
                            Object[] timeMethodOut = new Object[1];
                            decodeString(null, timeMethodBytes, timeMethodOffset, null, timeMethodOut);
                            now = ((Long) timeClass.getDeclaredMethod((String) timeMethodOut[0]).invoke(null))
                                    .longValue();
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        Long stampValue = now;
                        Class stampClass = (Class) ClassTable.loadClass((char) ((ViewConfiguration.getTapTimeout()
                                >> 16) + 45396), 3 - Color.alpha(0), TextUtils.getOffsetBefore("", 0) + 3095);
                        byte stampLength = (byte) nameData[42];
                        byte stampSeed = (byte) nameData[8];
                        Object[] stampName = new Object[1];
                        decodeName(secondaryOffset, stampLength, stampSeed, stampName);
                        stampClass.getField((String) stampName[0]).set(null, stampValue);
                    }
                    int secondExpected = ((int[]) secondResult[1])[0];
                    int secondActual = ((int[]) secondResult[0])[0];
                    // On a mismatch, the Strings at indexes 2 to 8 are gathered, and a
                    // RuntimeException with the actual value ends attachBaseContext.
                    if (secondActual != secondExpected) {
                        List details = new ArrayList<>();
                        details.add((String) secondResult[2]);
                        details.add((String) secondResult[3]);
                        details.add((String) secondResult[4]);
                        details.add((String) secondResult[5]);
                        details.add((String) secondResult[6]);
                        details.add((String) secondResult[7]);
                        details.add((String) secondResult[8]);
                        throw new RuntimeException(String.valueOf(secondActual));
                    }
                    // The token comes from index 9 of the result, matching stage seven's layout.
                    int secondToken = ((int[]) secondResult[9])[0];
                    try {
                        Object[] tokenArgs = new Object[2];
                        tokenArgs[1] = 0;
                        tokenArgs[0] = secondToken;
                        Object checkMethod = ClassTable.memberCache.get(1529315693);
                        if (checkMethod == null) {
                            Class ownerClass = (Class) ClassTable.loadClass((char) (45395
                                    - ImageFormat.getBitsPerPixel(0)), (android.os.Process.myPid() >> 22) + 3,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3095);
                            byte methodLength = (byte) nameData[42];
                            byte methodSeed = (byte) nameData[12];
                            Object[] methodName = new Object[1];
                            decodeName((byte) 65, methodLength, methodSeed, methodName);
                            checkMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                            ClassTable.memberCache.put(1529315693, checkMethod);
                        }
                        int handle = (Integer) ((Method) checkMethod).invoke(null, tokenArgs);
                        Object[] applyArgs = new Object[2];
                        applyArgs[1] = handle;
                        applyArgs[0] = secondResult;
                        Object applyMethod = ClassTable.memberCache.get(1646435186);
                        if (applyMethod == null) {
                            applyMethod = ((Class) ClassTable.loadClass((char) (58787
                                    - TextUtils.getCapsMode("", 0, 0)), 27 - Color.green(0),
                                    4292 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("getCheckAfter", Object[].class, int.class);
                            ClassTable.memberCache.put(1646435186, applyMethod);
                        }
                        ((Method) applyMethod).invoke(null, applyArgs);
                        // Returning here is the only normal exit. It is reached only when both
                        // stages pass and the final apply call succeeds.
                        return;
                    } catch (Throwable caught) {
                        // A failure in the final check or apply falls through to the unwrapping
                        // below.
                        failure = caught;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Reached only through break failedLookup.
            throw new RuntimeException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a member name from NAME_DATA, starting at the given offset.
    private static void decodeName(int offset, byte length, byte seed, Object[] result) {
        // The first output byte is 108 minus the seed: a seed of 8 gives 100.
        int value = 108 - seed;
        // Deltas start four bytes past the given offset, so offset 65 begins reading at index 69.
        int position = offset + 4;
        byte[] data = NAME_DATA;
        // The output holds length + 13 bytes and the loop stops after writing index length + 12.
        // For length 2, it writes 15 bytes from 14 deltas.
        byte[] out = new byte[length + 13];
        int last = length + 12;
        int index;
        if (data == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = last + position - 8;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            // Only the low eight bits of the running int are kept in each byte.
            out[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) with hibyte 0 maps each byte to the char (b & 0xFF), so
                // bytes 0x80 to 0xFF become U+0080 to U+00FF.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = data[position];
            index++;
            position++;
            // Each step adds the next data byte minus 8. From 100, a delta of 13 yields 105.
            value = value + delta - 8;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens. At a throw sneakyThrow(x) site, T is
        // inferred as RuntimeException, which lets the original throwable, even a checked one,
        // propagate unchanged.
        throw (T) thrown;
    }
}
