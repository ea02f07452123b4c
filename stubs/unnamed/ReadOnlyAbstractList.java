// Stand-in for the renamed read-only list base of the library (AbstractList).
package unnamed;

import java.util.AbstractList;

public abstract class ReadOnlyAbstractList extends AbstractList {
}
