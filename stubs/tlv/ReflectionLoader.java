/*
 * Stand-in for the obfuscator's runtime under the name tlv.ReflectionLoader: the same caches and undecoded
 * class lookup as guard.ClassResolver (see there).
 */
package tlv;

import guard.ClassResolver;

public final class ReflectionLoader extends ClassResolver {
    private ReflectionLoader() {
    }
}
