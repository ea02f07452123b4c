package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Waits until the phrase results list stops scrolling, then redraws it (the focused row opens) and stops listening. */
public class PhraseScrollTask extends RecyclerView.OnScrollListener {
    public final SearchPhraseFragment fragment;
    public final byte kind;

    public PhraseScrollTask(SearchPhraseFragment fragment, byte kind) {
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
