package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The streak screen's club section, opened from the club button: while the screen scrolls, the section's
 * opacity follows how much of it is on screen (half-transparent when hidden, opaque when fully shown).
 */
public final class ScrollTintListener implements ViewTreeObserver.OnScrollChangedListener {
    public final StreakCalendarFragment fragment;
    public final View clubContainer;
    public final Rect visible = new Rect();

    public ScrollTintListener(StreakCalendarFragment fragment, View clubContainer) {
        this.fragment = fragment;
        this.clubContainer = clubContainer;
    }

    @Override
    public void onScrollChanged() {
        if (fragment.getView() == null || clubContainer.getHeight() == 0) {
            return;
        }
        float shown = clubContainer.getLocalVisibleRect(visible) ? (float) visible.height() / clubContainer.getHeight() : 0f;
        clubContainer.setAlpha(0.5f + 0.5f * Math.min(1f, shown));
    }
}
