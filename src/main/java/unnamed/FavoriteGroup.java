package unnamed;

/** One entry of a favorites list: another name of the row object, PatternScan. */
public class FavoriteGroup extends PatternScan {
}
