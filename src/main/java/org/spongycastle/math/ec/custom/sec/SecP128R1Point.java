/*
 * Adds, doubles, triples and negates points of a prime-field elliptic curve held in Jacobian
 * coordinates, where the affine point is (X/Z², Y/Z³) and each coordinate is a
 * SecP128R1FieldElement whose int[] limbs are combined through SecP128R1Field and Nat128. add and
 * twice do the field arithmetic and build new points through the package constructor that carries
 * the Z array; twicePlus and threeTimes are built from those two. detach first runs a chain of
 * reflective calls through ReflectionCache, with class, method and field names built by
 * decodeString and decodeName, and then returns an affine copy with no curve. The static counters
 * stateLow/stateHigh and stateA/stateB are shared by every instance and call; each update adds a
 * constant and keeps the value below 128, and their parity picks branches in several methods.
 */
package org.spongycastle.math.ec.custom.sec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.DecodeState;
import support.ReflectionCache;

import org.spongycastle.math.ec.ECCurve;
import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.ECPoint;
import org.spongycastle.math.raw.Nat;
import org.spongycastle.math.raw.Nat128;

/**
 * Point type that reuses ECPoint.AbstractFp for coordinate storage, infinity tests and affine
 * normalization, and overrides the group operations with formulas written for this field's
 * four-limb representation.
 */
public class SecP128R1Point extends ECPoint.AbstractFp
{
    private static short[] shortTable;

    /**
     * Empty table read by decodeMethodName; with the zero arguments that method receives, its loop
     * ends before it indexes this array.
     */
    private static final byte[] byteTableD = {};

    private static final int tableSize;
    /**
     * stateA and stateB are read and written only by decodeString; each write stores a sum modulo
     * 128, so both stay in 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Create a point which encodes without point compression.
     *
     * @param curve the curve to use
     * @param x affine x co-ordinate
     * @param y affine y co-ordinate
     */
    public SecP128R1Point(ECCurve curve, ECFieldElement x, ECFieldElement y)
    {
        // Delegates with point compression turned off, so getEncoded on this point writes both
        // coordinates unless a caller asks for compression.
        this(curve, x, y, false);
    }

    /**
     * Create a point that encodes with or without point compresion.
     *
     * @param curve the curve to use
     * @param x affine x co-ordinate
     * @param y affine y co-ordinate
     * @param withCompression if true encode with point compression
     */
    public SecP128R1Point(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean withCompression)
    {
        // AbstractFp stores curve, x and y; both coordinates null is how ECPoint marks the point
        // at infinity.
        super(curve, x, y);

        // The counter moves only for finite input; starting from stateHigh 1 it sets stateLow to
        // (1 + 93) % 128 = 94.
        if (y != null)
        {
            int yCounter = stateHigh + 93;
            stateLow = yCounter % 128;
        }

        // Exactly one null coordinate is rejected, so a point is either fully finite or the point
        // at infinity, which is what isInfinity relies on elsewhere.
        if ((x == null) != (y == null))
        {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }

        // With stateHigh 1 this gives 1 + 49 = 50, an even value, so control reaches the plain
        // assignment below and the constructor returns normally.
        int counter = stateHigh + 49;
        stateLow = counter % 128;
        if (counter % 2 != 0)
        {
            this.withCompression = withCompression;
            int unreachable = 11 / 0;
            return;
        }
        this.withCompression = withCompression;
    }

    /**
     * Used by add, twice and negate to build results that already carry a Z coordinate; it skips
     * the null check and the counter update of the public constructors.
     */
    SecP128R1Point(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression)
    {
        super(curve, x, y, zs);

        // The compression flag is copied from the operand so that results encode the same way as
        // the point they came from.
        this.withCompression = withCompression;
    }


    /**
     * Assigned an empty array in the static initializer; detach and decodeName read entries from
     * it by fixed positions.
     */
    private static final byte[] byteTable;
    private static final int tableOffset = 68;


    /**
     * Byte source for decodeString; when non-null its entries are transformed and read backwards
     * to produce the characters after the first.
     */
    private static byte[] decodedBytes;
    /**
     * Passed as the second argument of decodeString's first reflective call and mixed into the
     * length computed in byte mode.
     */
    private static int keyMask;
    /**
     * Passed unchanged as the third argument of the reflective append step in decodeString.
     */
    private static int offsetValue;

    /**
     * Counters shared by the constructors and the point operations; each update is a sum modulo
     * 128, and the parity of some intermediate sums selects branches.
     */
    private static int stateLow;
    private static int stateHigh;

    /**
     * Passed as the key for the reflective index lookup in decodeString and added to the start
     * position of the character walk.
     */
    private static int tableKey = -1159720863;




    static {
        // Initial values fix the first parities: with stateLow 0 and stateHigh 1, the first add
        // computes 0 + 35 = 35, which is odd, so its guard branch is skipped and stateHigh becomes
        // 35.
        tableSize = 110;
        stateA = 0;
        stateB = 1;
        byteTable = new byte[]{};
        stateLow = 0;
        stateHigh = 1;
        decodedBytes = new byte[]{};
        keyMask = 1458701772;
        offsetValue = -308861748;
    }

