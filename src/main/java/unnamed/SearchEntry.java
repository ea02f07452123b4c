package unnamed;

/** An entry of the favourites search filters (a tag or a word), by its key. */
public class SearchEntry {
    public int key;
    public String title;
}
