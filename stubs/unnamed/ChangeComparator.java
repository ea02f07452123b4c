// Stand-in for the realtime database's change ordering when events are generated (TaskHolder kind 21): changes in the
// order of their children under the query's index (the holder's secondary).
package unnamed;

import java.util.Comparator;

public final class ChangeComparator implements Comparator<ChangeEvent> {
    public final TaskHolder owner;
    public final int kind;

    public ChangeComparator(TaskHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(ChangeEvent a, ChangeEvent b) {
        KeyedComparator index = (KeyedComparator) owner.secondary;
        return index.compare(new ResponseEntry(a.cause, a.current.node), new ResponseEntry(b.cause, b.current.node));
    }
}
