package o;

/**
 * Marker interface.
 */
public interface SurfaceCombination {
}
