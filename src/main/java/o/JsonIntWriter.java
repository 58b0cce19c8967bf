package o;

import com.google.gson.stream.JsonWriter;

/**
 * Callback that receives a Gson JsonWriter and an int to write.
 */
public interface JsonIntWriter {
   void write(JsonWriter jsonWriter, int i);
}
