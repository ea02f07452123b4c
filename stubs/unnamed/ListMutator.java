// Stand-in for the Kotlin standard library's MutableList.removeLast under its shrunk name.
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public final class ListMutator {
    private ListMutator() {
    }

    public static Object removeLast(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }
}
