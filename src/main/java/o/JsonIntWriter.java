/*
 * Declares a callback that writes one int to a Gson JsonWriter.
 */
package o;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public interface JsonIntWriter {
   void write(JsonWriter jsonWriter, int i) throws IOException;
}
