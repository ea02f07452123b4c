package unnamed;

/**
 * Limits and counts of the favourites, search and review screens, read from the remote config's
 * "Favorite" values (RemoteConfigReader.getFavoriteLimits: maxTitle, maxFreeGroups as maxLists,
 * maxShareGroups as favoriteLimit, maxSubgroups as maxFolders, maxDepth as groupLimit,
 * maxItemsInGroup as maxItems, ...); a plain holder. CourseProgressStore keeps one as its config.
 */
public class AppSettings {
    public boolean enabled = true;
    public int favoriteLimit = 10;
    public int groupLimit = 3;
    public int maxItems = 100;
    public int maxLists = 3;
    public int maxFolders = 5;
    public int maxTitle = 40;
    public int gameCount = 5;
    public int playItems = 10;
    public int selectedPlayItems = 10;
}
