/*
 * Stand-in for the obfuscator's runtime under the name support.RuntimeResolver: the same caches and undecoded
 * class lookup as guard.ClassResolver (see there).
 */
package support;

import guard.ClassResolver;

public final class RuntimeResolver extends ClassResolver {
    private RuntimeResolver() {
    }
}
