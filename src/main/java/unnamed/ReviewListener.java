package unnamed;

/**
 * Told when the items-per-review popup closes. Kind 8 is the popup's holder and passes the call to
 * its delegate; kind 4 belongs to a review count screen, which reads the new limit and recounts.
 */
public final class ReviewListener {
    public final byte kind;
    public final ReviewCountFragment fragment;
    public ReviewListener delegate;

    public ReviewListener(byte kind) {
        this.kind = kind;
        this.fragment = null;
    }

    public ReviewListener(ReviewCountFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void notifyClosed() {
        if (kind == 8) {
            if (delegate != null) delegate.notifyClosed();
            return;
        }
        ReviewCountFragment f = fragment;
        if (f == null || !f.isAdded() || f.context == null) return;
        f.totalCount = AppPreferences.getReviewItemLimit(f.context, f.screenType, f.appId, f.subtopicId == 3 ? 1 : 2);
        f.onResume();
    }
}
