/*
 * Static pass-throughs to a View's window-insets methods: request a new insets pass, let the view
 * apply insets itself, or dispatch them through its hierarchy.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {

    public static void requestInsets(View view) {
        view.requestApplyInsets();
    }

    public static WindowInsets onApplyInsets(View view, WindowInsets windowInsets) {
        return view.onApplyWindowInsets(windowInsets);
    }

    public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
        int level = InsetsSupport.level;
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
