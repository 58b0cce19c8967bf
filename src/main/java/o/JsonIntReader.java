package o;

import com.google.gson.stream.JsonReader;

/**
 * Callback that reads from a Gson JsonReader and returns an int.
 */
public interface JsonIntReader {
   int read(JsonReader jsonReader);
}
