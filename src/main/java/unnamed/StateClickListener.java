package unnamed;

import android.view.View;

/** The state button of the favourites toolbar in a selection state (2, 3 or 4): confirms that state's action. */
public final class StateClickListener implements View.OnClickListener {
    public final FavoriteBaseFragment fragment;
    public final int state;

    public StateClickListener(FavoriteBaseFragment fragment, int state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        fragment.confirmAction(state);
    }
}
