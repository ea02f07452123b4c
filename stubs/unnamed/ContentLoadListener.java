// Stand-in for the renamed content load listener of the in-app messaging/ad SDK: told of slot events and when
// loaded content is ready to show.
package unnamed;

import org.json.JSONArray;

public interface ContentLoadListener {
    void onEvent(int action, String slotId);

    void show(boolean fromCache, long copyTokenMs, JSONArray flags);
}
