/*
 * On each animator frame, moves a tab bar's highlight from the owner's current selected tab to the
 * target index. The two affected tabs get colours blended at the animated fraction, every title
 * then has its colour, scale and typeface reapplied, and the indicator line's layout weight slides
 * between the two indices. The colors and scales arrays are per-tab buffers indexed like
 * owner.tabTitles and are written on every frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.widgets.textview.TextViewCustom;

public final class TabAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TabBar owner;
    public final int[] colors;
    public final byte selectedIndex;
    public final float[] scales;

    public TabAnimatorListener(TabBar tabBar, int[] colors, int selectedIndex,
            float[] scales) {
        this.owner = tabBar;
        this.colors = colors;
        this.selectedIndex = (byte) selectedIndex;
        this.scales = scales;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animated value must be a Float; it serves as the blend fraction for colours and
        // indicator position.
        final float angleNormalized = (Float) valueAnimator.getAnimatedValue();
        if (!(owner.tabTitles == null) && owner.tabTitles.length > 0) {
            // Multiplied by zero, so the delta is always 0 and both scales stay at 1.0.
            final float scaleDelta = 0.0F * angleNormalized;
            // The old tab's colour comes from selectedColor and unselectedColor at this fraction;
            // the target tab uses the same pair in reverse order.
            colors[owner.selectedIndex] = ColorMath.blendColors(owner.selectedColor, angleNormalized, owner.unselectedColor);
            colors[selectedIndex] = ColorMath.blendColors(owner.unselectedColor, angleNormalized, owner.selectedColor);
            scales[owner.selectedIndex] = 1.0F - scaleDelta;
            scales[selectedIndex] = 1.0F + scaleDelta;
            for (int i = 0; i < owner.tabTitles.length; i++) {
                owner.tabTitles[i].setTextColor(colors[i]);
                owner.tabTitles[i].setScaleX(scales[i]);
                owner.tabTitles[i].setScaleY(scales[i]);
                // Only the target tab is bold, from the first frame on, whatever the fraction.
                if (i == selectedIndex) {
                    owner.tabTitles[i].setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    owner.tabTitles[i].setTypeface(Typeface.DEFAULT);
                }
            }
        }
        if (!(owner.indicatorLine == null)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) owner.indicatorLine
                    .getLayoutParams();

            if (owner.selectedIndex < selectedIndex) {
                // Linear move between indices: from 1 to 3 at fraction 0.5 gives 1 + 2 * 0.5 = 2;
                // the other branch gives 3 - 2 * 0.5 = 2 going back.
                params.weight = owner.selectedIndex + (selectedIndex - owner.selectedIndex) * angleNormalized;
            } else {
                params.weight = owner.selectedIndex - (owner.selectedIndex - selectedIndex) * angleNormalized;
            }
            // The params are set again so the view picks up the changed weight.
            owner.indicatorLine.setLayoutParams(params);
        }
    }
}
