// Stand-in for the support library's ViewCompat statics (renamed): the weak map of per-view data,
// which callers know under several names.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public class ViewCompat2 {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap viewCache = viewMap;
    public static final WeakHashMap tagMap = viewMap;
    public static final WeakHashMap tags = viewMap;

    public static void setPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }
}
