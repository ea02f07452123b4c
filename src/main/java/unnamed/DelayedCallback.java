package unnamed;

/** Runs once the move-to-group chooser is shown: brings its add button up to date with the store. */
public final class DelayedCallback implements Runnable {
    public final FavoriteGroupFragment fragment;
    public final byte kind;

    public DelayedCallback(FavoriteGroupFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.getContext() == null || fragment.favoriteData == null) return;
        fragment.updateAddButton();
    }
}
