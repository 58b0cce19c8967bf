/*
 * Marker type implemented by ItemGroup and held in PackageRecord's node list; it declares no
 * members.
 */
package o;

public interface GroupNode {
}
