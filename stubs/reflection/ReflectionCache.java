/*
 * Stand-in for the obfuscator's runtime under the name reflection.ReflectionCache: the same caches and undecoded
 * class lookup as guard.ClassResolver (see there).
 */
package reflection;

import guard.ClassResolver;

public final class ReflectionCache extends ClassResolver {
    private ReflectionCache() {
    }
}