    /**
     * Runs reflective runtime checks, then returns an affine copy of this point without a curve.
     */
    @Override
    public ECPoint detach()
    {
        try {
            // Any failure while reading the stored stamp or calling the clock leaves this block
            // and ends at the plain RuntimeException below, so callers never get a point back from
            // a failed check.
            failed: {
                byte[] table;
                long stamp;
                try {
                    // Resolves a holder class through ReflectionCache from arguments computed by
                    // platform calls on empty or zero inputs; its static long field, found by the
                    // name decodeName builds, is read as a stamp.
                    Class stampHolder = (Class) ReflectionCache.resolveClass((char) TextUtils.getOffsetBefore("", 0),
                            3 - View.MeasureSpec.getMode(0), 4137 - KeyEvent.keyCodeFromString(""));
                    table = byteTable;
                    byte fieldFirst = table[29];
                    byte fieldSecond = (byte) table[40];
                    Object[] fieldName = new Object[1];
                    decodeName((byte) -fieldFirst, fieldSecond, (byte) -fieldFirst, fieldName);
                    stamp = stampHolder.getField((String) fieldName[0]).getLong(null);
                } catch (Exception e) {
                    break failed;
                }
                Throwable failure;
                invokeFailed: {
                    Object[] checkResult;
                    checked: {
                        // A stamp of -1 means no earlier result is stored, so control falls
                        // through to the full check further down instead of the cached path.
                        if (stamp != -1L) {
                            int counter = stateLow + 105;
                            stateHigh = counter % 128;
                            // The stamp stays valid for 1976 units of the clock read below; for a
                            // stamp of 10000 the cached path is taken while the clock reads 11976
                            // or less.
                            long deadline = stamp + 1976L;
                            long now;
                            try {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int classValue = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1151000298;
                                short classFlag = (short) (106 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                int classSecondary = (ViewConfiguration.getWindowTouchSlop() >> 8) - 96;
                                byte classMode = (byte) (11 - TextUtils.indexOf("", ""));
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int classCheck = 334359076
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                Object[] className = new Object[1];
                                decodeString(classValue, classFlag, classSecondary, classMode, classCheck, className);
                                // The clock class and its no-argument static method are both
                                // resolved by name; the method's boxed Long result is unboxed into
                                // now.
                                Class<?> clockClass = Class.forName((String) className[0]);
                                int methodValue = 1151000303 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                short methodFlag = (short) ((android.os.Process.myPid() >> 22) + 109);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int methodSecondary = -102
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                byte methodMode = (byte) (29
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                int methodCheck = 334359098 - TextUtils.indexOf("", "", 0);
                                Object[] methodName = new Object[1];
                                decodeString(methodValue, methodFlag, methodSecondary, methodMode, methodCheck,
                                        methodName);
                                now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                                        .longValue();
                            } catch (Exception e) {
                                break failed;
                            }
                            // Cached path: reuses the result stored in a static field of the
                            // holder class instead of running the full check again.
                            if (deadline >= now) {
                                char holderKey = (char) TextUtils.indexOf("", "", 0);
                                int holderLength = TextUtils.indexOf("", '0', 0, 0) + 4;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class resultHolder = (Class) ReflectionCache.resolveClass(holderKey, holderLength,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 4136);
                                byte resultFirst = (byte) table[16];
                                byte resultSecond = (byte) resultFirst;
                                Object[] resultName = new Object[1];
                                decodeName(resultFirst, resultSecond, (byte) resultSecond, resultName);
                                Object storedResult = resultHolder.getField((String) resultName[0]).get(null);
                                try {
                                    Object[] indexArgs = new Object[2];
                                    indexArgs[1] = 0;
                                    indexArgs[0] = -1034688061;
                                    // Methods are cached in ReflectionCache.methodCache under
                                    // fixed int keys, so each name is built and looked up only on
                                    // the first call and later calls reuse the Method object.
                                    Object indexMethod = ReflectionCache.methodCache.get(-1967548281);
                                    if (indexMethod == null) {
                                        char indexKey = (char) ExpandableListView.getPackedPositionType(0L);
                                        int indexLength = 20 - Color.alpha(0);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class indexClass = (Class) ReflectionCache.resolveClass(indexKey, indexLength,
                                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                                + 3013);
                                        byte indexFirst = (byte) -table[29];
                                        byte indexThird = (byte) -table[31];
                                        Object[] indexName = new Object[1];
                                        decodeName(indexFirst, (byte) (indexFirst | 0x1c), indexThird, indexName);
                                        indexMethod = indexClass.getMethod((String) indexName[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(-1967548281, indexMethod);
                                    }
                                    // The index method receives (-1034688061, 0); its int result
                                    // picks the entry that getCheckAfter takes from the stored
                                    // result.
                                    int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                    Object[] lookupArgs = new Object[2];
                                    lookupArgs[1] = index;
                                    lookupArgs[0] = storedResult;
                                    Object lookupMethod = ReflectionCache.methodCache.get(-1461154117);
                                    if (lookupMethod == null) {
                                        lookupMethod = ((Class) ReflectionCache.resolveClass((char) (29132
                                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                                (ViewConfiguration.getPressedStateDuration() >> 16) + 45,
                                                4354 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                                .getMethod("getCheckAfter", Object[].class, int.class);
                                        ReflectionCache.methodCache.put(-1461154117, lookupMethod);
                                    }
                                    // getCheckAfter receives the stored result and the index and
                                    // returns the Object[] that is checked after this block.
                                    checkResult = (Object[]) ((Method) lookupMethod).invoke(null, lookupArgs);
                                    break checked;
                                } catch (Throwable t) {
                                    failure = t;
                                    break invokeFailed;
                                }
                            }
                        }
                        // Full check, reached when no stamp is stored or the stamp has expired: it
                        // finds a Context, computes an id for this point and calls the check
                        // method with both.
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int sourceValue = 1151000300
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        short sourceFlag = (short) (99 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int sourceSecondary = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 93;
                        byte sourceMode = (byte) (View.resolveSizeAndState(0, 0, 0) - 120);
                        int sourceCheck = 334359111 - TextUtils.indexOf("", '0', 0, 0);
                        Object[] sourceClassName = new Object[1];
                        decodeString(sourceValue, sourceFlag, sourceSecondary, sourceMode, sourceCheck,
                                sourceClassName);
                        Class<?> contextSourceClass = Class.forName((String) sourceClassName[0]);
                        int getterValue = Color.rgb(0, 0, 0) + 1167777517;
                        short getterFlag = (short) (-29 - TextUtils.lastIndexOf("", '0', 0, 0));
                        int getterSecondary = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 100;
                        byte getterMode = (byte) (KeyEvent.getDeadChar(0, 0) - 75);
                        int getterCheck = 334359137 - View.resolveSizeAndState(0, 0, 0);
                        Object[] getterName = new Object[1];
                        decodeString(getterValue, getterFlag, getterSecondary, getterMode, getterCheck, getterName);
                        // Static no-argument method that returns a Context; when it returns null,
                        // the null is passed to the check method and nothing is stored afterwards.
                        Context context = (Context) contextSourceClass.getMethod((String) getterName[0])
                                .invoke(null, (Object[]) null);
                        if (context != null) {
                            int counter = stateLow + 37;
                            stateHigh = counter % 128;
                            // Even sums take a branch that throws; with odd sums the application
                            // context replaces the one returned, so the check runs against a
                            // process-wide context.
                            if (counter % 2 == 0) {
                                context.getApplicationContext();
                                throw null;
                            }
                            context = context.getApplicationContext();
                        }
                        int idClassValue = View.getDefaultSize(0, 0) + 1151000308;
                        float scrollFrictionForFlag = ViewConfiguration.getScrollFriction();
                        short idClassFlag = (short) (104
                                - (scrollFrictionForFlag > 0.0F ? 1 : scrollFrictionForFlag == 0.0F ? 0 : -1));
                        int idClassSecondary = -102 - KeyEvent.getDeadChar(0, 0);
                        byte idClassMode = (byte) (33 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        int idClassCheck = (ViewConfiguration.getJumpTapTimeout() >> 16) + 334359154;
                        Object[] idClassName = new Object[1];
                        decodeString(idClassValue, idClassFlag, idClassSecondary, idClassMode, idClassCheck,
                                idClassName);
                        Class<?> objectIdClass = Class.forName((String) idClassName[0]);
                        int idMethodValue = TextUtils.getTrimmedLength("") + 1151000307;
                        long elapsedRealtimeNanosForFlag = SystemClock.elapsedRealtimeNanos();
                        short idMethodFlag = (short) ((elapsedRealtimeNanosForFlag < 0L ? -1
                                : elapsedRealtimeNanosForFlag == 0L ? 0 : 1) - 106);
                        int idMethodSecondary = -102 - Color.alpha(0);
                        byte idMethodMode = (byte) (KeyEvent.keyCodeFromString("") + 47);
                        int idMethodCheck = 334359169 - (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] idMethodName = new Object[1];
                        decodeString(idMethodValue, idMethodFlag, idMethodSecondary, idMethodMode, idMethodCheck,
                                idMethodName);
                        // Static method taking Object, invoked with this point; its Integer result
                        // becomes the second argument of the check.
                        int objectId = ((Integer) objectIdClass.getMethod((String) idMethodName[0], Object.class)
                                .invoke(null, this)).intValue();
                        try {
                            Object[] checkArgs = new Object[3];
                            checkArgs[2] = -1034688061;
                            checkArgs[1] = objectId;
                            // The argument order must match the method found below, (Context, int,
                            // int); the last argument is the same constant the cached path passes
                            // to the index method.
                            checkArgs[0] = context;
                            Object checkMethod = ReflectionCache.methodCache.get(1735840490);
                            if (checkMethod == null) {
                                Class checkClass = (Class) ReflectionCache.resolveClass((char) Color.argb(0, 0, 0, 0),
                                        3 - (ViewConfiguration.getEdgeSlop() >> 16), Color.red(0) + 4137);
                                byte checkFirst = table[29];
                                byte checkSecond = (byte) table[40];
                                Object[] checkName = new Object[1];
                                decodeName((byte) -checkFirst, checkSecond, (byte) -checkFirst, checkName);
                                checkMethod = checkClass.getMethod((String) checkName[0], Context.class, int.class,
                                        int.class);
                                ReflectionCache.methodCache.put(1735840490, checkMethod);
                            }
                            // The check method is looked up once under key 1735840490 and cached;
                            // its Object[] result is what the comparison after this block reads.
                            checkResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break invokeFailed;
                        }
                        // Only with a Context is the result stored and the stamp refreshed to the
                        // current clock value, so later detach calls within 1976 units take the
                        // cached path above.
                        if (context != null) {
                            long elapsedRealtimeNanosForKey = SystemClock.elapsedRealtimeNanos();
                            Class resultHolder = (Class) ReflectionCache.resolveClass((char) (1
                                    - (elapsedRealtimeNanosForKey < 0L ? -1
                                    : elapsedRealtimeNanosForKey == 0L ? 0 : 1)),
                                    3 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    TextUtils.getCapsMode("", 0, 0) + 4137);
                            byte resultFirst = (byte) table[16];
                            byte resultSecond = (byte) resultFirst;
                            Object[] resultName = new Object[1];
                            decodeName(resultFirst, resultSecond, (byte) resultSecond, resultName);
                            resultHolder.getField((String) resultName[0]).set(null, checkResult);
                            long now;
                            try {
                                int clockValue = 1151000299 - KeyEvent.getDeadChar(0, 0);
                                short clockFlag = (short) (106 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int clockSecondary = -96
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                byte clockMode = (byte) (11 - Color.argb(0, 0, 0, 0));
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int clockCheck = 334359076
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                Object[] clockClassName = new Object[1];
                                decodeString(clockValue, clockFlag, clockSecondary, clockMode, clockCheck,
                                        clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                int nowValue = 1151000303 - (android.os.Process.myTid() >> 22);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                short nowFlag = (short) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 109);
                                int nowSecondary = TextUtils.indexOf("", '0', 0, 0) - 102;
                                byte nowMode = (byte) (28 - ExpandableListView.getPackedPositionChild(0L));
                                int nowCheck = 334359098 - (android.os.Process.myPid() >> 22);
                                Object[] nowName = new Object[1];
                                decodeString(nowValue, nowFlag, nowSecondary, nowMode, nowCheck, nowName);
                                now = ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null))
                                        .longValue();
                            } catch (Exception e) {
                                // A clock failure at this point throws a plain RuntimeException
                                // directly, since the block that maps failures to the same
                                // exception has already been left behind.
                                throw new RuntimeException();
                            }
                            Long nowBoxed = now;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class stampHolder = (Class) ReflectionCache.resolveClass((char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    View.resolveSizeAndState(0, 0, 0) + 3, 4137 - TextUtils.getCapsMode("", 0, 0));
                            byte stampFirst = table[29];
                            byte stampSecond = (byte) table[40];
                            Object[] stampName = new Object[1];
                            decodeName((byte) -stampFirst, stampSecond, (byte) -stampFirst, stampName);
                            stampHolder.getField((String) stampName[0]).set(null, nowBoxed);
                        }
                    }
                    // The result must hold int[] entries at positions 0 and 1 whose first elements
                    // match; a mismatch throws NullPointerException, so no point is returned.
                    int expected = ((int[]) checkResult[1])[0];
                    if (((int[]) checkResult[0])[0] != expected) {
                        throw null;
                    }
                    // The parity of this sum chooses whether checkResult[3][1] or
                    // checkResult[2][0] feeds the index method; in both branches the value
                    // getCheckAfter returns is discarded.
                    int counter = stateHigh + 105;
                    stateLow = counter % 128;
                    if (counter % 2 != 0) {
                        int slot = ((int[]) checkResult[3])[1];
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = 0;
                            indexArgs[0] = slot;
                            Object indexMethod = ReflectionCache.methodCache.get(-1967548281);
                            if (indexMethod == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class indexClass = (Class) ReflectionCache.resolveClass((char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        TextUtils.getOffsetBefore("", 0) + 20,
                                        3013 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte indexFirst = (byte) -table[29];
                                byte indexThird = (byte) -table[31];
                                Object[] indexName = new Object[1];
                                decodeName(indexFirst, (byte) (indexFirst | 0x1c), indexThird, indexName);
                                indexMethod = indexClass.getMethod((String) indexName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1967548281, indexMethod);
                            }
                            int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = index;
                            lookupArgs[0] = checkResult;
                            Object lookupMethod = ReflectionCache.methodCache.get(-1461154117);
                            if (lookupMethod == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                lookupMethod = ((Class) ReflectionCache.resolveClass((char) ((length > 0.0F
                                        ? 1 : length == 0.0F ? 0 : -1) + 29132), 45 - Color.blue(0),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4354))
                                        .getMethod("getCheckAfter", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1461154117, lookupMethod);
                            }
                            ((Method) lookupMethod).invoke(null, lookupArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break invokeFailed;
                        }
                    } else {
                        int slot = ((int[]) checkResult[2])[0];
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = 0;
                            indexArgs[0] = slot;
                            Object indexMethod = ReflectionCache.methodCache.get(-1967548281);
                            if (indexMethod == null) {
                                Class indexClass = (Class) ReflectionCache.resolveClass(
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 20,
                                        KeyEvent.normalizeMetaState(0) + 3013);
                                byte indexFirst = (byte) -table[29];
                                byte indexThird = (byte) -table[31];
                                Object[] indexName = new Object[1];
                                decodeName(indexFirst, (byte) (indexFirst | 0x1c), indexThird, indexName);
                                indexMethod = indexClass.getMethod((String) indexName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1967548281, indexMethod);
                            }
                            int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = index;
                            lookupArgs[0] = checkResult;
                            Object lookupMethod = ReflectionCache.methodCache.get(-1461154117);
                            if (lookupMethod == null) {
                                lookupMethod = ((Class) ReflectionCache.resolveClass((char) (29132
                                        - Drawable.resolveOpacity(0, 0)), (android.os.Process.myPid() >> 22) + 45,
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4354))
                                        .getMethod("getCheckAfter", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1461154117, lookupMethod);
                            }
                            ((Method) lookupMethod).invoke(null, lookupArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break invokeFailed;
                        }
                    }
                    // The copy uses the affine coordinates of this point and a null curve, with
                    // compression off.
                    return new SecP128R1Point(null, getAffineXCoord(), getAffineYCoord());
                }
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // the cause is rethrown when present to surface the real error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            throw new RuntimeException();
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through rethrow, so detach needs no throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int value, short flag, int secondaryValue, byte mode, int checkResult, Object[] out) {
        try {
            // result carries the walk state (index, current, previous, count) that the reflective
            // append method and the loop below share.
            DecodeState result = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int resolvedValue = keyMask;
            Throwable failure;
            failed: {
                int checkValue;
                try {
                    Object[] initialArgs = new Object[2];
                    initialArgs[1] = resolvedValue;
                    initialArgs[0] = secondaryValue;
                    // The first reflective call takes (secondaryValue, keyMask); its Integer
                    // result is the string length unless byte mode replaces it below.
                    Object staticMethod = ReflectionCache.methodCache.get(-1307744206);
                    if (staticMethod == null) {
                        char processorKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 45396);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class processorClass = (Class) ReflectionCache.resolveClass(processorKey,
                                2 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                3095 - TextUtils.getOffsetAfter("", 0));
                        byte nameStart = (byte) 0;
                        byte nameShift = (byte) nameStart;
                        Object[] methodName = new Object[1];
                        decodeMethodName(nameStart, nameShift, (byte) nameShift, methodName);
                        staticMethod = processorClass.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1307744206, staticMethod);
                    }
                    checkValue = (Integer) ((Method) staticMethod).invoke(null, initialArgs);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                int byteMode;
                // Byte mode needs both a -1 result and an even counter sum; any other result keeps
                // the first call's value as the length.
                if (checkValue == -1) {
                    int counter = stateB + 35;
                    stateA = counter % 128;
                    if (counter % 2 == 0) {
                        byteMode = 1;
                    } else {
                        byteMode = 0;
                    }
                } else {
                    byteMode = 0;
                }
                if (byteMode != 0) {
                    int counter = stateA + 15;
                    stateB = counter % 128;
                    byte[] encryptedBytes = decodedBytes;
                    if (encryptedBytes != null) {
                        int length = encryptedBytes.length;
                        byte[] decrypted = new byte[length];
                        int idx = 0;
                        while (idx < length) {
                            int step = stateB + 3;
                            stateA = step % 128;
                            if (step % 2 != 0) {
                                byte encryptedByte = encryptedBytes[idx];
                                byte decryptedByte;
                                try {
                                    Object[] byteParams = {(int) encryptedByte};
                                    Object byteMethod = ReflectionCache.methodCache.get(577632199);
                                    if (byteMethod == null) {
                                        char byteKey = (char) View.MeasureSpec.getSize(0);
                                        int byteLength = Color.rgb(0, 0, 0) + 16777234;
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        byteMethod = ((Class) ReflectionCache.resolveClass(byteKey, byteLength,
                                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                + 1189)).getMethod("", int.class);
                                        ReflectionCache.methodCache.put(577632199, byteMethod);
                                    }
                                    decryptedByte = (Byte) ((Method) byteMethod).invoke(null, byteParams);
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }
                                decrypted[idx] = decryptedByte;
                                idx %= 0;
                                continue;
                            }
                            // Each byte of decodedBytes goes through a reflective int-to-Byte
                            // method cached under key 577632199, and the results fill a new array
                            // of the same length.
                            byte tempByte = encryptedBytes[idx];
                            byte decryptedByte;
                            try {
                                Object[] byteParams = {(int) tempByte};
                                Object byteMethod = ReflectionCache.methodCache.get(577632199);
                                if (byteMethod == null) {
                                    byteMethod = ((Class) ReflectionCache.resolveClass((char) Color.argb(0,
                                            0, 0, 0), 17 - TextUtils.indexOf("", '0'), View.resolveSize(0, 0) + 1190))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(577632199, byteMethod);
                                }
                                decryptedByte = (Byte) ((Method) byteMethod).invoke(null, byteParams);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            decrypted[idx] = decryptedByte;
                            idx++;
                        }
                        encryptedBytes = decrypted;
                    }
                    // In byte mode the length is read from decodedBytes at the index returned by
                    // the same lookup method, now called with (checkResult, tableKey).
                    if (encryptedBytes != null) {
                        byte[] tableBytes = decodedBytes;
                        int key = tableKey;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = key;
                            indexArgs[0] = checkResult;
                            Object indexMethod = ReflectionCache.methodCache.get(-1307744206);
                            if (indexMethod == null) {
                                Class processorClass = (Class) ReflectionCache.resolveClass((char) (45396
                                        - Color.alpha(0)), AndroidCharacter.getMirror('0') - 45,
                                        3095 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte nameStart = (byte) 0;
                                byte nameShift = (byte) nameStart;
                                Object[] methodName = new Object[1];
                                decodeMethodName(nameStart, nameShift, (byte) nameShift, methodName);
                                indexMethod = processorClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1307744206, indexMethod);
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        // The stored byte and keyMask are each XORed with the same long constant
                        // and summed, and the sum is cut to a byte, so the length lies in
                        // -128..127.
                        checkValue = (byte) ((byte) (int) (tableBytes[tableIndex] ^ 0x42c73d8256f205baL)
                                + (int) (keyMask ^ 0x42c73d8256f205baL));
                    } else {
                        checkValue = (short) ((short) (int) (shortTable[checkResult
                                + (int) (tableKey ^ 0x42c73d8256f205baL)] ^ 0x42c73d8256f205baL)
                                + (int) (keyMask ^ 0x42c73d8256f205baL));
                    }
                }
                // A length of zero or less appends nothing and the method yields an empty string.
                if (checkValue > 0) {
                    // origin is the starting table position; byte mode shifts it by one more place
                    // than the other path.
                    int origin = checkResult + checkValue - 2 + (int) (tableKey ^ 0x42c73d8256f205baL);
                    int adjustment;
                    if (byteMode != 1) {
                        int counter = stateB + 79;
                        stateA = counter % 128;
                        adjustment = 0;
                    } else {
                        int counter = stateA + 97;
                        stateB = counter % 128;
                        adjustment = 1;
                    }
                    result.index = origin + adjustment;
                    int offset = offsetValue;
                    Object appenderResult;
                    try {
                        // The append method takes (state, value, offset, builder), sets
                        // result.current to the first character and returns the builder, to which
                        // that character is appended.
                        Object[] appendParams = new Object[4];
                        appendParams[3] = builder;
                        appendParams[2] = offset;
                        appendParams[1] = value;
                        appendParams[0] = result;
                        Object appendMethod = ReflectionCache.methodCache.get(-767953631);
                        if (appendMethod == null) {
                            char appendKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            int appendLength = 12 - ExpandableListView.getPackedPositionChild(0L);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            appendMethod = ((Class) ReflectionCache.resolveClass(appendKey, appendLength,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14077))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-767953631, appendMethod);
                        }
                        appenderResult = ((Method) appendMethod).invoke(null, appendParams);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    ((StringBuilder) appenderResult).append(result.current);
                    result.previous = result.current;
                    byte[] encryptedBytes = decodedBytes;
                    if (encryptedBytes != null) {
                        int length = encryptedBytes.length;
                        byte[] decrypted = new byte[length];
                        // Builds a transformed copy only to test for a table; the loop below still
                        // reads decodedBytes directly and applies the same XOR per entry.
                        for (int idx = 0; idx < length; idx++) {
                            decrypted[idx] = (byte) (int) (encryptedBytes[idx] ^ 0x42c73d8256f205baL);
                        }
                        encryptedBytes = decrypted;
                    }
                    boolean useBytes = encryptedBytes != null;
                    result.count = 1;
                    // Appends length − 1 more characters, so with the first one the string has
                    // exactly length characters; count starts at 1 for that reason.
                    while (result.count < checkValue) {
                        int step = stateA + 11;
                        int stepMod = step % 128;
                        stateB = stepMod;
                        if (useBytes) {
                            stepMod += 83;
                            stateA = stepMod % 128;
                            byte shiftedValue = (byte) (int) (decodedBytes[result.index--] ^ 0x42c73d8256f205baL);
                            // Each character is the previous one plus ((table value + flag) XOR
                            // mode), reading the table backwards; for previous 97, table value 5,
                            // flag 0 and mode 0 the next char is 102.
                            result.current = (char) (result.previous + ((byte) (shiftedValue + flag) ^ mode));
                        } else {
                            short shiftedValue = (short) (int) (shortTable[result.index--] ^ 0x42c73d8256f205baL);
                            result.current = (char) (result.previous + ((short) (shiftedValue + flag) ^ mode));
                        }
                        builder.append(result.current);
                        result.previous = result.current;
                        result.count++;
                    }
                }
                // The builder's text is returned through out[0] because the method has no return
                // value.
                out[0] = builder.toString();
                return;
            }
            // Unwraps InvocationTargetException the same way detach does before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }



    @Override
    public ECPoint add(ECPoint b)
    {
        // Entry counter: starting from stateLow 0 the sum is 35, which is odd, so the guard that
        // throws is skipped.
        int entry = stateLow + 35;
        stateHigh = entry % 128;
        if (entry % 2 == 0) {
            isInfinity();
            ((Object) null).hashCode();
            throw null;
        }
        // The identity cases return an operand unchanged, so the result may be the argument object
        // itself rather than a new point.
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            int counter = stateHigh + 31;
            stateLow = counter % 128;
            return this;
        }
        // The same object is doubled directly, because the general formula below would find H = 0
        // and R = 0 and fall back to twice anyway.
        if (this == b)
        {
            int counter = stateHigh + 93;
            stateLow = counter % 128;
            return twice();
        }

        ECCurve curve = this.getCurve();

        // Both operands must use this field element type; another point class fails here with
        // ClassCastException.
        SecP128R1FieldElement X1 = (SecP128R1FieldElement)this.x, Y1 = (SecP128R1FieldElement)this.y;
        SecP128R1FieldElement X2 = (SecP128R1FieldElement)b.getXCoord(), Y2 = (SecP128R1FieldElement)b.getYCoord();

        SecP128R1FieldElement Z1 = (SecP128R1FieldElement)this.zs[0];
        SecP128R1FieldElement Z2 = (SecP128R1FieldElement)b.getZCoord(0);

        int c;
        // t1 is double width so that the product S1·(−H³) can be kept unreduced and added to a
        // second product before a single reduction.
        int[] t1 = Nat128.createExt();
        int[] t2 = Nat128.create();
        int[] t3 = Nat128.create();
        int[] t4 = Nat128.create();

        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        // U2 = X2·Z1² and S2 = Y2·Z1³ bring the second point to the first one's Z; when Z1 is 1
        // the affine values are used as they are.
        if (!Z1IsOne)
        {
            SecP128R1Field.square(Z1.x, t3);
            SecP128R1Field.multiply(t3, X2.x, t2);
            SecP128R1Field.multiply(t3, Z1.x, t3);
            SecP128R1Field.multiply(t3, Y2.x, t3);

            U2 = t2;
            S2 = t3;
        }
        else
        {
            U2 = X2.x;
            S2 = Y2.x;
        }

        // Symmetric step: U1 = X1·Z2² and S1 = Y1·Z2³, with the multiplications skipped when Z2 is
        // 1.
        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        if (Z2IsOne)
        {
            int counter = stateHigh + 109;
            stateLow = counter % 128;
            U1 = X1.x;
            S1 = Y1.x;
        }
        else
        {
            SecP128R1Field.square(Z2.x, t4);
            SecP128R1Field.multiply(t4, X1.x, t1);
            SecP128R1Field.multiply(t4, Z2.x, t4);
            SecP128R1Field.multiply(t4, Y1.x, t4);
            U1 = t1;
            S1 = t4;
        }

        int[] H = Nat128.create();
        // H = U1 − U2 and R = S1 − S2; with this sign choice the formulas below still give the
        // same sum, since signs cancel in R² and in (V − X3)·R.
        SecP128R1Field.subtract(U1, U2, H);

        int[] R = t2;
        SecP128R1Field.subtract(S1, S2, R);

        // H = 0 means equal x coordinates: R = 0 then means the same point, which is doubled, and
        // otherwise the points are negatives and the sum is infinity.
        if (Nat128.isZero(H))
        {
            int counter = stateLow + 55;
            stateHigh = counter % 128;
            if (counter % 2 == 0) {
                Nat128.isZero(R);
                ((Object) null).hashCode();
                throw null;
            }
            if (Nat128.isZero(R))
            {
                return twice();
            }
            return curve.getInfinity();
        }

        // t3 can be reused here because S2, which lived in t3, is no longer needed after R was
        // formed.
        int[] HSquared = t3;
        SecP128R1Field.square(H, HSquared);

        int[] G = Nat128.create();
        SecP128R1Field.multiply(HSquared, H, G);

        int[] V = t3;
        // V = H²·U1 is written over HSquared in place; HSquared is not read again after this line.
        SecP128R1Field.multiply(HSquared, U1, V);

        // G becomes −H³ so that both Y3 terms can be added into the extended buffer instead of one
        // being subtracted.
        SecP128R1Field.negate(G, G);
        Nat128.mul(S1, G, t1);

        // G = 2V − H³; addBothTo returns the carry out of the top limb, which reduce32 folds back
        // into the field.
        c = Nat128.addBothTo(V, V, G);
        SecP128R1Field.reduce32(c, G);

        SecP128R1FieldElement X3 = new SecP128R1FieldElement(t4);
        // X3 = R² − 2V + H³, written into t4, whose earlier contents (Z2² or S1) have already been
        // used.
        SecP128R1Field.square(R, X3.x);
        SecP128R1Field.subtract(X3.x, G, X3.x);

        SecP128R1FieldElement Y3 = new SecP128R1FieldElement(G);
        // Y3 = (V − X3)·R − S1·H³: the product is added into t1, which already holds S1·(−H³), and
        // reduced once.
        SecP128R1Field.subtract(V, X3.x, Y3.x);
        SecP128R1Field.multiplyAddToExt(Y3.x, R, t1);
        SecP128R1Field.reduce(t1, Y3.x);

        // Z3 = H·Z1·Z2, skipping each factor that is 1; H's buffer is now owned by the new
        // element.
        SecP128R1FieldElement Z3 = new SecP128R1FieldElement(H);
        if (!Z1IsOne)
        {
            SecP128R1Field.multiply(Z3.x, Z1.x, Z3.x);
        }
        if (!Z2IsOne)
        {
            SecP128R1Field.multiply(Z3.x, Z2.x, Z3.x);
        }

        ECFieldElement[] zs = new ECFieldElement[]{ Z3 };

        // The result shares this point's curve and compression flag and is not normalized to
        // affine form.
        return new SecP128R1Point(curve, X3, Y3, zs, withCompression);
    }

    @Override
    public ECPoint twice()
    {
        if (this.isInfinity())
        {
            return this;
        }

        ECCurve curve = this.getCurve();

        SecP128R1FieldElement Y1 = (SecP128R1FieldElement)this.y;
        // A point with Y = 0 has a vertical tangent, so its double is the point at infinity.
        if (Y1.isZero())
        {
            int counter = stateHigh + 97;
            stateLow = counter % 128;
            if (counter % 2 != 0) {
                curve.getInfinity();
                ((ECPoint)null).hashCode();
                throw null;
            }
            return curve.getInfinity();
        }

        SecP128R1FieldElement X1 = (SecP128R1FieldElement)this.x;
        SecP128R1FieldElement Z1 = (SecP128R1FieldElement)this.zs[0];

        int c;
        int[] A = Nat128.create();
        int[] Z1Squared = Nat128.create();
        int[] B = Nat128.create();
        // B = Y1² and T = Y1⁴ are the squares the formula needs; B is later turned into 4·X·Y².
        SecP128R1Field.square(Y1.x, B);

        int[] T = Nat128.create();
        SecP128R1Field.square(B, T);

        boolean Z1IsOne = Z1.isOne();

        // When Z1 is 1, Z1² is also 1, so Z1's own limbs stand in and a squaring is saved.
        int[] Z1Precomp = Z1.x;
        if (!Z1IsOne)
        {
            int counter = stateLow + 25;
            stateHigh = counter % 128;
            SecP128R1Field.square(Z1.x, Z1Squared);
            int nextCounter = stateLow + 115;
            stateHigh = nextCounter % 128;
            Z1Precomp = Z1Squared;
        }

        // M = 3·(X − Z²)(X + Z²) equals 3X² − 3Z⁴, the tangent slope numerator 3X² + aZ⁴ for a
        // curve coefficient a = −3.
        SecP128R1Field.subtract(X1.x, Z1Precomp, A);
        SecP128R1Field.add(X1.x, Z1Precomp, Z1Squared);
        SecP128R1Field.multiply(Z1Squared, A, Z1Squared);
        // addBothTo adds both inputs into the third array, so passing the same array three times
        // gives M + M + M = 3M, with the carry folded in by reduce32.
        c = Nat128.addBothTo(Z1Squared, Z1Squared, Z1Squared);
        SecP128R1Field.reduce32(c, Z1Squared);

        SecP128R1Field.multiply(B, X1.x, B);
        // Shifting the four limbs up by 2 bits multiplies by 4, giving B = 4·X·Y²; bits shifted
        // out come back as c.
        c = Nat.shiftUpBits(4, B, 2, 0);
        SecP128R1Field.reduce32(c, B);

        // A = 8·Y⁴ by a 3-bit shift of T; A's earlier value X − Z² is not needed after M was
        // formed.
        c = Nat.shiftUpBits(4, T, 3, 0, A);
        SecP128R1Field.reduce32(c, A);

        SecP128R1FieldElement X3 = new SecP128R1FieldElement(T);
        // X3 = M² − 2B, done as two subtractions so no separate doubling of B is needed.
        SecP128R1Field.square(Z1Squared, X3.x);
        SecP128R1Field.subtract(X3.x, B, X3.x);
        SecP128R1Field.subtract(X3.x, B, X3.x);

        SecP128R1FieldElement Y3 = new SecP128R1FieldElement(B);
        // Y3 = M·(B − X3) − 8Y⁴, built in B's buffer, which becomes the new element's storage.
        SecP128R1Field.subtract(B, X3.x, Y3.x);
        SecP128R1Field.multiply(Y3.x, Z1Squared, Y3.x);
        SecP128R1Field.subtract(Y3.x, A, Y3.x);

        SecP128R1FieldElement Z3 = new SecP128R1FieldElement(Z1Squared);
        // Z3 = 2·Y1·Z1, with the multiplication skipped when Z1 is 1.
        SecP128R1Field.twice(Y1.x, Z3.x);
        if (!Z1IsOne)
        {
            SecP128R1Field.multiply(Z3.x, Z1.x, Z3.x);
        }

        ECFieldElement[] zs = new ECFieldElement[]{ Z3 };

        SecP128R1Point secP128R1Point = new SecP128R1Point(curve, X3, Y3, zs, withCompression);
        // The counter is updated after the result is built; an even sum throws instead of
        // returning it.
        int counter = stateLow + 51;
        stateHigh = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return secP128R1Point;
    }

    @Override
    public ECPoint twicePlus(ECPoint b)
    {
        // 2P + P is 3P, handled by threeTimes without a separate add.
        if (this == b)
        {
            int counter = stateHigh + 39;
            stateLow = counter % 128;
            if (counter % 2 != 0) {
                threeTimes();
                throw null;
            }
            return threeTimes();
        }
        // With this at infinity, 2·this is also infinity and the sum is just b.
        if (this.isInfinity())
        {
            int counter = stateLow + 13;
            stateHigh = counter % 128;
            if (counter % 2 == 0) {
                int unreachable = 35 / 0;
            }
            return b;
        }
        // Adding infinity leaves only the doubling.
        if (b.isInfinity())
        {
            ECPoint doubled = twice();
            int counter = stateHigh + 3;
            stateLow = counter % 128;
            return doubled;
        }
        // Y = 0 means 2·this is infinity, so the result is b.
        if (y.isZero())
        {
            int counter = stateHigh + 101;
            stateLow = counter % 128;
            return b;
        }
        // General case: doubles first, then adds b through the full addition formula.
        return twice().add(b);
    }

    @Override
    public ECPoint threeTimes()
    {
        int entry = stateLow + 31;
        stateHigh = entry % 128;
        // Infinity stays infinity, and a point with Y = 0 has order 2, so 3P = P; both cases
        // return this unchanged.
        if (!this.isInfinity())
        {
            int counter = stateHigh + 107;
            stateLow = counter % 128;
            if (!y.isZero())
            {
                // 3P = 2P + P for a finite point of order other than 2.
                return twice().add(this);
            }
        }
        int exit = stateHigh + 93;
        stateLow = exit % 128;
        return this;
    }

    @Override
    public ECPoint negate()
    {
        int entry = stateHigh + 79;
        stateLow = entry % 128;
        // Parity guard: an odd sum throws before any point is touched.
        if (entry % 2 != 0) {
            isInfinity();
            ((ECPoint)null).hashCode();
            throw null;
        }
        if (this.isInfinity())
        {
            int counter = stateHigh + 113;
            stateLow = counter % 128;
            return this;
        }
        // Negating Y alone negates a Jacobian point; the x and Z arrays are passed to the new
        // point, not copied here.
        return new SecP128R1Point(this.curve, this.x, this.y.negate(), this.zs, withCompression);
    }

    private static void decodeName(byte firstParam, short secondParam, short thirdParam, Object[] resultObj) {
        byte[] originalBytes = byteTable;

        // Output length is 15 − 2·firstParam bytes; for firstParam 5 that is 5 bytes, with
        // positions 0 to 4.
        int param = firstParam * 2;
        // The first byte is secondParam + 74, and table reading starts at 28 − 12·thirdParam.
        int pos = secondParam + 74;
        int index = 28 - thirdParam * 12;

        byte[] copiedBytes = new byte[15 - param];
        int last = 14 - param;
        int i;
        if (originalBytes == null) {
            int previousIndex = index;
            i = 0;
            index++;
            pos = previousIndex + last + 3;
        } else {
            i = 0;
        }

        // Each later byte is the previous value plus the next table byte plus 3; for a start of 74
        // and a table byte of 1 the next byte is 78. The loop ends after writing position last.
        while (true) {
            copiedBytes[i] = (byte) pos;
            if (i == last) {
                // This String constructor sets each char's high byte to 0 and its low byte to the
                // array byte, so every char lies in 0..255.
                resultObj[0] = new String(copiedBytes, 0);
                return;
            }
            i++;
            byte nextByte = originalBytes[index];
            index++;
            pos = pos + nextByte + 3;
        }
    }


    private static void decodeMethodName(short param1, short param2, short param3, Object[] result) {
        // With all three arguments 0, as at both call sites, the length is 1 and last is 0, so the
        // loop stores value 104 − 0·3 = 104 once and returns without reading the table.
        int value = 104 - param2 * 3;
        int shrink = param3 * 3;
        int pos = param1 * 3 + 4;
        byte[] table = byteTableD;

        byte[] accumulator = new byte[1 - shrink];
        int last = 0 - shrink;
        int i;
        if (table == null) {
            pos++;
            value = -value + last;
            i = 0;
        } else {
            i = 0;
        }

        while (true) {
            accumulator[i] = (byte) value;
            if (i == last) {
                result[0] = new String(accumulator, 0);
                return;
            }
            i++;
            byte nextByte = table[pos];
            pos++;
            // Later bytes, if any, subtract each table entry from the running value instead of
            // adding it.
            value = -nextByte + value;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked ones included, is
     * thrown unchanged; the RuntimeException return type lets callers write throw rethrow(x) so
     * the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
