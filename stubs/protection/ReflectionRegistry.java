/*
 * Stand-in for the obfuscator's runtime under the name protection.ReflectionRegistry: the same caches and undecoded
 * class lookup as guard.ClassResolver (see there).
 */
package protection;

import guard.ClassResolver;

public final class ReflectionRegistry extends ClassResolver {
    private ReflectionRegistry() {
    }
}
