/*
 * Decodes a response byte array into a DeviceResponse. parse decodes the input through a static
 * reflected method, reads its "version", "status" and "documents" nodes, and passes each document
 * node to buildElement, which fills a CertificateRegistry from the issuer-signed, device-signed
 * and error parts of that node. Every node read uses a Method taken from
 * ClassResolver.methodCache, so the first miss for an id, wherever it happens, fixes the Method
 * that all later reads under that id use. Along the way the private counters stateCounter and
 * stateIndex, and the counters on CertificateGroup and CertificateRegistry, are stepped by fixed
 * offsets modulo 128. The parity of some of these sums decides whether an exception is thrown, so
 * the outcome for one input can depend on earlier calls. Exceptions from reflected calls are
 * unwrapped to their cause and leave through rethrow without being declared.
 */
package app;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import guard.ClassResolver;

import o.CertificateData;
import o.CertificateGroup;
import o.CertificateRegistry;
import o.CertificateValidator;
import o.CertificateVerifier;
import o.HexCodec;
import o.ResultCode;
import o.SecurityUtils;

/**
 * Parses a response byte array into a version string, an optional status and an insertion-ordered
 * map of documents (CertificateVerifier) keyed by docType. Every structural step goes through methods found by
 * reflection via ClassResolver and cached in ClassResolver.methodCache under a fixed integer id.
 * Each id must keep meaning one method name and one parameter list, because whichever call site
 * misses first fills the cache and every other site reuses that entry.
 */
public final class DeviceResponse {

    /**
     * stateCounter and stateIndex are private statics shared by every call to parse, buildElement,
     * getElements and toResultCode, and no locking guards them. Each update adds a fixed positive
     * constant to one of the pair and reduces modulo 128. Both start non-negative, at 1 and 0, so
     * both stay in 0..127. Several steps throw when a new sum has a given parity, so repeated or
     * concurrent calls can see different results for the same input.
     */
    private static int stateCounter = 1;
    /**
     * Starts at 0. On the first parse that sees a non-zero status, the test in that block
     * therefore computes 0 + 11 = 11, which is odd, so the status is stored and parsing continues.
     */
    private static int stateIndex;

    /**
     * Keyed by docType and iterated in first-insertion order. A repeated docType replaces the
     * earlier value but keeps that key's original position. getElements returns this same map
     * object.
     */
    private final Map<String, CertificateVerifier> elements;
    /**
     * Holds "1.0" only until parse overwrites it with the String read from the "version" node.
     * That write happens before status or documents are read.
     */
    private String version;
    /**
     * Stays null when the "status" node reads as 0. Any other code is mapped through
     * StatusCode.fromCode.
     */
    private StatusCode status;

    /**
     * Private, so instances come only from parse, which fills the fields and returns the object
     * only if no step throws.
     */
    private DeviceResponse() {
        this.elements = new LinkedHashMap<String, CertificateVerifier>();
        this.version = "1.0";
        this.status = null;
    }

