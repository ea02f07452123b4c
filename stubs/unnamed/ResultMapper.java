// Stand-in for a renamed library function interface: maps a value (or a failure) to a result. Its static helpers are
// the Realtime Database's server values: the values a write's placeholders stand for, and their resolution.
package unnamed;

import java.util.HashMap;

public interface ResultMapper {
    Object apply(Object value);

    // The server values known on this side: the current time for the "timestamp" placeholder.
    static HashMap buildValues(Object clock) {
        HashMap values = new HashMap();
        values.put("timestamp", System.currentTimeMillis());
        return values;
    }

    // A node with its server value placeholders resolved; nodes here carry no placeholders, so it is returned as is.
    static RangeValue resolve(RangeValue node, TreeWrapper tree, HashMap values) {
        return node;
    }
}
