/*
 * Declares raw key bytes plus algorithm and identifier strings.
 */
package o;

public interface KeyParams {
    byte[] getKeyBytes();

    String getAlgorithm();

    String getKeyId();
}
