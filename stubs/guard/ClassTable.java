/*
 * Stand-in for the obfuscator's runtime under the name guard.ClassTable: the same caches and undecoded
 * class lookup as guard.ClassResolver (see there).
 */
package guard;

public final class ClassTable extends ClassResolver {
    private ClassTable() {
    }
}
