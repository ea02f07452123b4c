// Stand-in for the core library's view helper (ViewCompat's API 21 part) under its shrunk name: sets a view's window
// insets listener.
package unnamed;

import android.view.View;

public class ViewPoster {
    public static void postOnAnimation(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
