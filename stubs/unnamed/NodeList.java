// Stand-in for the Realtime Database's children of a DataSnapshot (renamed): the snapshot and its child entries.
package unnamed;

import java.util.Iterator;

public final class NodeList {
    public final JsonNode owner;
    public final Iterator iterator;

    public NodeList(JsonNode owner, Iterator iterator) {
        this.owner = owner;
        this.iterator = iterator;
    }

    @Override
    public String toString() {
        return owner.getChildCount() == 0 ? "" : String.valueOf(owner.getValue2());
    }
}
