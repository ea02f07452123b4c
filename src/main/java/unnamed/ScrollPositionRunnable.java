package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Kind 2: the onboarding offer screen (OnboardingFragment5) after layout: when its top and bottom
 * parts fit in the scroll view, the spacer between them takes the free height so the bottom part
 * (the buttons) sits at the bottom of the screen; when they do not fit, the spacer closes and the
 * page scrolls.
 */
public final class ScrollPositionRunnable implements Runnable {
    public final Object fragment;
    public final ScrollView scrollView;
    public final View topContainer;
    public final View bottomContainer;
    public final View spacer;
    public final ConstraintLayout content;
    public final byte kind;

    public ScrollPositionRunnable(Object fragment, ScrollView scrollView, View topContainer, View bottomContainer, View spacer, ConstraintLayout content, byte kind) {
        this.fragment = fragment;
        this.scrollView = scrollView;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.spacer = spacer;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (spacer == null || topContainer == null || bottomContainer == null) {
            return;
        }
        int free = scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom()
                - topContainer.getHeight() - bottomContainer.getHeight();
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        params.height = Math.max(0, free);
        spacer.setLayoutParams(params);
    }
}
