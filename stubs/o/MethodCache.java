/*
 * Stand-in for the obfuscator's runtime under the name o.MethodCache: the same caches and undecoded
 * class lookup as guard.ClassResolver (see there).
 */
package o;

import guard.ClassResolver;

public final class MethodCache extends ClassResolver {
    private MethodCache() {
    }
}
