/*
 * Holds one RSS bar character as an immutable pair of a numeric value and its checksum portion,
 * with accessors, a "value(portion)" string form, an XOR hash and an equals override. Each
 * instance method also advances the static counters state and stateB as (counter + constant) %
 * 128, and some of them branch on the parity of that sum. Before comparing fields, equals runs a
 * reflective status check through ClassResolver, whose cached Method objects and names come from
 * decryptString and decodeText. Both helpers return their string in slot 0 of a one-element array,
 * and rethrow lets checked throwables escape from them without being declared.
 */
package com.google.zxing.oned.rss;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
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

import java.lang.reflect.Method;

import o.BitPermutation;
import guard.ClassResolver;

/**
 * Encapsulates a Character in a RSS bar, with value and checksum portion
 */
public class DataCharacter {

  /**
   * Numeric value of the character, fixed at construction; used by getValue, toString, hashCode
   * and equals.
   */
  private final int value;
  /**
   * Checksum portion paired with value; it takes part in equality and the hash, so two characters
   * with equal values but different portions are not equal.
   */
  private final int checksumPortion;
  /**
   * Byte table that decodeText walks and that equals indexes at positions 8, 16, 29 and 31 to get
   * its decodeText arguments.
   */
  private static final byte[] stringTable = {};
  private static final int tableKey = 201;
  /**
   * Key material: decryptString XORs it with a fixed constant to seed BitPermutation.permute, and
   * passes it unchanged as the third argument of the per-character method.
   */
  private static long key;
  /**
   * Counter pair rewritten by the instance methods; every write is a sum taken % 128, so for
   * non-negative starting values both stay in 0..127.
   */
  private static int stateB;
  private static int state;

  /**
   * Counter pair that decryptString updates in the same % 128 way, independently of state and
   * stateB.
   */
  private static int callCounter;
  private static int callIndex = 1;
  static {
      // Fixes the starting counters and key before any instance method or decryptString call reads
      // them.
      state = 0;
      stateB = 1;
      key = -4771609453285385587L;
  }

  /**
   * @param value numeric value of character
   * @param checksumPortion number of which this is a part of in checksum
   */
  public DataCharacter(int value, int checksumPortion) {
    // Stores both values without range checks; the class never changes them afterwards.
    this.value = value;
    this.checksumPortion = checksumPortion;
  }

  /**
   * Returns value only when stateB + 61 is even: with the initial stateB of 1 the sum is 62, so
   * the value is returned and state becomes 62; an odd sum reaches throw null, which raises a
   * NullPointerException.
   */
  public final int getValue() {
    int i2 = 2 % 2;
    int i3 = stateB + 61;
    state = i3 % 128;
    if (i3 % 2 == 0) {
      return this.value;
    }
    throw null;
  }

  /**
   * Always returns checksumPortion; both stateB writes derive from the state read at entry, so the
   * second write (state + 57) % 128 is the one that remains.
   */
  public final int getChecksumPortion() {
    int i2 = 2 % 2;
    int i3 = state;
    int i4 = i3 + 119;
    stateB = i4 % 128;
    int i5 = i4 % 2;
    int i6 = this.checksumPortion;
    int i7 = i3 + 57;
    stateB = i7 % 128;
    int i8 = i7 % 2;
    return i6;
  }

  /**
   * Formats as value, then the checksum portion in parentheses; for value 12 and portion 3 the
   * result is "12(3)".
   */
  @Override
  public final String toString() {
    int i2 = 2 % 2;
    StringBuilder append = new StringBuilder().append(this.value).append("(");
    String sb = append.append(this.checksumPortion).append(')').toString();
    int i3 = stateB + 91;
    state = i3 % 128;
    int i4 = i3 % 2;
    return sb;
  }

