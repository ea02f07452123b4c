package unnamed;

/** A favourites row: another name of the row object, PatternScan. */
public class FavoriteItem extends PatternScan {
}
