package unnamed;

/** Told when rows were added to or removed from a favourites list. */
public interface FavoriteListHost {
    void onListChanged();
}
