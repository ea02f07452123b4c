package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Keeps the streak club banner of a game result in view while the result scrolls. */
public final class StreakScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final GameResultFragment fragment;
    public final View streak;

    public StreakScrollListener(GameResultFragment fragment, View streak) {
        this.fragment = fragment;
        this.streak = streak;
    }

    @Override
    public final void onScrollChanged() {
        if (fragment.scrollContainer == null) return;
        streak.setTranslationY(fragment.scrollContainer.getScrollY());
    }
}
