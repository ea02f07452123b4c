// Stand-in for the ordering of Firestore index offsets (by read time, then largest batch id).
package unnamed;

import java.util.Comparator;

public class OffsetOrdering implements Comparator<Offset> {
    @Override
    public int compare(Offset a, Offset b) {
        return a.compareWith(b);
    }
}
