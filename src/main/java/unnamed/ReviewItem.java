package unnamed;

/**
 * A row of a review list: the reviewed item's id (a), its app and subtopic, whether the user
 * has selected it and whether it was answered right (e).
 */
public class ReviewItem {
    public int id;
    public int a;
    public int appId;
    public String subtopicId;
    public boolean selected;
    public boolean e;
}
