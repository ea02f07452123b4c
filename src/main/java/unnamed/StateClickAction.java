package unnamed;

import android.view.View;

/** The state button of the move-to-group chooser: closes the chooser and every level above it. */
public final class StateClickAction implements OnOptionClickListener {
    public final FavoriteGroupFragment fragment;
    public final byte kind;

    public StateClickAction(FavoriteGroupFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        if (fragment.getContext() == null) return false;
        fragment.refreshFragments();
        return true;
    }
}
