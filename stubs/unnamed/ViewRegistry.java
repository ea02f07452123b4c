// Stand-in for the support library's ViewCompat static map of views to their property animators.
package unnamed;

import java.util.HashSet;
import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
    // Views whose text was logged, so each is logged once.
    public static final HashSet tracked = new HashSet();

    private ViewRegistry() {
    }
}
