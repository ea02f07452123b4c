// Stand-in for a renamed read-only list (Guava's) that an index-based iterator walks.
package unnamed;

import java.util.AbstractList;

public abstract class IndexedList extends AbstractList {
}
