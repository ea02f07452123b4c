package unnamed;

import android.view.View;

/** Runs when the new game popup of a game result closes (kind 21): the result screen scrolls back to its top. */
public final class BoundTask implements Runnable {
    public final GameResultFragment fragment;
    public final View root;
    public final byte kind;

    public BoundTask(GameResultFragment fragment, View root, byte kind) {
        this.fragment = fragment;
        this.root = root;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.getContext() != null && root != null) root.scrollTo(0, 0);
    }
}
