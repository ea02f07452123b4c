// Stand-in for the material library's MaterialButton internals that ActionTask2 kind 21 reads: the checkable state
// set (V0) and the refresh a posted task asks for (q, the button's drawable state refreshed).
package unnamed;

import android.content.Context;

public class MaterialButton extends com.google.android.material.button.MaterialButton {
    public static final int[] V0 = {android.R.attr.state_checkable};

    public MaterialButton(Context context) {
        super(context);
    }

    public void q() {
        refreshDrawableState();
    }
}
