/*
 * Stand-in for the obfuscator's runtime under the name support.ReflectionCache: the same caches and undecoded
 * class lookup as guard.ClassResolver (see there).
 */
package support;

import guard.ClassResolver;

public final class ReflectionCache extends ClassResolver {
    private ReflectionCache() {
    }
}
