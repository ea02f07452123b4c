// Stand-in for the Facebook SDK's view hierarchy helper: the root view of an activity's window,
// or null when there is no activity or window.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ViewFinder {
    public static View findRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}
