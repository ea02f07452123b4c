// Stand-in for the support library's WindowInsetsCompat under its renamed name: the real WindowInsetsCompat.
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public class InsetsCompat extends WindowInsetsCompat {
    public static final InsetsCompat CONSUMED = new InsetsCompat(WindowInsetsCompat.CONSUMED);

    public final InsetsStore impl = new InsetsStore(this);

    public InsetsCompat(WindowInsetsCompat src) {
        super(src);
    }

    // The system window insets, edge by edge.
    public int getLeft() {
        return getSystemWindowInsetLeft();
    }

    public int getTop() {
        return getSystemWindowInsetTop();
    }

    public int getRight() {
        return getSystemWindowInsetRight();
    }

    public int getBottom() {
        return getSystemWindowInsetBottom();
    }

    public int bottomInset() {
        return getSystemWindowInsetBottom();
    }

    public WindowInsets getPlatformInsets() {
        return toWindowInsets();
    }

    public static InsetsCompat wrap(WindowInsets insets, View view) {
        return new InsetsCompat(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }
}
