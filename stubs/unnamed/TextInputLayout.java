// Stand-in for the material text field's internals that DispatchRunnable3 reads: N1 is the state
// set list of its box colours (focused, hovered, default).
package unnamed;

import android.content.Context;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public static final int[][] N1 = {{android.R.attr.state_focused}, {android.R.attr.state_hovered}, {}};

    public TextInputLayout(Context context) {
        super(context);
    }
}
