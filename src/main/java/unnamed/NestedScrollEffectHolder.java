/*
 * Picks a ScrollFeedback for a NestedScrollView once: a ScrollFeedbackAdapter around the view on
 * API 35 or newer, otherwise a ByteValue2 built from 18.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollEffectHolder {

    public final ScrollFeedback feedback;

    public NestedScrollEffectHolder(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            this.feedback = new ScrollFeedbackAdapter(nestedScrollView);
        } else {
            this.feedback = new ByteValue2((byte)18);
        }

    }
}
