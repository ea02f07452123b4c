// Stand-in for the material library's insets callback (ViewUtils.OnApplyWindowInsetsListener): applies a window's
// insets to a view, given a copy of the view's first padding; returns the insets passed on.
package unnamed;

import android.view.View;

public interface InsetsHandler {
    InsetsCompat applyInsets(View view, InsetsCompat insets, InitialPadding padding);
}
