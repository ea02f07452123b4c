// Stand-in for Kotlin's ArrayDeque as the back-press dispatcher keeps its callbacks: a list, added to at the end.
package unnamed;

import java.util.ArrayList;

public final class CallbackList extends ArrayList<Object> {
    public void addLast(Object element) {
        add(element);
    }
}
