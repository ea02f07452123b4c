// Stand-in for Firestore's document set of a query view: documents by key, in query order.
package unnamed;

import java.util.LinkedHashMap;

public class DocumentSet {
    public final LinkedHashMap<Object, ChangeSource> entries = new LinkedHashMap<>();

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentSet && entries.equals(((DocumentSet) o).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }
}
