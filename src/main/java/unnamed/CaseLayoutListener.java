package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Once the letter grid of a writing game has been laid out, switches its chips to upper or lower
 * case and stops listening. Kind 0: WriteArticleFragment, 1: WriteWordFragment.
 */
public final class CaseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object fragment;
    public final boolean upperCase;
    public final View view;
    public final byte kind;

    public CaseLayoutListener(Object fragment, boolean upperCase, View view, byte kind) {
        this.fragment = fragment;
        this.upperCase = upperCase;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        androidx.recyclerview.widget.RecyclerView grid;
        LetterChipAdapter adapter;
        if (kind == 0) {
            WriteArticleFragment f = (WriteArticleFragment) fragment;
            grid = f.gridList;
            adapter = f.gridAdapter;
        } else {
            WriteWordFragment f = (WriteWordFragment) fragment;
            grid = f.gridList;
            adapter = f.gridAdapter;
        }
        if (grid != null) {
            grid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (adapter != null && adapter.upperCase != upperCase) {
            adapter.upperCase = upperCase;
            adapter.notifyDataSetChanged();
        }
    }
}
