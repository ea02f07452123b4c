// Stand-in for the collections library's iterator helpers (Lists.newArrayList(Iterator)): the remaining elements in a new list.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class IteratorUtils {
    public static ArrayList toList(Iterator it) {
        ArrayList list = new ArrayList();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }
}
