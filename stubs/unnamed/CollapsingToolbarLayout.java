// Stand-in for the internals of material's CollapsingToolbarLayout that its window insets listener reads: the
// insets it last applied (lastInsets, package-private in the library).
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {
    public InsetsCompat lastInsets;
    // The scrim's alpha as last animated (the library's own setter is package-private): applied to the content scrim.
    public int scrimAlpha = 255;

    public void setScrimAlpha(int alpha) {
        scrimAlpha = alpha;
        android.graphics.drawable.Drawable scrim = getContentScrim();
        if (scrim != null) {
            scrim.setAlpha(alpha);
        }
        invalidate();
    }

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
