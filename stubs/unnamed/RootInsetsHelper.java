// Stand-in for the support library's ViewCompat.getRootWindowInsets: the insets at the view's window root, or null
// while the view is not attached.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public final class RootInsetsHelper {
    private RootInsetsHelper() {
    }

    public static InsetsCompat getRootInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        return new InsetsCompat(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }
}
