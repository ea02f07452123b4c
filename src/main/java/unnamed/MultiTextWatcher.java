package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Search box watcher of a search page: every change of the text runs the page's search again. */
public final class MultiTextWatcher implements TextWatcher {
    public final SearchFilterFragment fragment;
    public final byte kind;

    public MultiTextWatcher(SearchFilterFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (fragment.isAdded()) fragment.onSearchTextChanged(s.toString());
    }
}
