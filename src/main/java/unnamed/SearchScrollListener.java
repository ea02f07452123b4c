package unnamed;

import androidx.recyclerview.widget.RecyclerView;

// Scrolling a search page's result list tells the page to post whether its last row is in view
// (the page's onFilterReset posts the scroll state event).
public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFilterFragment page;

    public SearchScrollListener(SearchFilterFragment page) {
        this.page = page;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        page.onFilterReset();
    }
}
