package unnamed;

/**
 * Base of the rows shown in the word and phrase lists: the item's id, the word id that its
 * details are loaded by, and whether its row is expanded.
 */
public class ListItem {
    public int id;
    public int wordId;
    public boolean expanded;
}