  // Decodes the encoded characters and stores the resulting string in objArr[0].
  private static void decryptString(int seed, char[] cArr, Object[] objArr) {
    try {
      int i2 = 2 % 2;
      // The char array is permuted under the derived key and the seed before the per-character
      // pass; the same seed and key give the same permutation input.
      BitPermutation cipherState = new BitPermutation();
      char[] chars = BitPermutation.permute(key ^ 0x504f6d91966cd20aL, cArr, seed);
      // Positions 0..3 act as a header: they are never rewritten, each later char is mixed with
      // one of them, and they are left out of the result string.
      cipherState.first = 4;
      while (cipherState.first < chars.length) {
        int next = callCounter + 1;
        callIndex = next % 128;
        int parity = next % 2;
        // second trails first by four, so it indexes the same position relative to the end of the
        // header.
        cipherState.second = cipherState.first - 4;
        int position = cipherState.first;
        // Pairs position p with header char p % 4, e.g. position 9 is mixed with chars[1].
        long mixed = chars[cipherState.first] ^ chars[cipherState.first % 4];
        long offset = cipherState.second;
        long currentKey = key;
        try {
          Object[] charArgs = {mixed, offset, currentKey};
          // Methods are looked up by integer key in ClassResolver.methodCache and resolved only on
          // a miss, so loadClass and getMethod run once per key and later calls reuse the cached
          // Method.
          Object charMethod = ClassResolver.methodCache.get(1335980942);
          if (charMethod == null) {
            charMethod = ((Class) ClassResolver.loadClass((char) (5696
                    - (ViewConfiguration.getKeyRepeatDelay() >> 16)), View.MeasureSpec.getMode(0) + 19,
                    9247 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                    .getMethod("", long.class, long.class, long.class);
            ClassResolver.methodCache.put(1335980942, charMethod);
          }
          // The reflective call gets the mixed char, the offset and the key, and its returned
          // Character replaces the char at the current position.
          char charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
          chars[position] = charValue;
          // The step method receives cipherState twice; nothing else in the loop changes
          // cipherState.first, so this call must advance it for the loop to end.
          Object[] stepArgs = {cipherState, cipherState};
          Object stepMethod = ClassResolver.methodCache.get(955170280);
          if (stepMethod == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            stepMethod = ((Class) ClassResolver.loadClass((char) (41642
                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    42 - Gravity.getAbsoluteGravity(0, 0),
                    (ViewConfiguration.getTouchSlop() >> 8) + 12841))
                    .getMethod("", Object.class, Object.class);
            ClassResolver.methodCache.put(955170280, stepMethod);
          }
          ((Method) stepMethod).invoke(null, stepArgs);
        } catch (Throwable th) {
          // Reflective calls wrap failures, so the underlying cause is thrown when present,
          // otherwise the throwable itself.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // Drops the four header chars; an array of length n yields a string of n - 4 chars.
      String str = new String(chars, 4, chars.length - 4);
      int i23 = callIndex + 75;
      callCounter = i23 % 128;
      // The result is stored only when callIndex + 75 is even; an odd sum makes the dereference of
      // null throw before objArr[0] is set.
      if (i23 % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      objArr[0] = str;
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves through rethrow unchanged.
      throw rethrow(thrown);
    }
  }

  // A reflective integrity check runs before the fields are compared.
  @Override
  public final boolean equals(Object obj) {
    // Control runs through three labeled blocks: leaving refresh recomputes the status through a
    // Context, leaving resolved skips that, and leaving failed rethrows the captured throwable;
    // only after a status array exists are the fields compared.
    try {
      int i2 = 2 % 2;
      Throwable th;
      failed: {
        byte[] table;
        Object[] status;
        resolved: {
          refresh: {
            try {
              Class holderClass = (Class) ClassResolver.loadClass((char) (ViewConfiguration.getTapTimeout()
                      >> 16), KeyEvent.getDeadChar(0, 0) + 3, 4137 - Gravity.getAbsoluteGravity(0, 0));
              table = stringTable;
              byte first = table[8];
              byte second = table[29];
              Object[] fieldName = new Object[1];
              decodeText(first, second, (byte) second, fieldName);
              // A stored long is read from a static field of the resolved class; the value -1
              // forces the refresh path.
              long storedValue = holderClass.getField((String) fieldName[0]).getLong(null);
              if (storedValue == -1L) {
                break refresh;
              }
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              int classSeed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1;
              Object[] sourceClassName = new Object[1];
              decryptString(classSeed, new char[0], sourceClassName);
              Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
              int methodSeed = -TextUtils.lastIndexOf("", '0');
              Object[] sourceMethodName = new Object[1];
              decryptString(methodSeed, new char[0], sourceMethodName);
              // Also refreshes when the stored value plus 2008 is still below the value returned
              // by the reflectively named method; otherwise the cached status is reused.
              if (storedValue + 2008L < ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0])
                      .invoke(null)).longValue()) {
                break refresh;
              }
            } catch (Exception e) {
              // Any reflection failure while testing the stored value becomes an unchecked
              // RuntimeException without a cause.
              throw new RuntimeException();
            }
            Class holderClass = (Class) ClassResolver.loadClass((char) View.resolveSizeAndState(0,
                    0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 3,
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4137);
            byte third = table[16];
            Object[] cachedFieldName = new Object[1];
            decodeText((byte) 29, third, (byte) third, cachedFieldName);
            // Reuse path: reads the cached object from a static field and asks getCheckAfter for
            // the status array at an index computed from 893774394.
            Object cached = holderClass.getField((String) cachedFieldName[0]).get(null);
            try {
              Object[] indexArgs = {893774394, 0};
              Object indexMethod = ClassResolver.methodCache.get(-1967548281);
              if (indexMethod == null) {
                char loadChar = (char) View.resolveSize(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                Class indexClass = (Class) ClassResolver.loadClass(loadChar,
                        20 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        3013 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                byte b1 = table[16];
                byte b2 = table[29];
                byte b3 = table[31];
                Object[] methodName = new Object[1];
                decodeText(b1, b2, b3, methodName);
                indexMethod = indexClass.getMethod((String) methodName[0], int.class, int.class);
                ClassResolver.methodCache.put(-1967548281, indexMethod);
              }
              int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
              Object[] lookupArgs = {cached, index};
              Object lookupMethod = ClassResolver.methodCache.get(-1461154117);
              if (lookupMethod == null) {
                float length = PointF.length(0.0F, 0.0F);
                lookupMethod = ((Class) ClassResolver.loadClass((char) (29132
                        - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 45,
                        4354 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                        .getMethod("getCheckAfter", Object[].class, int.class);
                ClassResolver.methodCache.put(-1461154117, lookupMethod);
              }
              status = (Object[]) ((Method) lookupMethod).invoke(null, lookupArgs);
            } catch (Throwable t) {
              th = t;
              break failed;
            }
            int next = stateB + 53;
            state = next % 128;
            int parity = next % 2;
            // Skips the refresh block, since status already holds the cached lookup.
            break resolved;
          }
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          int contextClassSeed = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
          Object[] contextClassName = new Object[1];
          decryptString(contextClassSeed, new char[0], contextClassName);
          Class<?> contextClass = Class.forName((String) contextClassName[0]);
          int contextMethodSeed = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
          Object[] contextMethodName = new Object[1];
          decryptString(contextMethodSeed, new char[0], contextMethodName);
          // Refresh path: obtains a Context from a reflectively named static method and narrows it
          // to the application context when it is not null.
          Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, null);
          if (context != null) {
            context = context.getApplicationContext();
          }
          int codeClassSeed = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
          Object[] codeClassName = new Object[1];
          decryptString(codeClassSeed, new char[0], codeClassName);
          Class<?> codeClass = Class.forName((String) codeClassName[0]);
          int codeMethodSeed = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
          Object[] codeMethodName = new Object[1];
          decryptString(codeMethodSeed, new char[0], codeMethodName);
          // An int derived from this object by another reflectively named method becomes the
          // second argument of the status check.
          int objectCode = ((Integer) codeClass.getMethod((String) codeMethodName[0], Object.class)
                  .invoke(null, this)).intValue();
          try {
            Object[] checkArgs = {context, objectCode, 893774394};
            Object checkMethod = ClassResolver.methodCache.get(1735840490);
            if (checkMethod == null) {
              Class checkClass = (Class) ClassResolver.loadClass((char) (ViewConfiguration.getTapTimeout()
                      >> 16), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3,
                      TextUtils.lastIndexOf("", '0') + 4138);
              byte b = table[8];
              byte b1 = table[29];
              Object[] methodName = new Object[1];
              decodeText(b, b1, (byte) b1, methodName);
              checkMethod = checkClass.getMethod((String) methodName[0], Context.class, int.class, int.class);
              ClassResolver.methodCache.put(1735840490, checkMethod);
            }
            // The check method gets the context, that int and 893774394, and returns the status
            // array used below.
            status = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
          } catch (Throwable t) {
            th = t;
            break failed;
          }
          // The new status and a fresh long from the same source as above are written back to
          // static fields only when a Context was found, so the next call can take the reuse path.
          if (context != null) {
            Class statusHolder = (Class) ClassResolver.loadClass((char) Color.blue(0),
                    51 - AndroidCharacter.getMirror('0'),
                    4137 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            byte b = table[16];
            Object[] statusFieldName = new Object[1];
            decodeText((byte) 29, b, (byte) b, statusFieldName);
            statusHolder.getField((String) statusFieldName[0]).set(null, status);
            long longValue;
            try {
              double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int sourceClassSeed = (convertQuartSecToDecDegrees > 0.0 ? 1
                      : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1;
              Object[] sourceClassName = new Object[1];
              decryptString(sourceClassSeed, new char[0], sourceClassName);
              Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
              int sourceMethodSeed = 1 - View.resolveSize(0, 0);
              Object[] sourceMethodName = new Object[1];
              decryptString(sourceMethodSeed, new char[0], sourceMethodName);
              longValue = ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue();
            } catch (Exception e) {
              throw new RuntimeException();
            }
            Long boxedValue = longValue;
            Class valueHolder = (Class) ClassResolver.loadClass((char) (KeyEvent.getMaxKeyCode()
                    >> 16), 3 - Color.blue(0), 4137 - View.MeasureSpec.getMode(0));
            byte b1 = table[8];
            byte b2 = table[29];
            Object[] valueFieldName = new Object[1];
            decodeText(b1, b2, (byte) b2, valueFieldName);
            valueHolder.getField((String) valueFieldName[0]).set(null, boxedValue);
            int next = stateB + 93;
            state = next % 128;
            int parity = next % 2;
          }
        }
        // The status layout is positional: slots 0 and 1 hold int arrays whose first elements are
        // compared, and slots 2 and 5 supply the index seeds for the next lookup.
        int expected = ((int[]) status[1])[0];
        int actual = ((int[]) status[0])[0];
        Object[] result;
        // When the two entries match, the parity of state + 121 selects the seed: status[5][1] for
        // an even sum, status[2][0] for an odd one.
        if (actual == expected) {
          int next = state + 121;
          stateB = next % 128;
          if (next % 2 == 0) {
            int entry = ((int[]) status[5])[1];
            try {
              Object[] indexArgs = {entry, 0};
              Object indexMethod = ClassResolver.methodCache.get(-1967548281);
              if (indexMethod == null) {
                Class indexClass = (Class) ClassResolver.loadClass((char) (android.os.Process.getThreadPriority(0)
                        + 20 >> 6), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20,
                        3013 - Gravity.getAbsoluteGravity(0, 0));
                byte b = table[16];
                byte b1 = table[29];
                byte b2 = table[31];
                Object[] methodName = new Object[1];
                decodeText(b, b1, b2, methodName);
                indexMethod = indexClass.getMethod((String) methodName[0], int.class, int.class);
                ClassResolver.methodCache.put(-1967548281, indexMethod);
              }
              int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
              Object[] lookupArgs = {status, index};
              Object lookupMethod = ClassResolver.methodCache.get(-1461154117);
              if (lookupMethod == null) {
                char loadChar = (char) (29131 - MotionEvent.axisFromString(""));
                int loadLength = View.resolveSizeAndState(0, 0, 0) + 45;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                lookupMethod = ((Class) ClassResolver.loadClass(loadChar, loadLength,
                        4355
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                        .getMethod("getCheckAfter", Object[].class, int.class);
                ClassResolver.methodCache.put(-1461154117, lookupMethod);
              }
              // Each branch ends in a getCheckAfter lookup; its array result feeds the seed used
              // after the field comparison.
              result = (Object[]) ((Method) lookupMethod).invoke(null, lookupArgs);
            } catch (Throwable t) {
              th = t;
              break failed;
            }
          } else {
            int entry = ((int[]) status[2])[0];
            try {
              Object[] indexArgs = {entry, 0};
              Object indexMethod = ClassResolver.methodCache.get(-1967548281);
              if (indexMethod == null) {
                char loadChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class indexClass = (Class) ClassResolver.loadClass(loadChar,
                        (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 20,
                        (ViewConfiguration.getTouchSlop() >> 8) + 3013);
                byte b = table[16];
                byte b1 = table[29];
                byte b2 = table[31];
                Object[] methodName = new Object[1];
                decodeText(b, b1, b2, methodName);
                indexMethod = indexClass.getMethod((String) methodName[0], int.class, int.class);
                ClassResolver.methodCache.put(-1967548281, indexMethod);
              }
              int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
              Object[] lookupArgs = {status, index};
              Object lookupMethod = ClassResolver.methodCache.get(-1461154117);
              if (lookupMethod == null) {
                lookupMethod = ((Class) ClassResolver.loadClass((char) (29132
                        - ExpandableListView.getPackedPositionType(0L)),
                        45 - View.combineMeasuredStates(0, 0), Color.blue(0) + 4354))
                        .getMethod("getCheckAfter", Object[].class, int.class);
                ClassResolver.methodCache.put(-1461154117, lookupMethod);
              }
              result = (Object[]) ((Method) lookupMethod).invoke(null, lookupArgs);
            } catch (Throwable t) {
              th = t;
              break failed;
            }
          }
        } else {
          // When the entries differ, a Toast with a null Context is built before the lookup with
          // status[2][0].
          int[] values = new int[actual];
          int last = actual - 1;
          values[last] = 1;
          Toast.makeText(null, values[actual * last % 2 - 1], 1).show();
          int entry = ((int[]) status[2])[0];
          try {
            Object[] indexArgs = {entry, 0};
            Object indexMethod = ClassResolver.methodCache.get(-1967548281);
            if (indexMethod == null) {
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              Class indexClass = (Class) ClassResolver.loadClass((char) ((zoomControlsTimeout
                      < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                      20 - KeyEvent.normalizeMetaState(0),
                      (ViewConfiguration.getJumpTapTimeout() >> 16) + 3013);
              byte b = table[16];
              byte b1 = table[29];
              byte b2 = table[31];
              Object[] methodName = new Object[1];
              decodeText(b, b1, b2, methodName);
              indexMethod = indexClass.getMethod((String) methodName[0], int.class, int.class);
              ClassResolver.methodCache.put(-1967548281, indexMethod);
            }
            int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
            Object[] lookupArgs = {status, index};
            Object lookupMethod = ClassResolver.methodCache.get(-1461154117);
            if (lookupMethod == null) {
              lookupMethod = ((Class) ClassResolver.loadClass((char) (29132
                      - View.resolveSizeAndState(0, 0, 0)),
                      45 - (ViewConfiguration.getLongPressTimeout() >> 16),
                      (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4354))
                      .getMethod("getCheckAfter", Object[].class, int.class);
              ClassResolver.methodCache.put(-1461154117, lookupMethod);
            }
            result = (Object[]) ((Method) lookupMethod).invoke(null, lookupArgs);
          } catch (Throwable t) {
            th = t;
            break failed;
          }
        }
        // A non-DataCharacter argument returns the parity of stateB + 49; with stateB 1 the sum is
        // 50, which is even, so the result is false.
        if (!(obj instanceof DataCharacter)) {
          int next = stateB + 49;
          state = next % 128;
          return next % 2 != 0;
        }
        DataCharacter dataCharacter = (DataCharacter) obj;
        // Equal value and equal checksum portion give true without touching result.
        if (value == dataCharacter.value && checksumPortion == dataCharacter.checksumPortion) {
          return true;
        }
        // The seed from result[2][0] goes through integer mixing, and its overflow wraps silently.
        int seed = ((int[]) result[2])[0];
        int square = seed * seed;
        int termA = -(1359815113 * seed);
        int sumA = (square ^ termA) + ((square & termA) << 1);
        int termB = -(seed * 740040517);
        int sumB = ((sumA | termB) << 1) - (termB ^ sumA);
        int sumC = (sumB & 0x64c10731) + (0x64c10731 | sumB);
        int high = sumC >> 27;
        int quotientA = ((high ^ 0xffffffc1) + ((high & ~0x3e) << 1)) / 32;
        int quotientB = ((quotientA | 1) << 1) - (quotientA ^ 1);
        int quotientC = (high - 63) / 32;
        int mixed = -((sumC & quotientB) + (sumC | quotientB) ^ (quotientC & 1) + (quotientC | 1));
        int shifted = ((mixed | 7) << 1) - (mixed ^ 7);
        int top = shifted >> 15;
        int divisor = (((0xfffc0001 | top) << 1) - (top ^ 0xfffc0001)) / 131072 + 1;
        // Zero divided by any non-zero int is zero and 0 & 1 is 0, so this returns false whenever
        // the divisor expression is non-zero; a zero divisor throws ArithmeticException instead.
        return (0 / ((-((divisor & 1) + (divisor | 1)) & shifted) * 759) & 1) != 0;
      }
      // Reached only through break failed: the captured throwable's cause is thrown if present,
      // otherwise the throwable itself.
      Throwable cause = th.getCause();
      if (cause != null) {
        throw cause;
      }
      throw th;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final int hashCode() {
    int i2 = 2 % 2;
    int i3 = state;
    int i4 = i3 + 37;
    stateB = i4 % 128;
    // Both branches pick value, so the hash is value XOR checksumPortion; for 12 and 3 it is 15,
    // and equal pairs hash alike.
    int hash = (i4 % 2 == 0 ? this.value : this.value) ^ this.checksumPortion;
    i3 += 119;
    stateB = i3 % 128;
    // When state + 119 is even, the division by zero throws ArithmeticException before the hash is
    // returned; with state 0 the sum is 119, so the hash is returned.
    if (i3 % 2 == 0) {
      int i5 = 53 / 0;
    }
    return hash;
  }

  // Builds a string from the byte table and stores it in objArr[0].
  private static void decodeText(short base, int stuffLen, short position, Object[] objArr) {
    // The read index starts at 27 - 12 * position and moves forward one byte per output byte after
    // the first.
    int i = 27 - (position * 12);
    int i2 = stuffLen * 2;
    int i3 = 103 - base;
    int i4 = -1;
    byte[] bArr = stringTable;
    // The output holds 15 - 2 * stuffLen bytes and the loop stops at index 14 - 2 * stuffLen, so
    // stuffLen 2 yields 11 bytes.
    byte[] bArr2 = new byte[(15 - i2) / 1];
    int i5 = (14 - i2) / 1;
    // With no table, the first byte is derived from the start index instead of only from base.
    if (bArr == null) {
      i3 = i + -i3 + 3;
      i4 = -1;
    }
    while (true) {
      i4 += 1;
      i++;
      // The first byte written is 103 - base; each later byte is the previous one minus the next
      // table byte plus 3, cast to a byte.
      bArr2[i4] = (byte) i3;
      if (i4 != i5) {
        i3 = i3 + (-bArr[i]) + 3;
      } else {
        // The two-argument String constructor uses 0 as the high byte, so each byte becomes one
        // char in 0..255.
        objArr[0] = new String(bArr2, 0);
        return;
      }
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked throwable leave without a throws clause; the declared
    // RuntimeException return lets callers write throw rethrow(...) so their path visibly ends.
    throw (T) thrown;
  }
}
