// Stand-in for the support library's CoordinatorLayout.Behavior: by default a child's behavior passes the window
// insets on unchanged.
package unnamed;

import android.view.View;

public class ViewBehavior {
    public InsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View child, InsetsCompat insets) {
        return insets;
    }
}
