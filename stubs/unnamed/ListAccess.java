// Stand-in for Kotlin's last(): the last element of a list (an empty list throws).
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public final class ListAccess {

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
