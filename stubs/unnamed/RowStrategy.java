// Stand-in for a renamed Play services / Firebase internal (RowStrategy); only the members the code calls.
package unnamed;

import java.util.LinkedList;

public interface RowStrategy {
    void applyRowStrategy(RowLayouter layouter, LinkedList items);
}
