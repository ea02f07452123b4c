// Stand-in for the support library's ViewCompat: a view's window insets listener.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class ViewCompat {
    public static void l(View view, WindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            InsetsCompat result = listener.onApplyWindowInsets(v, InsetsCompat.wrap(insets, v));
            WindowInsets platform = result != null ? result.toWindowInsets() : null;
            return platform != null ? platform : insets;
        });
        // Requesting insets here is this stub's own step; androidx ViewCompat only sets the
        // listener.
        view.requestApplyInsets();
    }
}
