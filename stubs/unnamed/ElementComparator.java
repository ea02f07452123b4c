// Stand-in for a renamed library comparator of elements.
package unnamed;

import java.util.Comparator;

public interface ElementComparator extends Comparator<Element> {
}
