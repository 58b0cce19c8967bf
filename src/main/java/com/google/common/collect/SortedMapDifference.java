package com.google.common.collect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.SortedMap;

import o.BitPermutation;
import runtime.ReflectionHelper;

/**
 * An object representing the differences between two sorted maps.
 */
@ElementTypesAreNonnullByDefault
public interface SortedMapDifference<K, V> extends MapDifference<K, V> {
  static int initSeed() {
    return 147;
  }

  int seed = initSeed();

  static long initKey() {
    return 1509711902279399837L;
  }

  long key = initKey();

  // Decodes an encoded name into out[0].
  private static void decodeName(int index, char[] value, Object[] out) {
    try {
      int i = 2 % 2;
      BitPermutation obj = new BitPermutation();
      char[] chars = BitPermutation.permute(key ^ 0x504f6d91966cd20aL, value, index);
      obj.first = 4;
      while (obj.first < chars.length) {
        obj.second = obj.first - 4;
        int target = obj.first;
        long charValue = chars[obj.first] ^ chars[obj.first % 4];
        long offset = obj.second;
        long j = key;
        Throwable th;
        failure: {
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = j;
            args[1] = offset;
            args[0] = charValue;
            Object invoke = ReflectionHelper.methodCache.get(1335980942);
            if (invoke == null) {
              char c = (char) (Color.blue(0) + 5696);
              float scrollFriction = ViewConfiguration.getScrollFriction();
              invoke = ((Class) ReflectionHelper.loadClass(
                  c,
                  20 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)),
                  9246 - android.os.Process.getGidForName("")))
                  .getMethod("", long.class, long.class, long.class);
              ReflectionHelper.methodCache.put(1335980942, invoke);
            }
            decoded = (Character) ((Method) invoke).invoke(null, args);
          } catch (Throwable bux) {
            th = bux;
            break failure;
          }
          chars[target] = decoded;
          try {
            Object[] stateArgs = {obj, obj};
            Object invoke2 = ReflectionHelper.methodCache.get(955170280);
            if (invoke2 == null) {
              invoke2 = ((Class) ReflectionHelper.loadClass(
                  (char) (Color.alpha(0) + 41641),
                  View.MeasureSpec.makeMeasureSpec(0, 0) + 42,
                  12841 - View.combineMeasuredStates(0, 0)))
                  .getMethod("", Object.class, Object.class);
              ReflectionHelper.methodCache.put(955170280, invoke2);
            }
            ((Method) invoke2).invoke(null, stateArgs);
            continue;
          } catch (Throwable bux) {
            th = bux;
          }
        }
        Throwable cause = th.getCause();
        if (cause != null) {
          throw cause;
        }
        throw th;
      }
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable bux2) {
      throw rethrowUnchecked(bux2);
    }
  }

  byte[] stringData = {};

  // Decodes an encoded name from stringData into out[0].
  private static void decodeString(byte base, int lengthKey, int offsetKey, Object[] out) {
    int length = 34 - lengthKey;
    int offset = 47 - offsetKey;
    byte[] data = stringData;
    int current = 103 - base;
    byte[] bytes = new byte[length];
    int pos;
    if (data == null) {
      int start = length + -offset;
      offset++;
      current = start - 7;
      pos = 0;
    } else {
      pos = 0;
    }

    while (true) {
      int next = pos + 1;
      bytes[pos] = (byte) current;
      if (next == length) {
        out[0] = new String(bytes, 0);
        return;
      }
      byte delta = data[offset];
      offset++;
      current = current + -delta - 7;
      pos = next;
    }
  }

  SortedMap<K, V> entriesOnlyOnLeft_2();

  SortedMap<K, V> entriesOnlyOnRight_2();

  SortedMap<K, V> entriesInCommon_2();

  SortedMap<K, ValueDifference<V>> entriesDiffering_2();

  @Override
  default Map entriesDiffering() {
    int i = 2 % 2;
    return entriesDiffering_2();
  }

  @Override
  default Map entriesInCommon() {
    int i = 2 % 2;
    return entriesInCommon_2();
  }

  @Override
  default Map entriesOnlyOnLeft() {
    int i = 2 % 2;
    return entriesOnlyOnLeft_2();
  }

  // Runs a reflective check (reusing a timestamped cached result when still fresh)
  // and throws if its two result values differ, before returning the entries.
  @Override
  default Map entriesOnlyOnRight() {
    try {
      int i = 2 % 2;
      Throwable th;
      failure: {
        byte[] data;
        Object[] result;
        check: {
          refresh: {
            try {
              float maxVolume = AudioTrack.getMaxVolume();
              Class holderClass =
                  (Class)
                      ReflectionHelper.loadClass(
                          (char) (50643 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))),
                          TextUtils.indexOf("", "", 0, 0) + 3,
                          TextUtils.indexOf("", "") + 3033);
              data = stringData;
              byte b = data[33];
              byte b2 = (byte) -data[30];
              byte b3 = data[15];
              Object[] fieldName = new Object[1];
              decodeString(b, b2, b3, fieldName);
              long timestamp = holderClass.getField((String) fieldName[0]).getLong(null);
              if (timestamp == -1L) {
                break refresh;
              }
              int clockLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
              char[] clockChars = {};
              Object[] clockName = new Object[1];
              decodeName(clockLength, clockChars, clockName);
              Class<?> clockClass = Class.forName((String) clockName[0]);
              int nowLength = AndroidCharacter.getMirror('0') - 47;
              char[] nowChars = {};
              Object[] nowName = new Object[1];
              decodeName(nowLength, nowChars, nowName);
              if (timestamp + 1965L
                  < ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue()) {
                break refresh;
              }
            } catch (Exception e3) {
              throw new RuntimeException();
            }
            Class cacheClass =
                (Class)
                    ReflectionHelper.loadClass(
                        (char) (50642 - Color.argb(0, 0, 0, 0)),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3,
                        3033 - View.MeasureSpec.makeMeasureSpec(0, 0));
            byte b5 = (byte) (data[9] + 1);
            byte b6 = data[0];
            byte b7 = data[49];
            Object[] cacheName = new Object[1];
            decodeString(b5, b6, b7, cacheName);
            Object cached = cacheClass.getField((String) cacheName[0]).get(null);
            try {
              Object[] keyArgs = new Object[2];
              keyArgs[1] = 0;
              keyArgs[0] = -697977790;
              Object invoke = ReflectionHelper.methodCache.get(-879205740);
              if (invoke == null) {
                char c4 = (char) (50642 - (ViewConfiguration.getEdgeSlop() >> 16));
                int i5 = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Class cls2 =
                    (Class)
                        ReflectionHelper.loadClass(
                            c4,
                            i5,
                            (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 3034);
                byte d = (byte) (seed >>> 2);
                byte b8 = (byte) -data[62];
                byte b9 = (byte) (data[23] + 1);
                Object[] methodName = new Object[1];
                decodeString(d, b8, b9, methodName);
                invoke = cls2.getMethod((String) methodName[0], int.class, int.class);
                ReflectionHelper.methodCache.put(-879205740, invoke);
              }
              int intValue = (Integer) ((Method) invoke).invoke(null, keyArgs);
              Object[] decodeArgs = new Object[2];
              decodeArgs[1] = intValue;
              decodeArgs[0] = cached;
              Object invoke2 = ReflectionHelper.methodCache.get(188944842);
              if (invoke2 == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                invoke2 =
                    ((Class)
                            ReflectionHelper.loadClass(
                                (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 53291),
                                21 - ExpandableListView.getPackedPositionType(0L),
                                TextUtils.indexOf("", '0', 0, 0) + 4250))
                        .getMethod("CipherOutputStream", Object[].class, int.class);
                ReflectionHelper.methodCache.put(188944842, invoke2);
              }
              result = (Object[]) ((Method) invoke2).invoke(null, decodeArgs);
              break check;
            } catch (Throwable bux) {
              th = bux;
              break failure;
            }
          }
          int providerLength = (ViewConfiguration.getTouchSlop() >> 8) + 1;
          char[] providerChars = {};
          Object[] providerName = new Object[1];
          decodeName(providerLength, providerChars, providerName);
          Class<?> providerClass = Class.forName((String) providerName[0]);
          int contextLength = 1 - Color.argb(0, 0, 0, 0);
          char[] contextChars = {};
          Object[] contextName = new Object[1];
          decodeName(contextLength, contextChars, contextName);
          Context context = (Context) providerClass.getMethod((String) contextName[0]).invoke(null, null);
          if (context != null) {
            context = context.getApplicationContext();
          }
          int hashClassLength = 1 - View.resolveSize(0, 0);
          char[] hashClassChars = {};
          Object[] hashClassName = new Object[1];
          decodeName(hashClassLength, hashClassChars, hashClassName);
          Class<?> hashClass = Class.forName((String) hashClassName[0]);
          int hashMethodLength = ExpandableListView.getPackedPositionGroup(0L) + 1;
          char[] hashMethodChars = {};
          Object[] hashMethodName = new Object[1];
          decodeName(hashMethodLength, hashMethodChars, hashMethodName);
          int hash =
              ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this))
                  .intValue();
          int nameLength = 1 - (android.os.Process.myPid() >> 22);
          char[] nameChars = {};
          String[] names = new String[1];
          Object[] decodedName = new Object[1];
          decodeName(nameLength, nameChars, decodedName);
          names[0] = (String) decodedName[0];
          try {
            Object[] checkArgs = new Object[5];
            checkArgs[4] = -697977790;
            checkArgs[3] = 0;
            checkArgs[2] = hash;
            checkArgs[1] = names;
            checkArgs[0] = context;
            Object invoke3 = ReflectionHelper.methodCache.get(-1476395468);
            if (invoke3 == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              long threadTime = SystemClock.currentThreadTimeMillis();
              long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
              Class checkClass =
                  (Class)
                      ReflectionHelper.loadClass(
                          (char) (50643 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))),
                          4 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)),
                          3034 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)));
              byte b10 = (byte) (data[9] + 1);
              byte b11 = data[33];
              Object[] checkName = new Object[1];
              decodeString(b10, b11, b11, checkName);
              invoke3 =
                  checkClass.getMethod(
                      (String) checkName[0], Context.class, String[].class, int.class, int.class, int.class);
              ReflectionHelper.methodCache.put(-1476395468, invoke3);
            }
            result = (Object[]) ((Method) invoke3).invoke(null, checkArgs);
          } catch (Throwable bux) {
            th = bux;
            break failure;
          }
          int expected = ((int[]) result[1])[0];
          int actual = ((int[]) result[0])[0];
          if (context != null) {
            char c7 = (char) (50642 - View.MeasureSpec.getMode(0));
            int i8 = TextUtils.getCapsMode("", 0, 0) + 3;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Class resultClass =
                (Class)
                    ReflectionHelper.loadClass(
                        c7, i8, 3033 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)));
            byte b12 = (byte) (data[9] + 1);
            byte b13 = data[0];
            byte b14 = data[49];
            Object[] resultName = new Object[1];
            decodeString(b12, b13, b14, resultName);
            resultClass.getField((String) resultName[0]).set(null, result);
            long now;
            try {
              int clockLength = -TextUtils.indexOf("", '0', 0);
              char[] clockChars = {};
              Object[] clockName = new Object[1];
              decodeName(clockLength, clockChars, clockName);
              Class<?> clockClass = Class.forName((String) clockName[0]);
              int nowLength = ExpandableListView.getPackedPositionType(0L) + 1;
              char[] nowChars = {};
              Object[] nowName = new Object[1];
              decodeName(nowLength, nowChars, nowName);
              now = ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue();
            } catch (Exception e5) {
              throw new RuntimeException();
            }
            Long timestamp = now;
            float complexToFloat = TypedValue.complexToFloat(0);
            Class timestampClass =
                (Class)
                    ReflectionHelper.loadClass(
                        (char) ((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 50642),
                        MotionEvent.axisFromString("") + 4,
                        TextUtils.getCapsMode("", 0, 0) + 3033);
            byte b15 = data[33];
            byte b16 = (byte) -data[30];
            byte b17 = data[15];
            Object[] timestampName = new Object[1];
            decodeString(b15, b16, b17, timestampName);
            timestampClass.getField((String) timestampName[0]).set(null, timestamp);
          }
        }
        int expected = ((int[]) result[1])[0];
        int actual = ((int[]) result[0])[0];
        if (actual != expected) {
          throw new RuntimeException(String.valueOf(actual));
        }
        int value = ((int[]) result[2])[0];
        try {
          Object[] keyArgs = new Object[2];
          keyArgs[1] = 0;
          keyArgs[0] = value;
          Object invoke4 = ReflectionHelper.methodCache.get(-879205740);
          if (invoke4 == null) {
            float length = PointF.length(0.0f, 0.0f);
            Class keyClass =
                (Class)
                    ReflectionHelper.loadClass(
                        (char) (50642 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))),
                        3 - View.resolveSize(0, 0),
                        (android.os.Process.myPid() >> 22) + 3033);
            byte b18 = (byte) (seed >>> 2);
            byte b19 = (byte) -data[62];
            byte b20 = (byte) (data[23] + 1);
            Object[] methodName = new Object[1];
            decodeString(b18, b19, b20, methodName);
            invoke4 = keyClass.getMethod((String) methodName[0], int.class, int.class);
            ReflectionHelper.methodCache.put(-879205740, invoke4);
          }
          int intValue = (Integer) ((Method) invoke4).invoke(null, keyArgs);
          Object[] decodeArgs = new Object[2];
          decodeArgs[1] = intValue;
          decodeArgs[0] = result;
          Object invoke5 = ReflectionHelper.methodCache.get(188944842);
          if (invoke5 == null) {
            float length = PointF.length(0.0f, 0.0f);
            invoke5 =
                ((Class)
                        ReflectionHelper.loadClass(
                            (char) ((length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 53292),
                            View.combineMeasuredStates(0, 0) + 21,
                            4249 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                    .getMethod("CipherOutputStream", Object[].class, int.class);
            ReflectionHelper.methodCache.put(188944842, invoke5);
          }
          ((Method) invoke5).invoke(null, decodeArgs);
        } catch (Throwable bux) {
          th = bux;
          break failure;
        }
        return entriesOnlyOnRight_2();
      }
      Throwable cause = th.getCause();
      if (cause != null) {
        throw cause;
      }
      throw th;
    } catch (Throwable bux3) {
      throw rethrowUnchecked(bux3);
    }
  }

  static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    throw (T) th;
  }
}
