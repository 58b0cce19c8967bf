/*
 * Top-level functions in the ktx package that take the ktx Firebase type and return a
 * FirebaseInstallations instance, for the default app or for a given FirebaseApp. The control path
 * is fixed: the inputs go to a static method resolved by name at runtime, then
 * FirebaseInstallations.getInstance supplies the instance, then that instance goes to a second
 * resolved method before it is returned. Resolved methods are kept in ClassResolver.methodCache
 * under one integer key per method name, shared by every call site here.
 */
package com.google.firebase.installations.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase

import java.lang.reflect.Method

import guard.ClassResolver

/** Returns the [FirebaseInstallations] instance of the default [FirebaseApp]. */
fun getInstallations(firebase: Firebase): FirebaseInstallations {
    // Each argument is handed to a method resolved at runtime and cached by id;
    // failures surface as their underlying cause.
    try {
        var check: Any? = ClassResolver.methodCache.get(1706922704)
        if (check == null) {
            check = (ClassResolver.resolveClass(0.toChar(), 24, 9870) as Class<*>)
                .getMethod("CipherOutputStream", Any::class.java, String::class.java)
            // After this store, later calls that read this key skip resolveClass and getMethod;
            // key -1080684394 caches the second method separately.
            ClassResolver.methodCache.put(1706922704, check)
        }
        (check as Method).invoke(null, firebase, "")
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // The instance is fetched only after the argument call succeeds, and it is itself checked
    // below before callers see it.
    val installations = FirebaseInstallations.getInstance()
    try {
        var check: Any? = ClassResolver.methodCache.get(-1080684394)
        if (check == null) {
            check = (ClassResolver.resolveClass(0.toChar(), 24, 9870) as Class<*>)
                .getMethod("getCheckAfter", Any::class.java, String::class.java)
            ClassResolver.methodCache.put(-1080684394, check)
        }
        (check as Method).invoke(null, installations, "")
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    return installations
}

/** Returns the [FirebaseInstallations] instance of a given [FirebaseApp]. */
fun installations(firebase: Firebase, app: FirebaseApp): FirebaseInstallations {
    try {
        var check: Any? = ClassResolver.methodCache.get(1706922704)
        if (check == null) {
            check = (ClassResolver.resolveClass(0.toChar(), 24, 9870) as Class<*>)
                .getMethod("CipherOutputStream", Any::class.java, String::class.java)
            ClassResolver.methodCache.put(1706922704, check)
        }
        (check as Method).invoke(null, firebase, "")
        var appCheck: Any? = ClassResolver.methodCache.get(1706922704)
        if (appCheck == null) {
            appCheck = (ClassResolver.resolveClass(0.toChar(), 24, 9870) as Class<*>)
                .getMethod("CipherOutputStream", Any::class.java, String::class.java)
            ClassResolver.methodCache.put(1706922704, appCheck)
        }
        (appCheck as Method).invoke(null, app, "")
    } catch (e: Throwable) {
        // An exception thrown inside the target arrives wrapped by Method.invoke, so its cause is
        // rethrown; when there is no cause, as with a failed lookup, the exception itself is
        // rethrown.
        throw e.cause ?: e
    }
    val installations = FirebaseInstallations.getInstance(app)
    try {
        var check: Any? = ClassResolver.methodCache.get(-1080684394)
        if (check == null) {
            check = (ClassResolver.resolveClass(0.toChar(), 24, 9870) as Class<*>)
                .getMethod("getCheckAfter", Any::class.java, String::class.java)
            ClassResolver.methodCache.put(-1080684394, check)
        }
        (check as Method).invoke(null, installations, "")
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    return installations
}
