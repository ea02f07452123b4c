// Stand-in for Firebase Realtime Database's SyncPoint: the views listened to at one path. This
// stand-in has no server, so a view yields no events of its own.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SyncPoint {
    public final HashMap<QueryParams, ListenTarget> views = new HashMap<>();

    public boolean hasCompleteView() {
        return getCompleteView() != null;
    }

    public ListenTarget getCompleteView() {
        for (ListenTarget view : views.values()) {
            if (view.query.params.loadsAllData()) {
                return view;
            }
        }
        return null;
    }

    public List<ListenTarget> getQueryViews() {
        ArrayList<ListenTarget> result = new ArrayList<>();
        for (ListenTarget view : views.values()) {
            if (!view.query.params.loadsAllData()) {
                result.add(view);
            }
        }
        return result;
    }

    // The view of the query; a query that loads all data is served by the complete view.
    public ListenTarget viewForQuery(QuerySpec query) {
        return query.params.loadsAllData() ? getCompleteView() : views.get(query.params);
    }

    public Entry getCompleteServerCache(ChildKey path) {
        return null;
    }

    // Events that the operation raises in this point's views.
    public ArrayList applyOperation(Operation operation, ActionHolder2 holder, Entry serverCache) {
        return new ArrayList();
    }
}
