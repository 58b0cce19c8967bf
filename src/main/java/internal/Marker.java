/*
 * Empty interface with no members; implementing it only adds the type.
 */
package internal;

public interface Marker {
}
