// Stand-in for the support chat SDK's icon view that ViewDrawableTint tints: its tint list and current state.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class TintedIconView extends View {
    public ColorStateList iconTint;
    public int[] iconState = new int[0];

    public TintedIconView(Context context) {
        super(context);
    }
}
