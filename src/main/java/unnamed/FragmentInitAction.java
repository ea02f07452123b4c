package unnamed;

/** Runs once the favourites games popup is shown (kind 0) or resumed (kind 1): brings its lists up to date. */
public final class FragmentInitAction implements Runnable {
    public final FavoritePopupFragment fragment;
    public final byte kind;

    public FragmentInitAction(FavoritePopupFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.getView() == null) return;
        fragment.getView().requestLayout();
    }
}
