/*
 * Holds one named group of values for the registry: a name, three concurrent maps exposed as
 * public fields, and a list that receives only values stored under the "webapi_info" key. Each of
 * the three methods first advances two shared static counters and throws when a counter sum has
 * the wrong parity.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CertificateGroup implements NamedEntries {
    private final String name;
    public final Map<String, ResultCode> observers = new ConcurrentHashMap();
    public final Map<String, EntryValue> params = new ConcurrentHashMap();
    public final Map<String, Comparable> keys = new ConcurrentHashMap();
    private final List<ValueProvider> entries = new ArrayList();
    // Counters mixed by every call; an unexpected parity makes the call throw.
    public static int stateB = 1;
    public static int stateA = 0;

    public CertificateGroup(String name) {
        this.name = name;
    }

    /**
     * Only the "webapi_info" key wraps the value in a CertificateInfo and appends it to the list;
     * any other key is not stored by this method. The counter steps reduce to plain additions:
     * from stateA 0 the first sum is 67, which is odd, so there is no throw. The closing sum is
     * then 0 + 41 = 41, or after the webapi_info branch (67 + 109) % 128 + 41 = 48 + 41 = 89, both
     * odd.
     */
    public final void addEntry(String key, Comparable value) {
        int a = stateA;
        int both = a & 67;
        int either = (a | 67) & ~both;
        int carry = both << 1;
        int sum = (either & carry) + (either | carry);
        stateB = sum % 128;
        int odd = sum % 2 == 0 ? 0 : 1;
        boolean isWebApiInfo = key.equals("webapi_info");
        if (odd != 1) {
            throw new ArithmeticException();
        }
        if (isWebApiInfo) {
            this.entries.add(new CertificateInfo(value));
            int b = stateB;
            stateA = (((b | 110) << 1) - (b ^ 110) - 1) % 128;
        }

        int a2 = stateA;
        int sum2 = (a2 & 41) + (a2 | 41);
        stateB = sum2 % 128;
        if (sum2 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    @Override
    public final String getName() {
        int sum = stateB + 33;
        stateA = sum % 128;
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
        return this.name;
    }

    @Override
    public final Map<String, EntryValue> getEntries() {
        // Returns the params map itself, not the list filled by addEntry, so callers read and
        // change the live map; stateB becomes stateA + 119 and stateA then stateB + 71, both mod
        // 128.
        int next = (stateA + 119) % 128;
        stateB = next;
        Map<String, EntryValue> params = this.params;
        stateA = ((next & 72) + (next | 72) - 1) % 128;
        return params;
    }
}
