package unnamed;

/**
 * The favourites list's learn button for one group (mode 1): the adapter, the group and its row.
 * The favourites screen gives it its press action.
 */
public final class FavoriteLearnHandler {
    public final FavoriteMainAdapter owner;
    public final FavoriteGroup item;
    public final int position;

    public FavoriteLearnHandler(FavoriteMainAdapter owner, FavoriteGroup item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
}
