// Stand-in for Firestore's event manager entry of one query: the listeners of the query and the last view change
// they were told of.
package unnamed;

import java.util.ArrayList;

public class QueryListenerInfo {
    public final ArrayList listeners = new ArrayList();
    public DocumentViewChange lastChange;
}
