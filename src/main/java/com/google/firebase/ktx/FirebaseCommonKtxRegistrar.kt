/*
 * Builds four components, each turning a qualified Executor into a CoroutineDispatcher for the
 * Background, Lightweight, Blocking and UiThread qualifiers, and returns them as a list. Every
 * executor, built component and finished array is passed through methods resolved by reflection
 * and cached in ReflectionRegistry.methodCache under fixed integer keys, so each lookup runs once
 * per key. Between the first and second components, a stamp check either reuses values held in a
 * static field or recomputes them from a Context and stores them with a fresh stamp. The first
 * ints of the first two entries of those values must match, or registration stops. The third entry
 * then feeds the arithmetic that picks the Blocking component's array slot, while the companion's
 * decoders produce the class, field and method names that the lookups use.
 */
package com.google.firebase.ktx

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.components.Qualified

import java.lang.reflect.Method
import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineDispatcher

import o.DecodeState
import protection.ReflectionRegistry

/**
 * Registrar with no instance state of its own; every counter, table and key it uses lives in the
 * companion object, so all instances share them.
 */
@Deprecated(message = "")
class FirebaseCommonKtxRegistrar : ComponentRegistrar {
  /**
   * Fills a four-slot array in a fixed order (Background, Lightweight, Blocking, UiThread), with
   * the stamp check and value unpacking placed between the first two builds, then hands the array
   * to a reflective method whose result is returned as the list.
   */
  override fun getComponents(): List<Component<*>> {
    2 % 2
    // Slots 0, 1 and 3 are assigned directly, while the Blocking slot is computed at runtime; any
    // slot that is never assigned is still null when the array reaches the list method.
    val components = arrayOfNulls<Component<*>>(4)
    // The factory lambda runs only when the container resolves this qualified dispatcher, not
    // during getComponents, so its reflective calls and any exceptions they throw happen at
    // resolution time.
    val component = Component.builder(Qualified.qualified(Background::class.java, CoroutineDispatcher::class.java)).add(Dependency.required(
        Qualified.qualified(Background::class.java, Executor::class.java))).factory(ComponentFactory({ container ->
      val executorObject = container.get(Qualified.qualified(Background::class.java, Executor::class.java))
      try {
        // Cache-then-resolve pattern used throughout: a hit skips class resolution and getMethod,
        // and a miss resolves the method once and stores it under the same key for every later
        // caller in this file.
        var registerMethod = ReflectionRegistry.methodCache.get(-1080684394)
        if (registerMethod == null) {
          registerMethod = (ReflectionRegistry.resolveClass((android.os.Process.myTid() shr 22).toChar(),
              TextUtils.getTrimmedLength("") + 24, View.resolveSizeAndState(0, 0, 0) + 9870) as Class<*>)
              .getMethod("getCheckAfter", Any::class.java, String::class.java)
          // The same key -1080684394 is reused for every lookup of this method in getComponents
          // and in the three other factory lambdas, so whichever path runs first fills the cache
          // for all of them.
          ReflectionRegistry.methodCache.put(-1080684394, registerMethod)
        }
        (registerMethod as Method).invoke(null, executorObject, "")
      } catch (e: Throwable) {
        // Reflective failures surface their underlying cause
        throw e.cause ?: e
      }
      // The cast comes after the reflective call, so an object that is not an Executor fails here
      // with ClassCastException only after that call has already run.
      val executor = executorObject as Executor
      try {
        var dispatcherMethod = ReflectionRegistry.methodCache.get(1912056216)
        if (dispatcherMethod == null) {
          dispatcherMethod = (ReflectionRegistry.resolveClass(Color.alpha(0).toChar(), View.combineMeasuredStates(0, 0) + 13,
              (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 14078) as Class<*>)
              .getMethod("JcePasswordAuthenticatedRecipient1", Executor::class.java)
          ReflectionRegistry.methodCache.put(1912056216, dispatcherMethod)
        }
        (dispatcherMethod as Method).invoke(null, executor) as CoroutineDispatcher
      } catch (e: Throwable) {
        // Unwrapping the cause means callers see the exception thrown inside the invoked method
        // rather than the reflection wrapper around it.
        throw e.cause ?: e
      }
    })).build()
    // After it is built, the component itself goes through the same cached method as the executor
    // did before being stored, and the result of that call is discarded.
    try {
      var registerMethod = ReflectionRegistry.methodCache.get(-1080684394)
      if (registerMethod == null) {
        registerMethod = (ReflectionRegistry.resolveClass(
            (android.os.Process.getElapsedCpuTime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 1).toChar(),
            23 - ExpandableListView.getPackedPositionForChild(0, 0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
            9871 - SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 }) as Class<*>)
            .getMethod("getCheckAfter", Any::class.java, String::class.java)
        ReflectionRegistry.methodCache.put(-1080684394, registerMethod)
      }
      (registerMethod as Method).invoke(null, component, "")
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    // Slot 0 always holds the Background dispatcher component.
    components[0] = component
    // flowCounter and flowState are stepped by fixed amounts and reduced mod 128, so both stay in
    // 0..127; on a first call flowCounter 0 gives flowStep 31, which makes flowState 31.
    val flowStep = flowCounter + 31
    flowState = flowStep % 128
    flowStep % 2
    // Declared outside the try so that both the reuse path and the refresh path below can read the
    // same table after the stamp check has assigned it.
    val table: ByteArray
    val refreshNeeded: Boolean
    // The stored values are reused unless the stored stamp is unset or past its limit
    try {
      // The class holding the stored stamp is resolved on every call and is not cached in
      // methodCache.
      val stampHolder = ReflectionRegistry.resolveClass((50642 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
          3 - Color.green(0), TextUtils.lastIndexOf("", '0', 0, 0) + 3034) as Class<*>
      table = emptyByteTableA
      val nameByte = table[33]
      val nameEndByte = table[62]
      val stampName = arrayOfNulls<Any>(1)
      // decodeName writes its result into the one-element array, and the same three arguments are
      // used again when the stamp is written back, so the read and the write target the same field
      // name.
      decodeName(nameByte.toShort(), (nameByte.toInt() or 0x24).toByte().toShort(), nameEndByte.toShort(), stampName)
      // getLong(null) reads a static long field, so the stamp is shared by every registrar
      // instance in the process.
      val storedStamp = stampHolder.getField(stampName[0] as String).getLong(null)
      // A stored stamp of -1 marks it as never set, which forces the refresh path.
      if (storedStamp == -1L) {
        refreshNeeded = true
      } else {
        // The stored stamp gets a window of 1933; for example, a stored stamp of 10000 gives a
        // limit of 11933, so a current reading of 12000 forces a refresh and a reading of 11000
        // reuses the stored values.
        val stampLimit = storedStamp + 1933L
        val stampSourceName = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getScrollBarSize() shr 8) - 85887677, TextUtils.indexOf("", "").toShort(),
            -97 - ImageFormat.getBitsPerPixel(0),
            (53 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }).toByte(),
            (ViewConfiguration.getTouchSlop() shr 8) - 1098238811, stampSourceName)
        // The current reading comes from a static no-argument method on a class loaded by name and
        // is cast to Long, so a method returning any other type fails inside the try.
        val stampSource = Class.forName(stampSourceName[0] as String)
        val stampMethodName = arrayOfNulls<Any>(1)
        decodeString(TextUtils.getOffsetBefore("", 0) - 85887673, (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
            -103 - AudioTrack.getMinVolume().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 },
            (-117 - TypedValue.complexToFraction(0, 0.0F, 0.0F).let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 }).toByte(),
            ExpandableListView.getPackedPositionType(0L) - 1098238790, stampMethodName)
        refreshNeeded = stampLimit < (stampSource.getDeclaredMethod(stampMethodName[0] as String).invoke(null) as Long)
      }
    } catch (e: Exception) {
      // Any Exception in the stamp lookup becomes a RuntimeException with no message and no cause
      // attached, and Errors are not caught here.
      throw RuntimeException()
    }
    val checkValues: Array<Any?>
    // Reuse path: the stored values are read from a static field, a key is derived from a fixed
    // constant, and the values are unpacked with that key.
    if (!refreshNeeded) {
      val cacheHolder = ReflectionRegistry.resolveClass((50642 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
          3 - (ViewConfiguration.getScrollBarSize() shr 8), 3032 - TextUtils.indexOf("", '0')) as Class<*>
      val cacheName = arrayOfNulls<Any>(1)
      // These arguments match those at the store on the refresh path, so this reads the same
      // static field that the refresh path writes.
      decodeName((nameSeed and 7).toByte().toShort(), table[52].toShort(), (-table[9]).toByte().toShort(), cacheName)
      // get(null) returns the static field's value untyped, and it is passed straight to the
      // unpack method without a check.
      val cachedValues = cacheHolder.getField(cacheName[0] as String).get(null)
      try {
        var keyMethod = ReflectionRegistry.methodCache.get(-879205740)
        if (keyMethod == null) {
          val keyMethodClass = ReflectionRegistry.resolveClass((50641 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
              3 - KeyEvent.normalizeMetaState(0), 3033 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>
          val keyMethodName = arrayOfNulls<Any>(1)
          decodeName(table[17].toShort(), table[33].toShort(), table[6].toShort(), keyMethodName)
          keyMethod = keyMethodClass.getMethod(keyMethodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          ReflectionRegistry.methodCache.put(-879205740, keyMethod)
        }
        // The constant -852950699 is also passed as the last argument of the check method on the
        // refresh path, so both paths are tied to the same value.
        val key = (keyMethod as Method).invoke(null, -852950699, 0) as Int
        var unpackMethod = ReflectionRegistry.methodCache.get(188944842)
        if (unpackMethod == null) {
          unpackMethod = (ReflectionRegistry.resolveClass((Color.blue(0) + 53292).toChar(),
              (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 21, View.MeasureSpec.makeMeasureSpec(0, 0) + 4249) as Class<*>)
              .getMethod("CipherOutputStream", Array<Any>::class.java, Int::class.javaPrimitiveType)
          ReflectionRegistry.methodCache.put(188944842, unpackMethod)
        }
        // Unchecked cast: if the unpack method returns something other than an object array, the
        // failure surfaces as ClassCastException here.
        checkValues = (unpackMethod as Method).invoke(null, cachedValues, key) as Array<Any?>
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    } else {
      // Refresh path: a Context is obtained from a static no-argument method, the check values are
      // computed from it, and when a Context exists they are stored along with a new stamp.
      val contextHolderName = arrayOfNulls<Any>(1)
      decodeString(TextUtils.getCapsMode("", 0, 0) - 85887677,
          TypedValue.complexToFloat(0).let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 }.toShort(),
          Color.green(0) - 92, (-102 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(),
          ViewConfiguration.getGlobalActionKeyTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 1098238777,
          contextHolderName)
      val contextHolder = Class.forName(contextHolderName[0] as String)
      val contextGetterName = arrayOfNulls<Any>(1)
      decodeString(-85887675 - (android.os.Process.myPid() shr 22), View.getDefaultSize(0, 0).toShort(),
          android.os.Process.getGidForName("") - 99, ((android.os.Process.myTid() shr 22) + 48).toByte(),
          -1098238751 - (ViewConfiguration.getKeyRepeatDelay() shr 16), contextGetterName)
      // The Context can be null; a null is still passed to the check method below, but it skips
      // the store, so nothing is cached for the next call.
      var context = contextHolder.getMethod(contextGetterName[0] as String).invoke(null) as Context?
      if (context != null) {
        // Swapping in the application context keeps a shorter-lived context such as an Activity
        // out of the values and the static field that may keep them.
        context = context.applicationContext
        val contextStep = flowCounter + 53
        flowState = contextStep % 128
        contextStep % 2
      }
      val registrarCodeClassName = arrayOfNulls<Any>(1)
      decodeString(KeyEvent.normalizeMetaState(0) - 85887668, (ViewConfiguration.getLongPressTimeout() shr 16).toShort(),
          -101 - ViewConfiguration.getScrollFriction().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 },
          (72 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
          (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 1098238734, registrarCodeClassName)
      val registrarCodeClass = Class.forName(registrarCodeClassName[0] as String)
      val registrarCodeMethodName = arrayOfNulls<Any>(1)
      decodeString(TextUtils.getTrimmedLength("") - 85887669,
          (SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 } - 1).toShort(),
          AndroidCharacter.getMirror('0').code - 150,
          (TypedValue.complexToFraction(0, 0.0F, 0.0F).let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 } + 32).toByte(),
          -1098238720 - KeyEvent.getModifierMetaStateMask().toByte(), registrarCodeMethodName)
      // The registrar instance itself is passed to this static method, and the Int result becomes
      // one of the check method's arguments.
      val registrarCode = registrarCodeClass.getMethod(registrarCodeMethodName[0] as String, Any::class.java).invoke(null, this) as Int
      val labels = arrayOfNulls<String>(1)
      val labelValue = arrayOfNulls<Any>(1)
      decodeString((ViewConfiguration.getScrollBarSize() shr 8) - 85887725,
          CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toShort(),
          (ViewConfiguration.getDoubleTapTimeout() shr 16) - 54, ((ViewConfiguration.getPressedStateDuration() shr 16) - 1).toByte(),
          (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 1098238704, labelValue)
      // The check method takes a String array, so the single decoded label is wrapped in a
      // one-element array.
      labels[0] = labelValue[0] as String
      try {
        var checkMethod = ReflectionRegistry.methodCache.get(-1476395468)
        if (checkMethod == null) {
          val checkMethodClass = ReflectionRegistry.resolveClass(((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 50642).toChar(),
              3 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
              3033 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>
          val checkMethodName = arrayOfNulls<Any>(1)
          decodeName(table[30].toShort(), table[52].toShort(), (-table[23]).toByte().toShort(), checkMethodName)
          checkMethod = checkMethodClass.getMethod(checkMethodName[0] as String, Context::class.java, Array<String>::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          ReflectionRegistry.methodCache.put(-1476395468, checkMethod)
        }
        // The arguments, in order, are the Context (possibly null), the labels, the registrar's
        // code, 0 and the shared constant; the result must be an object array whose first three
        // entries are read as IntArrays later.
        checkValues = (checkMethod as Method).invoke(null, context, labels, registrarCode, 0, -852950699) as Array<Any?>
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // Reading these forces entries 0 and 1 to be non-empty IntArrays; otherwise a cast or index
      // exception is thrown here, before anything is stored.
      val refreshedSecond = (checkValues[1] as IntArray)[0]
      val refreshedFirst = (checkValues[0] as IntArray)[0]
      // Only with a Context are the new values cached and the stamp advanced; without one, the
      // stamp stays as it was, so the next call makes its reuse decision against the old stamp.
      if (context != null) {
        val storeStep = flowState + 57
        flowCounter = storeStep % 128
        storeStep % 2
        val cacheHolder = ReflectionRegistry.resolveClass(
            (PointF.length(0.0F, 0.0F).let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 } + 50642).toChar(),
            2 - TextUtils.lastIndexOf("", '0'),
            ExpandableListView.getPackedPositionForGroup(0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 3033) as Class<*>
        val cacheName = arrayOfNulls<Any>(1)
        decodeName((nameSeed and 7).toByte().toShort(), table[52].toShort(), (-table[9]).toByte().toShort(), cacheName)
        // Writes the fresh values into the same static field that the reuse path reads, replacing
        // whatever was stored before.
        cacheHolder.getField(cacheName[0] as String).set(null, checkValues)
        val currentStamp: Long
        try {
          val stampSourceName = arrayOfNulls<Any>(1)
          decodeString(-85887678 - TextUtils.lastIndexOf("", '0', 0, 0), (ViewConfiguration.getTouchSlop() shr 8).toShort(),
              (ViewConfiguration.getTouchSlop() shr 8) - 96,
              (SystemClock.elapsedRealtimeNanos().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 52).toByte(),
              TextUtils.lastIndexOf("", '0', 0, 0) - 1098238810, stampSourceName)
          val stampSource = Class.forName(stampSourceName[0] as String)
          val stampMethodName = arrayOfNulls<Any>(1)
          decodeString(-85887673 - TypedValue.complexToFloat(0).let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 },
              (ExpandableListView.getPackedPositionForChild(0, 0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 1).toShort(),
              View.combineMeasuredStates(0, 0) - 103, (-117 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(),
              (ViewConfiguration.getTouchSlop() shr 8) - 1098238790, stampMethodName)
          // The current reading is taken the same way as the comparison value in the stamp check,
          // and it becomes the new stored stamp.
          currentStamp = stampSource.getDeclaredMethod(stampMethodName[0] as String).invoke(null) as Long
        } catch (e: Exception) {
          // As in the earlier stamp check, an Exception here is replaced by a RuntimeException
          // with no cause attached.
          throw RuntimeException()
        }
        val stampHolder = ReflectionRegistry.resolveClass((50641 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
            TextUtils.indexOf("", '0', 0) + 4, Gravity.getAbsoluteGravity(0, 0) + 3033) as Class<*>
        val nameByte = table[33]
        val nameEndByte = table[62]
        val stampName = arrayOfNulls<Any>(1)
        decodeName(nameByte.toShort(), (nameByte.toInt() or 0x24).toByte().toShort(), nameEndByte.toShort(), stampName)
        // After this write, later calls reuse the cached values until the reading passes the new
        // stamp plus 1933.
        stampHolder.getField(stampName[0] as String).set(null, currentStamp)
      }
    }
    // This runs on both paths: the first int of entry 0 must equal the first int of entry 1,
    // otherwise getComponents throws NullPointerException and no list is returned.
    val expectedValue = (checkValues[1] as IntArray)[0]
    if ((checkValues[0] as IntArray)[0] != expectedValue) {
      throw NullPointerException()
    }
    // The parity of parityStep picks between two branches that perform the same steps and differ
    // only in the arguments given to resolveClass; on a first call that takes the reuse path, 0 +
    // 61 = 61 is odd, so the second branch runs.
    val parityStep = flowCounter + 61
    flowState = parityStep % 128
    val derivedValues: Array<Any?>
    if (parityStep % 2 == 0) {
      // The third entry's first int seeds the key, and the unpack is applied to checkValues itself
      // rather than to the stored field.
      val derivedSeed = (checkValues[2] as IntArray)[0]
      try {
        var keyMethod = ReflectionRegistry.methodCache.get(-879205740)
        if (keyMethod == null) {
          val keyMethodClass = ReflectionRegistry.resolveClass((50641 - TextUtils.indexOf("", '0', 0)).toChar(),
              3 - TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getTapTimeout() shr 16) + 3033) as Class<*>
          val keyMethodName = arrayOfNulls<Any>(1)
          decodeName(table[17].toShort(), table[33].toShort(), table[6].toShort(), keyMethodName)
          keyMethod = keyMethodClass.getMethod(keyMethodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          ReflectionRegistry.methodCache.put(-879205740, keyMethod)
        }
        val key = (keyMethod as Method).invoke(null, derivedSeed, 0) as Int
        var unpackMethod = ReflectionRegistry.methodCache.get(188944842)
        if (unpackMethod == null) {
          unpackMethod = (ReflectionRegistry.resolveClass((53292 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
              21 - TextUtils.indexOf("", ""),
              AudioTrack.getMaxVolume().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 } + 4248) as Class<*>)
              .getMethod("CipherOutputStream", Array<Any>::class.java, Int::class.javaPrimitiveType)
          ReflectionRegistry.methodCache.put(188944842, unpackMethod)
        }
        // derivedValues must be an array whose third entry is a non-empty IntArray, because the
        // slot arithmetic for the Blocking component reads it.
        derivedValues = (unpackMethod as Method).invoke(null, checkValues, key) as Array<Any?>
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    } else {
      val derivedSeed = (checkValues[2] as IntArray)[0]
      try {
        var keyMethod = ReflectionRegistry.methodCache.get(-879205740)
        if (keyMethod == null) {
          val keyMethodClass = ReflectionRegistry.resolveClass(
              (50643 - android.os.Process.getElapsedCpuTime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
              View.resolveSizeAndState(0, 0, 0) + 3,
              3034 - SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }) as Class<*>
          val keyMethodName = arrayOfNulls<Any>(1)
          decodeName(table[17].toShort(), table[33].toShort(), table[6].toShort(), keyMethodName)
          keyMethod = keyMethodClass.getMethod(keyMethodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          ReflectionRegistry.methodCache.put(-879205740, keyMethod)
        }
        val key = (keyMethod as Method).invoke(null, derivedSeed, 0) as Int
        var unpackMethod = ReflectionRegistry.methodCache.get(188944842)
        if (unpackMethod == null) {
          unpackMethod = (ReflectionRegistry.resolveClass((53292 - Color.blue(0)).toChar(),
              Gravity.getAbsoluteGravity(0, 0) + 21, 4249 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>)
              .getMethod("CipherOutputStream", Array<Any>::class.java, Int::class.javaPrimitiveType)
          ReflectionRegistry.methodCache.put(188944842, unpackMethod)
        }
        derivedValues = (unpackMethod as Method).invoke(null, checkValues, key) as Array<Any?>
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // Lightweight-qualified dispatcher, built and registered the same way as the Background one,
    // and stored in slot 1.
    val component1 = Component.builder(Qualified.qualified(Lightweight::class.java, CoroutineDispatcher::class.java))
        .add(Dependency.required(Qualified.qualified(Lightweight::class.java, Executor::class.java)))
        .factory(ComponentFactory({ container ->
      val executorObject = container.get(Qualified.qualified(Lightweight::class.java, Executor::class.java))
      try {
        var registerMethod = ReflectionRegistry.methodCache.get(-1080684394)
        if (registerMethod == null) {
          registerMethod = (ReflectionRegistry.resolveClass(View.combineMeasuredStates(0, 0).toChar(),
              AudioTrack.getMaxVolume().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 } + 23,
              9870 - (android.os.Process.myPid() shr 22)) as Class<*>)
              .getMethod("getCheckAfter", Any::class.java, String::class.java)
          ReflectionRegistry.methodCache.put(-1080684394, registerMethod)
        }
        (registerMethod as Method).invoke(null, executorObject, "")
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val executor = executorObject as Executor
      try {
        var dispatcherMethod = ReflectionRegistry.methodCache.get(1912056216)
        if (dispatcherMethod == null) {
          dispatcherMethod = (ReflectionRegistry.resolveClass(
              (SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 1).toChar(),
              SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 12,
              (ViewConfiguration.getScrollDefaultDelay() shr 16) + 14078) as Class<*>)
              .getMethod("JcePasswordAuthenticatedRecipient1", Executor::class.java)
          ReflectionRegistry.methodCache.put(1912056216, dispatcherMethod)
        }
        (dispatcherMethod as Method).invoke(null, executor) as CoroutineDispatcher
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    })).build()
    try {
      var registerMethod = ReflectionRegistry.methodCache.get(-1080684394)
      if (registerMethod == null) {
        registerMethod = (ReflectionRegistry.resolveClass(
            AudioTrack.getMinVolume().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 }.toChar(),
            24 - TextUtils.indexOf("", ""), 9869 - ImageFormat.getBitsPerPixel(0)) as Class<*>)
            .getMethod("getCheckAfter", Any::class.java, String::class.java)
        ReflectionRegistry.methodCache.put(-1080684394, registerMethod)
      }
      (registerMethod as Method).invoke(null, component1, "")
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    components[1] = component1
    // Blocking-qualified dispatcher; unlike the others, its slot index is computed from
    // derivedValues rather than fixed.
    val component2 = Component.builder(Qualified.qualified(Blocking::class.java, CoroutineDispatcher::class.java))
        .add(Dependency.required(Qualified.qualified(Blocking::class.java, Executor::class.java)))
        .factory(ComponentFactory({ container ->
      val executorObject = container.get(Qualified.qualified(Blocking::class.java, Executor::class.java))
      try {
        var registerMethod = ReflectionRegistry.methodCache.get(-1080684394)
        if (registerMethod == null) {
          registerMethod = (ReflectionRegistry.resolveClass((-16777216 - Color.rgb(0, 0, 0)).toChar(),
              24 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
              9870 - (ViewConfiguration.getScrollBarSize() shr 8)) as Class<*>)
              .getMethod("getCheckAfter", Any::class.java, String::class.java)
          ReflectionRegistry.methodCache.put(-1080684394, registerMethod)
        }
        (registerMethod as Method).invoke(null, executorObject, "")
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val executor = executorObject as Executor
      try {
        var dispatcherMethod = ReflectionRegistry.methodCache.get(1912056216)
        if (dispatcherMethod == null) {
          dispatcherMethod = (ReflectionRegistry.resolveClass((ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
              AndroidCharacter.getMirror('0').code - 35, 14078 - View.resolveSizeAndState(0, 0, 0)) as Class<*>)
              .getMethod("JcePasswordAuthenticatedRecipient1", Executor::class.java)
          ReflectionRegistry.methodCache.put(1912056216, dispatcherMethod)
        }
        (dispatcherMethod as Method).invoke(null, executor) as CoroutineDispatcher
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    })).build()
    try {
      var registerMethod = ReflectionRegistry.methodCache.get(-1080684394)
      if (registerMethod == null) {
        registerMethod = (ReflectionRegistry.resolveClass((ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
            24 - View.MeasureSpec.getSize(0), View.MeasureSpec.makeMeasureSpec(0, 0) + 9870) as Class<*>)
            .getMethod("getCheckAfter", Any::class.java, String::class.java)
        ReflectionRegistry.methodCache.put(-1080684394, registerMethod)
      }
      (registerMethod as Method).invoke(null, component2, "")
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    // The slot index for the blocking dispatcher is derived from the unpacked values
    val slotSeed = (derivedValues[2] as IntArray)[0]
    // All of this arithmetic is on Int and wraps on overflow, so large seeds yield wrapped
    // products rather than errors.
    val seedSquared = slotSeed * slotSeed
    val scaledSeed = -(1168307297 * slotSeed)
    // (a xor b) + ((a and b) shl 1) equals a + b, so partialSum is seedSquared + scaledSeed.
    val partialSum = (seedSquared xor scaledSeed) + ((seedSquared and scaledSeed) shl 1)
    val offsetTerm = -(slotSeed * -26833349)
    // (a and b) + (a or b) also equals a + b, so combined is partialSum + offsetTerm, and masked
    // on the next line is combined + 0x5466b3c4.
    val combined = (partialSum and offsetTerm) + (offsetTerm or partialSum)
    val masked = (combined and 0x5466b3c4) + (0x5466b3c4 or combined)
    // masked shr 25 lies in -64..63, so after subtracting 255 and truncating the division,
    // highPart is -2 when masked is negative and -1 otherwise; highPartNext is therefore highPart
    // + 1, which is -1 or 0.
    val highPart = ((masked shr 25) - 255) / 128
    val highPartNext = (highPart xor 1) + ((highPart and 1) shl 1)
    val midBits = masked shr 21
    // This is midBits - 4095 divided by 2048, which gives -2 for negative masked and -1 otherwise,
    // matching highPart.
    val midPart = ((midBits and 0xffe.inv()) + (midBits or 0xfffff001.toInt())) / 2048
    // For negative masked, both adjusted terms are -1 and mixed equals masked; otherwise both are
    // 0 and mixed equals -masked, so mixed is never positive except through wraparound.
    val mixed = -(((masked xor highPartNext) + ((highPartNext and masked) shl 1)) xor ((midPart xor 1) + ((midPart and 1) shl 1)))
    // Same identity as above, so flagged is mixed + 8.
    val flagged = (mixed and 8) + (mixed or 8)
    val topBits = flagged shr 28
    // topPart is (topBits - 31) / 16, which gives -2 when flagged is negative and -1 otherwise.
    val topPart = ((topBits and 0x1e.inv()) + (topBits or 0xffffffe1.toInt())) / 16
    // The mask term is 0 when flagged is negative, which makes the divisor zero and throws
    // ArithmeticException, and it is flagged otherwise; for example, masked 0 gives mixed 0 and
    // flagged 8, so the index is 11456 / 5728 = 2, while any index outside 0..3 throws
    // ArrayIndexOutOfBoundsException.
    components[11456 / ((-((topPart and 1) + (topPart or 1) + 1) and flagged) * 716)] = component2
    // UiThread-qualified dispatcher, built like the others and stored in slot 3.
    val component3 = Component.builder(Qualified.qualified(UiThread::class.java, CoroutineDispatcher::class.java))
        .add(Dependency.required(Qualified.qualified(UiThread::class.java, Executor::class.java)))
        .factory(ComponentFactory({ container ->
      val executorObject = container.get(Qualified.qualified(UiThread::class.java, Executor::class.java))
      try {
        var registerMethod = ReflectionRegistry.methodCache.get(-1080684394)
        if (registerMethod == null) {
          registerMethod = (ReflectionRegistry.resolveClass(
              PointF.length(0.0F, 0.0F).let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 }.toChar(),
              Color.green(0) + 24, 9870 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)) as Class<*>)
              .getMethod("getCheckAfter", Any::class.java, String::class.java)
          ReflectionRegistry.methodCache.put(-1080684394, registerMethod)
        }
        (registerMethod as Method).invoke(null, executorObject, "")
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val executor = executorObject as Executor
      try {
        var dispatcherMethod = ReflectionRegistry.methodCache.get(1912056216)
        if (dispatcherMethod == null) {
          dispatcherMethod = (ReflectionRegistry.resolveClass(
              CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toChar(),
              13 - KeyEvent.getDeadChar(0, 0), TextUtils.getOffsetBefore("", 0) + 14078) as Class<*>)
              .getMethod("JcePasswordAuthenticatedRecipient1", Executor::class.java)
          ReflectionRegistry.methodCache.put(1912056216, dispatcherMethod)
        }
        (dispatcherMethod as Method).invoke(null, executor) as CoroutineDispatcher
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    })).build()
    try {
      var registerMethod = ReflectionRegistry.methodCache.get(-1080684394)
      if (registerMethod == null) {
        registerMethod = (ReflectionRegistry.resolveClass((ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
            24 - Color.blue(0), 9870 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>)
            .getMethod("getCheckAfter", Any::class.java, String::class.java)
        ReflectionRegistry.methodCache.put(-1080684394, registerMethod)
      }
      (registerMethod as Method).invoke(null, component3, "")
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    components[3] = component3
    // If the computed Blocking slot was 0, 1 or 3, that slot's earlier component is overwritten
    // and slot 2 stays null in the array passed here.
    try {
      var listMethod = ReflectionRegistry.methodCache.get(555968871)
      if (listMethod == null) {
        listMethod = (ReflectionRegistry.resolveClass((18093 - ImageFormat.getBitsPerPixel(0)).toChar(),
            29 - TextUtils.getOffsetBefore("", 0),
            7550 - PointF.length(0.0F, 0.0F).let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 }) as Class<*>)
            .getMethod("JCERSAPublicKey", Array<Any>::class.java)
        ReflectionRegistry.methodCache.put(555968871, listMethod)
      }
      // The returned object is cast unchecked to List<Component<*>>, which is the value the
      // component runtime receives from this registrar.
      return (listMethod as Method).invoke(null, components) as List<Component<*>>
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }

  companion object {
    /**
     * Read by decodeString only when byteTable is null, and nothing in this class assigns it.
     */
    private var shortTable: ShortArray? = null
    private val emptyByteTableB = byteArrayOf()
    private val labelSeed = 120
    /**
     * decodeCounter and decodeState are stepped only inside decodeString and are kept in 0..127 by
     * mod 128; the loop in decodeString uses decodeState's parity to pick a branch.
     */
    private var decodeCounter = 0
    private var decodeState = 1
    private val emptyByteTableA = byteArrayOf()
    private val nameSeed = 26
    /**
     * flowCounter and flowState are stepped only in getComponents, and the final parity of
     * flowCounter + 61 picks the unpack branch.
     */
    private var flowCounter = 0
    private var flowState = 1
    /**
     * indexKey, lengthKey and seedKey are never reassigned; each is XORed with the same 64-bit
     * constant and truncated to Int before use as an offset or length adjustment.
     */
    private var indexKey = 394776289
    /**
     * Starts as a non-null array, so decodeString's table branches see a table rather than falling
     * back to shortTable.
     */
    private var byteTable: ByteArray? = byteArrayOf()
    private var lengthKey = 1458701772
    private var seedKey = 1408011940

    /**
     * Writes a string into out[0]: the length comes from a reflective call, or from a table when
     * that call returns -1; a seeded first character is appended, and each further character is
     * the previous one plus a table value adjusted by offset and mask. A length of zero or less
     * yields an empty string.
     */
    private fun decodeString(seed: Int, offset: Short, lengthCode: Int, mask: Byte, indexCode: Int, out: Array<Any?>) {
      2 % 2
      val state = DecodeState()
      val builder = StringBuilder()
      val lengthKeySnapshot = lengthKey
      var length: Int
      try {
        var lengthMethod = ReflectionRegistry.methodCache.get(-1307744206)
        if (lengthMethod == null) {
          val lengthMethodClass = ReflectionRegistry.resolveClass((View.combineMeasuredStates(0, 0) + 45396).toChar(),
              AudioTrack.getMaxVolume().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 } + 2,
              TextUtils.indexOf("", '0', 0, 0) + 3096) as Class<*>
          val labelByte: Byte = 0
          val labelByteCopy: Byte = labelByte
          val lengthMethodName = arrayOfNulls<Any>(1)
          decodeLabel(labelByte.toInt(), labelByteCopy, labelByteCopy.toInt(), lengthMethodName)
          lengthMethod = lengthMethodClass.getMethod(lengthMethodName[0] as String, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType)
          ReflectionRegistry.methodCache.put(-1307744206, lengthMethod)
        }
        // lengthKey is copied before the call so the value passed matches the one read at entry,
        // even if the field changes meanwhile.
        length = (lengthMethod as Method).invoke(null, lengthCode, lengthKeySnapshot) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // fromTable is 1 when the length must be read from a table, and it also shifts the starting
      // index computed below by one.
      val fromTable = if (length == -1) 1 else 0
      if (fromTable != 0) {
        val counterStep = decodeCounter + 101
        var stateStep = counterStep % 128
        decodeState = stateStep
        counterStep % 2
        var table = byteTable
        if (table != null) {
          stateStep += 39
          decodeCounter = stateStep % 128
          stateStep % 2
          val tableLength = table.size
          val decoded = ByteArray(tableLength)
          // Each byte goes through a cached reflective call; the decoded copy replaces the local
          // table only, so it affects just the null check that follows.
          for (i in 0 until tableLength) {
            val loopStep = decodeState + 13
            decodeCounter = loopStep % 128
            loopStep % 2
            val encoded = table[i]
            val decodedByte: Byte
            try {
              var byteMethod = ReflectionRegistry.methodCache.get(577632199)
              if (byteMethod == null) {
                byteMethod = (ReflectionRegistry.resolveClass((ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    Color.argb(0, 0, 0, 0) + 18, TextUtils.getTrimmedLength("") + 1190) as Class<*>)
                    .getMethod("", Int::class.javaPrimitiveType)
                ReflectionRegistry.methodCache.put(577632199, byteMethod)
              }
              decodedByte = (byteMethod as Method).invoke(null, encoded.toInt()) as Byte
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            decoded[i] = decodedByte
          }
          val endStep = decodeCounter + 1
          decodeState = endStep % 128
          endStep % 2
          table = decoded
        }
        if (table != null) {
          val rawTable = byteTable
          val indexKeySnapshot = indexKey
          val tableIndex: Int
          try {
            var lengthMethod = ReflectionRegistry.methodCache.get(-1307744206)
            if (lengthMethod == null) {
              val lengthMethodClass = ReflectionRegistry.resolveClass(
                  (45397 - ViewConfiguration.getZoomControlsTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
                  AudioTrack.getMaxVolume().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 } + 2,
                  ExpandableListView.getPackedPositionType(0L) + 3095) as Class<*>
              val labelByte: Byte = 0
              val labelByteCopy: Byte = labelByte
              val lengthMethodName = arrayOfNulls<Any>(1)
              decodeLabel(labelByte.toInt(), labelByteCopy, labelByteCopy.toInt(), lengthMethodName)
              lengthMethod = lengthMethodClass.getMethod(lengthMethodName[0] as String, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType)
              ReflectionRegistry.methodCache.put(-1307744206, lengthMethod)
            }
            // The same cached method that produced the length now maps indexCode and indexKey to a
            // position in byteTable.
            tableIndex = (lengthMethod as Method).invoke(null, indexCode, indexKeySnapshot) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Reads from the raw byteTable, not the decoded copy; truncating to a byte confines
          // length to -128..127, so any result of zero or below skips the build and returns an
          // empty string.
          length = ((rawTable!![tableIndex].toLong() xor 0x42c73d8256f205baL).toInt().toByte() +
              (lengthKey.toLong() xor 0x42c73d8256f205baL).toInt()).toByte().toInt()
        } else {
          length = ((shortTable!![indexCode + (indexKey.toLong() xor 0x42c73d8256f205baL).toInt()].toLong() xor 0x42c73d8256f205baL)
              .toInt().toShort() + (lengthKey.toLong() xor 0x42c73d8256f205baL).toInt()).toShort().toInt()
        }
      }
      if (length > 0) {
        // The read position starts at the end of the character run and is decremented after each
        // read, so characters come from descending table positions.
        state.index = indexCode + length - 2 + (indexKey.toLong() xor 0x42c73d8256f205baL).toInt() + fromTable
        val seedKeySnapshot = seedKey
        val seededBuilder: Any?
        try {
          var seedMethod = ReflectionRegistry.methodCache.get(-767953631)
          if (seedMethod == null) {
            seedMethod = (ReflectionRegistry.resolveClass(TextUtils.indexOf("", "", 0, 0).toChar(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 13, (ViewConfiguration.getScrollBarSize() shr 8) + 14078) as Class<*>)
                .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
            ReflectionRegistry.methodCache.put(-767953631, seedMethod)
          }
          // The builder this call returns is the one the first character is appended to; that
          // character is whatever state.current holds after the call.
          seededBuilder = (seedMethod as Method).invoke(null, state, seed, seedKeySnapshot, builder)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        (seededBuilder as StringBuilder).append(state.current)
        state.previous = state.current
        var table = byteTable
        // Only the low byte of the XOR survives the toByte(); the XORed copy only decides
        // hasTable, because the loop reads byteTable directly and applies the XOR per element.
        if (table != null) {
          val tableLength = table.size
          val decoded = ByteArray(tableLength)
          for (i in 0 until tableLength) {
            decoded[i] = (table[i].toLong() xor 0x42c73d8256f205baL).toInt().toByte()
          }
          table = decoded
        }
        val hasTable = if (table != null) 1 else 0
        // count starts at 1 because the first character is already appended, so a length of 3
        // means the seeded character plus two loop iterations.
        state.count = 1
        while (state.count < length) {
          val loopStep = decodeCounter + 119
          decodeState = loopStep % 128
          if (loopStep % 2 == 0) {
            13 / 0
            if ((hasTable xor 1) != 0) {
              val shortValue = (shortTable!![state.index--].toLong() xor 0x42c73d8256f205baL).toInt().toShort()
              // Next char = previous code + (((value + offset) truncated) xor mask); for example,
              // previous 65 with a truncated sum of 3 and a mask of 0 gives 68.
              state.current = (state.previous.code + ((shortValue + offset).toShort().toInt() xor mask.toInt())).toChar()
            } else {
              val byteValue = (byteTable!![state.index--].toLong() xor 0x42c73d8256f205baL).toInt().toByte()
              state.current = (state.previous.code + ((byteValue + offset).toByte().toInt() xor mask.toInt())).toChar()
            }
          } else if (hasTable == 0) {
            val shortValue = (shortTable!![state.index--].toLong() xor 0x42c73d8256f205baL).toInt().toShort()
            state.current = (state.previous.code + ((shortValue + offset).toShort().toInt() xor mask.toInt())).toChar()
          } else {
            val byteValue = (byteTable!![state.index--].toLong() xor 0x42c73d8256f205baL).toInt().toByte()
            state.current = (state.previous.code + ((byteValue + offset).toByte().toInt() xor mask.toInt())).toChar()
          }
          // Each new character becomes the previous one for the next step, so one wrong table
          // entry shifts every character after it.
          builder.append(state.current)
          state.previous = state.current
          state.count++
          val endStep = decodeState + 97
          decodeCounter = endStep % 128
          endStep % 2
        }
      }
      // out[0] is always written, even when the length was not positive, in which case it receives
      // an empty string.
      out[0] = builder.toString()
    }

    /**
     * Builds a string of lengthSeed + 13 bytes in ISO-8859-1, so each byte maps to exactly one
     * char; the first byte is valueSeed + 67, and each later byte adds table[index] - 7, with
     * index starting at offsetSeed + 5. A lengthSeed below -13 throws NegativeArraySizeException.
     */
    private fun decodeName(lengthSeed: Short, valueSeed: Short, offsetSeed: Short, out: Array<Any?>) {
      var index = offsetSeed + 4
      val table = emptyByteTableA
      var value = valueSeed + 67
      val bytes = ByteArray(lengthSeed + 13)
      val last = lengthSeed + 12
      var position = -1
      if (table == null) {
        value = last + value - 7
      }
      while (true) {
        position++
        bytes[position] = value.toByte()
        // Checking before the table read means the final byte is written without reading another
        // table entry.
        if (position == last) {
          out[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        index++
        value = value + table[index] - 7
      }
    }

    /**
     * Builds an ISO-8859-1 string of 1 - 2 * lengthSeed bytes, starting from 104 - 2 * valueSeed
     * and subtracting successive table entries; with the zero arguments both callers pass, the
     * length is 1, so the fill ends after its first byte without reading the table.
     */
    private fun decodeLabel(indexSeed: Int, valueSeed: Byte, lengthSeed: Int, out: Array<Any?>) {
      var value = 104 - valueSeed * 2
      var index = indexSeed * 4 + 4
      val length = 1 - lengthSeed * 2
      val table = emptyByteTableB
      val bytes = ByteArray(length)
      var step = 0
      var position = 0
      run fill@{
        if (table == null) {
          value = index
          step = length
          position = 0
        } else {
          // The first byte is written before any table read, and the position check after it ends
          // one-byte labels early.
          bytes[position++] = value.toByte()
          if (position == length) {
            return@fill
          }
          step = table[index].toInt()
        }
        while (true) {
          index++
          value += -step
          // Every later byte is the previous value minus the step read from the table on the prior
          // iteration.
          bytes[position++] = value.toByte()
          if (position == length) {
            break
          }
          step = table[index].toInt()
        }
      }
      // The bytes become a String directly, with no trimming, so the byte count equals the
      // returned length.
      out[0] = String(bytes, Charsets.ISO_8859_1)
    }
  }
}
