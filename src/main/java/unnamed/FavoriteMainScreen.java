package unnamed;

/**
 * The favourites' main screen as a changed row reaches it (MultiTypeHandler.dispatchEvent): the list of its groups
 * and the list of its items, either of which may not be shown.
 */
public final class FavoriteMainScreen {
    public FavoriteMainAdapter groupAdapter;
    public FavoriteMainAdapter itemAdapter;
}
