/*
 * Stand-in for the obfuscator's runtime hook support.RemoteErrorHandler: the runtime is told of a remote
 * (Messenger) failure; the stand-in keeps no state and reports nothing.
 */
package support;

public final class RemoteErrorHandler {
    private RemoteErrorHandler() {
    }

    public static void onRemoteError() {
    }
}
