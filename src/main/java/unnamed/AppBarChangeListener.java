/*
 * Fades the toolbar as the app bar collapses: alpha is one minus the collapsed fraction of the app
 * bar's total scroll range.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/** Fades the search screen's toolbar out as its app bar collapses (kind 0). */
public final class AppBarChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public final ComponentContainer views;
    public final byte kind;

    public AppBarChangeListener(ComponentContainer views, byte kind) {
        this.views = views;
        this.kind = kind;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
        int range = appBar.getTotalScrollRange();
        View toolbar = (View) views.toolbarContainer;
        // A zero range would divide by zero, so no fade is applied. For example, an offset of -150
        // with a range of 300 gives alpha 0.5.
        if (toolbar == null || range == 0) return;
        toolbar.setAlpha(1f - Math.abs(verticalOffset) / (float) range);
    }
}
