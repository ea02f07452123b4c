// Stand-in for the transition library's view group helper (ViewGroupUtils): suppresses a group's layout passes.
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupLayoutHelper {
    private ViewGroupLayoutHelper() {
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
