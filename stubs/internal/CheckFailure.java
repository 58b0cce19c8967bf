/*
 * Stand-in for the obfuscator's runtime hook internal.CheckFailure (internal.RandomIntArrays.checkEnvironment
 * tells the runtime the outcome of its su check): the stand-in keeps no state and reports nothing, as
 * support.RemoteErrorHandler does.
 */
package internal;

public final class CheckFailure {
    private CheckFailure() {
    }

    public static void report() {
    }
}
