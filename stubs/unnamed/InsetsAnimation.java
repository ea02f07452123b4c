// Stand-in for the support library's ViewCompat.setWindowInsetsAnimationCallback (renamed).
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public class InsetsAnimation {
    public static void a(View view, WindowInsetsAnimation.Callback callback) {
        view.setWindowInsetsAnimationCallback(callback);
    }

    // As the insets animation itself (WindowInsetsAnimationCompat): the platform animation it wraps, which gives the
    // animated insets' types and the interpolated fraction.
    public WindowInsetsAnimation impl;
}
