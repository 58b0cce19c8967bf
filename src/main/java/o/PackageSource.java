package o;

/**
 * Declares no members beyond those of SourceBase.
 */
public interface PackageSource extends SourceBase {
}
