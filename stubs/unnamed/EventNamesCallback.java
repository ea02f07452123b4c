// Stand-in for the analytics library's listener of the set of event names it may log.
package unnamed;

import java.util.HashSet;

public interface EventNamesCallback {
    void onSetChanged(HashSet names);
}
