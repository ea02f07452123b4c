package unnamed;

// Told when a favourites row is long-pressed, with the row's item.
public interface FavoriteListener {
    void onItemLongClick(PatternScan item);
}
