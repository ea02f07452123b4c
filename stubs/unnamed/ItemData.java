// Stand-in for the data of one row of a clickable list (TaskHolder kind 11): its id and title.
package unnamed;

public class ItemData {
    public int id;
    public String title;
}
