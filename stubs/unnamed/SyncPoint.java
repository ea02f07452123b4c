// Stand-in for Firebase Realtime Database's SyncPoint: the views listened to at one path. This
// stand-in has no server, so a view only records its query and yields no events of its own.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SyncPoint {
    public final HashMap<QueryParams, QuerySpec> views = new HashMap<>();

    public boolean hasCompleteView() {
        return getCompleteView() != null;
    }

    public QuerySpec getCompleteView() {
        for (QuerySpec view : views.values()) {
            if (view.params.loadsAllData()) {
                return view;
            }
        }
        return null;
    }

    public List<QuerySpec> getQueryViews() {
        ArrayList<QuerySpec> result = new ArrayList<>();
        for (QuerySpec view : views.values()) {
            if (!view.params.loadsAllData()) {
                result.add(view);
            }
        }
        return result;
    }

    public Entry getCompleteServerCache(ChildKey path) {
        return null;
    }

    // Events that the operation raises in this point's views.
    public ArrayList applyOperation(Operation operation, ActionHolder2 holder, Entry serverCache) {
        return new ArrayList();
    }
}
