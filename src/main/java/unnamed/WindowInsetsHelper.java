/*
 * Replaces out with the system window insets that computeSystemWindowInsets returns for the view
 * when out is passed in as the incoming insets; localInsets receives the part the view consumes
 * itself.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static void applySystemInsets(View view, Rect out, Rect localInsets) {
        Insets in = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(out)).build(), localInsets).getSystemWindowInsets();
        out.set(in.left, in.top, in.right, in.bottom);
    }
}
