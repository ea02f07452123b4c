// Stand-in for the renamed read-only list iterator of the collection library.
package unnamed;

import java.util.Iterator;

public interface ListIter extends Iterator {
}
