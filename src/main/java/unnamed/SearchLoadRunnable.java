package unnamed;

/** Loads the phrases page's list off the main thread, then shows it (kind 0). */
public final class SearchLoadRunnable implements Runnable {
    public final SearchPhraseFragment fragment;
    public final byte kind;

    public SearchLoadRunnable(SearchPhraseFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(fragment::onResultsUpdated);
    }
}
