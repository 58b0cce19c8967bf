package o;

/**
 * The interface SchemaManager extends. Its callers use no member of it.
 */
public interface BaseManager {
}