    /**
     * Reads "version" first, then "status", then "documents". Documents are processed strictly by
     * index from 0 up to the count reported at each pass. Any failure in these steps, including
     * the parity-triggered exceptions, ends the call, and the partly built response is dropped
     * because it is held only in a local until the return.
     */
    public static DeviceResponse parse(byte[] data) {
        try {
            HexCodec.toHex(data);
            Logger.debug();
            // response is a local until one of the two return statements, so callers never see a
            // response whose documents were only partly added.
            DeviceResponse response = new DeviceResponse();
            Object root;
            String version;
            // Each reflective block shares the same catch shape. The try covers both the lookup on
            // a cache miss and the invoke, so a lookup failure such as NoSuchMethodException is
            // also rethrown here.
            try {
                // Reflective lookups are cached by id in ClassResolver.methodCache
                Method decode = (Method) ClassResolver.methodCache.get(-2128559710);
                // On a miss the class comes from ClassResolver.resolve with three computed
                // arguments, and the method "JCERSAPublicKey"(byte[]) is stored under -2128559710.
                // buildElement later reads the same entry to decode the device name spaces.
                if (decode == null) {
                    float length = PointF.length(0.0F, 0.0F);
                    decode = ((Class) ClassResolver.resolve((char) (23182
                            - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                            28 - ExpandableListView.getPackedPositionChild(0L),
                            KeyEvent.normalizeMetaState(0) + 5375)).getMethod("JCERSAPublicKey", byte[].class);
                    ClassResolver.methodCache.put(-2128559710, decode);
                }
                // A null receiver is passed, so the cached method has to be static for this to
                // succeed. The whole input array goes in as its single argument, and the returned
                // node is the root that every later read in parse queries.
                root = decode.invoke(null, new Object[]{data});
                // Id 1981118471 caches the one-String lookup "getCheckAfter". Every named read in
                // this class goes through it, for example "version", "status", "documents",
                // "docType", "issuerSigned" and "errors", so all call sites share whatever Method
                // the first miss stored.
                Method get = (Method) ClassResolver.methodCache.get(1981118471);
                if (get == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    get = ((Class) ClassResolver.resolve((char) (23181 - ExpandableListView.getPackedPositionChild(0L)),
                            KeyEvent.getDeadChar(0, 0) + 29,
                            5376 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                            .getMethod("getCheckAfter", String.class);
                    ClassResolver.methodCache.put(1981118471, get);
                }
                Object versionValue = get.invoke(root, new Object[]{"version"});
                // Id 401985182 caches "OptionalProviderExternalSyntheticLambda1", which takes no
                // arguments. Its result is cast to String, and it serves the version, each
                // docType, and every name-space and item key in buildElement.
                Method asString = (Method) ClassResolver.methodCache.get(401985182);
                if (asString == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    asString = ((Class) ClassResolver.resolve((char) (MotionEvent.axisFromString("") + 23183),
                            (KeyEvent.getMaxKeyCode() >> 16) + 29,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5374))
                            .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                    ClassResolver.methodCache.put(401985182, asString);
                }
                // If the converter returns something other than a String, the cast throws
                // ClassCastException. That exception has no cause, so the catch below rethrows it
                // unchanged.
                version = (String) asString.invoke(versionValue, null);
            } catch (Throwable t) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, and rethrowing getCause() surfaces the target's own
                // exception. Any other throwable that has a cause is unwrapped the same way. One
                // with no cause, such as a ClassCastException from the casts above, is rethrown as
                // is.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            response.version = version;
            int intValue;
            try {
                Method get = (Method) ClassResolver.methodCache.get(1981118471);
                if (get == null) {
                    get = ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16)
                            + 23182), 29 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            5375 - TextUtils.indexOf("", "", 0, 0))).getMethod("getCheckAfter", String.class);
                    ClassResolver.methodCache.put(1981118471, get);
                }
                // Reads the "status" node from the same root. Id -1147461483 ("getSavePassword",
                // no arguments) then turns it into an Integer.
                Object statusValue = get.invoke(root, new Object[]{"status"});
                Method asInt = (Method) ClassResolver.methodCache.get(-1147461483);
                if (asInt == null) {
                    asInt = ((Class) ClassResolver.resolve((char) (23182 - TextUtils.getOffsetAfter("", 0)),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 29,
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5375))
                            .getMethod("getSavePassword", null);
                    ClassResolver.methodCache.put(-1147461483, asInt);
                }
                // Unboxing a null Integer here throws NullPointerException, which the catch passes
                // on unchanged because it has no cause.
                intValue = (Integer) asInt.invoke(statusValue, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // A status of 0 skips this block and leaves status null.
            if (intValue != 0) {
                int index = stateIndex;
                int low = index & 0xb;
                // low - ~x - 1 equals low + x, and (i & 11) + ((i ^ 11) | (i & 11)) equals (i &
                // 11) + (i | 11), which is i + 11. With stateIndex 4 the sum is 15, which is odd,
                // so the status is stored and parsing continues. An even sum stores the status and
                // then throws ArithmeticException.
                int mixed = low - ~(index ^ 0xb | low) - 1;
                stateCounter = mixed % 128;
                if (mixed % 2 == 0) {
                    response.status = StatusCode.fromCode(intValue);
                    throw new ArithmeticException();
                }
                response.status = StatusCode.fromCode(intValue);
            }
            // The map is still the empty one made by the constructor, so the document loop always
            // starts with no entries.
            response.elements.clear();
            Object documents;
            try {
                Method get = (Method) ClassResolver.methodCache.get(1981118471);
                if (get == null) {
                    get = ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 23182),
                            29 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            5375 - KeyEvent.keyCodeFromString(""))).getMethod("getCheckAfter", String.class);
                    ClassResolver.methodCache.put(1981118471, get);
                }
                // Reads the "documents" node. A missing node comes back as null and is handled
                // just below.
                documents = get.invoke(root, new Object[]{"documents"});
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            if (documents == null) {
                int counter = stateCounter;
                // (c ^ 43) + ((c & 43) << 1) is c + 43. With stateCounter 11 the sum is 54, which
                // is even, so a response with only version and status and an empty map is
                // returned. An odd sum throws NullPointerException instead.
                int sum = (counter ^ 0x2b) + ((counter & 0x2b) << 1);
                stateIndex = sum % 128;
                if (sum % 2 != 0) {
                    throw new NullPointerException();
                }
                return response;
            }
            int index = stateIndex;
            // (i & 66) + (i | 66) - 1 is i + 65, so stateCounter becomes stateIndex + 65 before
            // the first document is read.
            stateCounter = ((index & 0x42) + (index | 0x42) - 1) % 128;
            int position = 0;
            while (true) {
                int count;
                try {
                    // Id -1830592142 caches "MultimapBuilderEnumSetSupplier", taken here as the
                    // document count. It is invoked on every pass, so the bound is read again each
                    // time rather than stored once.
                    Method size = (Method) ClassResolver.methodCache.get(-1830592142);
                    if (size == null) {
                        size = ((Class) ClassResolver.resolve((char) (23182
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), Color.blue(0) + 29,
                                5375 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("MultimapBuilderEnumSetSupplier", null);
                        ClassResolver.methodCache.put(-1830592142, size);
                    }
                    count = (Integer) size.invoke(documents, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The loop ends when position reaches count, so a count of 0 returns at once with
                // no document read. Before returning, stateCounter is set to stateIndex + 93.
                if (position >= count) {
                    int last = stateIndex;
                    stateCounter = ((last ^ 0x5d) + ((last & 0x5d) << 1)) % 128;
                    return response;
                }
                int counter = stateCounter;
                int low = counter & 0x2f;
                // low + ((c ^ 47) | low) is c + 47. Its parity only picks which of the two
                // branches runs. Both branches fetch the document at position through id 306699850
                // ("getCertificateNotAfter"(int)), read its "docType" as a String, store the
                // result of buildElement, and advance position by one. They differ only in the
                // arguments used to fill a missing cache entry.
                int sum = low + (counter ^ 0x2f | low);
                stateIndex = sum % 128;
                if (sum % 2 != 0) {
                    Comparable document;
                    String docType;
                    try {
                        Method getByIndex = (Method) ClassResolver.methodCache.get(306699850);
                        if (getByIndex == null) {
                            getByIndex = ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getKeyRepeatDelay()
                                    >> 16) + 23182), 29 - Color.alpha(0), View.resolveSize(0, 0) + 5375))
                                    .getMethod("getCertificateNotAfter", int.class);
                            ClassResolver.methodCache.put(306699850, getByIndex);
                        }
                        // Each document node must be a Comparable, or the cast throws
                        // ClassCastException. buildElement takes it as that type.
                        document = (Comparable) getByIndex.invoke(documents, new Object[]{position});
                        Method get = (Method) ClassResolver.methodCache.get(1981118471);
                        if (get == null) {
                            get = ((Class) ClassResolver.resolve((char) (Gravity.getAbsoluteGravity(0, 0) + 23182),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 29,
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5375))
                                    .getMethod("getCheckAfter", String.class);
                            ClassResolver.methodCache.put(1981118471, get);
                        }
                        Object docTypeValue = get.invoke(document, new Object[]{"docType"});
                        Method asString = (Method) ClassResolver.methodCache.get(401985182);
                        if (asString == null) {
                            asString = ((Class) ClassResolver.resolve((char) (23182
                                    - (android.os.Process.myTid() >> 22)),
                                    28 - TextUtils.lastIndexOf("", '0', 0),
                                    5375 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                            ClassResolver.methodCache.put(401985182, asString);
                        }
                        docType = (String) asString.invoke(docTypeValue, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // buildElement runs before put, so if it throws, nothing is stored for this
                    // docType and parse ends. A docType already in the map is overwritten in
                    // place.
                    response.elements.put(docType, buildElement(docType, document));
                    int shifted = (position & ~0x37) + (position | 0xffffffc8);
                    // ~0x37 is 0xffffffc8, so (p & ~55) + (p | ~55) equals p + ~55, which is p -
                    // 56. Then ((s | 57) << 1) - (s ^ 57) is s + 57, so position becomes p + 1.
                    // For p = 0, shifted is -56 and position ends at 1.
                    position = ((shifted | 0x39) << 1) - (shifted ^ 0x39);
                } else {
                    Comparable document;
                    String docType;
                    try {
                        Method getByIndex = (Method) ClassResolver.methodCache.get(306699850);
                        if (getByIndex == null) {
                            getByIndex = ((Class) ClassResolver.resolve((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                    + 23183), AndroidCharacter.getMirror('0') - 19,
                                    5423 - AndroidCharacter.getMirror('0')))
                                    .getMethod("getCertificateNotAfter", int.class);
                            ClassResolver.methodCache.put(306699850, getByIndex);
                        }
                        document = (Comparable) getByIndex.invoke(documents, new Object[]{position});
                        Method get = (Method) ClassResolver.methodCache.get(1981118471);
                        if (get == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            get = ((Class) ClassResolver.resolve((char) (23183
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    (android.os.Process.myPid() >> 22) + 29,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5374))
                                    .getMethod("getCheckAfter", String.class);
                            ClassResolver.methodCache.put(1981118471, get);
                        }
                        Object docTypeValue = get.invoke(document, new Object[]{"docType"});
                        Method asString = (Method) ClassResolver.methodCache.get(401985182);
                        if (asString == null) {
                            asString = ((Class) ClassResolver.resolve((char) (23182
                                    - ExpandableListView.getPackedPositionGroup(0L)),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 29,
                                    5375 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                            ClassResolver.methodCache.put(401985182, asString);
                        }
                        docType = (String) asString.invoke(docTypeValue, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    response.elements.put(docType, buildElement(docType, document));
                    // (p & 2) + (p | 2) - 1 is p + 1. For p = 3 this gives 2 + 3 - 1 = 4, the same
                    // step as the other branch.
                    position = (position & 2) + (position | 2) - 1;
                }
                int current = stateCounter;
                int common = current & 0x13;
                int rest = (current | 0x13) & ~common;
                int carry = common << 1;
                // rest is current ^ 19 and carry is (current & 19) << 1. Their sum through the
                // xor/and form is current + 19, so stateIndex ends each document at stateCounter +
                // 19.
                stateIndex = ((rest ^ carry) + ((rest & carry) << 1)) % 128;
            }
        } catch (Throwable thrown) {
            // rethrow never returns, and the throw on its result only satisfies the compiler. The
            // original throwable, checked or not, leaves parse unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds one Document from a document node. The "issuerSigned" name spaces become issuer
     * items, and "issuerAuth" is parsed by CertificateValidator.parse. An optional "deviceSigned" part
     * supplies device items, name space bytes, a signature and a MAC, and an optional "errors"
     * part becomes ResultCode entries. deviceSigned and errors are each skipped when absent.
     */
    private static CertificateVerifier buildElement(String docType, Comparable document) {
        // Runs in a fixed order: issuer name spaces, issuerAuth, the optional deviceSigned part,
        // then the optional errors part. A throw at any step discards the whole element, since
        // parse stores it only after this method returns.
        try {
            Object issuerSigned;
            try {
                Method get = (Method) ClassResolver.methodCache.get(1981118471);
                if (get == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    get = ((Class) ClassResolver.resolve((char) (TextUtils.getCapsMode("", 0, 0) + 23182),
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 28,
                            AndroidCharacter.getMirror('0') + 5327)).getMethod("getCheckAfter", String.class);
                    ClassResolver.methodCache.put(1981118471, get);
                }
                // Reads "issuerSigned" from the document node. Both its "nameSpaces" and
                // "issuerAuth" children are read from this value below.
                issuerSigned = get.invoke(document, new Object[]{"issuerSigned"});
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // The registry is named by docType and is the object returned at the end. Every group
            // filled below comes from its groupFor.
            CertificateRegistry element = new CertificateRegistry(docType);
            Logger.debug();
            Object issuerNameSpaces;
            Collection issuerKeys;
            try {
                Method get = (Method) ClassResolver.methodCache.get(1981118471);
                if (get == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    get = ((Class) ClassResolver.resolve((char) (23182
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 28,
                            5374 - TextUtils.lastIndexOf("", '0'))).getMethod("getCheckAfter", String.class);
                    ClassResolver.methodCache.put(1981118471, get);
                }
                issuerNameSpaces = get.invoke(issuerSigned, new Object[]{"nameSpaces"});
                // Id 217299473 caches "printStackTrace", which takes no arguments and yields a
                // Collection of keys. The issuer, device and error paths all use it to walk name
                // spaces, and the device and error paths also use it to walk items.
                Method keys = (Method) ClassResolver.methodCache.get(217299473);
                if (keys == null) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    keys = ((Class) ClassResolver.resolve((char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 23182),
                            29 - ExpandableListView.getPackedPositionType(0L),
                            5375 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                            .getMethod("printStackTrace", null);
                    ClassResolver.methodCache.put(217299473, keys);
                }
                issuerKeys = (Collection) keys.invoke(issuerNameSpaces, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            Iterator iterator = issuerKeys.iterator();
            int start = stateCounter;
            int merged = start | 0x3d;
            // (merged << 1) - (~(s & 61) & merged) is 2(s | 61) - (s ^ 61), which is s + 61. So
            // stateIndex becomes stateCounter + 61 before the issuer loop.
            stateIndex = ((merged << 1) - (~(start & 0x3d) & merged)) % 128;
            while (iterator.hasNext()) {
                int counter = stateCounter;
                // (c & 66) + (c | 66) - 1 is c + 65. This step runs once for each issuer name
                // space.
                stateIndex = ((counter & 0x42) + (counter | 0x42) - 1) % 128;
                Object key = iterator.next();
                String name;
                Object items;
                try {
                    Method asString = (Method) ClassResolver.methodCache.get(401985182);
                    if (asString == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        asString = ((Class) ClassResolver.resolve((char) (23182 - View.MeasureSpec.getMode(0)),
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 29,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5375))
                                .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                        ClassResolver.methodCache.put(401985182, asString);
                    }
                    name = (String) asString.invoke(key, null);
                    // Id 1320032929 caches "JcaX509v1CertificateBuilder" with one parameter whose
                    // class is also resolved through ClassResolver. It is invoked with the
                    // original key object, not with the String name, to fetch that name space's
                    // items.
                    Method getByKey = (Method) ClassResolver.methodCache.get(1320032929);
                    if (getByKey == null) {
                        Class owner = (Class) ClassResolver.resolve((char) (23182
                                - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                28 - TextUtils.indexOf("", '0', 0), 5375 - KeyEvent.normalizeMetaState(0));
                        Class[] parameterTypes = new Class[1];
                        parameterTypes[0] = (Class) ClassResolver.resolve((char) ((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 23182), 29 - KeyEvent.keyCodeFromString(""),
                                TextUtils.getOffsetBefore("", 0) + 5375);
                        getByKey = owner.getMethod("JcaX509v1CertificateBuilder", parameterTypes);
                        ClassResolver.methodCache.put(1320032929, getByKey);
                    }
                    items = getByKey.invoke(issuerNameSpaces, new Object[]{key});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Items are filed under the group that element.groupFor returns for this
                // name.
                CertificateGroup namespace = (CertificateGroup) element.groupFor(name);
                Collection values;
                try {
                    // Id -929597958 caches "getEndX", which returns the item node's values as a
                    // Collection. The issuer path walks values directly, while the device and
                    // error paths walk keys and fetch each value by key.
                    Method valuesMethod = (Method) ClassResolver.methodCache.get(-929597958);
                    if (valuesMethod == null) {
                        valuesMethod = ((Class) ClassResolver.resolve((char) (23182
                                - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                (byte) KeyEvent.getModifierMetaStateMask() + 30, 5374 - TextUtils.indexOf("", '0')))
                                .getMethod("getEndX", null);
                        ClassResolver.methodCache.put(-929597958, valuesMethod);
                    }
                    values = (Collection) valuesMethod.invoke(items, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Iterator valueIterator = values.iterator();
                // stateCounter becomes stateIndex + 125 before the items of one name space are
                // walked.
                stateCounter = (stateIndex + 125) % 128;
                while (valueIterator.hasNext()) {
                    int current = stateCounter;
                    int bits = current | 0x57;
                    // 2(c | 87) - (c ^ 87) is c + 87, so stateIndex is stateCounter + 87 for each
                    // issuer item.
                    stateIndex = ((bits << 1) - (~(current & 0x57) & bits)) % 128;
                    // Each value is wrapped by CertificateData.of. The identifier used for both
                    // stores comes from the wrapper, so issuer items are keyed by what the item
                    // itself carries and not by an outer map key.
                    CertificateData item = CertificateData.of((Comparable) valueIterator.next());
                    Logger.debug();
                    // CertificateGroup.stateB is set to stateA + 61 before the puts. The existing
                    // parity check further down then overwrites it.
                    CertificateGroup.stateB = (CertificateGroup.stateA + 61) % 128;
                    namespace.params.put(item.getIdentifier(), item);
                    namespace.addEntry(item.getIdentifier(), item.getRawValue());
                    // CertificateGroup.stateA + 95 is checked only after both puts. An even sum
                    // throws NullPointerException with the item already stored, and the exception
                    // leaves parse, so the partly filled element is not returned.
                    int namespaceSum = CertificateGroup.stateA + 95;
                    CertificateGroup.stateB = namespaceSum % 128;
                    if (namespaceSum % 2 == 0) {
                        throw new NullPointerException();
                    }
                    int next = stateCounter;
                    int nextLow = next & 0x75;
                    int nextMixed = next ^ 0x75 | nextLow;
                    // (low ^ mixed) + ((mixed & low) << 1) is low + (next | 117), which is next +
                    // 117, so stateIndex advances after each stored issuer item.
                    stateIndex = ((nextLow ^ nextMixed) + ((nextMixed & nextLow) << 1)) % 128;
                }
                int loopIndex = stateIndex;
                int common = loopIndex & 0x3f;
                int rest = (loopIndex | 0x3f) & ~common;
                int carry = common << 1;
                // (rest & carry) + (rest | carry) equals rest + carry, which is loopIndex + 63, so
                // stateCounter is stepped once per issuer name space.
                stateCounter = ((rest & carry) + (rest | carry)) % 128;
            }
            byte[] issuerAuthBytes;
            try {
                Method get = (Method) ClassResolver.methodCache.get(1981118471);
                if (get == null) {
                    get = ((Class) ClassResolver.resolve((char) (Gravity.getAbsoluteGravity(0, 0) + 23182),
                            View.getDefaultSize(0, 0) + 29, 5375 - Color.argb(0, 0, 0, 0)))
                            .getMethod("getCheckAfter", String.class);
                    ClassResolver.methodCache.put(1981118471, get);
                }
                // "issuerAuth" is read from issuerSigned, not from the document. Id -673554959
                // ("GOST28147Mappings", no arguments) turns it into a byte array, and the device
                // name-space bytes use the same converter further down.
                Object issuerAuthValue = get.invoke(issuerSigned, new Object[]{"issuerAuth"});
                Method toBytes = (Method) ClassResolver.methodCache.get(-673554959);
                if (toBytes == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    toBytes = ((Class) ClassResolver.resolve((char) (23181 - TextUtils.indexOf("", '0', 0)),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 30,
                            5376 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                            .getMethod("GOST28147Mappings", null);
                    ClassResolver.methodCache.put(-673554959, toBytes);
                }
                issuerAuthBytes = (byte[]) toBytes.invoke(issuerAuthValue, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // CertificateValidator.parse receives the "issuerAuth" bytes exactly as method -673554959
            // returns them.
            CertificateValidator issuerAuth = CertificateValidator.parse(issuerAuthBytes);
            int docCounter = CertificateRegistry.stateB;
            // docIndex is CertificateRegistry.stateB + 9, and CertificateRegistry.stateB then becomes
            // docIndex + 101.
            int docIndex = ((docCounter ^ 9) + ((docCounter & 9) << 1)) % 128;
            CertificateRegistry.stateA = docIndex;
            // validator is set before deviceSigned is read, but if a later step throws, the
            // element is still dropped.
            element.validator = issuerAuth;
            int docLow = docIndex & 0x65;
            int docMixed = docIndex ^ 0x65 | docLow;
            CertificateRegistry.stateB = ((docLow ^ docMixed) + ((docLow & docMixed) << 1)) % 128;
            Object deviceSigned;
            try {
                Method get = (Method) ClassResolver.methodCache.get(1981118471);
                if (get == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    get = ((Class) ClassResolver.resolve((char) (23183
                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            29 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            TextUtils.getCapsMode("", 0, 0) + 5375)).getMethod("getCheckAfter", String.class);
                    ClassResolver.methodCache.put(1981118471, get);
                }
                // deviceSigned is optional. When it is null, the signature, MAC and device
                // name-space fields are left untouched.
                deviceSigned = get.invoke(document, new Object[]{"deviceSigned"});
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            if (deviceSigned != null) {
                int signedIndex = stateIndex;
                // (i & 87) + (i | 87) is i + 87, so stateCounter becomes stateIndex + 87 on entry
                // to the device part.
                stateCounter = ((signedIndex & 0x57) + (signedIndex | 0x57)) % 128;
                Logger.debug();
                Object nameSpacesBytes;
                Object[] decodeArgs;
                Object deviceAuth;
                try {
                    Method get = (Method) ClassResolver.methodCache.get(1981118471);
                    if (get == null) {
                        get = ((Class) ClassResolver.resolve((char) (View.resolveSize(0, 0) + 23182),
                                29 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                TextUtils.indexOf("", "", 0, 0) + 5375)).getMethod("getCheckAfter", String.class);
                        ClassResolver.methodCache.put(1981118471, get);
                    }
                    // deviceAuth is fetched first but used only at the end, where
                    // "deviceSignature" and "deviceMac" are read from it.
                    deviceAuth = get.invoke(deviceSigned, new Object[]{"deviceAuth"});
                    // Reads the same cache id 1981118471 under another local name, so it is the
                    // same keyed lookup as get.
                    Method getNameSpaces = (Method) ClassResolver.methodCache.get(1981118471);
                    if (getNameSpaces == null) {
                        getNameSpaces = ((Class) ClassResolver.resolve((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                + 23183), AndroidCharacter.getMirror('0') - 19,
                                KeyEvent.normalizeMetaState(0) + 5375)).getMethod("getCheckAfter", String.class);
                        ClassResolver.methodCache.put(1981118471, getNameSpaces);
                    }
                    // The "nameSpaces" entry of deviceSigned is read twice. Here it goes through
                    // method 401986143 and then the same static decode used for the whole input,
                    // so its entries can be walked. Further down it is turned into bytes through
                    // method -673554959 and stored on the element via SecurityUtils.truncate.
                    Object deviceNameSpacesValue = getNameSpaces.invoke(deviceSigned, new Object[]{"nameSpaces"});
                    Method asBytes = (Method) ClassResolver.methodCache.get(401986143);
                    if (asBytes == null) {
                        asBytes = ((Class) ClassResolver.resolve((char) (23182
                                - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                29 - (ViewConfiguration.getEdgeSlop() >> 16),
                                5375 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("OptionalProviderExternalSyntheticLambda2", null);
                        ClassResolver.methodCache.put(401986143, asBytes);
                    }
                    // decodeArgs is allocated inside the try so the decode call below can pass the
                    // value from 401986143 as its one argument. Method.invoke throws
                    // IllegalArgumentException if that value is not a byte array.
                    decodeArgs = new Object[1];
                    nameSpacesBytes = asBytes.invoke(deviceNameSpacesValue, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decodeArgs[0] = nameSpacesBytes;
                Object deviceNameSpaces;
                try {
                    // This is the same static decode entry parse applies to the whole input, here
                    // applied to the device name spaces so their keys and values can be walked
                    // like the root node.
                    Method decode = (Method) ClassResolver.methodCache.get(-2128559710);
                    if (decode == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        decode = ((Class) ClassResolver.resolve((char) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 23181),
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 28,
                                5376 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("JCERSAPublicKey", byte[].class);
                        ClassResolver.methodCache.put(-2128559710, decode);
                    }
                    deviceNameSpaces = decode.invoke(null, decodeArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // When decode returns null, Logger.warn() runs and no device items are
                // added. The raw name space bytes are still read below.
                if (deviceNameSpaces != null) {
                    int decodedCounter = stateCounter;
                    int decodedLow = decodedCounter & 5;
                    // low - ~((c ^ 5) | low) - 1 is (c & 5) + (c | 5), which is c + 5. The result
                    // goes to stateIndex.
                    stateIndex = (decodedLow - ~(decodedCounter ^ 5 | decodedLow) - 1) % 128;
                    Collection deviceKeys;
                    try {
                        Method keys = (Method) ClassResolver.methodCache.get(217299473);
                        if (keys == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            keys = ((Class) ClassResolver.resolve((char) (23181
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    29 - View.resolveSizeAndState(0, 0, 0),
                                    View.getDefaultSize(0, 0) + 5375)).getMethod("printStackTrace", null);
                            ClassResolver.methodCache.put(217299473, keys);
                        }
                        deviceKeys = (Collection) keys.invoke(deviceNameSpaces, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Iterator deviceIterator = deviceKeys.iterator();
                    int keysIndex = stateIndex;
                    int doubled = (keysIndex ^ 0x45 | keysIndex & 0x45) << 1;
                    int negated = -(keysIndex & ~0x45 | ~keysIndex & 0x45);
                    // doubled is 2(k | 69) and negated is -(k ^ 69). Their sum is k + 69, which
                    // becomes stateCounter before the device name spaces are walked.
                    stateCounter = ((doubled & negated) + (negated | doubled)) % 128;
                    while (deviceIterator.hasNext()) {
                        // stateCounter becomes stateIndex + 59 once for each device name space.
                        stateCounter = (stateIndex + 59) % 128;
                        Object key = deviceIterator.next();
                        String name;
                        try {
                            Method asString = (Method) ClassResolver.methodCache.get(401985182);
                            if (asString == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float maxVolume = AudioTrack.getMaxVolume();
                                asString = ((Class) ClassResolver.resolve((char) (23183
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        30 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        5375 - View.resolveSize(0, 0)))
                                        .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                                ClassResolver.methodCache.put(401985182, asString);
                            }
                            name = (String) asString.invoke(key, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        CertificateGroup namespace = (CertificateGroup) element.groupFor(name);
                        // Any Exception while reading this name space's items, including target
                        // exceptions unwrapped by the inner catches, is absorbed here, and the
                        // loop moves on to the next name space. Items already stored for it stay.
                        // Throwables that are not Exceptions still leave buildElement.
                        try {
                            Object items;
                            try {
                                Method getByKey = (Method) ClassResolver.methodCache.get(1320032929);
                                if (getByKey == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class owner = (Class) ClassResolver.resolve((char) ((globalActionKeyTimeout
                                            < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 23181),
                                            View.resolveSize(0, 0) + 29,
                                            5375 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    Class[] parameterTypes = new Class[1];
                                    parameterTypes[0] = (Class) ClassResolver.resolve((char) (23182
                                            - (android.os.Process.myTid() >> 22)),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 29,
                                            5375 - View.resolveSizeAndState(0, 0, 0));
                                    getByKey = owner.getMethod("JcaX509v1CertificateBuilder", parameterTypes);
                                    ClassResolver.methodCache.put(1320032929, getByKey);
                                }
                                // The items node is looked up with the key object from the decoded
                                // device name spaces, through the same cached method as the issuer
                                // path.
                                items = getByKey.invoke(deviceNameSpaces, new Object[]{key});
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            Collection itemKeys;
                            try {
                                Method keys = (Method) ClassResolver.methodCache.get(217299473);
                                if (keys == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    keys = ((Class) ClassResolver.resolve((char) (View.MeasureSpec.getMode(0) + 23182),
                                            28 - TextUtils.indexOf("", '0'),
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 5375))
                                            .getMethod("printStackTrace", null);
                                    ClassResolver.methodCache.put(217299473, keys);
                                }
                                // Here the keys of the items node are walked, and each value is
                                // fetched by key below. This differs from the issuer path, which
                                // takes values directly.
                                itemKeys = (Collection) keys.invoke(items, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            Iterator itemIterator = itemKeys.iterator();
                            int shifted = stateCounter + 42;
                            // ~s + (s << 1) is s - 1 where s is stateCounter + 42, so stateIndex
                            // becomes stateCounter + 41.
                            stateIndex = (~shifted + (shifted << 1)) % 128;
                            while (itemIterator.hasNext()) {
                                Object itemKey = itemIterator.next();
                                String identifier;
                                try {
                                    Method asString = (Method) ClassResolver.methodCache.get(401985182);
                                    if (asString == null) {
                                        asString = ((Class) ClassResolver.resolve((char) (23182
                                                - KeyEvent.normalizeMetaState(0)),
                                                29 - View.getDefaultSize(0, 0), 5375 - Color.blue(0)))
                                                .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                                        ClassResolver.methodCache.put(401985182, asString);
                                    }
                                    identifier = (String) asString.invoke(itemKey, null);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                Comparable value;
                                try {
                                    Method getByKey = (Method) ClassResolver.methodCache.get(1320032929);
                                    if (getByKey == null) {
                                        Class owner = (Class) ClassResolver.resolve((char) (23181
                                                - TextUtils.indexOf("", '0', 0)),
                                                29 - (ViewConfiguration.getTouchSlop() >> 8),
                                                5375 - TextUtils.getOffsetBefore("", 0));
                                        Class[] parameterTypes = new Class[1];
                                        parameterTypes[0] = (Class) ClassResolver.resolve((char) (23182
                                                - ExpandableListView.getPackedPositionType(0L)),
                                                28 - TextUtils.lastIndexOf("", '0'),
                                                View.MeasureSpec.getMode(0) + 5375);
                                        getByKey = owner.getMethod("JcaX509v1CertificateBuilder", parameterTypes);
                                        ClassResolver.methodCache.put(1320032929, getByKey);
                                    }
                                    // The fetched value must be a Comparable, or the cast throws.
                                    // That ClassCastException is absorbed by the surrounding
                                    // catch, like other Exceptions.
                                    value = (Comparable) getByKey.invoke(items, new Object[]{itemKey});
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                Logger.debug();
                                int namespaceCounter = CertificateGroup.stateA;
                                // Device values are stored as returned, not wrapped like issuer
                                // values, in deviceItems and through putValue. The index update is
                                // CertificateGroup.stateA + 27.
                                CertificateGroup.stateB = (((namespaceCounter | 0x1b) << 1)
                                        - (namespaceCounter ^ 0x1b)) % 128;
                                namespace.keys.put(identifier, value);
                                namespace.addEntry(identifier, value);
                                // CertificateGroup.stateA becomes stateB + 37 after both stores.
                                CertificateGroup.stateA = (CertificateGroup.stateB + 37) % 128;
                                int itemCounter = stateCounter;
                                // ((c | 114) << 1) - (c ^ 114) - 1 is c + 114 - 1, which is c +
                                // 113, stepped for each device item.
                                stateIndex = (((itemCounter | 0x72) << 1) - (itemCounter ^ 0x72) - 1) % 128;
                            }
                            int endCounter = stateCounter;
                            // (c ^ 3) + ((c & 3) << 1) is c + 3. It is reached only when all items
                            // of the name space were read without an Exception.
                            stateIndex = ((endCounter ^ 3) + ((endCounter & 3) << 1)) % 128;
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                        int loopIndex = stateIndex;
                        int flipped = loopIndex ^ 0x47;
                        // ((l & 71 | (l ^ 71)) << 1) - (l ^ 71) is 2(l | 71) - (l ^ 71), which is
                        // l + 71. This step runs whether or not the name space's items were read
                        // successfully.
                        stateCounter = (((loopIndex & 0x47 | flipped) << 1) - flipped) % 128;
                    }
                    // stateCounter becomes stateIndex + 101 once all device name spaces have been
                    // walked.
                    stateCounter = (stateIndex + 101) % 128;
                } else {
                    // When the decode returns null, the only visible action is this log call plus
                    // the counter step below.
                    Logger.warn();
                    int releaseCounter = stateCounter;
                    // ~-x is x - 1, so the expression is 2(r | 85) - (r ^ 85), which is r + 85.
                    // The result goes to stateIndex.
                    stateIndex = (((releaseCounter ^ 0x55 | releaseCounter & 0x55) << 1)
                            - ~-(releaseCounter & ~0x55 | ~releaseCounter & 0x55) - 1) % 128;
                }
                byte[] deviceNameSpacesBytes;
                try {
                    Method get = (Method) ClassResolver.methodCache.get(1981118471);
                    if (get == null) {
                        get = ((Class) ClassResolver.resolve((char) (23182 - (android.os.Process.myPid() >> 22)),
                                29 - ExpandableListView.getPackedPositionGroup(0L),
                                5374 - TextUtils.indexOf("", '0', 0))).getMethod("getCheckAfter", String.class);
                        ClassResolver.methodCache.put(1981118471, get);
                    }
                    // "nameSpaces" is read from deviceSigned a second time, and here it is turned
                    // into bytes by the same -673554959 converter used for issuerAuth.
                    Object nameSpacesValue = get.invoke(deviceSigned, new Object[]{"nameSpaces"});
                    Method toBytes = (Method) ClassResolver.methodCache.get(-673554959);
                    if (toBytes == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        toBytes = ((Class) ClassResolver.resolve((char) (23182 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                TextUtils.getOffsetBefore("", 0) + 29,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5374))
                                .getMethod("GOST28147Mappings", null);
                        ClassResolver.methodCache.put(-673554959, toBytes);
                    }
                    deviceNameSpacesBytes = (byte[]) toBytes.invoke(nameSpacesValue, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int bytesCounter = CertificateRegistry.stateB;
                int bytesLow = bytesCounter & 0x67;
                // bytesSum is CertificateRegistry.stateB + 103. An odd sum throws ArithmeticException
                // before element.deviceNameSpaces is set.
                int bytesSum = ((bytesCounter | 0x67) & ~bytesLow) + (bytesLow << 1);
                CertificateRegistry.stateA = bytesSum % 128;
                if (bytesSum % 2 != 0) {
                    throw new ArithmeticException();
                }
                // A null byte array leaves element.deviceNameSpaces as it was. Otherwise
                // SecurityUtils.truncate gets the whole array with its full length.
                if (deviceNameSpacesBytes != null) {
                    element.deviceNameSpaces = SecurityUtils.truncate(deviceNameSpacesBytes, deviceNameSpacesBytes.length);
                    int flipCounter = CertificateRegistry.stateB;
                    // 2(f | 63) - (f ^ 63) is f + 63, so CertificateRegistry.stateA becomes stateB
                    // + 63 only when bytes were stored.
                    CertificateRegistry.stateA = (((flipCounter ^ 0x3f | flipCounter & 0x3f) << 1)
                            - (flipCounter & ~0x3f | ~flipCounter & 0x3f)) % 128;
                }
                int signatureCounter = CertificateRegistry.stateB;
                // (s & 52) + (s | 52) - 1 is s + 51. The result overwrites
                // CertificateRegistry.stateA whether or not the branch above ran.
                CertificateRegistry.stateA = ((signatureCounter & 0x34) + (signatureCounter | 0x34) - 1) % 128;
                Comparable deviceSignature;
                try {
                    Method get = (Method) ClassResolver.methodCache.get(1981118471);
                    if (get == null) {
                        get = ((Class) ClassResolver.resolve((char) (Color.green(0) + 23182),
                                android.os.Process.getGidForName("") + 30,
                                TextUtils.getCapsMode("", 0, 0) + 5375)).getMethod("getCheckAfter", String.class);
                        ClassResolver.methodCache.put(1981118471, get);
                    }
                    // deviceSignature comes from deviceAuth, not deviceSigned, and must be a
                    // Comparable or the cast throws.
                    deviceSignature = (Comparable) get.invoke(deviceAuth, new Object[]{"deviceSignature"});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int signatureIndex = CertificateRegistry.stateA;
                // (i & 46) + (i | 46) - 1 is i + 45. The signature parity step below then
                // overwrites stateB.
                CertificateRegistry.stateB = ((signatureIndex & 0x2e) + (signatureIndex | 0x2e) - 1) % 128;
                element.deviceSignature = deviceSignature;
                // signatureSum is CertificateRegistry.stateA + 39 and is checked after deviceSignature is
                // assigned. An even sum throws NullPointerException.
                int signatureSum = signatureIndex + 39;
                CertificateRegistry.stateB = signatureSum % 128;
                if (signatureSum % 2 == 0) {
                    throw new NullPointerException();
                }
                Comparable deviceMac;
                try {
                    Method get = (Method) ClassResolver.methodCache.get(1981118471);
                    if (get == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        get = ((Class) ClassResolver.resolve((char) ((KeyEvent.getMaxKeyCode() >> 16) + 23182),
                                Color.blue(0) + 29,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 5374)).getMethod("getCheckAfter", String.class);
                        ClassResolver.methodCache.put(1981118471, get);
                    }
                    // deviceMac is read from the same deviceAuth node and cast to Comparable like
                    // the signature.
                    deviceMac = (Comparable) get.invoke(deviceAuth, new Object[]{"deviceMac"});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int macIndex = CertificateRegistry.stateA;
                int macFlipped = macIndex ^ 1;
                int macCarry = (macIndex & 1) << 1;
                // The xor and shifted-and form adds 1, so macSum is CertificateRegistry.stateA +
                // 1. deviceMac is stored before the check. An even sum, for example from stateA 51
                // giving 52, throws NullPointerException, while stateA 50 gives 51 and continues.
                int macSum = (macFlipped & macCarry) + (macFlipped | macCarry);
                CertificateRegistry.stateB = macSum % 128;
                int macOdd = macSum % 2 == 0 ? 0 : 1;
                element.deviceMac = deviceMac;
                if (macOdd == 0) {
                    throw new NullPointerException();
                }
                // CertificateRegistry.stateB becomes macIndex + 79, where macIndex is stateA as
                // read before the MAC check.
                CertificateRegistry.stateB = ((macIndex & 0x4f) + (macIndex | 0x4f)) % 128;
                int signedCounter = stateCounter;
                int signedLow = signedCounter & 0x55;
                int signedHigh = signedCounter | 0x55;
                // low ^ high plus twice high & low is low + high, which is signedCounter + 85, so
                // stateIndex closes the device part.
                stateIndex = ((signedLow ^ signedHigh) + ((signedHigh & signedLow) << 1)) % 128;
            }
            Object errors;
            try {
                Method get = (Method) ClassResolver.methodCache.get(1981118471);
                if (get == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    get = ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getTapTimeout() >> 16) + 23182),
                            30 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            5375 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                            .getMethod("getCheckAfter", String.class);
                    ClassResolver.methodCache.put(1981118471, get);
                }
                // Reads "errors" from the document node, not from issuerSigned or deviceSigned.
                errors = get.invoke(document, new Object[]{"errors"});
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // errors is optional. Each of its name spaces yields identifier-to-ResultCode entries
            // in namespace.observers.
            if (errors != null) {
                int errorsIndex = stateIndex;
                // -2 - ~y is y - 1, where y is stateIndex + 22, so stateCounter becomes stateIndex
                // + 21.
                stateCounter = (-2 - ~((errorsIndex & 0x16) + (errorsIndex | 0x16))) % 128;
                Collection errorKeys;
                try {
                    Method keys = (Method) ClassResolver.methodCache.get(217299473);
                    if (keys == null) {
                        keys = ((Class) ClassResolver.resolve((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6)
                                + 23182), Color.green(0) + 29,
                                View.MeasureSpec.getMode(0) + 5375)).getMethod("printStackTrace", null);
                        ClassResolver.methodCache.put(217299473, keys);
                    }
                    errorKeys = (Collection) keys.invoke(errors, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Iterator errorIterator = errorKeys.iterator();
                int errorKeysIndex = stateIndex;
                int errorLow = errorKeysIndex & 0xf;
                int errorMixed = errorKeysIndex ^ 0xf | errorLow;
                // The same low-plus-mixed form gives stateIndex + 15 for stateCounter before the
                // error name spaces are walked.
                stateCounter = ((errorLow ^ errorMixed) + ((errorMixed & errorLow) << 1)) % 128;
                while (errorIterator.hasNext()) {
                    // stateIndex becomes stateCounter + 123 once for each error name space.
                    stateIndex = (stateCounter + 123) % 128;
                    Object key = errorIterator.next();
                    String name;
                    try {
                        Method asString = (Method) ClassResolver.methodCache.get(401985182);
                        if (asString == null) {
                            asString = ((Class) ClassResolver.resolve((char) (23182 - View.resolveSize(0, 0)),
                                    29 - KeyEvent.getDeadChar(0, 0), KeyEvent.keyCodeFromString("") + 5375))
                                    .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                            ClassResolver.methodCache.put(401985182, asString);
                        }
                        name = (String) asString.invoke(key, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    CertificateGroup namespace = (CertificateGroup) element.groupFor(name);
                    // As in the device path, an Exception while reading one error name space is
                    // absorbed, and codes already stored for it remain in observers.
                    try {
                        Object items;
                        try {
                            Method getByKey = (Method) ClassResolver.methodCache.get(1320032929);
                            if (getByKey == null) {
                                // The parameter type for 1320032929 is resolved inline here rather
                                // than through a local array, but it is stored under the same id,
                                // so it must resolve to the same class as the other sites.
                                getByKey = ((Class) ClassResolver.resolve((char) (Drawable.resolveOpacity(0, 0) + 23182),
                                        ExpandableListView.getPackedPositionGroup(0L) + 29,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5375))
                                        .getMethod("JcaX509v1CertificateBuilder",
                                        (Class) ClassResolver.resolve((char) (23181
                                        - TextUtils.lastIndexOf("", '0', 0)),
                                        TextUtils.indexOf("", "", 0, 0) + 29,
                                        (KeyEvent.getMaxKeyCode() >> 16) + 5375));
                                ClassResolver.methodCache.put(1320032929, getByKey);
                            }
                            items = getByKey.invoke(errors, new Object[]{key});
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        Collection itemKeys;
                        try {
                            Method keys = (Method) ClassResolver.methodCache.get(217299473);
                            if (keys == null) {
                                keys = ((Class) ClassResolver.resolve((char) (TextUtils.getOffsetAfter("", 0) + 23182),
                                        29 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        5375 - TextUtils.indexOf("", ""))).getMethod("printStackTrace", null);
                                ClassResolver.methodCache.put(217299473, keys);
                            }
                            itemKeys = (Collection) keys.invoke(items, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        Iterator itemIterator = itemKeys.iterator();
                        int itemsIndex = stateIndex;
                        int itemsLow = itemsIndex & 0x1f;
                        int itemsHigh = itemsIndex | 0x1f;
                        // itemsLow is a subset of the bits in itemsHigh, so low & high is low and
                        // high | low is high. Their sum is stateIndex + 31, which becomes
                        // stateCounter.
                        stateCounter = ((itemsLow & itemsHigh) + (itemsHigh | itemsLow)) % 128;
                        while (itemIterator.hasNext()) {
                            int itemIndex = stateIndex;
                            int itemLow = itemIndex & 0x51;
                            int itemMixed = itemIndex ^ 0x51 | itemLow;
                            // low + (i | 81) is stateIndex + 81, stepped for each error item.
                            stateCounter = ((itemLow ^ itemMixed) + ((itemMixed & itemLow) << 1)) % 128;
                            Object itemKey = itemIterator.next();
                            Object identifier;
                            try {
                                Method asString = (Method) ClassResolver.methodCache.get(401985182);
                                if (asString == null) {
                                    asString = ((Class) ClassResolver.resolve((char) (Color.red(0) + 23182),
                                            29 - Gravity.getAbsoluteGravity(0, 0),
                                            ExpandableListView.getPackedPositionType(0L) + 5375))
                                            .getMethod("OptionalProviderExternalSyntheticLambda1", null);
                                    ClassResolver.methodCache.put(401985182, asString);
                                }
                                // identifier is kept as an Object and used as the observers key,
                                // though the converter is the same String-producing method used
                                // elsewhere.
                                identifier = asString.invoke(itemKey, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            Object errorValue;
                            try {
                                Method getByKey = (Method) ClassResolver.methodCache.get(1320032929);
                                if (getByKey == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class owner = (Class) ClassResolver.resolve((char) (23183
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 29,
                                            View.resolveSizeAndState(0, 0, 0) + 5375);
                                    Class[] parameterTypes = new Class[1];
                                    char parameterKey = (char) (23182 - (ViewConfiguration.getTapTimeout() >> 16));
                                    int parameterLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 29;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    parameterTypes[0] = (Class) ClassResolver.resolve(parameterKey, parameterLength,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5374);
                                    getByKey = owner.getMethod("JcaX509v1CertificateBuilder", parameterTypes);
                                    ClassResolver.methodCache.put(1320032929, getByKey);
                                }
                                errorValue = getByKey.invoke(items, new Object[]{itemKey});
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            int errorCode;
                            try {
                                Method asInt = (Method) ClassResolver.methodCache.get(-1147461483);
                                if (asInt == null) {
                                    asInt = ((Class) ClassResolver.resolve((char) (23182
                                            - (ViewConfiguration.getEdgeSlop() >> 16)),
                                            29 - TextUtils.indexOf("", ""),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 5375))
                                            .getMethod("getSavePassword", null);
                                    ClassResolver.methodCache.put(-1147461483, asInt);
                                }
                                // The error value goes through the same Integer converter as the
                                // top-level status. A null result throws NullPointerException on
                                // unboxing, and the surrounding catch absorbs it.
                                errorCode = (Integer) asInt.invoke(errorValue, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            // When toResultCode returns rather than throwing, codes outside 0..3
                            // give null, so namespace.observers can hold null values.
                            ResultCode resultCode = toResultCode(errorCode);
                            int namespaceCounter = CertificateGroup.stateA;
                            int namespaceSum = ((namespaceCounter | 0x4a) << 1) - (namespaceCounter ^ 0x4a);
                            // ~namespaceSum + (namespaceSum << 1) is namespaceSum - 1, so
                            // namespaceIndex is CertificateGroup.stateA + 73. The put runs before
                            // the parity check.
                            int namespaceIndex = ~namespaceSum + (namespaceSum << 1);
                            CertificateGroup.stateB = namespaceIndex % 128;
                            int namespaceOdd = namespaceIndex % 2 == 0 ? 0 : 1;
                            ((Map) namespace.observers).put(identifier, resultCode);
                            if (namespaceOdd == 0) {
                                throw new NullPointerException();
                            }
                            // CertificateGroup.stateA becomes stateB + 83 after an error code is
                            // stored and its parity check passes.
                            CertificateGroup.stateA = (CertificateGroup.stateB + 83) % 128;
                            int putIndex = stateIndex;
                            // (p ^ 98) + ((p & 98) << 1) - 1 is p + 97, which becomes stateCounter
                            // after each error item.
                            stateCounter = ((putIndex ^ 0x62) + ((putIndex & 0x62) << 1) - 1) % 128;
                        }
                        int doneIndex = stateIndex;
                        int doneDoubled = (doneIndex ^ 0x35 | doneIndex & 0x35) << 1;
                        int doneNegated = -(doneIndex & ~0x35 | ~doneIndex & 0x35);
                        // doneDoubled is 2(d | 53) and doneNegated is -(d ^ 53). Their sum is
                        // stateIndex + 53, reached only when all items in the name space were
                        // read.
                        stateCounter = ((doneDoubled ^ doneNegated) + ((doneNegated & doneDoubled) << 1)) % 128;
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                    int errorCounter = stateCounter;
                    // stateIndex becomes stateCounter + 109 after each error name space, whether
                    // or not its items were read successfully.
                    stateIndex = ((errorCounter ^ 0x6d) + ((errorCounter & 0x6d) << 1)) % 128;
                }
            }
            int endIndex = stateIndex;
            // endSum is 2(e | 25) - (e ^ 25), which is stateIndex + 25. With stateIndex 10 the sum
            // is 35, which is odd, so the element is returned. An even sum throws
            // NullPointerException, and parse then stores nothing for this document.
            int endSum = ((endIndex | 0x19) << 1) - (endIndex & ~0x19 | ~endIndex & 0x19);
            stateCounter = endSum % 128;
            if (endSum % 2 == 0) {
                throw new NullPointerException();
            }
            return element;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the live LinkedHashMap, so changes a caller makes are visible through this response.
     * stateCounter is first set to stateIndex + 23 and then replaced by stateIndex + 67. If that
     * sum is even, ArithmeticException is thrown instead of returning. With stateIndex 0 the sum
     * is 67, which is odd, and the map is returned.
     */
    public final Map<String, CertificateVerifier> getElements() {
        int i = stateIndex;
        stateCounter = ((i & 0x17) + (i | 0x17)) % 128;
        Map<String, CertificateVerifier> map = this.elements;
        int flipped = i ^ 0x43;
        int carry = (i & 0x43) << 1;
        int sum = (flipped ^ carry) + ((carry & flipped) << 1);
        stateCounter = sum % 128;
        if (sum % 2 == 0) {
            throw new ArithmeticException();
        }
        return map;
    }

    /**
     * Maps codes 0 to 3 onto four ResultCode constants, and any other value, including a negative
     * one, onto null. The entry check computes low + ((i ^ 71) | low), which is stateIndex + 71,
     * and throws NullPointerException when it is even. For example, stateIndex 0 gives 71, so the
     * call proceeds.
     */
    private static ResultCode toResultCode(int i) {
        int index = stateIndex;
        int low = index & 0x47;
        int sum = low + (index ^ 0x47 | low);
        stateCounter = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
        if (i == 0) {
            ResultCode resultCode = ResultCode.DATA_NOT_RETURNED;
            int counter = stateCounter;
            int counterLow = counter & 0x11;
            int counterMixed = counter ^ 0x11 | counterLow;
            // The low-and-mixed sum is stateCounter + 17, which goes to stateIndex before
            // DATA_NOT_RETURNED is returned.
            stateIndex = ((counterLow ^ counterMixed) + ((counterMixed & counterLow) << 1)) % 128;
            return resultCode;
        }
        if (i == 1) {
            ResultCode resultCode = ResultCode.INVALID_FORMAT;
            int current = stateIndex;
            int flipped = current ^ 0x5b;
            // 2(c | 91) - ~-flipped - 1 is 2(c | 91) - (c ^ 91), which is stateIndex + 91. That
            // value goes to stateCounter, and an even result throws ArithmeticException instead of
            // returning INVALID_FORMAT.
            int result = ((current & 0x5b | flipped) << 1) - ~-flipped - 1;
            stateCounter = result % 128;
            if (result % 2 == 0) {
                throw new ArithmeticException();
            }
            return resultCode;
        }
        if (i == 2) {
            ResultCode resultCode = ResultCode.DATA_NOT_FOUND;
            int counter = stateCounter;
            int flipped = counter ^ 0x37;
            int doubled = (counter & 0x37 | flipped) << 1;
            int negated = -flipped;
            // doubled is 2(c | 55) and negated is -(c ^ 55). Their sum is stateCounter + 55. For
            // example, stateCounter 71 from the entry check gives 126 for stateIndex when code 2
            // is mapped.
            stateIndex = ((doubled & negated) + (doubled | negated)) % 128;
            return resultCode;
        }
        if (i == 3) {
            ResultCode resultCode = ResultCode.DATA_REQUEST_DENIED;
            // stateIndex becomes stateCounter + 61, and an odd result throws NullPointerException
            // before DATA_REQUEST_DENIED can be returned.
            int result = stateCounter + 61;
            stateIndex = result % 128;
            if (result % 2 != 0) {
                throw new NullPointerException();
            }
            return resultCode;
        }
        // index is stateIndex as read on entry, unchanged since, so the result is index + 33. An
        // odd result returns null, and an even one throws ArithmeticException.
        int result = ((index | 0x21) << 1) - (index ^ 0x21);
        stateCounter = result % 128;
        if (result % 2 == 0) {
            throw new ArithmeticException();
        }
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, and T is inferred as RuntimeException at each
        // call site, so the original throwable object leaves unwrapped even when it is a checked
        // exception. The method never returns normally.
        throw (T) thrown;
    }
}
