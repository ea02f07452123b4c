package unnamed;

/** Told when rows were added to or removed from a favourites list (the list's StreamCallback, MultiActionHandler2). */
public interface FavoriteListHost {
    void onEnd();
}
