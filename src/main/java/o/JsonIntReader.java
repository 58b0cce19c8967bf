/*
 * Declares a callback that reads one int from a Gson JsonReader.
 */
package o;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface JsonIntReader {
   int read(JsonReader jsonReader) throws IOException;
}
