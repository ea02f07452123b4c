package unnamed;

import android.view.View;

import com.norvotix.activities.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The dashboard's app bar: the line under the toolbar shows while the bar rests at the top; once
 * the content scrolls under it, the line goes and the bar gets its elevation instead.
 */
public final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final MainActivity activity;
    public final View toolbarLine;
    public final float elevation;

    public OffsetChangedListener(MainActivity activity, View toolbarLine, float elevation) {
        this.activity = activity;
        this.toolbarLine = toolbarLine;
        this.elevation = elevation;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean atTop = verticalOffset == 0;
        if (toolbarLine != null) {
            toolbarLine.setVisibility(atTop ? View.VISIBLE : View.INVISIBLE);
        }
        appBarLayout.setElevation(atTop ? 0.0F : elevation);
    }
}
