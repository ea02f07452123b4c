package unnamed;

/** Ties a review options screen to the list adapter that shows its options. */
public final class SelectionHandler {
    public final ReviewOptionsFragment screen;
    public final ReviewListAdapter adapter;

    public SelectionHandler(ReviewOptionsFragment screen, ReviewListAdapter adapter) {
        this.screen = screen;
        this.adapter = adapter;
    }
}
