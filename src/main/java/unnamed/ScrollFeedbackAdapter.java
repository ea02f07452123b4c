/*
 * Passes the scroll-limit and scroll-progress events of a NestedScrollView, arguments unchanged,
 * to the platform ScrollFeedbackProvider created for that view.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedback {
    /**
     * Made once per adapter in the constructor, bound to the given view.
     */
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackAdapter(NestedScrollView nestedScrollView) {
        this.provider = ScrollFeedbackProvider.createProvider(nestedScrollView);
    }

    @Override // unnamed.ScrollFeedback
    public final void onScrollLimit(int i, int i2, int i3, boolean z) {
        this.provider.onScrollLimit(i, i2, i3, z);
    }

    @Override // unnamed.ScrollFeedback
    public final void onScrollProgress(int i, int i2, int i3, int i4) {
        this.provider.onScrollProgress(i, i2, i3, i4);
    }
}
