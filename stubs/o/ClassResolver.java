/*
 * Stand-in for the obfuscator's runtime under the name o.ClassResolver: the same caches and undecoded
 * class lookup as guard.ClassResolver (see there).
 */
package o;

public final class ClassResolver extends guard.ClassResolver {
    private ClassResolver() {
    }
}
