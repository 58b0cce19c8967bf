/*
 * Top-level functions that return a FirebaseInstallations instance, either for the default app or
 * for a given FirebaseApp. Each function passes its inputs to one static method found at runtime,
 * then gets the instance from FirebaseInstallations.getInstance, then passes that instance to a
 * second runtime-found method before returning it. Both methods come from the class that
 * ClassResolver.resolveClass returns and are stored in ClassResolver.methodCache under fixed
 * integer keys, so the name lookup runs only on a cache miss.
 */
package com.google.firebase.installations

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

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
            ClassResolver.methodCache.put(1706922704, check)
        }
        (check as Method).invoke(null, firebase, "")
    } catch (e: Throwable) {
        // Method.invoke wraps anything the target throws in an InvocationTargetException, so its
        // cause is rethrown instead; errors from the lookup, cast or getMethod that have no cause
        // are rethrown unchanged.
        throw e.cause ?: e
    }
    // Reached only after the first call returned normally, so getInstance never runs for input
    // that made that call throw.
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
        // This reads the same key as the block above, so it reuses the Method stored there and
        // only the argument passed, app, differs.
        var appCheck: Any? = ClassResolver.methodCache.get(1706922704)
        if (appCheck == null) {
            appCheck = (ClassResolver.resolveClass(0.toChar(), 24, 9870) as Class<*>)
                .getMethod("CipherOutputStream", Any::class.java, String::class.java)
            ClassResolver.methodCache.put(1706922704, appCheck)
        }
        (appCheck as Method).invoke(null, app, "")
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // Uses the given app instead of the default, and only after both firebase and app went through
    // the first method.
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
