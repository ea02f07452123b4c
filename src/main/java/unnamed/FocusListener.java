package unnamed;

import android.view.View;

/** The search box of the search screen: on focus it offers the saved searches of the shown page. */
public final class FocusListener implements View.OnFocusChangeListener {
    public final SearchMainFragment fragment;
    public final byte kind;

    public FocusListener(SearchMainFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus || !fragment.isAdded() || fragment.searchEditText == null) return;
        fragment.refreshSuggestions();
        if (fragment.searchEditText.getAdapter() != null) fragment.searchEditText.showDropDown();
    }
}
