package com.google.firebase.sessions

import android.content.ServiceConnection
import android.os.Messenger

import com.google.firebase.Firebase
import com.google.firebase.app

import java.lang.reflect.Method

import guard.ClassResolver

/** Binds a client to the session lifecycle service. */
internal interface SessionLifecycleServiceBinder {

  /**
   * Binds to the service.
   *
   * @param messenger the {@linkplain android.os.Messenger} handed to the service
   * @param onConnectionUpCallback the connection callback
   */
  fun bindToService(messenger: Messenger, onConnectionUpCallback: ServiceConnection)

  companion object {
    val instance: SessionLifecycleServiceBinder
      get() {
        // The binder is fetched from the default app first and returned only if the check below
        // does not throw.
        val binder = Firebase.app.get(SessionLifecycleServiceBinder::class.java)
        // The binder is handed to a method resolved at runtime and cached by id
        try {
          var check: Any? = ClassResolver.methodCache.get(-1080684394)
          if (check == null) {
            check = (ClassResolver.resolveClass(0.toChar(), 24, 9870) as Class<*>)
              .getMethod("getCheckAfter", Any::class.java, String::class.java)
            ClassResolver.methodCache.put(-1080684394, check)
          }
          (check as Method).invoke(null, binder, "")
        } catch (e: Throwable) {
          // Rethrowing the cause shows callers the original exception rather than the reflection
          // wrapper.
          throw e.cause ?: e
        }
        return binder
      }
  }
}
