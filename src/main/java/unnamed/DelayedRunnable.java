package unnamed;

// Delayed steps of the You tab's profile page: kind 0 scrolls the page back to its top; kind 1, posted
// when the user is signed out, redraws the statistics for the signed-out state.
public final class DelayedRunnable implements Runnable {
    public final YouProfileFragment fragment;
    public final byte kind;

    public DelayedRunnable(YouProfileFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Cleared by onDestroyView once the page is gone.
                if (fragment.scrollView != null) {
                    fragment.scrollView.smoothScrollTo(0, 0);
                }
                return;
            default:
                if (fragment.rootView != null) {
                    fragment.bindStats(fragment.rootView);
                }
                return;
        }
    }
}
