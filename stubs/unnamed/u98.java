// Stand-in for the renamed read-only list base of the library (AbstractList).
package unnamed;

import java.util.AbstractList;

public abstract class u98 extends AbstractList {
}
