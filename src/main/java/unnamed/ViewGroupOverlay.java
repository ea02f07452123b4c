/*
 * Adds a hidden BackgroundColorWatcherView at child index 0 of the given group and records the
 * group's background color (0 unless it is a ColorDrawable). It registers an insets listener and
 * an insets-animation callback on that view. pendingInsets and the two InsetsFactory fields, which
 * both start at InsetsFactory.e, hold state those callbacks share.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ViewGroupOverlay {
    public final BackgroundColorWatcherView overlayView;
    public final ArrayList pendingInsets = new ArrayList();
    public InsetsFactory lastInsets;
    public InsetsFactory insetsCache = lastInsets = InsetsFactory.e;
    public int backgroundColor;

    public ViewGroupOverlay(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        boolean isColor = background instanceof ColorDrawable;
        this.backgroundColor = isColor ? ((ColorDrawable) background).getColor() : 0;
        this.overlayView = new BackgroundColorWatcherView(this, viewGroup.getContext(), viewGroup);
        // setWillNotDraw(true) lets the view skip its own drawing. Index 0 places it first in the
        // group's child order.
        this.overlayView.setWillNotDraw(true);
        TaggedListener listener = new TaggedListener(this, (byte) 15);
        WeakHashMap views = ViewRegistry.views;
        ViewCompat.l(this.overlayView, listener);
        InsetsAnimation.a(this.overlayView, new InsetsAnimationCallback(this));
        viewGroup.addView(this.overlayView, 0);
    }
}
