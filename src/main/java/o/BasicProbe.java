package o;

/**
 * One of the SDK's probe classes that ProbeHelper always hands to ProbeRunner.runProbes, which checks that
 * each listed class is still the one the app's class loader defines. Its callers use only the class itself.
 */
final class BasicProbe {
    private BasicProbe() {
    }
}
