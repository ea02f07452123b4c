/*
 * Fades a LinearLayout as an AppBarLayout collapses. On each offset change the layout's alpha
 * falls in a straight line from 1 at no offset to 0 at half of the app bar's total scroll range,
 * and stays at 0 beyond that. Both values of mode run the same formula.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarAlphaListener implements AppBarOffsetListener {

    public final LinearLayout container;
    public final byte mode;

    public AppBarAlphaListener(LinearLayout layout, byte value) {
        mode = value;
        container = layout;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        byte value = mode;
        LinearLayout layout = container;
        switch (value) {
            case 0: {
                float maxHorizontalPos = appBarLayout.getTotalScrollRange() * 0.5F;
                float abs = Math.abs(verticalOffset);
                // Example: a scroll range of 400 gives a half range of 200. An offset of -100
                // yields 100/200*(200-100)/100 = 0.5, and -300 yields -0.5, which is clamped to 0.
                layout.setAlpha(Math.max(100.0F / maxHorizontalPos * (maxHorizontalPos - abs) / 100.0F, 0.0F));
                break;
            }
            default: {
                float maxHorizontalPos = appBarLayout.getTotalScrollRange() * 0.5F;
                float abs = Math.abs(verticalOffset);
                layout.setAlpha(Math.max(100.0F / maxHorizontalPos * (maxHorizontalPos - abs) / 100.0F, 0.0F));
                break;
            }
        }
    }
}
