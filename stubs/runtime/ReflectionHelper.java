/*
 * Stand-in for the obfuscator's runtime under the name runtime.ReflectionHelper: the same caches and undecoded
 * class lookup as guard.ClassResolver (see there).
 */
package runtime;

import guard.ClassResolver;

public final class ReflectionHelper extends ClassResolver {
    private ReflectionHelper() {
    }
}
