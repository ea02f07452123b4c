// Stand-in for the support library's ViewCompat static map of views to their property animators.
package unnamed;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
