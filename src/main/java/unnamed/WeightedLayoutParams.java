/*
 * FrameLayout layout params extended with a weight and a position, both left at 0 by every
 * constructor. Each constructor only passes its arguments to the matching FrameLayout one.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class WeightedLayoutParams extends FrameLayout.LayoutParams {
    public float weight;
    public int position;

    public WeightedLayoutParams(final int n, final int n2) {
        super(n, n2);
    }

    public WeightedLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public WeightedLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
