/*
 * Holds a named section with a list of group nodes and string properties that LinkedHashMap keeps
 * in insertion order.
 */
package o;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContentSection {
    public final List<GroupNode> items = new ArrayList<>();
    public final Map<String, String> properties = new LinkedHashMap<>();
    public final String name;

    public ContentSection(String name) {
        this.name = name;
    }
}
