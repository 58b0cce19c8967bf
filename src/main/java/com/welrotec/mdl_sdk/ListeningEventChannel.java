/*
 * Lets native code push events to a Flutter EventChannel, but only while a listener is attached.
 * Each create factory builds the channel, wraps it and registers the wrapper as the channel's
 * stream handler. onListen stores the sink and onCancel clears it, both under the instance lock.
 * send and error read the sink under that same lock and throw EventChannelClosedException when it
 * is absent. Otherwise they wrap the sink in an object of a reflectively resolved class and call
 * its success or error method.
 */
package com.welrotec.mdl_sdk;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Objects;

import reflection.ReflectionCache;

public class ListeningEventChannel implements EventChannel.StreamHandler {
  /**
   * Used only in the not-listening exception message.
   */
  private final String name;

  private final EventChannel channel;
  /**
   * Non-null from onListen until onCancel; every read and write happens while holding this.
   */
  private EventChannel.EventSink sink;

  /**
   * Uses the channel's default codec.
   */
  public static ListeningEventChannel create(
      BinaryMessenger messenger,
      String name) {
    EventChannel channel = new EventChannel(messenger, name);
    ListeningEventChannel wrapper = new ListeningEventChannel(channel, name);
    // The wrapper needs the channel in its constructor, so the handler can only be registered
    // after both exist.
    channel.setStreamHandler(wrapper);

    return wrapper;
  }

  /**
   * Same as the two-argument factory, except the given codec is passed to the channel.
   */
  public static ListeningEventChannel create(
      BinaryMessenger messenger,
      String name,
      StandardMethodCodec codec)
  {
    EventChannel channel = new EventChannel(messenger, name, codec);
    ListeningEventChannel wrapper = new ListeningEventChannel(channel, name);
    channel.setStreamHandler(wrapper);

    return wrapper;
  }

  /**
   * Private, so every instance comes from a factory and is already registered as its channel's
   * handler.
   */
  private ListeningEventChannel(EventChannel channel, String name) {
    this.channel = Objects.requireNonNull(channel);
    this.name = Objects.requireNonNull(name);
  }

  @Override
  public void onListen(Object arguments, EventChannel.EventSink events) {
    // A second listen simply overwrites the earlier sink.
    synchronized (this) {
      this.sink = events;
    }
  }

  @Override
  public void onCancel(Object arguments) {
    synchronized (this) {
      this.sink = null;
    }
  }

  /**
   * Gives a snapshot only: a cancel right after this returns can still make send throw.
   */
  public boolean isListening() {
    synchronized (this) {
      return sink != null;
    }
  }

  public void send(Object event) {
    try {
      // Holding the lock through both reflective calls keeps onCancel from clearing the sink
      // mid-delivery, and it serialises send and error.
      synchronized (this) {
        final EventChannel.EventSink ec = sink;
        if (ec == null) {
          throw new EventChannelClosedException(
              "EventChannel '" + name + "' is not listening");
        }

        // The sink wrapper and its methods are resolved reflectively and cached.
        Object response;
        try {
          Object[] args = {ec};
          // This cache key is shared with error(), so whichever method runs first resolves and
          // stores the constructor.
          Object member = ReflectionCache.cache.get(-1174367199);
          if (member == null) {
            member = ((Class) ReflectionCache.resolveClass((char) (44208
                - View.resolveSize(0, 0)), 33 - TextUtils.lastIndexOf("", '0', 0),
                TextUtils.getOffsetBefore("", 0) + 2204))
                .getDeclaredConstructor(EventChannel.EventSink.class);
            ReflectionCache.cache.put(-1174367199, member);
          }
          response = ((Constructor) member).newInstance(args);
        } catch (Throwable e) {
          // Construction and invocation wrap target exceptions, so the cause is rethrown and
          // callers see the original failure.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          Object[] args = {event};
          // success is looked up with one Object parameter, so the event is passed through
          // unchanged.
          Object member = ReflectionCache.cache.get(-1872654603);
          if (member == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            member = ((Class) ReflectionCache.resolveClass((char) ((maxVolume > 0.0F ? 1
                : maxVolume == 0.0F ? 0 : -1) + 44207), View.combineMeasuredStates(0, 0) + 34,
                2204 - View.resolveSize(0, 0))).getMethod("success", Object.class);
            ReflectionCache.cache.put(-1872654603, member);
          }
          ((Method) member).invoke(response, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
    } catch (Throwable thrown) {
      // Checked throwables from reflection escape here without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Follows the same lock, check and wrap steps as send, but delivers an error instead of a value.
   */
  public void error(String code, String message, Object details) {
    try {
      synchronized (this) {
        final EventChannel.EventSink ec = sink;
        if (ec == null) {
          throw new EventChannelClosedException(
              "EventChannel '" + name + "' is not listening");
        }

        Object response;
        try {
          Object[] args = {ec};
          Object member = ReflectionCache.cache.get(-1174367199);
          if (member == null) {
            float minVolume = AudioTrack.getMinVolume();
            member = ((Class) ReflectionCache.resolveClass((char) (44208
                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                34 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 2204))
                .getDeclaredConstructor(EventChannel.EventSink.class);
            ReflectionCache.cache.put(-1174367199, member);
          }
          response = ((Constructor) member).newInstance(args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          Object[] args = {code, message, details};
          // The method is looked up with String, String and Object parameters, matching the order
          // of args.
          Object member = ReflectionCache.cache.get(-983764994);
          if (member == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            member = ((Class) ReflectionCache.resolveClass((char) ((elapsedRealtimeNanos
                < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 44207),
                (ViewConfiguration.getEdgeSlop() >> 16) + 34, TextUtils.lastIndexOf("", '0') + 2205))
                .getMethod("error", String.class, String.class, Object.class);
            ReflectionCache.cache.put(-983764994, member);
          }
          ((Method) member).invoke(response, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
