// Stand-in for a merged renamed comparator chosen by kind; it orders candidates by whether the predicate accepts them
// (accepted ones last, so a reversed sort puts them first).
package unnamed;

import java.util.Comparator;

public class PriorityComparator implements Comparator {
    public final PriorityAccessor predicate;
    public final int kind;

    public PriorityComparator(PriorityAccessor predicate, byte kind) {
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Boolean.compare(predicate.j(a), predicate.j(b));
    }
}
