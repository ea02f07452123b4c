package unnamed;

/** Told to redraw a favourites list after items were added to it. */
public interface FavoriteListCallback {
    void refresh();
}
