/*
 * Declares a success flag, a string header map and a raw byte body.
 */
package o;

import java.util.Map;

public interface ChunkSource {
    boolean isSuccessful();

    Map<String, String> getHeaders();

    byte[] getBody();
}
