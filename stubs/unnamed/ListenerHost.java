// Stand-in for a deferred Firebase dependency that keeps the listeners added to it.
package unnamed;

import java.util.ArrayList;

public class ListenerHost {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
