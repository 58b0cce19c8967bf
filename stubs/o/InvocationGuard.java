/*
 * Stand-in for the obfuscator's runtime hook o.InvocationGuard (o.ReflectiveCrypto calls check before a
 * reflective call by hidden name; o.ClassRegistry lists the class among those it checks): the stand-in guards
 * nothing and keeps no state; the hidden lookup after it fails as guard.ClassResolver makes it fail.
 */
package o;

public final class InvocationGuard {
    private InvocationGuard() {
    }

    public static void check() {
    }
}
