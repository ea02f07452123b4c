// Stand-in for a session controller's listener tracker: the listeners by key, reattached after a reset.
package unnamed;

import java.util.HashMap;

public class ListenerTracker {
    public final Object lock = new Object();
    public final HashMap listeners = new HashMap();

    public void reattach(ListenerEntry entry) {
        entry.attached = true;
    }
}
