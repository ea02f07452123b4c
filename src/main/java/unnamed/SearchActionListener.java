package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search key in the search box: the results are already shown, so it closes the keyboard. */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final SearchFilterFragment fragment;

    public SearchActionListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false;
        fragment.hideKeyboard();
        return true;
    }
}
