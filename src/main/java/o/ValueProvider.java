/*
 * Declares one method that supplies a String value.
 */
package o;

public interface ValueProvider {
    String getValue();
}
