package unnamed;

/**
 * Posted by the search pages to show (View.VISIBLE) or hide (View.GONE) the search screen's
 * filter button while their lists scroll or a filter sheet is open.
 */
public final class ScrollStateEvent {
    public final int visibility;

    public ScrollStateEvent(int visibility) {
        this.visibility = visibility;
    }
}
