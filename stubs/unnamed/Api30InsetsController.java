// Stand-in for the support library's insets controller implementation for API 30 (WindowInsetsControllerCompat's impl).
package unnamed;

import android.view.Window;

public class Api30InsetsController extends aaa {
    public Api30InsetsController(Window window) {
        super(window);
    }
}
