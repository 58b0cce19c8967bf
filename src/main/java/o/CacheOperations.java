/*
 * Declares three no-argument operations, reset, flush and clear, for implementors to supply.
 */
package o;

public interface CacheOperations {

    void reset();

    void flush();

    void clear();
}
