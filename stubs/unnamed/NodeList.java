// Stand-in for the Realtime Database's children of a DataSnapshot (renamed; ChildIterable is its other name): the
// snapshot and its child entries.
package unnamed;

import java.util.Iterator;

public class NodeList {
    public final MultiTypeHolder2 owner;
    public final Iterator iterator;

    public NodeList(MultiTypeHolder2 owner, Iterator iterator) {
        this.owner = owner;
        this.iterator = iterator;
    }

    @Override
    public String toString() {
        return owner.getChildCount() == 0 ? "" : String.valueOf(owner.getValue2());
    }
}
