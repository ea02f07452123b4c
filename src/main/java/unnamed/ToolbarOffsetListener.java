package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/** Fades the tab titles' row out as its app bar collapses (kind 0, the tab header that TypedDispatcher builds). */
public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final View view;
    public final byte kind;

    public ToolbarOffsetListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
        int range = appBar.getTotalScrollRange();
        if (view == null || range == 0) {
            return;
        }
        view.setAlpha(1f - Math.abs(verticalOffset) / (float) range);
    }
}
