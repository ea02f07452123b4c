// Stand-in for the internals of the support library's CoordinatorLayout that the shrunk code reads (its last
// window insets and whether it draws the status bar background), on the real CoordinatorLayout.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public InsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
