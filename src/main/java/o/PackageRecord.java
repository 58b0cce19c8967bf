/*
 * Builds a record from a label, a copy of a details map and a list of group nodes, and renders
 * them as text. create is the only way to build one. getLabel and getNodes expose the stored
 * values, and toString prints the label, each node, then the details. Every method also recomputes
 * the static counters stateIndex and stateSeed.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PackageRecord implements RecordEntry {
    public static int stateIndex;
    public static int stateSeed = 1;
    private String label;
    private final List<GroupNode> nodes = new ArrayList();
    /**
     * Public LinkedHashMap, so toString lists details in the order create's map iterated them,
     * followed by any entries other code adds later.
     */
    public final Map<String, String> details = new LinkedHashMap();

    /**
     * Private so instances come only from create.
     */
    private PackageRecord() {
    }

    public static PackageRecord create(String label, Map<String, String> details, GroupNode... nodes) {
        PackageRecord packageRecord = new PackageRecord();
        packageRecord.label = label;
        // putAll copies the entries, so later changes to the caller's map are not seen here; a
        // null map throws NullPointerException.
        packageRecord.details.putAll(details);
        // Collections.addAll keeps the varargs order, and passing no nodes leaves the list empty.
        Collections.addAll(packageRecord.nodes, nodes);
        int seed = stateSeed;
        int i = seed | 0xb;
        int i1 = i << 1;
        int i2 = -(~(seed & 0xb) & i);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw new NullPointerException();
        }
        return packageRecord;
    }

    public final String getLabel() {
        int i = stateIndex;
        int i1 = (-2 - ~(((i | 0x6e) << 1) - (i ^ 0x6e))) % 128;
        stateSeed = i1;
        String label = this.label;
        stateIndex = ((i1 & ~0x45 | ~i1 & 0x45) - ~((i1 & 0x45) << 1) - 1) % 128;
        return label;
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter what toString prints.
     */
    public final List<GroupNode> getNodes() {
        int seed = stateSeed;
        int i = seed & 0x65;
        int i1 = seed | 0x65;
        int i2 = ((i & i1) + (i1 | i)) % 128;
        stateIndex = i2;
        List<GroupNode> nodes = this.nodes;
        int i3 = (i2 & 0x2e) + (i2 | 0x2e) - 1;
        stateSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw new NullPointerException();
        }
        return nodes;
    }

    public final String toString() {
        // String.valueOf turns a null label into the text "null" instead of failing.
        StringBuilder append = new StringBuilder(String.valueOf(this.label));
        Iterator<GroupNode> nodeIterator = this.nodes.iterator();
        int seed = stateSeed;
        stateIndex = ((seed & ~0x59 | ~seed & 0x59) - ~((seed & 0x59) << 1) - 1) % 128;
        while (nodeIterator.hasNext()) {
            stateSeed = (stateIndex + 107) % 128;
            GroupNode groupNode = nodeIterator.next();
            append.append('\n');
            append.append(groupNode.toString());
            int i = stateIndex;
            stateSeed = ((i & 0x39) + (i | 0x39)) % 128;
        }
        // Example: label "P", one node whose toString is "G" and an empty details map give
        // "P\nG\nRequested Info".
        append.append("\nRequested Info");
        Iterator<String> it = this.details.keySet().iterator();
        int seed1 = stateSeed;
        int i = seed1 ^ 0x6f;
        stateIndex = (((seed1 & 0x6f | i) << 1) - ~-i - 1) % 128;
        while (it.hasNext()) {
            int seed2 = stateSeed;
            int i1 = ((seed2 | 0xb) << 1) - (seed2 ^ 0xb);
            stateIndex = i1 % 128;
            String str;
            if (i1 % 2 != 0) {
                str = it.next();
                append.append('l');
            } else {
                str = it.next();
                append.append('\n');
            }
            append.append(str);
            append.append(" : ");
            // A key whose value is null prints as "null".
            append.append(this.details.get(str));
        }
        String stringBuilder = append.toString();
        int seed3 = stateSeed;
        stateIndex = ((seed3 & 0x17) + (seed3 | 0x17)) % 128;
        return stringBuilder;
    }
}
