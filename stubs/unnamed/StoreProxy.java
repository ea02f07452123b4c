// Stand-in for the serialization proxy of the Facebook SDK's persisted app events: holds the map
// and rebuilds the store when read back.
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public class StoreProxy implements Serializable {
    private static final long serialVersionUID = 20160629001L;

    public final HashMap proxyEvents;

    public StoreProxy(HashMap events) {
        this.proxyEvents = events;
    }

    private Object readResolve() {
        return new MultiValueStore(proxyEvents);
    }
}
