// Stand-in for the support library's insets controller implementation for API 35 (WindowInsetsControllerCompat's impl).
package unnamed;

import android.view.Window;

public class Api35InsetsController extends aaa {
    public Api35InsetsController(Window window) {
        super(window);
    }
}
