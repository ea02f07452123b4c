package unnamed;

/**
 * Limits and counts of the favourites, search and review screens, read from the remote config
 * (maxTitle, maxFreeGroups, ... are its JSON names); a plain holder.
 */
public class AppSettings {
    public boolean enabled = true;
    public long expiresAt;
    public int favoriteLimit = 100;
    public int groupLimit = 10;
    public int limit = 50;
    public int maxItems = 50;
    public int maxTitle = 40;
    public int maxFreeGroups = 3;
    public int maxShareGroups = 10;
    public int maxSubgroups = 5;
    public int maxDepth = 3;
    public int maxItemsInGroup = 100;
    public int gameCount = 5;
    public int playItems = 10;
    public int selectedPlayItems = 10;
}
