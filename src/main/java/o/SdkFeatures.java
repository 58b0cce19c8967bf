package o;

/**
 * One of the SDK classes ClassRegistry.collectClasses always lists for ValueTable.compute, which checks that
 * each listed class is still the one the app's class loader defines. Its callers use only the class itself.
 */
final class SdkFeatures {
    private SdkFeatures() {
    }
}
