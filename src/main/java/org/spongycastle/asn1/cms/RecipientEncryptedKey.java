/*
 * Represents one recipient entry of a key-agreement recipient: a KeyAgreeRecipientIdentifier
 * paired with an encrypted key, encoded as a two-element ASN.1 sequence. The getInstance overloads
 * and the private constructor parse such a sequence, the public constructor builds an entry from
 * parts, and toASN1Primitive writes identifier then key back out as a DERSequence. Before
 * returning, toASN1Primitive runs a reflective check whose result array is cached in a static
 * field, reusing it while a stored time stamp is recent. The static counters stateIndex,
 * stateIndexNext and decodeCallCounter are stepped modulo 128 by most methods, and some branches
 * depend on their parity.
 */
package org.spongycastle.asn1.cms;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import o.BitPermutation;
import support.ReflectionCache;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;

public class RecipientEncryptedKey
    extends ASN1Object
{
    /**
     * Counter read by decodeString; each call writes its stepped value modulo 128 into
     * decodeCallCounterNext and leaves this field unchanged.
     */
    private static int decodeCallCounter;
    private static int decodeCallCounterNext = 1;
    /**
     * Byte table shared by decodeName, which walks it as a run of deltas, and by toASN1Primitive,
     * which reads single bytes from it to pick decodeName's arguments.
     */
    private static final byte[] encodedStringData;
    private static final int encodingSeed;
    /**
     * Pair of counters stepped by most methods: each adds a constant to one, takes it modulo 128
     * and writes it into the other, so the values stay in 0..127.
     */
    private static int stateIndex;
    private static int stateIndexNext;
    /**
     * Key mixed into the permutation seed in decodeString and passed unchanged as the third
     * argument of its per-character reflective call.
     */
    private static long decodeKey;
    /**
     * Written first in the encoded sequence, so it must stay at index 0 to match the order the
     * private constructor reads.
     */
    private KeyAgreeRecipientIdentifier identifier;
    /**
     * Written second in the encoded sequence and read back from index 1 by a cast; an element of
     * another type there gives a ClassCastException.
     */
    private ASN1OctetString           encryptedKey;

    static {
        encodedStringData = new byte[]{};
        encodingSeed = 245;
        stateIndex = 0;
        stateIndexNext = 1;
        decodeKey = -6944845748148686109L;
    }
    /**
     * Reads element 0 through KeyAgreeRecipientIdentifier.getInstance, so any form that method
     * accepts works, and casts element 1 directly; elements past the second are ignored.
     */
    private RecipientEncryptedKey(ASN1Sequence asn1Sequence)
    {
        this.identifier = KeyAgreeRecipientIdentifier.getInstance(asn1Sequence.getObjectAt(0));
        this.encryptedKey = (ASN1OctetString)asn1Sequence.getObjectAt(1);
    }
    /**
     * Unwraps the tagged object to a sequence, with z passed through to ASN1Sequence.getInstance
     * as the explicit-tagging flag, then parses it via getInstance(Object). Which branch runs
     * depends on stateIndex: with stateIndex at its initial 0, counter is 21, odd, so the first
     * branch returns the parsed entry and stateIndexNext becomes 21.
     */
    public static RecipientEncryptedKey getInstance(ASN1TaggedObject asn1TaggedObject, boolean z) {
        int i = 2 % 2;
        int counter = stateIndex + 21;
        stateIndexNext = counter % 128;
        if (counter % 2 != 0) {
            return getInstance(ASN1Sequence.getInstance(asn1TaggedObject, z));
        }
        getInstance(ASN1Sequence.getInstance(asn1TaggedObject, z));
        ((Object) null).hashCode();
        throw null;
    }

    // Decodes an encoded character array into a string through reflected helper methods.
    private static void decodeString(int flag, char[] charArr, Object[] objArr) {
        // Everything thrown in the body, including checked exceptions from reflection, is passed
        // on unchanged through rethrowUnchecked.
        try {
            int i = 2 % 2;
            // The BitPermutation instance carries the loop cursor: first is the current index and
            // second the offset handed to the reflective call.
            BitPermutation decoder = new BitPermutation();
            // Scrambles the input with a seed derived from decodeKey and the caller's flag; the
            // loop then works on the returned array, not on charArr.
            char[] chars = BitPermutation.permute(decodeKey ^ 0x504f6d91966cd20aL, charArr, flag);
            // Indices 0 to 3 are not rewritten; they serve as a repeating four-character key and
            // are dropped from the result.
            decoder.first = 4;
            // Steps the call counter, as the other methods do with stateIndex; parity is computed
            // but unused here.
            int counter = decodeCallCounter + 57;
            decodeCallCounterNext = counter % 128;
            int parity = counter % 2;
            // The loop tests only decoder.first, and nothing in this method changes it, so it ends
            // only when the second reflective call below advances the cursor.
            while (decoder.first < chars.length) {
                decoder.second = decoder.first - 4;
                int target = decoder.first;
                // XORs the current character with one of the four leading key characters, chosen
                // by index modulo 4; for index 6 that is chars[6] ^ chars[2].
                long mixed = chars[decoder.first] ^ chars[decoder.first % 4];
                long offset = decoder.second;
                long key = decodeKey;
                Throwable failure;
                invokeFailed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The Method is looked up once and kept in ReflectionCache.cache under a
                        // fixed integer key, so later calls skip the class loading and getMethod.
                        Object method = ReflectionCache.cache.get(1335980942);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (5696
                                    - (KeyEvent.getMaxKeyCode() >> 16)),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19,
                                    KeyEvent.normalizeMetaState(0) + 9247))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(1335980942, method);
                        }
                        // The reflected static method takes the mixed value, the offset and
                        // decodeKey, all boxed as longs, and returns the decoded character.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        // A failing lookup or invocation leaves the labelled block, so the code
                        // below rethrows the failure's cause, or the failure itself if it has
                        // none.
                        break invokeFailed;
                    }
                    // Writes the decoded character back in place, so later steps see the rewritten
                    // array.
                    chars[target] = decoded;
                    try {
                        // Passes the cursor object twice to a second cached reflective method;
                        // continue then re-tests the loop condition with whatever cursor state
                        // that call left.
                        Object[] args = {decoder, decoder};
                        Object method = ReflectionCache.cache.get(955170280);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass((char) (41642
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 42 - Color.green(0),
                                    12841 - ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(955170280, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reflection wraps exceptions thrown by the invoked method in
                // InvocationTargetException; unwrapping exposes the original error to the caller.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four key characters; for a 10-character array the result has 6 characters.
            String str = new String(chars, 4, chars.length - 4);
            int nextCounter = decodeCallCounter + 115;
            decodeCallCounterNext = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Returns the string through the caller's one-element array, the same out-parameter
            // style used by decodeName.
            objArr[0] = str;
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw statement only satisfies the
            // compiler's flow analysis.
            throw rethrowUnchecked(thrown);
        }
    }
    /**
     * Accepts an existing instance as is, otherwise converts obj with ASN1Sequence.getInstance and
     * parses the sequence; null gives null, not an exception.
     */
    public static RecipientEncryptedKey getInstance(Object obj) {
        int i = 2 % 2;
        int current = stateIndex;
        int counter = current + 95;
        stateIndexNext = counter % 128;
        int parity = counter % 2;
        // An existing instance is returned without copying, so callers share the same identifier
        // and key objects.
        if (obj instanceof RecipientEncryptedKey) {
            current += 85;
            stateIndexNext = current % 128;
            int nextParity = current % 2;
            return (RecipientEncryptedKey) obj;
        }
        // A non-sequence argument fails inside ASN1Sequence.getInstance, before the private
        // constructor runs.
        if (obj != null) {
            return new RecipientEncryptedKey(ASN1Sequence.getInstance(obj));
        }
        return null;
    }
    /**
     * Stores both parts as given, without null checks or copies; toASN1Primitive encodes them in
     * this order.
     */
    public RecipientEncryptedKey(KeyAgreeRecipientIdentifier identifier, ASN1OctetString encryptedKey)
    {
        this.identifier = identifier;
        this.encryptedKey = encryptedKey;
    }
    /**
     * With stateIndex at its initial 0, counter is 1, odd, so the identifier is returned and
     * stateIndexNext becomes 1.
     */
    public KeyAgreeRecipientIdentifier getIdentifier() {
        int i = 2 % 2;
        int counter = stateIndex + 1;
        stateIndexNext = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.identifier;
    }
    /**
     * Two counters are stepped from the same stateIndex; with stateIndex at 0, nextCounter is 35,
     * odd, so the stored key is returned directly.
     */
    public ASN1OctetString getEncryptedKey() {
        int i = 2 % 2;
        int current = stateIndex;
        int counter = current + 89;
        stateIndexNext = counter % 128;
        int parity = counter % 2;
        ASN1OctetString key = this.encryptedKey;
        int nextCounter = current + 35;
        stateIndexNext = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            return key;
        }
        int zero = 58 / 0;
        return key;
    }
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // All failures, including checked exceptions from reflection, leave through
        // rethrowUnchecked at the end of this method.
        try {
            int i = 2 % 2;
            // The vector is filled before the check runs, and the check never changes it, so the
            // returned sequence depends only on the two fields.
            ASN1EncodableVector aSN1EncodableVector = new ASN1EncodableVector();
            aSN1EncodableVector.add(this.identifier);
            aSN1EncodableVector.add(this.encryptedKey);
            checkFailed: {
                byte[] data;
                long stamp;
                Exception error;
                try {
                    char loaderChar = (char) TextUtils.indexOf("", "");
                    float minVolume = AudioTrack.getMinVolume();
                    // Loads the holder class whose static long field holds the time stamp of the
                    // last full check.
                    Class holder = (Class) ReflectionCache.loadClass(loaderChar,
                            28 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3133);
                    data = encodedStringData;
                    byte first = (byte) data[19];
                    byte second = (byte) data[8];
                    byte third = (byte) data[59];
                    Object[] fieldName = new Object[1];
                    // decodeName builds the field name from three bytes of the shared table; the
                    // same three indices are used below when the stamp is written back.
                    decodeName(first, second, third, fieldName);
                    // A failure reading the stamp jumps to checkFailed, which ends the method with
                    // a plain RuntimeException.
                    stamp = holder.getField((String) fieldName[0]).getLong(null);
                } catch (Exception e) {
                    error = e;
                    break checkFailed;
                }
                Throwable failure;
                invokeFailed: {
                    Object[] state;
                    stateReady: {
                        // A stamp of -1 skips reuse and goes straight to the full check below.
                        if (stamp != -1L) {
                            int counter = stateIndexNext + 71;
                            stateIndex = counter % 128;
                            int parity = counter % 2;
                            // Cached state is reused while now is at most stamp + 1915 on the
                            // reflected clock; with stamp 1000, a now of 2000 reuses it and a now
                            // of 3000 runs the full check again.
                            long deadline = stamp + 1915L;
                            long now;
                            try {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int classFlag = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                                char[] encodedClass = {};
                                Object[] className = new Object[1];
                                // The clock class and method names are produced by decodeString,
                                // each from its own flag and encoded array.
                                decodeString(classFlag, encodedClass, className);
                                Class<?> clockClass = Class.forName((String) className[0]);
                                int methodFlag = KeyEvent.keyCodeFromString("") + 1;
                                char[] encodedMethod = {};
                                Object[] methodName = new Object[1];
                                decodeString(methodFlag, encodedMethod, methodName);
                                // The reflected clock method is static, takes no arguments and
                                // returns a boxed long.
                                now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                            } catch (Exception e) {
                                error = e;
                                break checkFailed;
                            }
                            // When the deadline has passed, control skips both branches and falls
                            // through to the full check at the end of the stateReady block.
                            if (deadline >= now) {
                                int nextCounter = stateIndex + 75;
                                stateIndexNext = nextCounter % 128;
                                Object refreshed;
                                // The two branches load the same field and call the same two
                                // cached methods; they differ only in how the class-loader
                                // arguments are computed and in the third size argument (72 here,
                                // 11 in the other branch).
                                if (nextCounter % 2 == 0) {
                                    Class holder = (Class) ReflectionCache.loadClass((char) (-1
                                            - ExpandableListView.getPackedPositionChild(0L)),
                                            28 - TextUtils.getOffsetAfter("", 0),
                                            3133 - ExpandableListView.getPackedPositionGroup(0L));
                                    byte first = (byte) data[57];
                                    byte second = (byte) data[15];
                                    Object[] fieldName = new Object[1];
                                    decodeName(first, second, (byte) second, fieldName);
                                    // Reads the cached state object stored by an earlier full
                                    // check; the field name comes from bytes 57 and 15 of the
                                    // table, the same pair used when it is written.
                                    Object current = holder.getField((String) fieldName[0]).get(null);
                                    try {
                                        Object[] sizeArgs = new Object[3];
                                        sizeArgs[2] = 72;
                                        sizeArgs[1] = 0;
                                        sizeArgs[0] = -2066406912;
                                        // The size method takes three ints and is cached under key
                                        // 242089005; the same key is used everywhere in this
                                        // method, so whichever branch runs first fills the cache
                                        // for the others.
                                        Object sizeMethod = ReflectionCache.cache.get(242089005);
                                        if (sizeMethod == null) {
                                            Class sizeHolder = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                                                    0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 28,
                                                    3133 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                            byte nameFirst = (byte) data[15];
                                            byte nameSecond = (byte) data[8];
                                            byte nameThird = (byte) data[21];
                                            Object[] sizeName = new Object[1];
                                            decodeName(nameFirst, nameSecond, nameThird, sizeName);
                                            sizeMethod = sizeHolder.getMethod((String) sizeName[0], int.class, int.class, int.class);
                                            ReflectionCache.cache.put(242089005, sizeMethod);
                                        }
                                        // The computed int is passed as the second argument of the
                                        // update method together with the cached state.
                                        int size = (Integer) ((Method) sizeMethod).invoke(null, sizeArgs);
                                        Object[] updateArgs = new Object[2];
                                        updateArgs[1] = size;
                                        updateArgs[0] = current;
                                        // The update method takes an Object array and an int and
                                        // is cached under key 1450390923, shared with the later
                                        // update calls.
                                        Object updateMethod = ReflectionCache.cache.get(1450390923);
                                        if (updateMethod == null) {
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            updateMethod = ((Class) ReflectionCache.loadClass((char) ((uptimeMillis
                                                    < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10635),
                                                    TextUtils.getCapsMode("", 0, 0) + 19,
                                                    4335 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                                    .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class,
                                                    int.class);
                                            ReflectionCache.cache.put(1450390923, updateMethod);
                                        }
                                        // The returned object becomes the state used by the
                                        // comparison below.
                                        refreshed = ((Method) updateMethod).invoke(null, updateArgs);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break invokeFailed;
                                    }
                                } else {
                                    // Same steps as the other branch, with a third size argument
                                    // of 11.
                                    char loaderChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class holder = (Class) ReflectionCache.loadClass(loaderChar,
                                            29 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            TextUtils.indexOf("", "", 0) + 3133);
                                    byte first = (byte) data[57];
                                    byte second = (byte) data[15];
                                    Object[] fieldName = new Object[1];
                                    decodeName(first, second, (byte) second, fieldName);
                                    Object current = holder.getField((String) fieldName[0]).get(null);
                                    try {
                                        Object[] sizeArgs = new Object[3];
                                        sizeArgs[2] = 11;
                                        sizeArgs[1] = 0;
                                        sizeArgs[0] = -2066406912;
                                        Object sizeMethod = ReflectionCache.cache.get(242089005);
                                        if (sizeMethod == null) {
                                            Class sizeHolder = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTapTimeout()
                                                    >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 28,
                                                    TextUtils.lastIndexOf("", '0', 0, 0) + 3134);
                                            byte nameFirst = (byte) data[15];
                                            byte nameSecond = (byte) data[8];
                                            byte nameThird = (byte) data[21];
                                            Object[] sizeName = new Object[1];
                                            decodeName(nameFirst, nameSecond, nameThird, sizeName);
                                            sizeMethod = sizeHolder.getMethod((String) sizeName[0], int.class, int.class, int.class);
                                            ReflectionCache.cache.put(242089005, sizeMethod);
                                        }
                                        int size = (Integer) ((Method) sizeMethod).invoke(null, sizeArgs);
                                        Object[] updateArgs = new Object[2];
                                        updateArgs[1] = size;
                                        updateArgs[0] = current;
                                        Object updateMethod = ReflectionCache.cache.get(1450390923);
                                        if (updateMethod == null) {
                                            updateMethod = ((Class) ReflectionCache.loadClass((char) (Color.rgb(0,
                                                    0, 0) + 16787852), 19 - (ViewConfiguration.getTouchSlop() >> 8),
                                                    Gravity.getAbsoluteGravity(0, 0) + 4335))
                                                    .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class,
                                                    int.class);
                                            ReflectionCache.cache.put(1450390923, updateMethod);
                                        }
                                        refreshed = ((Method) updateMethod).invoke(null, updateArgs);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break invokeFailed;
                                    }
                                }
                                try {
                                    // A result that is not an Object array fails this cast and is
                                    // rethrown like any other invocation failure.
                                    state = (Object[]) refreshed;
                                    break stateReady;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break invokeFailed;
                                }
                            }
                        }
                        // Full check: reached when the stamp is -1 or the reuse window has passed.
                        int contextClassFlag = -TextUtils.indexOf("", '0', 0);
                        char[] encodedContextClass = {};
                        Object[] contextClassName = new Object[1];
                        decodeString(contextClassFlag, encodedContextClass, contextClassName);
                        Class<?> contextClass = Class.forName((String) contextClassName[0]);
                        int contextMethodFlag = KeyEvent.getDeadChar(0, 0) + 1;
                        char[] encodedContextMethod = {};
                        Object[] contextMethodName = new Object[1];
                        decodeString(contextMethodFlag, encodedContextMethod, contextMethodName);
                        // The reflected method is static and takes no arguments; its result may be
                        // null, which the code allows for.
                        Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, null);
                        if (context != null) {
                            // Uses the application context so the state is not tied to a
                            // shorter-lived context; a null context still reaches the check call,
                            // but then nothing is stored.
                            context = context.getApplicationContext();
                            int counter = stateIndex + 71;
                            stateIndexNext = counter % 128;
                            int parity = counter % 2;
                        }
                        int lookupClassFlag = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
                        char[] encodedLookupClass = {};
                        Object[] lookupClassName = new Object[1];
                        decodeString(lookupClassFlag, encodedLookupClass, lookupClassName);
                        Class<?> lookupClass = Class.forName((String) lookupClassName[0]);
                        int lookupMethodFlag = Color.blue(0) + 1;
                        char[] encodedLookupMethod = {};
                        Object[] lookupMethodName = new Object[1];
                        decodeString(lookupMethodFlag, encodedLookupMethod, lookupMethodName);
                        // Passes this instance to a reflected static method taking an Object and
                        // returning a boxed int; the int becomes the second argument of the check
                        // call.
                        int instanceValue = ((Integer) lookupClass.getMethod((String) lookupMethodName[0], Object.class).invoke(null, this))
                                .intValue();
                        try {
                            // The single int argument of the reflected constructor; the
                            // constructor is cached under key -544718636.
                            Object[] constructorArgs = {1081426136};
                            Object constructor = ReflectionCache.cache.get(-544718636);
                            if (constructor == null) {
                                char loaderChar = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                constructor = ((Class) ReflectionCache.loadClass(loaderChar,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17,
                                        Color.alpha(0) + 3115)).getDeclaredConstructor(int.class);
                                ReflectionCache.cache.put(-544718636, constructor);
                            }
                            // The new object is passed as the fourth argument of the check method,
                            // whose parameter type is loaded separately in the lookup below.
                            Object token = ((Constructor) constructor).newInstance(constructorArgs);
                            Object[] checkArgs = new Object[5];
                            checkArgs[4] = -2066406912;
                            checkArgs[3] = token;
                            checkArgs[2] = 0;
                            checkArgs[1] = instanceValue;
                            // Argument order must match the lookup below: Context, int, int, the
                            // constructed type, int.
                            checkArgs[0] = context;
                            Object checkMethod = ReflectionCache.cache.get(-564758825);
                            if (checkMethod == null) {
                                Class checkHolder = (Class) ReflectionCache.loadClass((char) (-16777216
                                        - Color.rgb(0, 0, 0)), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 28,
                                        3132 - android.os.Process.getGidForName(""));
                                byte first = (byte) data[19];
                                byte second = (byte) data[8];
                                byte third = (byte) data[59];
                                Object[] checkName = new Object[1];
                                decodeName(first, second, third, checkName);
                                checkMethod = checkHolder.getMethod((String) checkName[0], Context.class, int.class, int.class,
                                        (Class) ReflectionCache.loadClass((char) (46196
                                        - Color.argb(0, 0, 0, 0)), 62 - TextUtils.lastIndexOf("", '0'),
                                        MotionEvent.axisFromString("") + 3324), int.class);
                                ReflectionCache.cache.put(-564758825, checkMethod);
                            }
                            // The check result must be an Object array of at least three int
                            // arrays, since state[0], state[1] and state[2] are read below.
                            state = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        // Results are cached only when a context was obtained; without one the
                        // next call runs the full check again.
                        if (context != null) {
                            int counter = stateIndexNext + 107;
                            stateIndex = counter % 128;
                            int parity = counter % 2;
                            char loaderChar = (char) (android.os.Process.myTid() >> 22);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class stateHolder = (Class) ReflectionCache.loadClass(loaderChar,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 27,
                                    3133 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte first = (byte) data[57];
                            byte second = (byte) data[15];
                            Object[] stateName = new Object[1];
                            decodeName(first, second, (byte) second, stateName);
                            // Stores the new state in the same static field the reuse path reads.
                            stateHolder.getField((String) stateName[0]).set(null, state);
                            long now;
                            try {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int clockClassFlag = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                                char[] encodedClockClass = {};
                                Object[] clockClassName = new Object[1];
                                decodeString(clockClassFlag, encodedClockClass, clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                int clockMethodFlag = -ImageFormat.getBitsPerPixel(0);
                                char[] encodedClockMethod = {};
                                Object[] clockMethodName = new Object[1];
                                decodeString(clockMethodFlag, encodedClockMethod, clockMethodName);
                                // A failing clock lookup here gives a plain RuntimeException
                                // rather than the original error.
                                now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                            } catch (Exception e) {
                                throw new RuntimeException();
                            }
                            Long stampValue = now;
                            Class stampHolder = (Class) ReflectionCache.loadClass((char) (-1
                                    - android.os.Process.getGidForName("")), TextUtils.indexOf("", "", 0) + 28,
                                    3132 - MotionEvent.axisFromString(""));
                            byte stampFirst = (byte) data[19];
                            byte stampSecond = (byte) data[8];
                            byte stampThird = (byte) data[59];
                            Object[] stampName = new Object[1];
                            decodeName(stampFirst, stampSecond, stampThird, stampName);
                            // Writes the current time as the new stamp, which starts a fresh reuse
                            // window of 1915 clock units.
                            stampHolder.getField((String) stampName[0]).set(null, stampValue);
                        }
                    }
                    // The comparison reads the first element of the first two int arrays; both
                    // branches then pass state[2][0] through the same size and update calls.
                    int expected = ((int[]) state[1])[0];
                    int actual = ((int[]) state[0])[0];
                    if (actual == expected) {
                        int counter = stateIndex + 59;
                        stateIndexNext = counter % 128;
                        int parity = counter % 2;
                        int code = ((int[]) state[2])[0];
                        try {
                            Object[] sizeArgs = new Object[3];
                            sizeArgs[2] = 11;
                            sizeArgs[1] = 0;
                            sizeArgs[0] = code;
                            Object sizeMethod = ReflectionCache.cache.get(242089005);
                            if (sizeMethod == null) {
                                char loaderChar = (char) (-1 - TextUtils.indexOf("", '0'));
                                int loaderLength = 28 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class sizeHolder = (Class) ReflectionCache.loadClass(loaderChar, loaderLength,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3133);
                                byte first = (byte) data[15];
                                byte second = (byte) data[8];
                                byte third = (byte) data[21];
                                Object[] sizeName = new Object[1];
                                decodeName(first, second, third, sizeName);
                                sizeMethod = sizeHolder.getMethod((String) sizeName[0], int.class, int.class, int.class);
                                ReflectionCache.cache.put(242089005, sizeMethod);
                            }
                            // Here the size call takes state[2][0] as its first argument instead
                            // of the fixed value used in the reuse path.
                            int size = (Integer) ((Method) sizeMethod).invoke(null, sizeArgs);
                            Object[] updateArgs = new Object[2];
                            updateArgs[1] = size;
                            updateArgs[0] = state;
                            Object updateMethod = ReflectionCache.cache.get(1450390923);
                            if (updateMethod == null) {
                                updateMethod = ((Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                        '0', 0, 0) + 10637), 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        View.MeasureSpec.getMode(0) + 4335))
                                        .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                                ReflectionCache.cache.put(1450390923, updateMethod);
                            }
                            ((Method) updateMethod).invoke(null, updateArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                    } else {
                        Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                        int code = ((int[]) state[2])[0];
                        try {
                            Object[] sizeArgs = new Object[3];
                            sizeArgs[2] = 11;
                            sizeArgs[1] = 0;
                            sizeArgs[0] = code;
                            Object sizeMethod = ReflectionCache.cache.get(242089005);
                            if (sizeMethod == null) {
                                Class sizeHolder = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                                        0, 0), 28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        TextUtils.getTrimmedLength("") + 3133);
                                byte first = (byte) data[15];
                                byte second = (byte) data[8];
                                byte third = (byte) data[21];
                                Object[] sizeName = new Object[1];
                                decodeName(first, second, third, sizeName);
                                sizeMethod = sizeHolder.getMethod((String) sizeName[0], int.class, int.class, int.class);
                                ReflectionCache.cache.put(242089005, sizeMethod);
                            }
                            int size = (Integer) ((Method) sizeMethod).invoke(null, sizeArgs);
                            Object[] updateArgs = new Object[2];
                            updateArgs[1] = size;
                            updateArgs[0] = state;
                            Object updateMethod = ReflectionCache.cache.get(1450390923);
                            if (updateMethod == null) {
                                updateMethod = ((Class) ReflectionCache.loadClass((char) (10636
                                        - Color.green(0)), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19,
                                        4335 - Color.alpha(0)))
                                        .getMethod("JcePasswordAuthenticatedRecipient1", Object[].class, int.class);
                                ReflectionCache.cache.put(1450390923, updateMethod);
                            }
                            ((Method) updateMethod).invoke(null, updateArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                    }
                    // Reached only when every step above succeeded; the sequence holds identifier
                    // then encrypted key.
                    return new DERSequence(aSN1EncodableVector);
                }
                // Invocation failures carry the real error as their cause, so it is thrown in
                // place of the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Reached only from the checkFailed exits, that is, failures reading the stamp or the
            // clock; the original exception is not attached.
            throw new RuntimeException();
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, checked or not.
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a string from the encoded byte table.
    private static void decodeName(short s, short s2, byte b2, Object[] objArr) {
        // The first output byte is 97 - s2 * 23, truncated to a byte; each later byte adds the
        // next table entry minus 6, starting from table index 29 - s * 2 + 1.
        int index = 29 - s * 2;
        byte[] table = encodedStringData;
        int value = 97 - s2 * 23;
        // Output length is b2 + 13 bytes, filled at positions 0 through b2 + 12; b2 = 0 gives 13
        // bytes.
        byte[] result = new byte[b2 + 13];
        int last = b2 + 12;
        int position;
        if (table == null) {
            position = 0;
            value = value + last - 6;
        } else {
            position = 0;
        }
        // Writes before testing, so the last position is filled before the string is built, and
        // the table is read once for every byte after the first.
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor takes each char from the low byte with a
                // zero high byte, so every byte maps to a char from 0 to 255.
                objArr[0] = new String(result, 0);
                return;
            }
            index++;
            byte next = table[index];
            position++;
            value = value + next - 6;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the throwable passes through unchanged
        // and checked exceptions need no throws clause; the RuntimeException return type lets
        // callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }
}
