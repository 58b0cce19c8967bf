package o;

/**
 * Type of the records PackageRecord makes. It declares no methods.
 */
public interface RecordEntry {
}
