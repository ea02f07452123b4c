package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Waits until the word results list stops scrolling, then redraws it (the focused row opens) and stops listening. */
public class WordScrollTask extends RecyclerView.OnScrollListener {
    public final SearchWordsFragment fragment;
    public final byte kind;

    public WordScrollTask(SearchWordsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        recyclerView.removeOnScrollListener(this);
        if (fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
    }
}
