// Stand-in for the fragment pager adapter's event dispatcher (FragmentStateAdapter.FragmentEventDispatcher):
// callbacks registered for fragment transactions; dispatchAll runs the ones a step collected.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BackStackHelper {
    public final ArrayList callbacks = new ArrayList();

    public static void dispatchAll(List collected) {
        for (Object callback : collected) {
            if (callback instanceof Runnable) {
                ((Runnable) callback).run();
            }
        }
    }
}
