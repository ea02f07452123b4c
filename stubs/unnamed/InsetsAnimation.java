// Stand-in for the support library's ViewCompat.setWindowInsetsAnimationCallback (renamed).
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public class InsetsAnimation {
    public static void a(View view, WindowInsetsAnimation.Callback callback) {
        view.setWindowInsetsAnimationCallback(callback);
    }
}
