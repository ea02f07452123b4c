/*
 * Fades a LinearLayout held by a TabAnimator as an AppBarLayout collapses, setting its alpha from
 * how far the bar has scrolled.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarFadeListener implements AppBarOffsetListener {
    public final Object target;
    public final byte kind;

    public AppBarFadeListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        byte kind = this.kind;
        TabAnimator animator = (TabAnimator) this.target;
        
        switch (kind) {
            case 0: {
                // Either kind works on half the total scroll range. For a range of 200, half is
                // 100: an offset of -50 gives (100 - 50) / 100 = 0.5. An offset of -100 or beyond
                // gives 0, since negative results are clamped.
                float totalScrollRange = (float) appBarLayout.getTotalScrollRange() * 0.5f;
                float alpha = ((100.0f / totalScrollRange) * (totalScrollRange - (float) Math.abs(verticalOffset))) / 100.0f;
                ((LinearLayout) animator.indicatorView).setAlpha(Math.max(alpha, 0.0f));
                return;
            }
            default: {
                float totalScrollRange = (float) appBarLayout.getTotalScrollRange() * 0.5f;
                float alpha = ((100.0f / totalScrollRange) * (totalScrollRange - (float) Math.abs(verticalOffset))) / 100.0f;
                ((LinearLayout) animator.indicatorView).setAlpha(Math.max(alpha, 0.0f));
                return;
            }
        }
    }
}
