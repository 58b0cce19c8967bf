package o;

/**
 * Base type of PackageSource. It declares no methods.
 */
public interface SourceBase {
}
