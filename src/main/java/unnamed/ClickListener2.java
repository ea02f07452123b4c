package unnamed;

import android.view.View;

/**
 * Buttons of the search filter sheet: "show results" (kind 0) and close (kind 1) both hide the
 * sheet and show the list with the chosen filters.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final SearchFilterFragment2 fragment;
    public final byte kind;

    public ClickListener2(SearchFilterFragment2 fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.showPanel();
    }
}
