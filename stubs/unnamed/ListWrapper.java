// Stand-in for the renamed read-only list view of the collection library.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class ListWrapper extends AbstractList {
    public final List list;

    public ListWrapper(List list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
