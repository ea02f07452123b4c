package unnamed;

/** One choice of the review options screen. */
public final class ReviewOption {
    public final String title;
    public boolean selected;

    public ReviewOption(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }
}
