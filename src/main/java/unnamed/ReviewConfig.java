package unnamed;

/**
 * Limits of the user's own favourite lists: how many lists at the top level, how many folders
 * directly inside a folder, how many entries inside one list, and how deep folders may nest.
 */
public final class ReviewConfig {
    public int maxLists = 50;
    public int maxFolders = 20;
    public int maxItems = 500;
    public int maxGroupCount = 3;
}
