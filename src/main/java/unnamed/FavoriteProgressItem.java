package unnamed;

/** One favourite level being downloaded: where it is and the state to save once the download ends. */
public class FavoriteProgressItem {
    public int categoryId;
    public int topicId;
    public int subtopicId;
    public int itemId;
    public int state;
}
