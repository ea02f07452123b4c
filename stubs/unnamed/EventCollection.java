// Stand-in for the Facebook SDK's queued app events (AppEventCollection): the events waiting to be sent, per
// application id and access token.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class EventCollection {
    public final byte kind;
    public final HashMap<AppIdPair, List<Object>> events = new HashMap<>();

    public EventCollection(byte kind) {
        this.kind = kind;
    }

    public synchronized void add(AppIdPair key, Object event) {
        List<Object> list = events.get(key);
        if (list == null) {
            list = new ArrayList<>();
            events.put(key, list);
        }
        list.add(event);
    }

    public synchronized Set<AppIdPair> keySet() {
        return new java.util.HashSet<>(events.keySet());
    }
}
