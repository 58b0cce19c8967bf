/*
 * Holds a map of named values of any type, and a nested Part that collects byte chunks and labels
 * under a name with a processed flag that starts false.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataBundle {
    public final Map<String, Object> values = new HashMap<>();

    public static final class Part {
        public final List<byte[]> chunks = new ArrayList<>();
        public String name;
        public boolean processed = false;
        public final List<String> labels = new ArrayList<>();
    }
}
