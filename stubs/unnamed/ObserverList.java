// Stand-in for a shrunk library's list of registered observers (as a listener set or session keeps it): the entries in
// the order they were added.
package unnamed;

import java.util.ArrayList;

public final class ObserverList {
    public final ArrayList entries = new ArrayList();

    public static ObserverList create() {
        return new ObserverList();
    }
}
