package unnamed;

/**
 * A favourites list of the user: the table that holds its items, its order and type among the
 * lists, its sync state (3 deleted) and the row type it is shown with.
 */
public final class FavoriteItem {
    public String tableName;
    public int order;
    public int type;
    public int state;
    public int viewType;
}
