// Stand-in for the support library's insets controller implementation for API older (WindowInsetsControllerCompat's impl).
package unnamed;

import android.view.Window;

public class LegacyInsetsController extends aaa {
    public LegacyInsetsController(Window window) {
        super(window);
    }
}
