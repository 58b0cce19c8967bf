/*
 * Adds no members of its own; it only extends BaseManager as a separate type.
 */
package o;

public interface SchemaManager extends BaseManager {
}
