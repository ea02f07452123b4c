// Stand-in for the material text field's internals that DispatchRunnable3 reads: N1 is the state
// set list of its box colours (focused, hovered, default).
package unnamed;

import android.content.Context;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public static final int[][] N1 = {{android.R.attr.state_focused}, {android.R.attr.state_hovered}, {}};

    public TextInputLayout(Context context) {
        super(context);
    }

    // The collapsing hint's helper (G1): A sets how far the hint is expanded, 0 collapsed to 1 expanded.
    public final CollapsingHint G1 = new CollapsingHint();

    public static final class CollapsingHint {
        public float expansionFraction;

        public void A(float fraction) {
            expansionFraction = Math.max(0f, Math.min(1f, fraction));
        }
    }
}
