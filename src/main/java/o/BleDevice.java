/*
 * Turns a tagged record into a BLE transfer description and back. The static create method walks
 * the record's attribute collection and collects four values: a connectable flag under tag 0, a
 * legacy flag under tag 1, and service and characteristic UUID bytes under tags 10 and 11. getKey
 * rebuilds a record with the transfer type, the id and those same tags. Every record, collection
 * and accessor is reached by reflection through ReflectionCache, which stores each resolved Method
 * under an integer key so it is looked up only once. Every method also steps the two static
 * counters shared by all instances, and several throw NullPointerException depending on their
 * parity, so results depend on the order of calls made before them.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

public final class BleDevice extends AbstractTransferMethod {

    // Opaque counters stepped by the obfuscated control flow
    private static int mainState;

    /**
     * tempState starts at 1 and mainState at 0. Both are static, so every call on any instance,
     * including plain getters, rewrites them modulo 128 and changes what the next call computes.
     */
    private static int tempState = 1;

    /**
     * Comes from the tag 0 attribute in create and is written back as tag 0 by getKey.
     */
    private final boolean connectable;

    /**
     * Comes from the tag 1 attribute in create and is written back as tag 1 by getKey.
     */
    private final boolean legacy;

    /**
     * Stays null when the record has no tag 10 attribute. getKey then writes no tag 10 entry.
     */
    private final UUID serviceUuid;

    /**
     * Stays null when the record has no tag 11 attribute. getKey then writes no tag 11 entry.
     */
    private final UUID characteristicUuid;

    /**
     * Private, so create is the only way to get an instance. The fixed transferType of 2 is what
     * getTransferType returns and what getKey writes first into a new record. The id goes into the
     * inherited field.
     */
    private BleDevice(int id, boolean connectable, boolean legacy, UUID serviceUuid, UUID characteristicUuid) {
        transferType = 2;
        this.id = id;
        this.connectable = connectable;
        this.legacy = legacy;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    /**
     * Reads the tagged attributes of the given record: tags 0 and 1 carry flags,
     * tags 10 and 11 carry UUID bytes.
     */
    public static BleDevice create(int id, Comparable record) {
        // Every failure, including the parity NullPointerException, ends in the outer catch and
        // leaves through sneakyThrow, so the method declares no checked exceptions.
        try {
            // Worked example: with mainState at 0, next is 97, tempState becomes 97 and parity is
            // 1, so the odd branch below runs.
            int next = mainState + 97;
            tempState = next % 128;
            int parity = next % 2;
            // Both branches use the same cache key, so whichever branch runs first resolves the
            // method for both.
            Integer collectionKey = 217299473;
            Throwable error;
            failed: {
                Iterator iterator;
                boolean connectable;
                iterate: {
                    Collection attributes;
                    evenParity: {
                        Collection oddAttributes;
                        try {
                            if (parity == 0) {
                                Object method = ReflectionCache.cache.get(collectionKey);
                                if (method == null) {
                                    // The class comes from ReflectionCache.loadClass with three
                                    // arguments computed from platform calls, and the no-argument
                                    // method is looked up on it. Caching the Method avoids
                                    // repeating the reflection on later calls.
                                    method = ((Class) ReflectionCache.loadClass((char) (23182
                                            - (ViewConfiguration.getScrollBarSize() >> 8)),
                                            android.os.Process.getGidForName("") + 30,
                                            TextUtils.getTrimmedLength("") + 5375)).getMethod("printStackTrace", null);
                                    ReflectionCache.cache.put(collectionKey, method);
                                }
                                // The method is invoked on the record and its result is cast to
                                // Collection. Both a failing invoke and a failing cast are caught
                                // below.
                                attributes = (Collection) ((Method) method).invoke(record, null);
                                break evenParity;
                            }
                            Object method = ReflectionCache.cache.get(collectionKey);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (23182
                                        - KeyEvent.keyCodeFromString("")), MotionEvent.axisFromString("") + 30,
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 5376)).getMethod("printStackTrace", null);
                                ReflectionCache.cache.put(collectionKey, method);
                            }
                            oddAttributes = (Collection) ((Method) method).invoke(record, null);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        iterator = oddAttributes.iterator();
                        // In the odd branch, connectable defaults to false when the record has no
                        // tag 0.
                        connectable = false;
                        break iterate;
                    }
                    iterator = attributes.iterator();
                    // In the even branch, connectable defaults to true when the record has no tag
                    // 0.
                    connectable = true;
                }
                int state = mainState;
                tempState = (((state | 0x1e) << 1) - (state ^ 0x1e) - 1) % 128;
                // legacy starts equal to the connectable default, so a record missing tag 1 gets
                // the same default as one missing tag 0.
                boolean legacy = connectable;
                // Both UUIDs stay null unless tags 10 and 11 appear. An empty collection yields a
                // device with only the default flags.
                UUID serviceUuid = null;
                UUID characteristicUuid = null;
                // Each attribute is handled in turn. If a tag appears more than once, the later
                // value overwrites the earlier one.
                while (true) {
                    if (iterator.hasNext()) {
                        int current = tempState;
                        mainState = ((current & 0x26) + (current | 0x26) - 1) % 128;
                        Object attribute = iterator.next();
                        handled: {
                            byte[] characteristicBytes;
                            characteristicRead: {
                                byte[] serviceBytes;
                                serviceRead: {
                                    legacyRead: {
                                        try {
                                            Object[] args = {attribute};
                                            Object method = ReflectionCache.cache.get(1320032929);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.loadClass((char) ((android.os.Process.myPid()
                                                        >> 22) + 23182), 28 - TextUtils.lastIndexOf("", '0', 0),
                                                        5423 - AndroidCharacter.getMirror('0')))
                                                        .getMethod("JcaX509v1CertificateBuilder",
                                                        (Class) ReflectionCache.loadClass((char) (23182
                                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                                        29 - ExpandableListView.getPackedPositionType(0L),
                                                        5375 - Color.alpha(0)));
                                                ReflectionCache.cache.put(1320032929, method);
                                            }
                                            // The value is fetched by invoking a method on the
                                            // record with the attribute as its argument. The
                                            // record therefore supplies each attribute's value,
                                            // and the attribute itself supplies only its type.
                                            Object value = ((Method) method).invoke(record, args);
                                            Object typeMethod = ReflectionCache.cache.get(-1147461483);
                                            if (typeMethod == null) {
                                                typeMethod = ((Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                                        '0', 0, 0) + 23183),
                                                        29 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                        TextUtils.indexOf("", '0', 0, 0) + 5376))
                                                        .getMethod("getSavePassword", null);
                                                ReflectionCache.cache.put(-1147461483, typeMethod);
                                            }
                                            int attributeType = (Integer) ((Method) typeMethod).invoke(attribute, null);
                                            if (attributeType != 0) {
                                                if (attributeType != 1) {
                                                    if (attributeType != 10) {
                                                        if (attributeType == 11) {
                                                            Object bytesMethod = ReflectionCache.cache.get(401986143);
                                                            if (bytesMethod == null) {
                                                                bytesMethod = ((Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionGroup(0L)
                                                                        + 23182), 29 - Color.argb(0, 0, 0, 0),
                                                                        5375 - TextUtils.getCapsMode("", 0, 0)))
                                                                        .getMethod("OptionalProviderExternalSyntheticLambda2",
                                                                        null);
                                                                ReflectionCache.cache.put(401986143,
                                                                        bytesMethod);
                                                            }
                                                            characteristicBytes = (byte[]) ((Method) bytesMethod).invoke(value, null);
                                                            break characteristicRead;
                                                        }
                                                        // Tags other than 0, 1, 10 and 11 are skipped after
                                                        // their value has been read, so they change no
                                                        // field.
                                                        break handled;
                                                    }
                                                    Object bytesMethod = ReflectionCache.cache.get(401986143);
                                                    if (bytesMethod == null) {
                                                        bytesMethod = ((Class) ReflectionCache.loadClass((char) (23182
                                                                - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                                                28 - TextUtils.lastIndexOf("", '0', 0),
                                                                5375
                                                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                                                .getMethod("OptionalProviderExternalSyntheticLambda2",
                                                                null);
                                                        ReflectionCache.cache.put(401986143, bytesMethod);
                                                    }
                                                    serviceBytes = (byte[]) ((Method) bytesMethod).invoke(value, null);
                                                    break serviceRead;
                                                }
                                                Object flagMethod = ReflectionCache.cache.get(1244864359);
                                                if (flagMethod == null) {
                                                    // The same Method is cached under key 1244864359 for
                                                    // both the tag 0 and tag 1 paths, so one lookup
                                                    // serves both.
                                                    char key = (char) (23182 - TextUtils.getCapsMode("", 0, 0));
                                                    int length = 28 - ImageFormat.getBitsPerPixel(0);
                                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                                    flagMethod = ((Class) ReflectionCache.loadClass(key,
                                                            length,
                                                            (threadTime < -1L ? -1
                                                            : threadTime == -1L ? 0 : 1) + 5374))
                                                            .getMethod("Memoized", null);
                                                    ReflectionCache.cache.put(1244864359, flagMethod);
                                                }
                                                legacy = (Boolean) ((Method) flagMethod).invoke(value, null);
                                                break legacyRead;
                                            }
                                            Object flagMethod = ReflectionCache.cache.get(1244864359);
                                            if (flagMethod == null) {
                                                char key = (char) (TextUtils.getOffsetAfter("", 0) + 23182);
                                                int length = 29 - TextUtils.indexOf("", "", 0);
                                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                flagMethod = ((Class) ReflectionCache.loadClass(key, length,
                                                        (keyTimeout < 0L ? -1
                                                        : keyTimeout == 0L ? 0 : 1) + 5374))
                                                        .getMethod("Memoized", null);
                                                ReflectionCache.cache.put(1244864359, flagMethod);
                                            }
                                            // Only tag 0 reaches this line, because every tag test
                                            // above is skipped when the type is 0.
                                            connectable = (Boolean) ((Method) flagMethod).invoke(value, null);
                                        } catch (Throwable e) {
                                            error = e;
                                            break;
                                        }
                                        int counter = tempState;
                                        int doubled = (counter ^ 0x79 | counter & 0x79) << 1;
                                        int negated = -(counter & ~0x79 | ~counter & 0x79);
                                        mainState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                                        break handled;
                                    }
                                    int counter = tempState;
                                    mainState = (((counter | 0x72) << 1)
                                            - (counter ^ 0x72) - 1) % 128;
                                    break handled;
                                }
                                // The UUID is built from the tag 10 bytes by UuidCodec.fromBytes.
                                serviceUuid = UuidCodec.fromBytes(serviceBytes);
                                int counter = mainState;
                                tempState = ((counter & 0x55) + (counter | 0x55)) % 128;
                                break handled;
                            }
                            characteristicUuid = UuidCodec.fromBytes(characteristicBytes);
                            tempState = (mainState + 39) % 128;
                        }
                        // Every attribute, whatever its tag, passes through here, stepping
                        // tempState before the next iteration.
                        int counter = mainState;
                        tempState = ((counter & 0x59) - ~(counter | 0x59) - 1) % 128;
                        continue;
                    }
                    // Built once the iterator is exhausted, from the last values seen for each tag
                    // or the defaults.
                    BleDevice device = new BleDevice(id, connectable, legacy, serviceUuid, characteristicUuid);
                    int counter = mainState;
                    int stepped = (counter & ~0x6f | ~counter & 0x6f) - ~((counter & 0x6f) << 1) - 1;
                    tempState = stepped % 128;
                    // When the stepped counter is even, a NullPointerException is thrown instead
                    // of returning the device. It leaves through the outer catch and sneakyThrow.
                    if (stepped % 2 == 0) {
                        throw new NullPointerException();
                    }
                    return device;
                }
            }
            // Reflective calls wrap the callee's exception in an InvocationTargetException.
            // Rethrowing its cause lets callers see the underlying exception, while errors with no
            // cause are rethrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw here only satisfies the compiler's check
            // that the method ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Worked example: with tempState at 97, sum is 97 plus 15, which is 112. That is even, so
     * nothing is thrown and mainState becomes 112. Then result is 112 plus 91, which is 203. That
     * is odd, so the UUID is returned and tempState becomes 75.
     */
    public final UUID getServiceUuid() {
        int counter = tempState;
        int common = counter & 0xf;
        int doubled = (counter ^ 0xf | common) << 1;
        int negated = -((counter | 0xf) & ~common);
        // The xor plus shifted-and form equals doubled plus negated, which here is counter plus
        // 15.
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        int next = sum % 128;
        mainState = next;
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
        UUID serviceUuid = this.serviceUuid;
        int flipped = next ^ 0x5b;
        int doubledNext = (next & 0x5b | flipped) << 1;
        int negatedNext = -flipped;
        // Same addition pattern as above: result equals next plus 0x5b.
        int result = (doubledNext ^ negatedNext) + ((doubledNext & negatedNext) << 1);
        tempState = result % 128;
        if (result % 2 == 0) {
            throw new NullPointerException();
        }
        return serviceUuid;
    }

    public final UUID getCharacteristicUuid() {
        int counter = tempState;
        // The expression adds 0x31 to the counter. With tempState at 75, sum is 124, which is
        // even, so the UUID is returned and mainState becomes 124. An odd sum throws instead.
        int sum = (counter & ~0x31 | ~counter & 0x31) - ~((counter & 0x31) << 1) - 1;
        mainState = sum % 128;
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
        return characteristicUuid;
    }

    /**
     * Writes type, id and the tagged attributes (0, 1, 10, 11) into a new record.
     */
    @Override
    public final Comparable getKey() {
        try {
            // tempState becomes mainState plus 0x2d, modulo 128, because mixed plus shifted equals
            // state plus 45.
            int state = mainState;
            int mixed = state & ~0x2d | ~state & 0x2d;
            // This is the tag under which the legacy flag is stored, matching tag 1 in create.
            Integer legacyTag = 1;
            int shifted = (state & 0x2d) << 1;
            tempState = (((mixed | shifted) << 1) - (shifted ^ mixed)) % 128;
            Throwable error;
            failed: {
                Comparable record;
                try {
                    Object method = ReflectionCache.cache.get(1052532489);
                    if (method == null) {
                        char key = (char) (23182 - Color.green(0));
                        double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(key,
                                (quarterDegrees > 0.0 ? 1 : quarterDegrees == 0.0 ? 0 : -1)
                                + 29, 5375 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("JCERSAPublicKey", null);
                        ReflectionCache.cache.put(1052532489, method);
                    }
                    // The record is made by a static no-argument method, so invoke gets null as
                    // its target.
                    record = (Comparable) ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // The transfer type is appended first and the id second, using the same cached
                // method under key 276604853, so the record holds them in that order.
                Integer typeValue = transferType;
                try {
                    Object[] args = {typeValue};
                    Object method = ReflectionCache.cache.get(276604853);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (23182
                                - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                29 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                5375 - TextUtils.getOffsetBefore("", 0))).getMethod("getCheckAfter", Object.class);
                        ReflectionCache.cache.put(276604853, method);
                    }
                    ((Method) method).invoke(record, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                Integer idValue = id;
                Object attributes;
                try {
                    Object[] args = {idValue};
                    Object method = ReflectionCache.cache.get(276604853);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (23182
                                - (android.os.Process.myPid() >> 22)), TextUtils.getOffsetAfter("", 0) + 29,
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 5375))
                                .getMethod("getCheckAfter", Object.class);
                        ReflectionCache.cache.put(276604853, method);
                    }
                    ((Method) method).invoke(record, args);
                    Object attributesMethod = ReflectionCache.cache.get(1694154442);
                    if (attributesMethod == null) {
                        char key = (char) (23182 - ExpandableListView.getPackedPositionGroup(0L));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        attributesMethod = ((Class) ReflectionCache.loadClass(key,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 29,
                                MotionEvent.axisFromString("") + 5376)).getMethod("addByteArrays", null);
                        ReflectionCache.cache.put(1694154442, attributesMethod);
                    }
                    attributes = ((Method) attributesMethod).invoke(null, null);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // Both branches put tag 0, with TRUE or FALSE, so the container holds exactly one
                // tag 0 entry.
                if (connectable) {
                    int counter = tempState;
                    int common = counter & 0x6f;
                    mainState = (((counter | 0x6f) & ~common) + (common << 1)) % 128;
                    Integer tag = 0;
                    Boolean flag = Boolean.TRUE;
                    try {
                        Object[] args = {tag, flag};
                        // Key -376602127 is shared by every tag write in this method, so the first
                        // write resolves the two-argument put method for all the others.
                        Object method = ReflectionCache.cache.get(-376602127);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 23182), 29 - Drawable.resolveOpacity(0, 0),
                                    View.MeasureSpec.getSize(0) + 5375))
                                    .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                            ReflectionCache.cache.put(-376602127, method);
                        }
                        ((Method) method).invoke(attributes, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int after = tempState;
                    mainState = (((after | 0x4c) << 1) - (after ^ 0x4c)
                            - 1) % 128;
                } else {
                    Integer tag = 0;
                    Boolean flag = Boolean.FALSE;
                    try {
                        Object[] args = {tag, flag};
                        Object method = ReflectionCache.cache.get(-376602127);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (23182 - Color.red(0)),
                                    Color.alpha(0) + 29, 5375 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                            ReflectionCache.cache.put(-376602127, method);
                        }
                        ((Method) method).invoke(attributes, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int counter = tempState;
                    mainState = ((counter & 0x25) + (counter | 0x25)) % 128;
                }
                int stepped;
                // As with tag 0, exactly one tag 1 entry is written, holding the legacy flag.
                if (!legacy) {
                    Boolean flag = Boolean.FALSE;
                    try {
                        Object[] args = {legacyTag, flag};
                        Object method = ReflectionCache.cache.get(-376602127);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatDelay()
                                    >> 16) + 23182), 29 - View.MeasureSpec.getMode(0), Color.argb(0, 0, 0, 0) + 5375))
                                    .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                            ReflectionCache.cache.put(-376602127, method);
                        }
                        ((Method) method).invoke(attributes, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int counter = tempState;
                    int common = counter & 0x17;
                    stepped = ((counter ^ 0x17 | common) << 1) - ~-((counter | 0x17) & ~common) - 1;
                } else {
                    mainState = (tempState + 73) % 128;
                    Boolean flag = Boolean.TRUE;
                    try {
                        Object[] args = {legacyTag, flag};
                        Object method = ReflectionCache.cache.get(-376602127);
                        if (method == null) {
                            char key = (char) (ImageFormat.getBitsPerPixel(0) + 23183);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(key,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 28,
                                    ImageFormat.getBitsPerPixel(0) + 5376))
                                    .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                            ReflectionCache.cache.put(-376602127, method);
                        }
                        ((Method) method).invoke(attributes, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int counter = tempState;
                    int flipped = counter & ~0x25 | ~counter & 0x25;
                    int carry = (counter & 0x25) << 1;
                    stepped = (flipped ^ carry) + ((carry & flipped) << 1);
                }
                mainState = stepped % 128;
                // Tag 10 is written only for a non-null service UUID. Both parity branches below
                // write the same tag and bytes, so the output does not depend on the counter here.
                if (serviceUuid != null) {
                    int counter = mainState;
                    int sum = ((counter | 0x3a) << 1) - (counter ^ 0x3a) - 1;
                    tempState = sum % 128;
                    if (sum % 2 == 0) {
                        Integer tag = 10;
                        // UuidCodec.toBytes gives the byte form that create reads back with
                        // UuidCodec.fromBytes.
                        byte[] bytes = UuidCodec.toBytes(serviceUuid);
                        try {
                            Object[] args = {tag, bytes};
                            Object method = ReflectionCache.cache.get(-376602127);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (23182
                                        - View.getDefaultSize(0, 0)), View.MeasureSpec.getSize(0) + 29,
                                        5375 - TextUtils.indexOf("", "", 0, 0)))
                                        .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                                ReflectionCache.cache.put(-376602127, method);
                            }
                            ((Method) method).invoke(attributes, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    } else {
                        Integer tag = 10;
                        byte[] bytes = UuidCodec.toBytes(serviceUuid);
                        try {
                            Object[] args = {tag, bytes};
                            Object method = ReflectionCache.cache.get(-376602127);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (23182
                                        - TextUtils.indexOf("", "")), 29 - TextUtils.indexOf("", ""),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 5376))
                                        .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                                ReflectionCache.cache.put(-376602127, method);
                            }
                            ((Method) method).invoke(attributes, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                }
                // Tag 11 is written only for a non-null characteristic UUID, with its bytes from
                // UuidCodec.toBytes.
                if (characteristicUuid != null) {
                    int counter = tempState;
                    int flipped = counter ^ 0x1d;
                    int carry = (counter & 0x1d) << 1;
                    mainState = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
                    Integer tag = 11;
                    byte[] bytes = UuidCodec.toBytes(characteristicUuid);
                    try {
                        Object[] args = {tag, bytes};
                        Object method = ReflectionCache.cache.get(-376602127);
                        if (method == null) {
                            char key = (char) (23182 - (KeyEvent.getMaxKeyCode() >> 16));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(key,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28,
                                    5375 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                    .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                            ReflectionCache.cache.put(-376602127, method);
                        }
                        ((Method) method).invoke(attributes, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int after = tempState;
                    int sum = ((after | 0x5e) << 1) - (after ^ 0x5e);
                    mainState = (~sum + (sum << 1)) % 128;
                }
                // The container is attached to the record only after all tags are in it. The
                // method is looked up with a parameter type that is itself loaded through
                // ReflectionCache.loadClass.
                try {
                    Object[] args = {attributes};
                    Object method = ReflectionCache.cache.get(793785476);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23182);
                        int length = 29 - ExpandableListView.getPackedPositionType(0L);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(key, length,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5374))
                                .getMethod("getCheckAfter",
                                (Class) ReflectionCache.loadClass((char) (23182
                                - Color.argb(0, 0, 0, 0)), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29,
                                ExpandableListView.getPackedPositionChild(0L) + 5376));
                        ReflectionCache.cache.put(793785476, method);
                    }
                    ((Method) method).invoke(record, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int counter = mainState;
                int merged = counter | 0x39;
                int doubled = merged << 1;
                int negated = -(~(counter & 0x39) & merged);
                int result = (doubled ^ negated) + ((negated & doubled) << 1);
                tempState = result % 128;
                // When the counter result is even, a NullPointerException is thrown and the built
                // record is not returned.
                if (result % 2 == 0) {
                    throw new NullPointerException();
                }
                return record;
            }
            // Same unwrapping as in create: the cause of a reflective InvocationTargetException is
            // rethrown in its place.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * doubled plus negated equals the counter plus 0x79. An even sum throws, otherwise the flag is
     * returned.
     */
    public final boolean isConnectable() {
        int counter = mainState;
        int doubled = (counter ^ 0x79 | counter & 0x79) << 1;
        int negated = -(counter & ~0x79 | ~counter & 0x79);
        int sum = (doubled & negated) + (negated | doubled);
        tempState = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
        return connectable;
    }

    public final boolean isLegacy() {
        // The call throws unless tempState plus 113 is even. Then next plus 0x55 must be odd for
        // the flag to be returned.
        int sum = tempState + 113;
        int next = sum % 128;
        mainState = next;
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
        boolean legacy = this.legacy;
        int result = (next ^ 0x55) + ((next & 0x55) << 1);
        tempState = result % 128;
        if (result % 2 == 0) {
            throw new NullPointerException();
        }
        return legacy;
    }

    @Override
    public final String toString() {
        // A constant label is returned regardless of the fields, but only when mainState plus 79
        // is odd. An even sum throws NullPointerException.
        int sum = mainState + 79;
        int next = sum % 128;
        tempState = next;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
        mainState = ((next & 0x30) + (next | 0x30) - 1) % 128;
        return "BLE";
    }

    @Override
    public final int getTransferType() {
        // flipped plus carry equals tempState plus 0x37.
        int counter = tempState;
        int flipped = counter & ~0x37 | ~counter & 0x37;
        int carry = (counter & 0x37) << 1;
        mainState = ((flipped & carry) + (carry | flipped)) % 128;
        int type = this.transferType;
        int current = tempState;
        int common = current & 0x61;
        // sum equals tempState plus 0x61. An odd sum throws instead of returning the transfer type
        // set in the constructor.
        int sum = common - ~(current ^ 0x61 | common) - 1;
        mainState = sum % 128;
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
        return type;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast never fails and any Throwable, checked or not,
        // leaves without a throws clause. The RuntimeException return type lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
