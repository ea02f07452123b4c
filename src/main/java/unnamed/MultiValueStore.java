/*
 * A serializable map from StoreKey to lists, where a repeated key appends to the existing list.
 * Both methods do nothing once CrashReporter has recorded this object, and any Throwable they
 * raise is reported instead of thrown. Serialization writes a StoreProxy of the map in place of
 * this object.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MultiValueStore implements Serializable {

    public final HashMap map;

    public MultiValueStore() {
        this.map = new HashMap();
    }

    public MultiValueStore(HashMap map) {
        this.map = new HashMap();
        this.map.putAll(map);
    }

    public final void putList(StoreKey key, List list) {
        HashMap map = this.map;
        if (CrashReporter.reportedObjects.contains(this)) {
            return;
        }
        try {
            // A null list throws here, and the error is caught and reported.
            list.getClass();
            // The first put for a key stores a copy of the list, so later changes to the caller's
            // list do not show up here. A later put appends to it, for example [a] then [b] gives
            // [a, b].
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList(list));
                return;
            }
            List list2 = (List) map.get(key);
            if (list2 != null) {
                list2.addAll(list);
            }
        } catch (Throwable th) {
            CrashReporter.report(this, th);
        }
    }
    /**
     * Returning null makes serialization write null in place of this object.
     */
    private Object writeReplace() throws ObjectStreamException {
        if (CrashReporter.reportedObjects.contains(this)) {
            return null;
        }
        try {
            return new StoreProxy(this.map);
        } catch (Throwable th) {
            CrashReporter.report(this, th);
            return null;
        }
    }
}
