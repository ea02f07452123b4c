// Stand-in for Kotlin's list helpers the camera library calls: a list of a collection, its
// distinct elements in order, and a list plus more elements.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class ListOps {

    public static ArrayList toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public static ArrayList distinct(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return new ArrayList(set);
    }

    public static ArrayList plus(Collection first, Iterable more) {
        ArrayList list = new ArrayList(first);
        for (Object item : more) {
            list.add(item);
        }
        return list;
    }

    public static ArrayList plus(Collection first, Object element) {
        ArrayList list = new ArrayList(first);
        list.add(element);
        return list;
    }
}
