// Stand-in for the support library's ViewCompat transition-name lookup: fragment transitions match shared elements
// by the views' transition names.
package unnamed;

import android.view.View;

public final class ViewInfo {
    public static String getTag(View view) {
        return view.getTransitionName();
    }
}
