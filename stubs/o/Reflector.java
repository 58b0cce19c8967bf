/*
 * Stand-in for the obfuscator's runtime under the name o.Reflector: the same caches and undecoded
 * class lookup as guard.ClassResolver (see there).
 */
package o;

import guard.ClassResolver;

public final class Reflector extends ClassResolver {
    private Reflector() {
    }
}
