// Stand-in for the internals of material's AppBarLayout that its window-insets listener reads (TaggedDelegate3 kind 12): the last insets and the status bar foreground.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    /** The insets last applied while the bar fits system windows; null otherwise. */
    public InsetsCompat g;
    /** The drawable drawn behind the status bar. */
    public Drawable K0;

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The status bar height that the stored insets give, 0 without insets. */
    public int getTopInset() {
        return g != null ? g.getTop() : 0;
    }
}
