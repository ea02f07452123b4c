// Stand-in for a renamed library class that BackClickAction, MultiTaskHandler2 use.
package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    default Iterator split(BackClickAction p0, String p1) {
        return null;
    }
}
